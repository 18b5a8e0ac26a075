/*
 * A capacity and two strings, public static and not final.
 */
package settings;

public class CoreSettings {
    public static int capacity = 8;
    public static String header = "jolly";
    public static String group = "falcon";
}
