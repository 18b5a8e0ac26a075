package constants;

public class ExtraConstants {
    public static String labelName = "mosaic";
}
