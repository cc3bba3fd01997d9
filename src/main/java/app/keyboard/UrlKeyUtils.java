package app.keyboard;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Turns a URL into a stable file name: the MD5 of the URL in hex, plus the URL's file extension
 * when it has a short one.
 */
public final class UrlKeyUtils {
    private UrlKeyUtils() {
    }

    public static String toKey(String url) {
        String text = url == null ? "" : url;
        String hash;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            hash = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            hash = Integer.toHexString(text.hashCode());
        }
        int scheme = text.indexOf("://");
        int pathStart = text.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String path = pathStart < 0 ? "" : text.substring(pathStart);
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && path.length() - dot <= 6) {
            return hash + path.substring(dot);
        }
        return hash;
    }
}
