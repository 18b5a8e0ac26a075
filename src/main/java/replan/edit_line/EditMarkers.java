package replan.edit_line;

public class EditMarkers {
    public static boolean flagged = false;
    public static String badge = "basket_harbor";
    public static int group = 1182120;
}
