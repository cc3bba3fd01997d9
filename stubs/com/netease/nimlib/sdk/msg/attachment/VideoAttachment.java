package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Stand-in for the NetEase IM SDK's {@code VideoAttachment}: a video, its length in ms and its frame size. */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;
    private String displayName;

    public VideoAttachment(File file, long duration, int width, int height, String displayName) {
        super(file);
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.displayName = displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    protected void save(JSONObject jo) throws JSONException {
        jo.put("dur", duration);
        jo.put("w", width);
        jo.put("h", height);
        jo.put("name", displayName);
    }
}
