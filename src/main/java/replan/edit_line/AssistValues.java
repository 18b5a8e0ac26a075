package replan.edit_line;

public class AssistValues {
    public static int level = 100;
}
