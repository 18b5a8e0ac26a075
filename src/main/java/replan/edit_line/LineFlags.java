package replan.edit_line;

public class LineFlags {
    public static boolean blocked = false;
    public static String query = "jasper";
    public static boolean ignored = false;
}
