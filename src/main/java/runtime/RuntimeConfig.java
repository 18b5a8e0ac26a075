/*
 * A text limit and an int count, kept as reassignable statics.
 */
package runtime;

public class RuntimeConfig {
    public static String limit = "zephyr";
    public static int count = 1265451;
}
