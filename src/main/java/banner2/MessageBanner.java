/*
 * Value object pairing a banner url with a jumpUrl in final public fields. equals and hashCode
 * both cover the two fields, so banners with equal pairs act as the same key in hash collections.
 */
package banner2;

import java.util.Objects;

public final class MessageBanner {

    public final String getUrl() {
        return url;
    }

    public final String url;
    public final String jumpUrl;


    public MessageBanner(String url, String jumpUrl) {
        this.url = url;
        this.jumpUrl = jumpUrl;
    }

    public MessageBanner() {
        // The no-argument form sets both fields to empty strings, not null.
        this("", "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageBanner)) {
            return false;
        } else {
            MessageBanner banner = (MessageBanner)other;
            if (!Objects.equals(this.url, banner.url)) {
                return false;
            } else {
                return Objects.equals(this.jumpUrl, banner.jumpUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.url.hashCode() * 31 + this.jumpUrl.hashCode();
    }

    @Override
    public String toString() {
        return "MessageBanner(url=" + this.url + ", jumpUrl=" + this.jumpUrl + ')';
    }
}
