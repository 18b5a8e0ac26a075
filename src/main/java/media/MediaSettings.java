package media;

public class MediaSettings {
    public static String bucket = "zephyr";
}
