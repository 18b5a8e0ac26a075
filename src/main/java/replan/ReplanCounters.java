package replan;

public class ReplanCounters {
    public static int quota = 10;
    public static String edition = "willow";
    public static int cycles = 1;
    public static int order = 12;
    public static int ticks = 64;
}
