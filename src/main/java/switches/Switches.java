/*
 * A flag and two ints, kept as public static fields that any class can change.
 */
package switches;

public class Switches {
    public static boolean on = true;
    public static int height = 24;
    public static int cycles = 1929994;
}
