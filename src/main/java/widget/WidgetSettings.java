/*
 * Two public static ints, gap and inset, that any class may change.
 */
package widget;

public class WidgetSettings {
    public static int gap = 1983466;
    public static int inset = 40;
}
