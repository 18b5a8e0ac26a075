/*
 * Holds a single hint string that any class may reassign at runtime.
 */
package settings;

public class LabelSettings {
    public static String hint = "nectar";
}
