/*
 * A visibility flag and a message, both public static and writable.
 */
package screen;

public class ScreenSettings {
    public static boolean visible = false;
    public static String message = "quiver";
}
