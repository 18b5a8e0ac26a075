package replan.edit_line;

public class EditRules {
    public static int ruleCount = 3;
    public static boolean forced = false;
    public static boolean nested = false;
}
