package app.levels;

public class LevelConfig {
    public static int level = 60;
}
