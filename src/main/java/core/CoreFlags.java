package core;

public class CoreFlags {
    public static boolean logging = false;
    public static boolean beta = true;
}
