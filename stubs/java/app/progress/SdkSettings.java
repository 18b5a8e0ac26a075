// Stand-in for the Facebook SDK's FacebookSdk settings: the byte threshold between progress
// reports.
package app.progress;

public class SdkSettings {

    /** The byte count between progress reports. A test sets it. */
    public static long progressThreshold = 8192;

    public static long getProgressThreshold() {
        return progressThreshold;
    }
}
