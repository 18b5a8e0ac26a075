package replan.edit_line;

public class EditValues {
    public static String mark = "thistle";
    public static int base = 48;
    public static String detail = "willow_nimbus";
    public static int number = 878680;
    public static String query = "thistle_pebble";
}
