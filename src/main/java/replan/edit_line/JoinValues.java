package replan.edit_line;

public class JoinValues {
    public static String gate = "ivory_ribbon";
    public static int batch = 200;
    public static String handle = "prism";
}
