package replan.edit_line;

public class EditStatus {
    public static boolean good = false;
    public static String comment = "glimmer_sable";
}
