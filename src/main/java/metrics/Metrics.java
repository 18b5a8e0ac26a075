package metrics;

public class Metrics {
    public static int interval = 40;
}
