package locale;

public class LocaleSettings {
    public static String language = "walnut";
}
