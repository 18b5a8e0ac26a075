package options;

public class OptionSettings {
    public static String channel = "timber";
    public static boolean enabled = true;
}
