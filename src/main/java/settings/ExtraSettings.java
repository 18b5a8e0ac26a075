/*
 * Two ints and two strings, held as writable public static fields.
 */
package settings;

public class ExtraSettings {
    public static int count = 1097648;
    public static String detail = "rustic";
    public static String base = "ribbon";
    public static int factor = 60;
}
