// Stand-in for the Facebook SDK's Profile: the signed-in user's profile, present or not.
package app.progress;

public class t0_2 {

    /** The current profile, answered by b(); null means no profile. A test sets it. */
    public static t0_2 current;

    /** The current profile, or null. */
    public static t0_2 b() {
        return current;
    }
}
