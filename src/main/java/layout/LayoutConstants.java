package layout;

public class LayoutConstants {
    public static int marginWidth = 48;
    public static String alignName = "ivory";
}
