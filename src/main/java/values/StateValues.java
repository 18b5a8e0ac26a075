/*
 * A state string and a started flag, both public static and writable.
 */
package values;

public class StateValues {
    public static String state = "hollow_hatch";
    public static boolean started = false;
}
