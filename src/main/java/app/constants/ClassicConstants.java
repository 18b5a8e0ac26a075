package app.constants;

public class ClassicConstants {
    public static String channel = "raven";
}
