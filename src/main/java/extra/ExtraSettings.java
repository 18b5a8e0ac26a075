package extra;

public class ExtraSettings {
    public static String info = "hollow";
    public static boolean enabled = true;
    public static int count = 500;
}
