// Stand-in for the log switch of the video transcoding library (see app.compress.VideoCompressor).
package app.media;

/** Turns the transcoding library's logging on or off. */
public final class MediaLogger {
    private static boolean logEnabled;

    private MediaLogger() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
