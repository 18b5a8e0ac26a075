package base;

public class BaseValues {
    public static String mode = "vessel";
}
