package items;

public class BuildInfo {
    public static int lang = 20;
    public static int timeoutSec = 100;
    public static int versionCode = 1670703;
}
