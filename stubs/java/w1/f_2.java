// Stand-in for the Facebook SDK's ShareLinkContent and its builder: a quote and a link to share.
package w1;

import android.net.Uri;

public class f_2 {

    /** Null when not set. */
    public final String quote;
    public final Uri contentUrl;

    public f_2(String quote, Uri contentUrl) {
        this.quote = quote;
        this.contentUrl = contentUrl;
    }

    /** Stand-in for the ShareLinkContent builder. */
    public static class a_2 {
        private String quote;
        private Uri contentUrl;

        /** Sets the quote. */
        public a_2 p(String quote) {
            this.quote = quote;
            return this;
        }

        /** Sets the link. */
        public a_2 h(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /** Builds the content. */
        public f_2 n() {
            return new f_2(quote, contentUrl);
        }
    }
}
