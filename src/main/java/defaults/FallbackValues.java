package defaults;

public class FallbackValues {
    public static String fallbackLabel = "summit";
}
