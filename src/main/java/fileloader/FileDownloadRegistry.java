/*
 * Tracks downloads and their listeners per key derived from the URL by UrlKeyUtils.toKey, so
 * repeated requests for one URL share one FileDownloadData and one queued download. obtainDownload
 * reuses the registered entry, reports an existing cached file as complete at once, or registers
 * and enqueues a new download on FileLoader. The registry itself implements DownloadListener and
 * passes each event on to a copy of the key's listener set. Both maps are static, and every change
 * to them is made under the shared lock. The cancel, complete and failed callbacks that carry
 * extra params are terminal: they clear the key's listeners and entry, so the matching basic
 * callback must arrive first to reach any listener.
 */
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

public final class FileDownloadRegistry implements DownloadListener {
    /**
     * Single shared registry; obtainDownload adds listeners through this instance, not through the
     * receiver it was called on.
     */
    public static final FileDownloadRegistry INSTANCE = new FileDownloadRegistry();

    /**
     * Guards both maps. Java monitors are reentrant, so obtainDownload can call addListener while
     * it already holds this lock.
     */
    public static final Object lock = new Object();

    /**
     * Listener sets by URL key. LinkedHashSet keeps each listener only once, judged by equals, in
     * the order it was added, and callbacks reach listeners in that order.
     */
    public static final Map<String, Set<DownloadListener>> listeners = new LinkedHashMap();

    /**
     * Active downloads by the same key. An entry stays until a terminal callback or cancelDownload
     * removes it; results served from a cached file are never put here.
     */
    public static final Map<String, FileDownloadData> downloads = new LinkedHashMap();

    /**
     * Fills in omitted arguments by mask bit: 4 sets useCachedFile to true, 8 sets progressCallback
     * to false, 16 sets callbackInThread to false, 32 means no listener and 64 means no extra
     * params. cacheDir and url are always required.
     */
    public static FileDownloadData obtainDownload$default(FileDownloadRegistry fileDownloadRegistry, CacheDir cacheDir, String url, boolean useCachedFile, boolean progressCallback, boolean callbackInThread, DownloadListener downloadListener, Map map, int mask, Object unused) {
        if ((mask & 4) != 0) {
            useCachedFile = true;
        }
        if ((mask & 8) != 0) {
            progressCallback = false;
        }
        if ((mask & 16) != 0) {
            callbackInThread = false;
        }
        if ((mask & 32) != 0) {
            downloadListener = null;
        }
        if ((mask & 64) != 0) {
            map = null;
        }
        return fileDownloadRegistry.obtainDownload(cacheDir, url, useCachedFile, progressCallback, callbackInThread, downloadListener, map);
    }

