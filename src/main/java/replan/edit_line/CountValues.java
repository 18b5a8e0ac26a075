package replan.edit_line;

public class CountValues {
    public static int index = 1;
    public static int count = 1000;
    public static int limit = 3;
}
