package replan;

public class ReplanNames {
    public static String marker = "quill_echo";
    public static String heading = "ledger_hatch";
    public static int layer = 1582918;
    public static String branch = "cobalt_jasper";
}
