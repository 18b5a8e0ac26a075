// Stand-in for the Facebook SDK's FacebookCallback: answered with a result, a cancel or an error.
package app.progress;

public interface q_2<T> {

    void onSuccess(T result);

    /** Cancelled. */
    void a();

    /** Failed. */
    void b(t_2 error);

    /** What a stand-in answers next. */
    enum Outcome { SUCCESS, CANCEL, ERROR }

    /** Answers the callback, if there is one, as outcome says. */
    static <T> void answer(q_2<T> callback, Outcome outcome, T result, String error) {
        if (callback == null) {
            return;
        }
        switch (outcome) {
            case SUCCESS:
                callback.onSuccess(result);
                break;
            case CANCEL:
                callback.a();
                break;
            default:
                callback.b(new t_2(error));
                break;
        }
    }
}
