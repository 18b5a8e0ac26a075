/*
 * A grid size and two names, held as reassignable public statics.
 */
package resources;

public class MiscConstants {
    public static int gridSize = 16;
    public static String keyName = "drift";
    public static String itemIndex = "parcel";
}
