package config;

public class CacheSettings {
    public static boolean useCache = true;
}
