/*
 * Two flags and two key strings, all public static and not final.
 */
package resources;

public class ClassicConstants {
    public static boolean infoLevel = false;
    public static boolean jumpEnabled = true;
    public static String eventKey = "yonder";
    public static String startKey = "amber_mosaic";
}
