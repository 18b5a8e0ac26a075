package replan.edit_line;

public class EditLabels {
    public static String caption = "harbor";
    public static String outline = "jolly";
    public static boolean bold = false;
    public static String entry = "island";
    public static String heading = "opal_ribbon";
    public static boolean checked = false;
}
