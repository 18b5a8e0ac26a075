package app.config5;

public class StartupConfig {
    public static String keyName = "dapple";
    public static boolean finished = true;
    public static String idName = "amber";
    public static int codeOne = 40;
    public static int codeSix = 20;
    public static boolean flagTwo = true;
    public static int codeTwo = 48;
    public static int codeFour = 5;
    public static int priority = 128;
    public static int openCount = 40;
    public static int iteration = 12;
    public static boolean quiet = false;
    public static String label = "quiver";
    public static boolean isPlayable() { return false; }
    public static boolean isFirstRun() { return false; }
}
