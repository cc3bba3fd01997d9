package app.fileloader;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings for the shared FileLoader. configLookup may be null, in which case key queries report
 * nothing.
 */
public final class FileLoaderConfig {
    public final Map<String, String> headers;
    public ConfigLookup configLookup;
    public MediaType mediaType;
    public final String serverUrl;
    public String uploadFileKey;
    public UploadCallback uploadCallback;

    public final String getServerUrl() {
        return serverUrl;
    }

    public final UploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public final String getUploadFileKey() {
        return uploadFileKey;
    }

    public FileLoaderConfig(String serverUrl, MediaType mediaType, Map<String, String> headers, String uploadFileKey, ConfigLookup configLookup, UploadCallback uploadCallback) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(uploadFileKey, "uploadFileKey");
        this.serverUrl = serverUrl;
        this.mediaType = mediaType;
        this.headers = headers;
        this.uploadFileKey = uploadFileKey;
        this.configLookup = configLookup;
        this.uploadCallback = uploadCallback;
    }

    public FileLoaderConfig(String serverUrl, MediaType mediaType, Map headers, String uploadFileKey, ConfigLookup configLookup, UploadCallback uploadCallback, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of mask replaces its argument with a default. Bit 2 gives MultipartBody.FORM, bit 4 a new
        // empty LinkedHashMap, bit 8 the key "file", and bits 16 and 32 give null. For example, mask
        // = 12 keeps the caller's mediaType but defaults the headers and the key.
        this(serverUrl, (mask & 2) != 0 ? MultipartBody.FORM : mediaType, (mask & 4) != 0 ? new LinkedHashMap() : headers, (mask & 8) != 0 ? "file" : uploadFileKey, (mask & 16) != 0 ? null : configLookup, (mask & 32) != 0 ? null : uploadCallback);
    }

    /**
     * This returns the stored map itself, so edits made through it change this config.
     */
    public final Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * With no lookup set, every key gives null, the same result as a missing key.
     */
    public final String getValue(String key) {
        ConfigLookup configLookup = this.configLookup;
        if (configLookup != null) {
            return configLookup.getValue(key);
        }
        return null;
    }
    /**
     * Debug builds call this while a transfer runs; it logs where uploads go.
     */
    public final void checkDebug() {
        FMLog.INSTANCE.debugIfEnabled("FileLoader", "serverUrl=" + serverUrl + ", uploadFileKey=" + uploadFileKey);
    }

    public final boolean hasKey(String key) {
        ConfigLookup configLookup = this.configLookup;
        if (configLookup != null) {
            return configLookup.hasKey(key);
        }
        return false;
    }
}
