package limits;

public class Limits {
    public static int lower = 2;
    public static int upper = 546022;
}
