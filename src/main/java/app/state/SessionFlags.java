/*
 * Holds one shared instance and a static flag that starts false and is set by enable(). No shown
 * method clears it again.
 */
package app.state;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class SessionFlags {
    private static boolean enabled = false;
    public static final SessionFlags instance = new SessionFlags();
    private static final Set<Object> observers = Collections.newSetFromMap(new WeakHashMap<>());

    private SessionFlags() { }

    public static final void enable() {
        enabled = true;
    }
}
