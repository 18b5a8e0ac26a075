package labels;

public class LabelStore {
    public static String title = "ribbon_amber";
    public static boolean ready = true;
}
