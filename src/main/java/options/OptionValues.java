package options;

public class OptionValues {
    public static String input = "jasper";
    public static int limit = 1048596;
    public static int gap = 10;
    public static String format = "yonder_raven";
}
