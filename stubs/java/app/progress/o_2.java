// Stand-in for the Facebook SDK's CallbackManager: the object login and share callbacks are
// registered with. The stand-in login manager and share dialog answer their callbacks directly,
// so it holds nothing.
package app.progress;

public class o_2 {

    /** Stand-in for the CallbackManager factory. */
    public static class a_2 {
        /** A new callback manager. */
        public static o_2 a() {
            return new o_2();
        }
    }
}
