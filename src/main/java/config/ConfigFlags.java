package config;

public class ConfigFlags {
    public static boolean dirty = true;
}
