/*
 * Keeps a list of broadcast items, loaded over HTTP and extended by IM notifications, and tracks
 * which broadcast ids have already been played. Creating an instance registers an IM observer for
 * event type 12, and unregisterImListener removes it, so the two calls belong together. A
 * notification carrying broadcast info goes to the listener first, triggers a list request if the
 * local list is empty, and is appended when its id is new. The companion holds process-wide state:
 * a default display duration and a comma-joined string of played ids persisted in CommonDBCache.
 */
package app.seltevex;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.im.ImClient;
import app.im.ImNotificationListener;
import app.network.callback.DataCallback;
import app.seltevex.request.FixedResultRequest;
import app.seltevex.request.SelteVexBroadcastListRequest;
import app.seltevex.request.SelteVexBroadcastStatusRequest;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.message.pojo.GetSelteVexBroadcastStatusResp;
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo;
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SelteVexModel {

    /**
     * onListLoaded receives the full response before the local list is replaced;
     * onBroadcastReceived receives each notified broadcast before it is merged.
     */
    public interface Listener {
        void onListLoaded(SelteVexBroadcastListResp resp);

        void onBroadcastReceived(SelteVexBroadcastInfo broadcastInfo);
    }

    /**
     * Replaced wholesale on a successful list load and appended to by notifications; items from a
     * load are added without any id check.
     */
    public final List<SelteVexBroadcastInfo> broadcastList = new ArrayList<SelteVexBroadcastInfo>();
    /**
     * Keeps only one list request in flight; it is cleared in both onFail and onData.
     */
    public boolean requesting;
    public Listener listener;
    public final ImNotificationListener imNotificationListener = new ImNotificationListener() {
        @Override
        public void onNotification(ImCustomNotification ntf) {
            Intrinsics.checkNotNullParameter(ntf, "ntf");
            FMLog.INSTANCE.debug("SelteVexModel", "onImNotificationReceive " + ntf.getContent());
            ImCustomNtfContent ntfContent = ntf.getNtfContent();
            if (ntfContent == null) {
                return;
            }
            SelteVexBroadcastInfo resp = ntfContent.getSelteVexBroadcastInfo();
            if (resp == null) {
                return;
            }

            Listener listener = getListener();
            if (listener != null) {
                listener.onBroadcastReceived(resp);
            }

            SelteVexBroadcastInfo existItem = null;
            // Scans a copy of the list for an item with the same id as the notified one.
            for (Object item : CollectionsKt.toList(broadcastList)) {
                if (((SelteVexBroadcastInfo) item).getId() == resp.getId()) {
                    existItem = (SelteVexBroadcastInfo) item;
                    break;
                }
            }
            // The reload does not stop the append below; if the reload's onData runs afterwards,
            // its clear() replaces the appended item with the server list.
            if (broadcastList.isEmpty()) {
                FMLog.INSTANCE.debug("SelteVexModel", "BroadcastList is empty, request");
                requestBroadcastList();
            }
            // Items whose id is already present are not added again, but the listener was notified
            // above regardless.
            if (existItem == null) {
                broadcastList.add(resp);
            }
        }
    };
    /**
     * Default display time, in the same unit as this 5000; each list response overwrites it with
     * getNormalDuration times 1000, so a value of 8 becomes 8000.
     */
    public static int normalDuration = 5000;
    /**
     * Played ids, each preceded by a comma, as in ",12,34". It is null until first read from
     * CommonDBCache, where a missing entry yields an empty string.
     */
    public static String hadPlayIds;
    public static final Companion Companion = new Companion(null);

    public SelteVexModel() {
        // Must be balanced by unregisterImListener, which removes this same listener instance.
        ImClient.INSTANCE.addEventObserver(12, imNotificationListener);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final Listener getListener() {
        return listener;
    }

    /**
     * Returns at once if a request is pending. On success, it updates the static normal duration,
     * passes the response to the listener and replaces broadcastList with its items. On failure,
     * only the flag is cleared and the local list is kept.
     */
    public final void requestBroadcastList() {
        if (requesting) {
            return;
        }
        requesting = true;
        SelteVexBroadcastListRequest request =  new SelteVexBroadcastListRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<SelteVexBroadcastListResp>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList onFail " + errorRsp);
                requesting = false;
            }

            @Override
            public void onData(DataFrom dataFrom, SelteVexBroadcastListResp selteVexBroadcastListResp) {
                requesting = false;
                FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList success rsp=" + selteVexBroadcastListResp);
                // A null response clears the flag but leaves the list and the duration unchanged.
                if (selteVexBroadcastListResp == null) {
                    return;
                }
                Companion.setNormalDuration(selteVexBroadcastListResp.getNormalDuration() * 1000);
                Listener listener = getListener();
                if (listener != null) {
                    listener.onListLoaded(selteVexBroadcastListResp);
                }
                broadcastList.clear();
                broadcastList.addAll(selteVexBroadcastListResp.getBroadcastList());
            }
        });
    }

    public final void unregisterImListener() {
        ImClient.INSTANCE.removeEventObserver(12, imNotificationListener);
    }

    /**
     * Adapts a status response to a Kotlin function. Failures are only logged, so the callback
     * runs only for a non-null successful response.
     */
    public static final class StatusCallback implements DataCallback<GetSelteVexBroadcastStatusResp> {
        private final Function1<GetSelteVexBroadcastStatusResp, Unit> callback;

        public StatusCallback(Function1<? super GetSelteVexBroadcastStatusResp, Unit> callback) {
            this.callback = (Function1<GetSelteVexBroadcastStatusResp, Unit>) callback;
        }

        @Override
        public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
            FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList onFail " + errorRsp);
        }

        @Override
        public void onData(DataFrom dataFrom, GetSelteVexBroadcastStatusResp selteVexBroadcastStatusRsp) {
            FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList success rsp=" + selteVexBroadcastStatusRsp);
            if (selteVexBroadcastStatusRsp == null) {
                return;
            }
            if (callback != null) {
                callback.invoke(selteVexBroadcastStatusRsp);
            }
        }
    }

    /**
     * Reports the outcome as (true, null) on success or (false, error) on failure; the response
     * body itself is ignored.
     */
    public static final class SendCallback implements DataCallback<Object> {
        private final Function2<Boolean, HttpErrorRsp, Unit> callback;

        public SendCallback(Function2<? super Boolean, ? super HttpErrorRsp, Unit> callback) {
            this.callback = (Function2<Boolean, HttpErrorRsp, Unit>) callback;
        }

        @Override
        public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
            FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList onFail " + errorRsp);
            if (callback != null) {
                callback.invoke(false, errorRsp);
            }

        }

        @Override
        public void onData(DataFrom dataFrom, Object selteVexBroadcastListResp) {
            FMLog.INSTANCE.debug("SelteVexModel", "getSelteVexBroadcastList success rsp=" + selteVexBroadcastListResp);
            if (callback != null) {
                callback.invoke(true, null);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getHadPlayIds() {
            return hadPlayIds;
        }

        public final void setHadPlayIds(String value) {
            hadPlayIds = value;
        }

        public final int getNormalDuration() {
            return normalDuration;
        }

        public final void setNormalDuration(int value) {
            normalDuration = value;
        }

        /**
         * With a normal duration of 5000 and an item duration of 12000, this returns 12000 until
         * the id is marked played, then 5000.
         */
        public final int getDisplayDuration(SelteVexBroadcastInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            return isHadPlay(info.getId()) ? Companion.getNormalDuration() :
                    info.getDuration();
        }

        /**
         * The callback receives only a non-null successful response; errors are just logged by
         * StatusCallback.
         */
        public final void requestPlayStatus(Function1<? super GetSelteVexBroadcastStatusResp, Unit> callback) {
            SelteVexBroadcastStatusRequest request =  new SelteVexBroadcastStatusRequest();
            HttpMaster.INSTANCE.request(request, new StatusCallback(callback));
        }

        /**
         * Loads the id string lazily on first use. For ",12,345", id 34 gives the search text
         * ",34," in ",12,345," and is not found, while id 345 matches.
         */
        public final boolean isHadPlay(long userId) {
            if (getHadPlayIds() == null) {
                setHadPlayIds(CommonDBCache.INSTANCE.getString(R.string.db_tv_wall_broadcast_show_cache, ""));
            }
            // ids are stored as ",id1,id2"; a trailing comma keeps one id from matching the prefix of another
            String text = "," + userId + ",";
            return StringsKt.contains((getHadPlayIds() != null ? getHadPlayIds() : "") + ",", text, false);
        }

        /**
         * True only for unplayed items whose own duration exceeds the normal one; with a normal
         * duration of 5000, a duration of 5000 is not enough but 5001 is.
         */
        public final boolean needsPlay(SelteVexBroadcastInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            return !isHadPlay(info.getId()) && info.getDuration() > getNormalDuration();
        }

        /**
         * Appends the id once, trims the string to the newest 30 ids and writes the result to
         * CommonDBCache.
         */
        public final void markHadPlay(long userId) {
            if (isHadPlay(userId)) {
                return;
            }
            if (getHadPlayIds() == null) {
                setHadPlayIds(CommonDBCache.INSTANCE.getString(R.string.db_tv_wall_broadcast_show_cache, ""));
            }
            StringBuilder oldLog = new StringBuilder("setHadPlay old ");
            oldLog.append(getHadPlayIds());
            FMLog.INSTANCE.debug("SelteVexModel", oldLog.toString());
            StringBuilder appended = new StringBuilder();
            appended.append(getHadPlayIds() != null ? getHadPlayIds() : "");
            appended.append(",");
            appended.append(userId);
            setHadPlayIds(appended.toString());
            String hadPlayIds = getHadPlayIds();
            List list = null;
            // The leading comma makes the first split item empty. With 31 ids the split gives 32
            // items; the last 30 are kept and rejoined with leading commas, dropping the oldest
            // id.
            List items = hadPlayIds != null ? StringsKt.split(hadPlayIds, new String[]{","}, false, 0) : null;
            if (items != null) {
                list = CollectionsKt.toMutableList(items);
            }
            // keep only the 30 most recent ids
            if (!(list == null || list.isEmpty()) && list.size() > 30) {
                StringBuilder recent = new StringBuilder();
                List subList = list.subList(list.size() - 30, list.size());
                Iterator it = subList.iterator();
                while (it.hasNext()) {
                    String cell = (String) it.next();
                    recent.append(",");
                    recent.append(cell);
                }
                setHadPlayIds(recent.toString());
            }
            // The string is written back even when nothing was trimmed, so the cache matches the
            // in-memory string after every new mark.
            CommonDBCache.INSTANCE.put(R.string.db_tv_wall_broadcast_show_cache, getHadPlayIds());
            StringBuilder newLog = new StringBuilder("setHadPlay new ");
            newLog.append(getHadPlayIds());
            FMLog.INSTANCE.debug("SelteVexModel", newLog.toString());
        }


        /**
         * Sends a FixedResultRequest built from the given id; SendCallback maps its outcome to
         * callback.
         */
        public final void sendBroadcastStatus(int id, Function2<? super Boolean, ? super HttpErrorRsp, Unit> callback) {
            FixedResultRequest request =  new FixedResultRequest(id);
            HttpMaster.INSTANCE.request(request, new SendCallback(callback));
        }
    }
}
