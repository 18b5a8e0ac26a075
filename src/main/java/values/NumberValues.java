/*
 * Two public static ints, maximum and minimum, that any class may reassign.
 */
package values;

public class NumberValues {
    public static int maximum = 24;
    public static int minimum = 60;
}
