package common;

public class CommonValues {
    public static String code = "jolly";
    public static boolean ready = false;
    public static boolean enabled = true;
    public static String label = "lumen";
}
