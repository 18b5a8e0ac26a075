package limits;

public class LimitValues {
    public static int amount = 40;
    public static boolean enabled = false;
}
