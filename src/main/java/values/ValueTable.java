/*
 * Three strings and an int factor, held as writable public static fields.
 */
package values;

public class ValueTable {
    public static String prefix = "dapple";
    public static int factor = 175563;
    public static String identifier = "lumen";
    public static String qualifier = "walnut";
}
