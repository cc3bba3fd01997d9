/*
 * Holds one static hook for a download-requirements change whose body is empty, so calling it has
 * no effect on any argument.
 */
package app.download2;

import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadHelper {

  // No-op handling of a requirements change.
  public static void notifyRequirementsChanged(
      com.google.android.exoplayer2.offline.DownloadManager.Listener listener,
      com.google.android.exoplayer2.offline.DownloadManager downloadManager,
      Requirements requirements,
      int notMetRequirements) {
  }
}
