package labels;

public class LabelConstants {
    public static String headerText = "quill";
}
