package core;

public class CoreLimits {
    public static int capacity = 32;
    public static int size = 1993744;
    public static int jobs = 16;
    public static int gap = 1754194;
    public static int extent = 20;
}
