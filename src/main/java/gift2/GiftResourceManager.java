/*
 * Downloads each gift's resource file into a gift cache directory and reports finished downloads
 * to registered listeners. A gift's local file is named from its resource URL inside that
 * directory, so isResourceExists and checkAndDownload decide from whether that file is present.
 * downloadingGifts and listeners are shared static lists guarded by lock. startDownload adds a
 * gift before queuing it with FileLoader, and this object, registered as the download's listener,
 * removes it again in onFailed or onCompleteWithExtra, where listeners are then notified. The gift
 * travels with the download in extParam under the key "gift".
 */
package gift2;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.dorrolia.baseutil.log.FMLog;

import storage.StorageDirs;
import app.fileloader.FileLoader;
import app.keyboard.FileNameUtil;
import app.storage.CacheTypes;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class GiftResourceManager implements app.download.DownloadListener {
    public static final GiftResourceManager INSTANCE = new GiftResourceManager();
    /**
     * Filled lazily by getCacheDir and null until the first call.
     */
    public static File cacheDir;
    public static final Object lock = new Object();
    /**
     * Gifts with a download in progress. An entry is added before the download is queued and
     * removed when the download succeeds or fails.
     */
    public static final List<GiftInfo> downloadingGifts = new ArrayList();
    public static final List<DownloadListener> listeners = new ArrayList();

    public interface DownloadListener {
        void onGiftDownloaded(GiftInfo gift);
    }

    /**
     * Resolves the directory on the first call and reuses it afterwards; a null result from
     * StorageDirs is tried again on the next call.
     */
    public final File getCacheDir() {
        if (cacheDir == null) {
            cacheDir = StorageDirs.INSTANCE.getDir(CacheTypes.instance.getGiftCache());
        }
        return cacheDir;
    }

    /**
     * Returns null when the gift has no resource URL or there is no cache directory; otherwise the
     * file need not exist yet. Two gifts whose URLs give the same file name map to one file.
     */
    public final File getResourceFile(GiftInfo gift) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        String resUrl = getResUrl(gift);
        if (resUrl == null) {
            return null;
        }
        String fileName = FileNameUtil.getFileName(resUrl);
        File dir = getCacheDir();
        if (dir == null) {
            return null;
        }
        return new File(dir, fileName);
    }

    public final String getResUrl(GiftInfo gift) {
        return gift.getResUrl();
    }

    public final boolean isResourceExists(GiftInfo gift) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        File resourceFile = getResourceFile(gift);
        boolean exists = resourceFile != null ? resourceFile.exists() : false;
        FMLog.INSTANCE.debug("GiftResourceManager", "isResourceExit giftId=" + gift.getId() + " exists=" + exists + ", path=" + (resourceFile != null ? resourceFile.getAbsolutePath() : null));
        return exists;
    }

    /**
     * Copies the list under the lock and scans the copy without it, matching by gift id, so a
     * different GiftInfo object with the same id counts as downloading.
     */
    public final boolean isDownloading(GiftInfo gift) {
        List<GiftInfo> snapshot;
        synchronized (lock) {
            snapshot = CollectionsKt.toList(downloadingGifts);
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            if (((GiftInfo) it.next()).getId() == gift.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips gifts whose file exists or whose id is in downloadingGifts, so repeated calls during
     * one download queue it only once.
     */
    public final void checkAndDownload(GiftInfo gift) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        if (isResourceExists(gift)) {
            FMLog.INSTANCE.debug("GiftResourceManager", "checkDownload resource exists=" + gift.getId());
            return;
        }
        if (isDownloading(gift)) {
            FMLog.INSTANCE.debug("GiftResourceManager", "checkDownload resource isDownloading=" + gift.getId());
        } else {
            startDownload(gift);
        }
    }

    /**
     * Adds the gift on every call without checking downloadingGifts, which leaves duplicate
     * suppression to checkAndDownload; a null or empty URL returns before anything is marked.
     */
    public final void startDownload(GiftInfo gift) {
        String resUrl = getResUrl(gift);
        FMLog.INSTANCE.debug("GiftResourceManager", "doDownload gift=" + gift.getId());
        if (resUrl == null || resUrl.length() == 0) {
            return;
        }
        Object obj = lock;
        synchronized (obj) {
            // Marked before the file is resolved, so isDownloading already reports the gift; the
            // mark is undone if no file path can be made.
            downloadingGifts.add(gift);
        }
        File resourceFile = getResourceFile(gift);
        if (resourceFile == null) {
            synchronized (obj) {
                downloadingGifts.remove(gift);
            }
            return;
        }
        String absolutePath = resourceFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "filePath");
        FileDownloadData fileDownloadData = new FileDownloadData(0L, resUrl, absolutePath, 0, 0, 0, null, false, false, null, 0, false, null, null, 16377, null);
        // Each callback reads this key back to learn which gift started, failed or finished.
        fileDownloadData.getExtParam().put("gift", gift);
        // Registers this singleton, so its onStart, onFailed and onCompleteWithExtra run for the
        // download.
        fileDownloadData.setListener(this);
        FileLoader.INSTANCE.enqueueDownload(fileDownloadData);
    }

    /**
     * Logs the failure and clears the downloading mark; the callback reads the gift back with an
     * instanceof check.
     */
    @Override
    public void onFailed(FileDownloadData data, int errorCode) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object gift = data.getExtParam().get("gift");
        // A missing value, or one that is not a GiftInfo, leaves downloadingGifts unchanged.
        if (!(gift instanceof GiftInfo)) {
            gift = null;
        }
        GiftInfo giftInfo = (GiftInfo) gift;
        FMLog.INSTANCE.debug("GiftResourceManager", "downloadFailed giftId=" + (giftInfo != null ? Long.valueOf(giftInfo.getId()) : null));
        if (giftInfo != null) {
            synchronized (lock) {
                downloadingGifts.remove(giftInfo);
            }
        }
    }

    @Override
    public void onStart(FileDownloadData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object gift = data.getExtParam().get("gift");
        if (!(gift instanceof GiftInfo)) {
            gift = null;
        }
        GiftInfo giftInfo = (GiftInfo) gift;
        FMLog.INSTANCE.debug("GiftResourceManager", "downloadStart giftId=" + (giftInfo != null ? Long.valueOf(giftInfo.getId()) : null));
    }

    @Override
    public void onCompleteWithExtra(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extParam) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Intrinsics.checkNotNullParameter(extParam, "extParam");
        // Reads the gift from the extParam argument rather than from data; without a GiftInfo
        // there, the method returns with no removal and no listener call.
        Object obj = extParam.get("gift");
        if (!(obj instanceof GiftInfo)) {
            obj = null;
        }
        GiftInfo giftInfo = (GiftInfo) obj;
        if (giftInfo == null) {
            return;
        }
        FMLog.INSTANCE.debug("GiftResourceManager", "downloadSuccess giftId=" + giftInfo.getId());
        // Listeners run while the lock is held, over a copy of the list, so a listener may add or
        // remove listeners from this callback.
        synchronized (lock) {
            downloadingGifts.remove(giftInfo);
            Iterator<DownloadListener> it = CollectionsKt.toList(listeners).iterator();
            while (it.hasNext()) {
                it.next().onGiftDownloaded(giftInfo);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onProgress(FileDownloadData data, int progress) {
        // Delegates to DownloadListener.DefaultImpls, as the cancel, basic-complete and
        // extra-failure callbacks below also do.
        app.download.DownloadListener.DefaultImpls.defaultOnProgress(this, data, progress);
    }

    @Override
    public void onCancelWithExtra(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extParam) {
        app.download.DownloadListener.DefaultImpls.defaultOnCancelWithExtra(this, data, url, savePath, extParam);
    }

    @Override
    public void onCancelBasic(FileDownloadData data, String url, String savePath) {
        app.download.DownloadListener.DefaultImpls.defaultOnCancelBasic(this, data, url, savePath);
    }

    @Override
    public void onCompleteBasic(FileDownloadData data, String url, String savePath) {
        app.download.DownloadListener.DefaultImpls.defaultOnCompleteBasic(this, data, url, savePath);
    }

    @Override
    public void onFailedWithExtra(FileDownloadData data, int errorCode, Map<String, ? extends Object> extParam) {
        app.download.DownloadListener.DefaultImpls.defaultOnFailedWithExtra(this, data, errorCode, extParam);
    }

    /**
     * Duplicates are kept: a listener added twice is called twice per finished download, and each
     * removeListener call drops one occurrence.
     */
    public final void addListener(DownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public final void removeListener(DownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
