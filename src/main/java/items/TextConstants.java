package items;

public class TextConstants {
    public static String yesText = "willow";
}
