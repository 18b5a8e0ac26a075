package core;

public class CoreStrings {
    public static String handle = "hatch";
}
