package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Stand-in for the NetEase IM SDK's {@code AudioAttachment}: a voice clip and its length in ms. */
public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    protected void save(JSONObject jo) throws JSONException {
        jo.put("dur", duration);
    }
}
