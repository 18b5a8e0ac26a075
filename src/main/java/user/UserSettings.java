/*
 * Two writable public static ints, a day count and a credit count.
 */
package user;

public class UserSettings {
    public static int days = 10;
    public static int credits = 500;
}
