package defaults;

public class DefaultStrings {
    public static String option = "anchor";
    public static String home = "jolly";
}
