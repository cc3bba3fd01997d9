package fileloader;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import app.download.DownloadListener;

import app.fileloader.FileLoader;

import app.keyboard.UrlKeyUtils;

import kotlin.collections.MapsKt;

import maps.MapUtils;

import storage.CacheDir;

import storage.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that is passed as the listener of every FileDownloadData it creates. Loader events
 * arrive here and are fanned out to the listeners registered under UrlKeyUtils.toKey(url). The
 * callbacks and addListener hold lock while touching the maps.
 */
public final class FileDownloadRegistry implements DownloadListener {
    public static final FileDownloadRegistry INSTANCE = new FileDownloadRegistry();

    public static final Object lock = new Object();

    public static final Map<String, Set<DownloadListener>> listeners = new LinkedHashMap();

    public static final Map<String, FileDownloadData> downloads = new LinkedHashMap();

    /**
     * Fills in omitted arguments by mask bit: 4 sets z to true, 8 sets z2 to false, 16 sets z3 to
     * false, 32 means no listener and 64 means no extra params. cacheDir and str are always
     * required.
     */
    public static /* synthetic */ FileDownloadData obtainDownload$default(FileDownloadRegistry fileDownloadRegistry, CacheDir cacheDir, String str, boolean z, boolean z2, boolean z3, DownloadListener downloadListener, Map map, int i9, Object obj) {
        if ((i9 & 4) != 0) {
            z = true;
        }
        if ((i9 & 8) != 0) {
            z2 = false;
        }
        if ((i9 & 16) != 0) {
            z3 = false;
        }
        if ((i9 & 32) != 0) {
            downloadListener = null;
        }
        if ((i9 & 64) != 0) {
            map = null;
        }
        return fileDownloadRegistry.obtainDownload(cacheDir, str, z, z2, z3, downloadListener, map);
    }

    /**
     * Listeners are grouped by key, so URLs with the same key share one set. LinkedHashSet keeps
     * registration order and ignores a listener that is added twice.
     */
    public final void addListener(String str, DownloadListener downloadListener) {
        String key = UrlKeyUtils.toKey(str);
        synchronized (lock) {
            Map<String, Set<DownloadListener>> listenerMap = listeners;
            Set<DownloadListener> listenerSet = MapUtils.getOrDefault(listenerMap, key, null);
            if (listenerSet == null) {
                listenerSet = new LinkedHashSet<>();
                listenerMap.put(key, listenerSet);
            }
            listenerSet.add(downloadListener);
        }
    }