    /**
     * Creates the set for the key on first use. The set object stays in the map until a terminal
     * event or a cancel clears and removes it, so listeners added later for the same URL join the
     * download already running.
     */
    public final void addListener(String url, DownloadListener downloadListener) {
        String key = UrlKeyUtils.toKey(url);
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
     * Cancels the transfer first, outside the lock, then calls both cancel callbacks on each
     * listener for the key itself, and finally drops the key's listeners and entry.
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
            // The set is emptied as well as removed, so a reference to it taken earlier sees no
            // listeners.
            if (set != null) {
                set.clear();
            }
            listeners.remove(key);
            downloads.remove(key);
        }
        
    }

    /**
     * Looks up by key, so two URLs that give the same key return the same entry; returns null when
     * nothing is registered.
     */
    public final FileDownloadData getDownload(String url) {
        return downloads.get(UrlKeyUtils.toKey(url));
    }

    public final boolean hasDownload(String url) {
        return downloads.containsKey(UrlKeyUtils.toKey(url));
    }

    /**
     * Reuses the registered download for the URL, or creates one saved in cacheDir under the key
     * as file name. useCachedFile allows an existing file to count as done; progressCallback and
     * callbackInThread are passed to FileDownloadData unchanged.
     */
    public final FileDownloadData obtainDownload(CacheDir cacheDir, String url, boolean useCachedFile, boolean progressCallback, boolean callbackInThread, DownloadListener downloadListener, Map<String, Object> map) {
        FileDownloadData fileDownloadData;
        boolean noExtParams = false;
        // Lookup, creation and registration all run under one lock, so two callers asking for one
        // URL at the same time get one entry and one enqueued download.
        synchronized (lock) {
        // On this reuse path cacheDir, useCachedFile, progressCallback and callbackInThread are
        // ignored. Only extra params and the listener are added.
        if (hasDownload(url) && (fileDownloadData = getDownload(url)) != null) {
            // noExtParams is true when map is null or empty, and then addExtParam is skipped.
            if (map == null || map.isEmpty()) {
                noExtParams = true;
            }
            if (!noExtParams) {
                fileDownloadData.addExtParam(map);
            }
            if (downloadListener != null) {
                FileDownloadRegistry fileDownloadRegistry = INSTANCE;
                fileDownloadRegistry.addListener(url, downloadListener);
            }
            // Returns the existing object, so the caller's map is merged into the params of the
            // download already in flight.
            return (fileDownloadData);
        }
        // The key doubles as the file name, so a URL always maps to the same file within a given
        // cache dir; FileUploadHelper.getCacheFilePath builds the same path.
        String fileName = UrlKeyUtils.toKey(url);
        
        File resolveDir = StorageDirs.INSTANCE.resolveDir(cacheDir);
        File file = new File(resolveDir, fileName);
        String savePath = file.getAbsolutePath();
        // Only the url, savePath, the two callback flags and the registry itself are set from this
        // call; the other arguments are zero, false or null, followed by the int mask.
        FileDownloadData fileDownloadData2 = new FileDownloadData(
            0L,
            url,
            savePath,
            0,
            0,
            0,
            null,
            progressCallback,
            callbackInThread,
            null,
            0,
            false,
            null,
            this,
            7801,
            null
        );
        
        if (map == null || map.isEmpty()) {
            noExtParams = true;
        }
        if (!noExtParams) {
            fileDownloadData2.addExtParam(map);
        }
        // An already cached file is reported as complete without downloading again
        if (file.exists() && useCachedFile) {
            // On this path only the given listener is told, directly and while the lock is held.
            // The entry is neither registered nor enqueued, so hasDownload stays false for this
            // URL and a later call checks the file again.
            fileDownloadData2.updateStatus(4);
            if (downloadListener != null) {
                String absolutePath = file.getAbsolutePath();
                downloadListener.onCompleteBasic(fileDownloadData2, url, absolutePath);
            }
            if (downloadListener != null) {
                String absolutePath = file.getAbsolutePath();
                // A null map is replaced by an empty one, so this listener never receives null
                // extra params.
                downloadListener.onCompleteWithExtra(fileDownloadData2, url, absolutePath, map == null ? MapsKt.emptyMap() : map);
            }
            return (fileDownloadData2);
        }
        // The listener is registered before the entry is stored and enqueued, so it is in place
        // before FileLoader can report any event for this key.
        if (downloadListener != null) {
            FileDownloadRegistry fileDownloadRegistry = INSTANCE;
            fileDownloadRegistry.addListener(url, downloadListener);
        }
        // Stored under fileName, which is the same key that getDownload and hasDownload compute.
        downloads.put(fileName, fileDownloadData2);
        FileLoader.INSTANCE.enqueueDownload(fileDownloadData2);
        return (fileDownloadData2);
        }
    }

    /**
     * The key comes from fileDownloadData.getUrl(), while the url and savePath arguments are
     * passed on unchanged. Listeners and the entry stay registered; only onCancelWithExtra removes
     * them.
     */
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

    /**
     * Terminal: after passing the event on, it clears and removes the key's listeners and drops
     * the download, so a later obtainDownload for the URL creates and enqueues a fresh one.
     */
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

    /**
     * Not terminal, like onCancelBasic: the listeners and the entry stay in place for
     * onCompleteWithExtra.
     */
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

    /**
     * Terminal: passes the event on, then releases the key. The download entry is removed even
     * when the key has no listener set.
     */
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

    /**
     * Passes on only the code; removing the listeners and entry is left to onFailedWithExtra.
     */
    @Override
    public void onFailed(FileDownloadData fileDownloadData, int code) {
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
                        code
                    );
                    
                }
            }
        }
        
    }

    /**
     * Terminal failure path, with the same cleanup as the other WithExtra callbacks.
     */
    @Override
    public void onFailedWithExtra(FileDownloadData fileDownloadData, int code, Map<String, ? extends Object> extParam) {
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
                        code,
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

    /**
     * Each progress update takes the lock and copies the listener set, so a slow listener delays
     * other registry calls until it returns.
     */
    @Override
    public void onProgress(FileDownloadData fileDownloadData, int progress) {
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
                        progress
                    );
                    
                }
            }
        }
        
    }

    /**
     * Passes the start event on only; nothing is added or removed.
     */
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
