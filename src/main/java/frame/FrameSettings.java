package frame;

public class FrameSettings {
    public static String label = "nectar_ivory";
    public static int offset = 1000;
}
