/*
 * Six public static resource values that any class can reassign. The simple name matches
 * resources.ResourceConstants, so code that imports both must qualify one of them.
 */
package res;

public class ResourceConstants {
    public static int gravity = 200;
    public static String fontName = "nimbus";
    public static String encoding = "dapple_lantern";
    public static int margin = 200;
    public static String style = "thistle";
    public static int layer = 12;
}
