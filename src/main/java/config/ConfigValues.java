package config;

public class ConfigValues {
    public static int capacity = 181802;
    public static String query = "falcon_walnut";
    public static int count = 879205;
    public static boolean updated = false;
    public static int jobs = 12;
    public static int extent = 256;
}
