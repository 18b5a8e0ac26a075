/*
 * One int and five strings, kept as public static fields that any class may overwrite at runtime.
 */
package res;

public class ResourceValues {
    public static int density = 48;
    public static String kind = "umber";
    public static String file = "summit";
    public static String bundle = "summit";
    public static String extension = "cobalt_jasper";
    public static String variant = "ember";
}
