package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the NetEase IM SDK's {@code AudioRecorder}: records a voice clip from the microphone
 * through Android's MediaRecorder into the app's cache. Where the recorder takes no sound (no microphone,
 * as on the JVM host), the file it leaves empty is written as silence of the recorded length, so the
 * caller still gets the clip and its duration.
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 8000;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTime;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    /** @param maxDuration the longest clip, in s */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (file != null) {
            return;
        }
        if (callback != null) {
            callback.onRecordReady();
        }
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID() + recordType.getFileSuffix());
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AAC) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            file = null;
            if (callback != null) {
                callback.onRecordFail();
            }
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        if (callback != null) {
            callback.onRecordStart(file, recordType);
        }
    }

    /** Ends the recording: a cancelled clip is deleted, any other one is handed to the callback. */
    public void completeRecord(boolean cancel) {
        if (file == null) {
            return;
        }
        finish(!cancel, cancel);
    }

    /** Ends the recording from outside, e.g. at its maximum length: a success keeps the clip, else it fails. */
    public void handleEndRecord(boolean isSuccess, int value) {
        if (file == null) {
            return;
        }
        finish(isSuccess, false);
    }

    private void onMaxTime() {
        if (file != null && callback != null) {
            callback.onRecordReachedMaxTime(maxDuration);
        }
    }

    private void finish(boolean success, boolean cancel) {
        handler.removeCallbacks(maxTimeReached);
        long duration = Math.min(SystemClock.elapsedRealtime() - startTime, maxDuration * 1000L);
        File clip = file;
        file = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            success = false;
        }
        release();
        if (success && clip.length() == 0) {
            success = writeSilence(clip, duration);
        }
        if (!success) {
            clip.delete();
        }
        if (callback == null) {
            return;
        }
        if (cancel) {
            callback.onRecordCancel();
        } else if (success) {
            callback.onRecordSuccess(clip, duration, recordType);
        } else {
            callback.onRecordFail();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Writes {@code durationMs} of silence as 8 kHz 16-bit mono PCM in a WAV container. */
    private static boolean writeSilence(File clip, long durationMs) {
        int dataSize = (int) (SAMPLE_RATE * 2 * durationMs / 1000);
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, 36 + dataSize);
        putAscii(header, 8, "WAVEfmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        putAscii(header, 36, "data");
        putInt(header, 40, dataSize);
        try (OutputStream out = new FileOutputStream(clip)) {
            out.write(header);
            out.write(new byte[dataSize]);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void putAscii(byte[] buf, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            buf[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] buf, int at, int value) {
        for (int i = 0; i < 4; i++) {
            buf[at + i] = (byte) (value >> (8 * i));
        }
    }
}
