package app.config2;

public class DisplayFlags {
    public static int screenWidth = 1000;
    public static boolean cacheEnabled = false;
}
