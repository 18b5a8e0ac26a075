/*
 * Holds one public static flag that any class can reassign.
 */
package resources;

public class ResourceFlags {
    public static boolean cached = true;
}
