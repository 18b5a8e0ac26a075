package catalog;

public class Catalog {
    public static int quantity = 64;
    public static int offset = 1144472;
    public static String origin = "quiver";
    public static int total = 730161;
    public static String currentName() { return "amber_saddle"; }
}
