package com.facebook.share.model;

import android.net.Uri;

/** STAND-IN for the Facebook SDK: a link and a quote to share. */
public class ShareLinkContent {
    /**
     * These are public fields here, while the SDK's class exposes them through getters.
     */
    public final Uri contentUrl;
    public final String quote;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        quote = builder.quote;
    }

    public static class Builder {
        private Uri contentUrl;
        private String quote;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
