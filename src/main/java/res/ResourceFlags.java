/*
 * Three flags and two names, all reassignable statics; resources.ResourceFlags has the same simple
 * name.
 */
package res;

public class ResourceFlags {
    public static boolean compressed = true;
    public static boolean embedded = true;
    public static boolean indexed = true;
    public static String bucketName = "island";
    public static String folder = "meadow";
}
