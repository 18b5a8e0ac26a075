package app.build;

public class BuildFlags {
    public static boolean enabled = false;
}
