/*
 * Five public static, non-final settings that any class can read or reassign while the app runs.
 */
package replan.edit_line;

public class UiSettings {
    public static boolean cacheReady = false;
    public static String spotId = "thistle_island";
    public static String hepaticLabel = "candle";
    public static int width = 48;
    public static boolean visible = true;
}
