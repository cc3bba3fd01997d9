package app.stream;

import xq.v_2;

public abstract class OctetStreamThread extends Thread {

    public final v_2 mediaType;
    public final long length;

    public OctetStreamThread(long length) {
        this.length = length;
        // The media type is fixed for every instance; only the length differs.
        this.mediaType = v_2.g.b("application/octet-stream");
    }

    public final v_2 getMediaType() {
        return mediaType;
    }

}
