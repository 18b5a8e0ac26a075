package replan.edit_line;

public class RuleStrings {
    public static String pattern = "thistle";
}
