/*
 * Holds one public, mutable priority value for a download, starting at 0.
 */
package app.download2;

public final class DownloadProgress {
    public int priority = 0;
}
