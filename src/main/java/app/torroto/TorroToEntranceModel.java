/*
 * Keeps the entrance data for the visitor conversation, a TorroToEntranceData whose message is
 * built from the last visitor held in TorroToCache. The constructor fills it from the cache
 * synchronously, so the entrance has content before any network call. loadEntrance then fetches
 * fresh info, writes the count and visitor into the cache, reads the cache back and hands the
 * rebuilt message, or null, to updateTorroToEntrance. Both paths build the message the same way:
 * conversation type 1, a title string resource as the name, the cached unread count, and the
 * nickname as the message text. Empty strings replace null fields.
 */
package app.torroto;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.message.pojo.GetTorroToEntranceResp;
import com.drarirel.veltania.appbase.biz.message.pojo.TorroToUser;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.conversation.model.torroto.TorroToEntranceData;
import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;
import chat2.TorroToCache;
import app.keyboard.ResourceUtils;
import app.message.api.TorroToEntranceRequest;

public final class TorroToEntranceModel {
    public static final Companion companion = new Companion();

    public TorroToEntranceData entrance = new TorroToEntranceData();
    /**
     * False until markRead. Nothing in this class resets it.
     */
    public boolean read;

    public TorroToEntranceModel() {
        TorroToUser torroTo = TorroToCache.instance.getLastTorroTo();
        // A missing or invalid cached visitor leaves the entrance's message unset.
        if (torroTo != null ? torroTo.isValid() : false) {
            MessageData torroToMessage = new MessageData();
            torroToMessage.setConversationType(1);
            String string = ResourceUtils.getString(R.string.message_visit_me_title);
            torroToMessage.setName(string);
            // The unread count comes from the cache, not from the visitor object.
            torroToMessage.setUnreadNum(TorroToCache.instance.getUnreadCount());
            String nickname = torroTo.getNickname();
            // The visitor's nickname becomes the message text shown under the title.
            torroToMessage.setMessage(nickname == null ? "" : nickname);
            String avatar = torroTo.getAvatar();
            torroToMessage.setAvatar(avatar == null ? "" : avatar);
            String imId = torroTo.getImId();
            torroToMessage.setImId(imId == null ? "" : imId);
            torroToMessage.setUid(torroTo.getUid());
            torroToMessage.setOnline(torroTo.getOnline());
            this.entrance.setMTorroToMsg(torroToMessage);
        }
    }

    public final TorroToEntranceData getEntrance(){
        return entrance;
    }

    public final void loadEntrance(){
        TorroToEntranceRequest req = new TorroToEntranceRequest();
        HttpMaster.INSTANCE.request(req, new DataCallback<GetTorroToEntranceResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                // Failure is only logged. The cache and the entrance keep their previous contents.
                FMLog.INSTANCE.debug("TorroToEntranceModel", "getTorroToEntranceInfo onFail code=" + (error != null ? Integer.valueOf(error.code) : null) + ", msg=" + (error != null ? error.message : null));

            }

            @Override
            public void onData(DataFrom from, GetTorroToEntranceResp data) {
                FMLog.INSTANCE.debug("TorroToEntranceModel", "getTorroToEntranceInfo success rsp=" + data);
                // A null response returns before the cache is touched, so the earlier entrance
                // stays.
                if (null == data) {
                    return;
                }
                TorroToCache.instance.setUnreadCount(data.getNum());
                TorroToCache.instance.saveLastTorroTo(data);
                // Reads the visitor back from the cache instead of using the response directly.
                // The message therefore reflects whatever saveLastTorroTo stored.
                TorroToUser torroTo = TorroToCache.instance.getLastTorroTo();
                // Stays null when the cached visitor is missing or not valid. In that case
                // updateTorroToEntrance receives null.
                MessageData torroToMessage = null;
                if (torroTo != null ? torroTo.isValid() : false) {
                    torroToMessage = new MessageData();
                    torroToMessage.setConversationType(1);
                    String string = ResourceUtils.getString(R.string.message_visit_me_title);
                    torroToMessage.setName(string);
                    torroToMessage.setUnreadNum(TorroToCache.instance.getUnreadCount());
                    String nickname = torroTo.getNickname();
                    if (nickname == null ) {
                        nickname =  "" ;
                    }
                    torroToMessage.setMessage(nickname);
                    String avatar = torroTo.getAvatar();
                    if (avatar == null ) {
                        avatar = "" ;
                    }
                    torroToMessage.setAvatar(avatar);
                    String imId = torroTo.getImId();
                    if (imId == null ) {
                        imId = "" ;
                    }
                    torroToMessage.setImId(imId);
                    torroToMessage.setUid(torroTo.getUid());
                    torroToMessage.setOnline(torroTo.getOnline());
                }
                TorroToEntranceModel.this.getEntrance().updateTorroToEntrance(torroToMessage);

            }
        });

    }

    /**
     * Returns the message held by entrance, which the constructor leaves unset when no valid
     * visitor is cached.
     */
    public final MessageData getTorroToMessage() {
        return this.entrance.getMTorroToMsg();
    }

    public final void markRead() {
        this.read = true;
    }

    /**
     * Has no members.
     */
    public static final class Companion {
        public Companion() {
        }

    }
}
