package replan.edit_line;

public class EditData {
    public static boolean buffered = true;
    public static String header = "harbor";
    public static int fieldCount = 60;
    public static int keyCount = 947750;
    public static boolean grouped = false;
    public static String note = "sable_ember";
    public static boolean cached = false;
    public static String summary = "candle";
}
