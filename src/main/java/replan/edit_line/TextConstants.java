package replan.edit_line;

public class TextConstants {
    public static String revision = "amber";
    public static String span = "umber";
}
