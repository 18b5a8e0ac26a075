/*
 * A flag, a delimiter string and an int code, all writable statics.
 */
package values;

public class ValueConstants {
    public static boolean exact = false;
    public static String delimiter = "nimbus";
    public static int code = 128;
}