    /**
     * The transfer is cancelled before listeners hear of it. The key is then dropped from both
     * maps, so a later obtainDownload for the URL builds a new download.
     */
    public final void cancelDownload(FileDownloadData fileDownloadData) {
        String key;
        fileDownloadData.cancel();
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                // Listeners run while lock is held, over a copy of their set, so a listener may add
                // a listener for the same key during the callback.
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onCancelBasic(
                        fileDownloadData,
                        fileDownloadData.getUrl(),
                        fileDownloadData.getSavePath()
                    );
                    l.onCancelWithExtra(
                        fileDownloadData,
                        fileDownloadData.getUrl(),
                        fileDownloadData.getSavePath(),
                        fileDownloadData.getExtParam()
                    );
                    
                }
            }
            if (set != null) {
                set.clear();
            }
            listeners.remove(key);
            downloads.remove(key);
        }
        
    }

    /**
     * Uses the same toKey mapping as insertion. Returns null when nothing is registered for the
     * URL.
     */
    public final FileDownloadData getDownload(String str) {
        return downloads.get(UrlKeyUtils.toKey(str));
    }

    public final boolean hasDownload(String str) {
        return downloads.containsKey(UrlKeyUtils.toKey(str));
    }

    /**
     * Reuses the registered download for the URL, or creates one saved in cacheDir under the key
     * as file name. z allows an existing file to count as done; z2 and z3 are passed to
     * FileDownloadData unchanged.
     */
    public final FileDownloadData obtainDownload(CacheDir cacheDir, String str, boolean z, boolean z2, boolean z3, DownloadListener downloadListener, Map<String, Object> map) {
        FileDownloadData fileDownloadData;
        boolean z4 = false;
        synchronized (lock) {
        // On this reuse path cacheDir, z, z2 and z3 are ignored. Only extra params and the
        // listener are added.
        if (hasDownload(str) && (fileDownloadData = getDownload(str)) != null) {
            // z4 is true when map is null or empty, and then addExtParam is skipped.
            if (map == null || map.isEmpty()) {
                z4 = true;
            }
            if (!z4) {
                fileDownloadData.addExtParam(map);
            }
            if (downloadListener != null) {
                FileDownloadRegistry fileDownloadRegistry = INSTANCE;
                fileDownloadRegistry.addListener(str, downloadListener);
            }
            return (fileDownloadData);
        }
        String fileName = UrlKeyUtils.toKey(str);
        
        File resolveDir = StorageDirs.INSTANCE.resolveDir(cacheDir);
        File file = new File(resolveDir, fileName);
        String savePath = file.getAbsolutePath();
        FileDownloadData fileDownloadData2 = new FileDownloadData(
            0L,
            str,
            savePath,
            0,
            0,
            0,
            null,
            z2,
            z3,
            null,
            0,
            false,
            null,
            this,
            7801,
            null
        );
        
        if (map == null || map.isEmpty()) {
            z4 = true;
        }
        if (!z4) {
            fileDownloadData2.addExtParam(map);
        }
        // An already cached file is reported as complete without downloading again
        if (file.exists() && z) {
            fileDownloadData2.updateStatus(4);
            // On the cached-file path the listener is called directly and never registered. The
            // returned object is not stored in downloads and not enqueued.
            if (downloadListener != null) {
                String absolutePath = file.getAbsolutePath();
                downloadListener.onCompleteBasic(fileDownloadData2, str, absolutePath);
            }
            if (downloadListener != null) {
                String absolutePath2 = file.getAbsolutePath();
                // The extra callback receives an empty map instead of null.
                downloadListener.onCompleteWithExtra(fileDownloadData2, str, absolutePath2, map == null ? MapsKt.emptyMap() : map);
            }
            return (fileDownloadData2);
        }
        // Registering before enqueueing lets the listener receive onStart and onProgress from this
        // download.
        if (downloadListener != null) {
            FileDownloadRegistry fileDownloadRegistry = INSTANCE;
            fileDownloadRegistry.addListener(str, downloadListener);
        }
        // Stored under the same key that names the file. It stays findable by getDownload and
        // hasDownload until a cancel, completion or failure handler that clears the key removes
        // it.
        Map map2 = downloads;
        map2.put(fileName, fileDownloadData2);
        FileLoader.INSTANCE.enqueueDownload(fileDownloadData2);
        return (fileDownloadData2);
        }
    }

    @Override
    public void onCancelBasic(FileDownloadData fileDownloadData, String url, String savePath) {
        String key;
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onCancelBasic(
                        fileDownloadData,
                        url,
                        savePath
                    );
                    
                }
            }
        }
        
    }

    @Override
    public void onCancelWithExtra(FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        String key;
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onCancelWithExtra(
                        fileDownloadData,
                        url,
                        savePath,
                        extParam
                    );
                    
                }
            }
            if (set != null) {
                set.clear();
            }
            listeners.remove(key);
            downloads.remove(key);
        }
        
    }

    @Override
    public void onCompleteBasic(FileDownloadData fileDownloadData, String url, String savePath) {
        String key;
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onCompleteBasic(
                        fileDownloadData,
                        url,
                        savePath
                    );
                    
                }
            }
        }
        
    }

    @Override
    public void onCompleteWithExtra(FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        String key;
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onCompleteWithExtra(
                        fileDownloadData,
                        url,
                        savePath,
                        extParam
                    );
                    
                }
            }
            if (set != null) {
                set.clear();
            }
            listeners.remove(key);
            downloads.remove(key);
        }
        
    }

    @Override
    public void onFailed(FileDownloadData fileDownloadData, int i9) {
        synchronized (lock) {
            String key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onFailed(
                        fileDownloadData,
                        i9
                    );
                    
                }
            }
        }
        
    }

    @Override
    public void onFailedWithExtra(FileDownloadData fileDownloadData, int i9, Map<String, ? extends Object> extParam) {
        String key;
        synchronized (lock) {
            key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    
                    l.onFailedWithExtra(
                        fileDownloadData,
                        i9,
                        extParam
                    );
                }
            }
            if (set != null) {
                set.clear();
            }
            listeners.remove(key);
            downloads.remove(key);
        }
        
    }

    @Override
    public void onProgress(FileDownloadData fileDownloadData, int i9) {
        synchronized (lock) {
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            final String key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    l.onProgress(
                        fileDownloadData,
                        i9
                    );
                    
                }
            }
        }
        
    }

    @Override
    public void onStart(FileDownloadData fileDownloadData) {
        synchronized (lock) {
            final Map<String, Set<DownloadListener>> listenerMap = listeners;
            final String key = UrlKeyUtils.toKey(fileDownloadData.getUrl());
            Object found = MapUtils.getOrDefault(listenerMap, key, null);
            Set<DownloadListener> set = (Set<DownloadListener>) found;
            if (set != null) {
                for (
                    Object item : new ArrayList<>(set)
                ) {
                    DownloadListener l = (DownloadListener) item;
                    l.onStart(
                        fileDownloadData
                    );
                    
                }
            }
        }
        
    }
}
