package gate;

public class GateSettings {
    public static String caption = "ember";
    public static int gateId = 64;
    public static String message = "quartz";
}
