package app.download2;

import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * Stateless holder. Its one method ignores every argument.
 */
public final class DownloadHelper {

  // No-op handling of a requirements change.
  public static void notifyRequirementsChanged(
      com.google.android.exoplayer2.offline.a_2.a_3 listener,
      com.google.android.exoplayer2.offline.a_2 downloadManager,
      Requirements requirements,
      int notMetRequirements) {
  }
}
