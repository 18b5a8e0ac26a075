/*
 * A disabled flag and a quantity, both public static and reassignable.
 */
package values;

public class ValueFlags {
    public static boolean disabled = false;
    public static int quantity = 32;
}
