package com.netease.nimlib.sdk.media.record;

import java.io.File;

/** Stand-in for the NetEase IM SDK's {@code IAudioRecordCallback}: the steps of one {@link AudioRecorder} recording. */
public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** @param audioLength the clip's length in ms */
    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** The maximum length (in s) is reached; the caller ends the recording. */
    void onRecordReachedMaxTime(int maxTime);
}
