package localization;

public class LocaleSettings {
    public static int langCode = 64;
    public static String localeName = "ribbon";
}
