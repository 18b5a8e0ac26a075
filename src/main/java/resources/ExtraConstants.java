/*
 * One flag, two ints and three key strings, all public static and reassignable at runtime.
 */
package resources;

public class ExtraConstants {
    public static boolean offline = true;
    public static int gap = 176357;
    public static String nameKey = "falcon_willow";
    public static String detailKey = "dapple";
    public static String endKey = "falcon_garnet";
    public static int offset = 50;
}
