// Stand-in for the Facebook SDK's Sharer and its share result: the id of the post made.
package com.facebook.share;

public interface Sharer {

    final class Result {

        public final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        /** The post id, which may be null. */
        public String getPostId() {
            return postId;
        }
    }
}
