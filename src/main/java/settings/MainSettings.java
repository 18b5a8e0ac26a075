/*
 * Eight writable public static settings: five ints, two flags and one description string, which
 * any class can read and change.
 */
package settings;

public class MainSettings {
    public static boolean enabled = false;
    public static int mode = 256;
    public static int entryCount = 50;
    public static String description = "vessel";
    public static boolean updated = true;
    public static int kind = 1;
    public static int code = 100;
    public static int level = 64;
}
