package general;

public class GeneralSettings {
    public static String label = "rustic";
    public static boolean paused = true;
    public static boolean enabled = false;
    public static String channel = "lantern_marble";
}
