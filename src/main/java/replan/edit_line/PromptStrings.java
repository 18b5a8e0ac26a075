package replan.edit_line;

public class PromptStrings {
    public static String header = "falcon";
    public static String keyword = "jasper";
}
