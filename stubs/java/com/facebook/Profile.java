// Stand-in for the Facebook SDK's Profile: the signed-in user's profile, present or not.
package com.facebook;

public class Profile {

    /** The current profile, answered by getCurrentProfile(); null means none. A test sets it. */
    public static Profile current;

    /** The current profile, or null. */
    public static Profile getCurrentProfile() {
        return current;
    }
}
