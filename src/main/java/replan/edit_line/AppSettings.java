package replan.edit_line;

public class AppSettings {
    public static boolean enabled = true;
    public static boolean debugMode = true;
    public static int codeSeed = 100;
    public static int versionCode = 128;
}
