package markers;

public class Markers {
    public static int position = 64;
}
