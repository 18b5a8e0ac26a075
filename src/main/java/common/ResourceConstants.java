package common;

public class ResourceConstants {
    public static int limit = 1752305;
    public static int grade = 1402815;
}
