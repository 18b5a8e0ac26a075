package core;

public class Bootstrap {
    public static void run() {}
}
