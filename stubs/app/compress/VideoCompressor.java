// Stand-in for the video transcoding library behind app.system.VideoProcessUtil: its encoder
// needs the device's MediaCodec, which this host lacks. start() writes the input unchanged to the
// output path (no re-encoding) and reports full progress.
package app.compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Transcodes a video to a size and bitrate. */
public final class VideoCompressor {
    private VideoCompressor() {
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String inputPath;
        private String outputPath;
        private ProgressListener progressListener;
        private int outputWidth;
        private int outputHeight;
        private int bitrate;

        public Builder setInputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public Builder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public Builder setProgressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public Builder setOutputWidth(int width) {
            this.outputWidth = width;
            return this;
        }

        public Builder setOutputHeight(int height) {
            this.outputHeight = height;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** Runs on the calling thread and returns when the output file is written. */
        public void start() throws IOException {
            Files.copy(new File(inputPath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (progressListener != null) {
                progressListener.onProgress(1f);
            }
        }
    }
}
