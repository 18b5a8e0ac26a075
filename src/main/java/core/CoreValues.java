package core;

public class CoreValues {
    public static String header = "opal_drift";
    public static int items = 500;
    public static int errors = 1399048;
    public static String key = "drift";
}
