/*
 * Two feature flags and a zone label, held as writable public statics.
 */
package settings;

public class AppSettings {
    public static boolean betaEnabled = true;
    public static boolean cacheEnabled = true;
    public static String zoneLabel = "harbor";
}
