/*
 * An int orientation and a scene name, kept as reassignable public statics.
 */
package scene;

public class SceneSettings {
    public static int orientation = 212691;
    public static String sceneName = "cobalt_cobalt";
}
