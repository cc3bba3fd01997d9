/*
 * Turns a video path into a local file, reads its metadata, and either returns the file unchanged
 * when its bitrate is already low or re-encodes it. The re-encode caps the shorter side at 720 and
 * may lower the bitrate. processFile rejects an empty path and queues handleVideoFile on
 * FMTaskExecutor. handleVideoFile does the work and reports through ProcessListener: onSuccess
 * gets the path, duration and displayed width and height, and onFailed is called on the failure
 * paths. calculateOutputSize, getTargetBitrate and isBitrateTooHigh are pure helpers on that path.
 */
package app.system;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import appcontext.AppContextHolder;
import app.storage.CacheTypes;
import app.compress.VideoCompressor;
import app.keyboard.FileNameUtil;
import app.media.MediaLogger;
import storage.StorageDirs;
import app.video.VideoCopier;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import java.io.File;
import java.io.IOException;

public final class VideoProcessUtil {

    private static final String TAG = "VideoProcessUtil";

    /**
     * The class keeps only constant static state, so concurrent processFile calls share no mutable
     * fields.
     */
    public static final VideoProcessUtil INSTANCE = new VideoProcessUtil();

    static {
        // Runs once at class load, so MediaLogger follows the debug flag as it is at that moment.
        MediaLogger.setLogEnabled(AppContextHolder.INSTANCE.isDebug());
    }

    /**
     * Callbacks from handleVideoFile run inside the task submitted to FMTaskExecutor. Only the
     * empty-input onFailed runs on the caller's thread.
     */
    public interface ProcessListener {
        //@param path local path
        void onSuccess(String path, long duration, int videoWidth, int videoHeight);

        /**
         * Carries no cause; any exception is only logged.
         */
        void onFailed();
    }

