package media;

import okhttp3.MediaType;

/**
 * Media types used in request bodies.
 */
public final class MediaTypes {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private MediaTypes() {
    }
}
