package config;

public class ConfigCounters {
    public static int errors = 500;
    public static String filter = "ribbon_nimbus";
    public static int items = 12;
}
