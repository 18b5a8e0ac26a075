package replan.edit_line;

public class EditParams {
    public static String expression = "thistle_quill";
    public static int flags = 60;
    public static int index = 1343346;
}
