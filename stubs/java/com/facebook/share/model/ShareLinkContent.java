// Stand-in for the Facebook SDK's ShareLinkContent and its builder: a quote and a link to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    /** Null when not set. */
    public final String quote;
    public final Uri contentUrl;

    public ShareLinkContent(String quote, Uri contentUrl) {
        this.quote = quote;
        this.contentUrl = contentUrl;
    }

    /** Stand-in for the ShareLinkContent builder. */
    public static class Builder {
        private String quote;
        private Uri contentUrl;

        /** Sets the quote. */
        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        /** Sets the link. */
        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /** Builds the content. */
        public ShareLinkContent build() {
            return new ShareLinkContent(quote, contentUrl);
        }
    }
}
