package replan;

public class ReplanStrings {
    public static String event = "ribbon";
    public static String channel = "drift";
    public static int interval = 479764;
    public static String tag = "willow";
}
