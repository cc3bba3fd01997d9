/*
 * Maps a voice URL to a fixed .amr file in the greeting cache directory and gives the caller that
 * path, downloading the file first when it is not there yet.
 */
package app.greeting;

import app.fileloader.FileLoader;

import app.keyboard.UrlKeyUtils;

import app.storage.CacheTypes;

import storage.StorageDirs;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceFileCache {

    /**
     * 获取本地语音文件路径
     */
    public final String getLocalVoicePath(String url) {
        if (url == null) {
            return null;
        }
        // 使用 URL 的 Hash 作为文件名
        final String fileName = UrlKeyUtils.toKey(url) + ".amr";
        File dir = StorageDirs.instance.getDirectory(CacheTypes.instance.getGreetingCache());
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * 加载语音文件
     * 如果存在则返回本地路径，不存在则下载
     */
    public final void loadVoice(String url, Function1<? super String, Unit> callback) {
        String path = getLocalVoicePath(url);
        // callback may be null; every branch either checks it or hands it to a listener that does.
        if (path == null) {
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        }
        File file = new File(path);
        // An existing file is reported synchronously on the calling thread. Otherwise the callback
        // fires later from VoiceDownloadListener, with the same path or with null.
        if (file.exists()) {
            if (callback != null) {
                callback.invoke(path);
            }
        } else {
            FileLoader.createDownload$default(FileLoader.INSTANCE, url, path, false, false, new VoiceDownloadListener(callback, path), 12, null);
        }
    }

    public static final VoiceFileCache instance = new VoiceFileCache();
}
