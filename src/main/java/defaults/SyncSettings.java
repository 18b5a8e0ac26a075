package defaults;

public class SyncSettings {
    public static boolean syncEnabled = true;
    public static int timeoutCount = 50;
}
