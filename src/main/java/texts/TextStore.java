/*
 * Two text values, body and footer, kept as writable public statics.
 */
package texts;

public class TextStore {
    public static String body = "saddle";
    public static String footer = "willow_glimmer";
}
