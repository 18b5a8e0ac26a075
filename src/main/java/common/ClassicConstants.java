package common;

public class ClassicConstants {
    public static boolean active = true;
}
