package replan.edit_line;

public class OptionValues {
    public static String label = "falcon_garnet";
    public static int group = 2;
    public static int depth = 1703917;
}
