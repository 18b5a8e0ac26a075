package counters;

public class Counters {
    public static int misses = 5;
    public static int failures = 128;
}
