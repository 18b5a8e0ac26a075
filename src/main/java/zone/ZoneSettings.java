/*
 * Six public static zone values, three ints and three strings, which any class may reassign.
 */
package zone;

public class ZoneSettings {
    public static int jump = 1289246;
    public static int factor = 24;
    public static String code = "tundra";
    public static int grade = 10;
    public static String name = "willow_vessel";
    public static String kind = "rustic";
    public static void reset() {}
}
