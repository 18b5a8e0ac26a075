// Stand-in for the Facebook SDK's share result (Sharer.Result): the id of the post made.
package u1;

public class b_2 {

    public final String postId;

    public b_2(String postId) {
        this.postId = postId;
    }

    /** The post id, which may be null. */
    public String a() {
        return postId;
    }
}
