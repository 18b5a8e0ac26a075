/*
 * Two public static int counts, events and clicks, open to reassignment.
 */
package track;

public class TrackingConstants {
    public static int events = 50;
    public static int clicks = 20;
}
