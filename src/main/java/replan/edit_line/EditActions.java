package replan.edit_line;

public class EditActions {
    public static String result = "dapple";
    public static boolean pending = true;
    public static void apply() {}
}
