package metrics;

public class MetricConstants {
    public static int stepSize = 12;
    public static int columnCount = 10;
}
