/*
 * Builds upload requests and queues them on FileLoader, builds the FileLoaderConfig for the upload
 * endpoint, and parses the server's JSON replies. The config carries an UploadCallbackAdapter
 * whose hasKey and getValue route to isUploadSuccess and getUploadUrl, so the loader can judge a
 * response and take the returned URL from it. Error bodies are read into FileUploadErrResp. The
 * cache-path helpers build the same directory and key-named file that FileDownloadRegistry uses
 * for downloads.
 */
package fileloader;

import cn.com.dranelix.fileloader.uploader.FileUploadData;

import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;

import app.fileloader.ConfigLookup;

import app.fileloader.FileLoader;

import app.fileloader.FileLoaderConfig;

import app.http.ApiUrls;

import app.keyboard.JsonConverter;

import app.keyboard.UrlKeyUtils;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import upload.FileUploadListener;

import okhttp3.MediaType;

import media.MediaTypes;

import storage.CacheDir;

import storage.StorageDirs;

import org.json.JSONObject;

import kotlin.Pair;

import java.io.File;
import java.util.Map;

public final class FileUploadHelper {
    public static final FileUploadHelper INSTANCE = new FileUploadHelper();

    /**
     * Mask bit 2 drops the listener; localPath is always passed through.
     */
    public static FileUploadData createImageUpload$default(FileUploadHelper fileUploadHelper, String localPath, FileUploadListener fileUploadListener, int mask, Object unused) {
        if ((mask & 2) != 0) {
            fileUploadListener = null;
        }
        return fileUploadHelper.createImageUpload(localPath, fileUploadListener);
    }

    /**
     * Queued with no listener and file_type "file", with 0 passed as the first argument; the same
     * object is returned after enqueueUpload.
     */
    public final FileUploadData createFileUpload(String localPath) {
        FileUploadData req = new FileUploadData(
    
            0L,
            localPath,
            null,
            0,
            0,
            0,
            null,
            null,
            false,
            false,
            null,
            MapsKt.mapOf(TuplesKt.to("file_type", "file")),
            null,
            false,
            null,
            30717,
            null
        );

        FileLoader.INSTANCE.enqueueUpload(req);
        return req;
    }

    public final FileUploadData createImageUpload(String localPath, FileUploadListener fileUploadListener) {
       
        // Differs from createFileUpload in passing the current time in milliseconds first,
        // file_type "image", the listener, and a different trailing mask.
        FileUploadData req = new FileUploadData(
    
            System.currentTimeMillis(),
            localPath,
            null,
            0,
            0,
            0,
            null,
            null,
            false,
            false,
            null,
            MapsKt.mapOf(TuplesKt.to("file_type", "image")),
            fileUploadListener,
            false,
            null,
            26620,
            null
        );
        FileLoader.INSTANCE.enqueueUpload(req);
        return req;
    }

    public final FileLoaderConfig createUploadRequest() {
        String uploadFileUrl = ApiUrls.INSTANCE.getUploadFileUrl();
        MediaType mediaType = MediaTypes.JSON;
        Pair[] pairArr = new Pair[1];
        String token = AccountManager.instance.getToken();
        // A missing token becomes an empty string, so the map always holds a "token" entry.
        pairArr[0] = TuplesKt.to("token", token == null ? "" : token);
        Map mapOf = MapsKt.mapOf(pairArr);

        // A new adapter is created for each config; it holds no state and only delegates to
        // INSTANCE.
        return new FileLoaderConfig(
            uploadFileUrl,
            mediaType,
            mapOf,
            null,
            new UploadCallbackAdapter(),
            null,
            40,
            null
        );

    }
    /**
     * True only when the body parses, code is 200 and data.url starts with "http", which also
     * covers "https". A missing code reads as 0 and fails, and any parse error is logged and gives
     * false. Example: code 200 with a data url starting with "ftp" gives false.
     */
    public final boolean isUploadSuccess(String content) {
        if (content == null || content.length() == 0) {
            FMLog.INSTANCE.error("VeltaNiaLoader", "checkSuccess isNullOrEmpty");
            return false;
        }
        try {
            JSONObject jsonObject  = new JSONObject(content);
            int code = jsonObject.optInt("code");
            // optString returns the nested data object as JSON text, which JsonConverter then maps
            // to UploadFileResp.
            String urlData  = jsonObject.optString("data");
            UploadFileResp data = JsonConverter.INSTANCE.fromJson(urlData, UploadFileResp.class);
            FMLog.INSTANCE.debug("VeltaNiaLoader", "checkSuccess data=" + data);
            boolean hasHttpUrl = data != null && data.getUrl() != null &&
                data.getUrl().startsWith("http");
                if (code == 200 && hasHttpUrl  ){
                    return true;
                }
        } catch (Exception e) {
            FMLog.INSTANCE.error("VeltaNiaLoader", "checkSuccess error",e);
        }
        return false;
    }

    /**
     * Same parsing as isUploadSuccess, but code is ignored: any body whose data url starts with
     * "http" gives that url, and anything else gives null.
     */
    public final String getUploadUrl(String content) {
        if (content == null || content.length() == 0) {
            FMLog.INSTANCE.error("VeltaNiaLoader", "getUploadUrl isNullOrEmpty");
            return null;
        }
        try {
            JSONObject jsonObject  = new JSONObject(content);
            String urlData  = jsonObject.optString("data");
            UploadFileResp data = JsonConverter.INSTANCE.fromJson(urlData, UploadFileResp.class);
            FMLog.INSTANCE.debug("VeltaNiaLoader", "getUploadUrl data=" + data);
            boolean hasHttpUrl = data != null && data.getUrl() != null &&
                data.getUrl().startsWith("http");
                if (hasHttpUrl  ){
                    return data.getUrl();
                }
        } catch (Exception e) {
            FMLog.INSTANCE.error("VeltaNiaLoader", "getUploadUrl error",e);
        }
        return null;
    }
    /**
     * The file need not exist; its name is the URL key inside the resolved directory.
     */
    public final File getCacheFile(CacheDir cacheDir, String url) {
        String fileName = UrlKeyUtils.toKey(url);
        File dir = StorageDirs.INSTANCE.resolveDir(cacheDir);
        return new File(dir, fileName);
    }

    /**
     * Absolute path of that same file, equal to the savePath that obtainDownload gives a download
     * for this cacheDir and url.
     */
    public final String getCacheFilePath(CacheDir cacheDir, String url) {
        String fileName = UrlKeyUtils.toKey(url);
        File resolveDir = StorageDirs.INSTANCE.resolveDir(cacheDir);
        return new File(resolveDir, fileName).getAbsolutePath();
    }

    /**
     * Returns null for a null body or one that is not a JSON object; an empty body also throws in
     * the JSONObject constructor and gives null. A missing code becomes 0 and a missing msg
     * becomes an empty string.
     */
    public final FileUploadErrResp parseErrorResponse(String responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            JSONObject jsonObject  = new JSONObject(responseBody);
            int code = jsonObject.optInt("code");
            String msg  = jsonObject.optString("msg","");
            return new FileUploadErrResp(code, msg);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
    }

   public static final class UploadCallbackAdapter implements ConfigLookup{
        @Override
        public boolean hasKey(String content) {
            return INSTANCE.isUploadSuccess(content);
        }

        @Override
        public String getValue(String content) {
            return INSTANCE.getUploadUrl(content);
        }
   }

   
}
