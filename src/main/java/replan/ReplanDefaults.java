/*
 * Static defaults, mostly literals. The fields count, zone, limit and index copy other classes'
 * static values when this class is initialised. PatchPolling reads tripletTag, index and alias.
 */
package replan;

import app.config4.DefaultValues;

import resources.ResourceConstants;

public class ReplanDefaults {
    /**
     * Between 500 and 2000 inclusive, fixed for the process once this class loads.
     */
    public static long delayMillis = Math.round(Math.random() * 1500) + 500;
    public static int count = DefaultValues.totalCount;
    public static String kind = "imagination";
    public static String tripletTag = "triplet";
    public static String rotateTag = "rotPut_up";
    public static String zone = DefaultValues.prefixLabel;
    public static boolean active = true;
    public static int limit = ResourceConstants.maxEntries;
    public static int index = ResourceConstants.groupSize;
    public static String robTag = "robConfine";
    /**
     * Fields initialise in textual order, so tripletTag is already set here and alias holds the
     * same string.
     */
    public static String alias = ReplanDefaults.tripletTag;
    public static String url = "ledger_hatch";
    public static String format = "jolly";
    public static int port = 8;
    public static int size = 1488452;
    public static String defaultName = "yonder_raven";
    public static int iterations = 200;
    public static String category = "walnut";
    public static int delay = 50;
    public static String branch = "ivory_cobalt";
    public static String mode = "amber";
    public static int level = 500;
    public static int seed = 1319229;
}
