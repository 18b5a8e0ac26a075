/*
 * Two public static ints, height and columns, that any class can reassign.
 */
package resource;

public class ResourceSettings {
    public static int height = 1;
    public static int columns = 1000;
}
