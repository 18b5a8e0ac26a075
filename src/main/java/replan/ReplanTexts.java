package replan;

public class ReplanTexts {
    public static String keyword = "meadow";
}
