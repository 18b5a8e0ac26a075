/*
 * Two public static flags, visible and locked, that any class can flip.
 */
package toggles;

public class Toggles {
    public static boolean visible = false;
    public static boolean locked = true;
}
