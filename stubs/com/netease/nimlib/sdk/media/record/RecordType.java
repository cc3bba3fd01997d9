package com.netease.nimlib.sdk.media.record;

/** Stand-in for the NetEase IM SDK's {@code RecordType}: the format a voice clip is recorded in. */
public enum RecordType {
    AMR(".amr"),
    AAC(".aac");

    private final String fileSuffix;

    RecordType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
