package core;

public class CoreLevels {
    public static int grade = 1162348;
}