    /**
     *
     * @param inputPath the file path
     * @param listener the listener
     * @param outputPath the output path.
     * if value null or empty, the module will create a path in device local storage.
     */
    public final void processFile(String inputPath, String outputPath, ProcessListener listener) {
        FMLog.INSTANCE.debug(TAG, "processFile file=" + inputPath);

        // Only the empty string is rejected here; paths that turn out unreadable fail later inside
        // handleVideoFile.
        if (inputPath.length() == 0) {
            listener.onFailed();
            return;
        }

        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> handleVideoFile(inputPath, listener, outputPath));
    }

    /**
     * Resolves the input to a readable file and extracts its metadata. It then either returns that
     * file or compresses it to resultPath, calling the listener before each return.
     */
    private void handleVideoFile(String inputPath, ProcessListener listener, String outputPath) {
        File videoFile;
        // A leading slash marks a file-system path that is used directly. Anything else is parsed
        // as a URI string, for example a content URI, and copied into the default cache first.
        if (inputPath.startsWith("/")) {
            videoFile = new File(inputPath);
        } else {
            String fileName = FileNameUtil.getFileName(inputPath);
            File tempVideoFile =
                    StorageDirs.INSTANCE.getTempFile(CacheTypes.instance.getDefaultCache(), fileName);
            if (tempVideoFile == null) {
                FMLog.INSTANCE.error(TAG, "processFile tempVideoFile is null");
                listener.onFailed();
                return;
            }
            // copyVideo's result is not checked, so success is judged afterwards by the temp file
            // existing and being non-empty.
            VideoCopier.INSTANCE.copyVideo(
                    AppContextHolder.INSTANCE.getContext(),
                    Uri.parse(inputPath), tempVideoFile.getAbsolutePath()
            );
            if (!tempVideoFile.exists() || tempVideoFile.length() <= 0) {
                FMLog.INSTANCE.error(TAG, "processFile tempVideoFile invalid");
                listener.onFailed();
                return;
            }
            videoFile = tempVideoFile;
        }

        // It is created before the try so that the finally block releases it on every path,
        // including the early return when no output directory exists.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            FMLog.INSTANCE.debug(TAG, "processFile path to=" + videoFile.getPath() + ", len=" + videoFile.length());

            mmr.setDataSource(videoFile.getPath());
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Each missing key defaults to "0", so an absent value parses as zero. A present value
            // that is not an integer makes parseInt throw, and that lands in the catch.
            if (duration == null) {
                duration = "0";
            }
            String videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (videoWidth == null) {
                videoWidth = "0";
            }
            String videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (videoHeight == null) {
                videoHeight = "0";
            }
            String videoRot = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (videoRot == null) {
                videoRot = "0";
            }

            int videoFrameCount;
            // The frame count key is queried only on API 28 (P) and later; on older devices it
            // stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String frameCount = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                videoFrameCount = (int) Float.parseFloat(frameCount == null ? "0" : frameCount);
            } else {
                videoFrameCount = 0;
            }

            int videoCaptureFrameRate;
            // The capture rate key needs API 25 (N_MR1). It is parsed as a float and truncated, so
            // 29.97 becomes 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                String captureFrameRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                videoCaptureFrameRate = (int) Float.parseFloat(captureFrameRate == null ? "0" : captureFrameRate);
            } else {
                videoCaptureFrameRate = 0;
            }

            String bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitRate == null) {
                bitRate = "0";
            }

            // Only bitrate, duration, width, height and rotation drive the decisions below; frame
            // count and capture rate are only logged.
            int bitrateValue = Integer.parseInt(bitRate);
            long durationValue = Long.parseLong(duration);
            int widthValue = Integer.parseInt(videoWidth);
            int heightValue = Integer.parseInt(videoHeight);

            int rotValue = Integer.parseInt(videoRot);
            FMLog.INSTANCE.debug(
                    TAG,
                    "processFile rot=" + rotValue + ", dur=" + durationValue + ", w=" + widthValue + ", h=" + heightValue
                            + ", bitrate=" + bitrateValue + ", "
                            + "frame=" + videoFrameCount + ", captureFrame=" + videoCaptureFrameRate
            );
            String resultPath;
            // With no output path, the result goes to the env-config directory as <millis>.mp4.
            // This lookup happens even when the file ends up returned unchanged, so a missing
            // directory fails the whole call.
            if (outputPath == null || outputPath.length() == 0) {
                File dir = StorageDirs.INSTANCE.getDirectory(StorageDirs.INSTANCE.getEnvConfig());
                if (dir == null) {
                    listener.onFailed();
                    return;
                }
                resultPath = dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
            } else {
                resultPath = outputPath;
            }

            // 838860.8 is 0.8 × 1048576. A known bitrate at or below it skips compression and
            // returns the original or temp-copied file, while a bitrate of 0 (key missing) goes on
            // to compression.
            if (bitrateValue != 0 && bitrateValue <= 838860.8) {
                FMLog.INSTANCE.debug(TAG, "processFile bitrate suitable, return directly");

                // A rotation of 90 or 270 stores the frame sideways, so the width and height are
                // swapped to give the displayed size. For example, 1920x1080 with rotation 90 is
                // reported as 1080x1920.
                if (rotValue % 180 == 0) {
                    listener.onSuccess(
                            videoFile.getAbsolutePath(), durationValue, widthValue, heightValue
                    );
                } else {
                    listener.onSuccess(
                            videoFile.getAbsolutePath(), durationValue, heightValue, widthValue
                    );
                }
                return;
            }

            VideoCompressor.Builder compressor = VideoCompressor.newBuilder(AppContextHolder.INSTANCE.getContext())
                    .setInputPath(videoFile.getAbsolutePath())
                    .setProgressListener(progress -> {
                        // progress is not reported
                    })
                    .setOutputPath(resultPath);
            // The size is computed from the stored, unrotated dimensions. For example, 1920x1080
            // gives a height of min(720, 1080) = 720 and a width of 1920 × 720 / 1080 = 1280.
            int[] outputSize = calculateOutputSize(widthValue, heightValue);
            widthValue = outputSize[0];
            heightValue = outputSize[1];
            compressor.setOutputWidth(widthValue);
            compressor.setOutputHeight(heightValue);

            // An unknown bitrate gets 1536 × 1024 = 1572864 bps. A known high bitrate is
            // overridden only when it exceeds the target for the new size; otherwise setBitrate is
            // not called.
            if (bitrateValue == 0) {
                compressor.setBitrate(1536 * 1024);
            } else if (isBitrateTooHigh(bitrateValue, widthValue, heightValue)) {
                int outBitrate = getTargetBitrate(widthValue, heightValue);
                FMLog.INSTANCE.debug(TAG, "processFile outBitrate=" + outBitrate);

                compressor.setBitrate(outBitrate);
            }

            // Nothing waits after start(): the output length is logged and resultPath is reported
            // as soon as it returns.
            compressor.start();

            File outputFile = new File(resultPath);
            FMLog.INSTANCE.debug(
                    TAG,
                    "outputFile " + outputFile.getAbsolutePath() + ", length=" + outputFile.length()
            );

            // The swap uses the resized dimensions, so a rotated 1920x1080 input is reported as
            // 720x1280.
            if (rotValue % 180 == 0) {
                listener.onSuccess(resultPath, durationValue, widthValue, heightValue);
            } else {
                listener.onSuccess(resultPath, durationValue, heightValue, widthValue);
            }
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, "handleVideoFile", e);
            listener.onFailed();
        } finally {
            // The checked IOException from release() is rethrown unchecked, and by then the
            // listener has already been called.
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * It compares against the target for the resized size. For example, 2,000,000 bps at 1280x720
     * exceeds 1572864, so it counts as too high.
     */
    public final boolean isBitrateTooHigh(
            int currentBitrate, int targetWidth, int targetHeight
    ) {
        int targetBitrate = getTargetBitrate(targetWidth, targetHeight);
        return currentBitrate > targetBitrate;
    }

    /**
     * There are two tiers by pixel count. At least 1280 × 720 = 921600 pixels gets 1572864 bps,
     * and anything smaller gets 838860, so a portrait 720x1280 is in the upper tier too.
     */
    public final int getTargetBitrate(int targetWidth, int targetHeight) {
        int pixelCount = targetWidth * targetHeight;
        if (pixelCount >= 1280 * 720) {
            return 1536 * 1024;
        } else {
            return 838860;
        }
    }

    /**
     * It scales the shorter side to at most 720 and keeps the aspect ratio with integer division,
     * so it never upscales; a square input takes the else branch. A zero on the shorter side
     * divides by zero and throws ArithmeticException.
     */
    public final int[] calculateOutputSize(int width, int height) {
        int outWidth;
        int outHeight;

        if (width > height) {
            outHeight = Math.min(720, height);
            outWidth = width * outHeight / height;
        } else {
            outWidth = Math.min(720, width);
            outHeight = height * outWidth / width;
        }
        FMLog.INSTANCE.debug(TAG, "outWidth " + outWidth + ", outHeight=" + outHeight);

        return new int[]{outWidth, outHeight};
    }

}
