/*
 * Keeps process-wide mutable settings as public static fields, most seeded once at class
 * initialization from constants in other packages. Reassigning a field afterwards changes neither
 * its source nor other fields seeded from that source.
 */
package app.settings;

import app.config4.DefaultValues;
import replan.ReplanDefaults;
import theme.ThemeConstants;
import common.ClassicConstants;
import common.ResourceConstants;

public class SettingsHolder {

    /**
     * Math.random() lies in [0, 1), so the rounded product runs from 0 to 1500 and the delay from
     * 500 to 2000 inclusive; for example, 0.4 gives 600 + 500 = 1100.
     */
    public static long randomDelay = Math.round(Math.random() * 1500.0) + 500L;

    public static int baseCount = DefaultValues.pendingCount;

    public static String label = DefaultValues.reasonLabel;

    public static String accessTag = "accessinhalation";
    public static String replanTag = ReplanDefaults.zone;

    public static int fixedLimit   = ResourceConstants.limit;

    public static boolean enabled = false;

    public static String replanName = ReplanDefaults.robTag;
    public static int replanLevel = ReplanDefaults.index;

    public static int gradeLevel = ResourceConstants.grade;

    public static String cacheKey = ThemeConstants.key;
    public static String menuName = "minestrone";

    /**
     * Static fields initialize in declaration order, so accessTag is already set here; reassigning
     * accessTag later leaves tag unchanged.
     */
    public static String tag = SettingsHolder.accessTag;

    public static boolean ready = false;

    public static String warning = "Incompetent";

    public static boolean active = ClassicConstants.active;

    /**
     * Seeded from the same constant as fixedLimit, but the two fields change independently
     * afterwards.
     */
    public static int maxLimit = ResourceConstants.limit;

    public static String getTag() {
        String title = ThemeConstants.title;
        return tag;
    }

    public static String describe() {
        String title = ThemeConstants.title;
        String label = DefaultValues.label;
        int pendingCount = DefaultValues.pendingCount;
        String robTag = ReplanDefaults.robTag;
        String name = ThemeConstants.name;
        String headerLabel = DefaultValues.headerLabel;
        String key = ThemeConstants.key;
        String prefixLabel = DefaultValues.prefixLabel;
        // The returned text is fixed; none of the values read above affect it.
        return "Ironiron_out";
    }

    public static String getStatus() {
        if (enabled) {
            int limitCount = DefaultValues.limitCount;
        }
        // The result is suffixLabel whether or not enabled is set.
        return DefaultValues.suffixLabel;
    }
    public static boolean gridEnabled = true;
    public static int jitter = 20;
    public static String mode = "vessel_zephyr";
    public static String description = "garnet";
    public static int factor = 2;
    public static boolean persistent = false;
    public static String history = "nimbus";
    public static String lastValue = "opal";
}
