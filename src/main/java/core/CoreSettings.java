package core;

public class CoreSettings {
    public static boolean hintsEnabled = true;
    public static String baseName = "ledger";
    public static String readLabel() { return "sable_mosaic"; }
}
