/*
 * Holds static resource-related strings and a flag, all copied at class load.
 */
package app.config2;

import replan.edit_line.NetworkSettings;
import replan.edit_line.StringTable;
import replan.edit_line.TextSettings;
import theme.ThemeConstants;

public class ResourceConfig {
    public static long randomDelay = Math.round(Math.random() * 1500.0D) + 500L;
    public static boolean enabled = NetworkSettings.enabledA;
    public static String sceneName = TextSettings.localeName;
    public static String sourceName = ThemeConstants.sourceName;
    /**
     * Static initializers run in textual order, so sceneName is already set here. Placing this
     * line above it would leave selfName null.
     */
    public static String selfName = sceneName;
    public static String fontStyle = "Bold_italic";
    public static String recruitTag = "recruit";
    public static String componentType = "composedcomponent";
    public static String iconName = StringTable.footerTag;
}
