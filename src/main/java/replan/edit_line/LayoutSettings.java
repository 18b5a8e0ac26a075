package replan.edit_line;

public class LayoutSettings {
    public static boolean active = true;
    public static boolean gated = false;
    public static boolean compact = true;
    public static String payFor = "opal_tundra";
    public static int spacing = 20;
    public static int density = 20;
    public static int code = 48;
    public static String tagline = "velvet";
    public static String version = "walnut";
    public static String storagePath = "hatch";
    public static int maxItems = 64;
    public static String heading = "quill";
    public static String whichever = "lantern";
    public static String gravity = "harbor";
    public static boolean fixed = true;
    public static String compiler = "orchard";
    public static String category = "ivory_candle";
}
