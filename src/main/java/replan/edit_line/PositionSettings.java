package replan.edit_line;

public class PositionSettings {
    public static int depth = 327004;
}
