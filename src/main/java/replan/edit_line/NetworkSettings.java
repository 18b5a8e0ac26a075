package replan.edit_line;

public class NetworkSettings {
    public static String host = "kettle";
    public static boolean enabledA = true;
    public static int bucketA = 60;
    public static String locale = "kettle";
    public static int minWidth = 10;
    public static int port = 30;
    public static int bucketB = 481709;
}
