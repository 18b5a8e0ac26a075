package config;

public class ConfigStrings {
    public static String description = "quiver";
    public static String greeting = "velvet";
}
