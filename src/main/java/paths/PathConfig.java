package paths;

public class PathConfig {
    public static String homePath = "jasper_willow";
}
