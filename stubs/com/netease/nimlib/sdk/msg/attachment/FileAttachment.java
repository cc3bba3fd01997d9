package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in for the NetEase IM SDK's {@code FileAttachment}: a file, by its local path and, once sent, its
 * url (the in-process hub "uploads" by handing on the file's {@code file:} url).
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private String url;

    public FileAttachment(File file) {
        this.path = file.getPath();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Subclasses add their own fields to the JSON. */
    protected void save(JSONObject jo) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject jo = new JSONObject();
        try {
            if (!send) {
                jo.put("path", path);
            }
            jo.put("url", url);
            save(jo);
        } catch (JSONException e) {
            return "{}";
        }
        return jo.toString();
    }
}
