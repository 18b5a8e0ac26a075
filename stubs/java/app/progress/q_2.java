// Stand-in for the Facebook SDK's FacebookCallback: answered with a result, a cancel or an error.
package app.progress;

public interface q_2<T> {

    void onSuccess(T result);

    /** Cancelled. */
    void a();

    /** Failed. */
    void b(t_2 error);
}
