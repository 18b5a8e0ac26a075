// Stand-in for the Facebook SDK's FacebookException: the error handed to a callback.
package app.progress;

public class t_2 extends RuntimeException {

    public t_2(String message) {
        super(message);
    }
}
