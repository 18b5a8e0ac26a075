package constants;

public class BuildFlags {
    public static boolean testBuild = true;
    public static int retryLimit = 200;
}
