package replan.edit_line;

public class EditText {
    public static String quote = "harbor";
    public static int kerning = 2;
    public static boolean editable = false;
}
