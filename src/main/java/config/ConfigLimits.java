package config;

public class ConfigLimits {
    public static int frames = 16;
    public static int base = 8;
}
