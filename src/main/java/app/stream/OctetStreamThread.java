/*
 * Abstract Thread base that stores a byte length together with OkHttp's application/octet-stream
 * media type, created once per instance in the constructor.
 */
package app.stream;

import okhttp3.MediaType;

public abstract class OctetStreamThread extends Thread {

    public final MediaType mediaType;
    public final long length;

    public OctetStreamThread(long length) {
        this.length = length;
        this.mediaType = MediaType.get("application/octet-stream");
    }

    public final MediaType getMediaType() {
        return mediaType;
    }

}
