/*
 * Three counts and a label, held as public static, writable fields.
 */
package settings;

public class CountSettings {
    public static int first = 1917228;
    public static int batch = 256;
    public static String label = "summit";
    public static int jump = 30;
}
