package replan.edit_line;

public class FeatureSwitch {
    public static int mode = 239882;
    public static boolean active = true;
    public static boolean isEnabled() { return false; }
}
