/*
 * Fetches two per-call offers in parallel, an intimacy record through the user API service and
 * privilege info through an HTTP request, then settles on one of them. loadCallData starts both
 * requests; each callback marks its side loaded, stores any result, tells the listener, and calls
 * decide. decide acts only once both sides have reported and nothing has been chosen yet. It picks
 * whichever offer exists or, when both do, compares their discounts. release sets a flag that
 * makes callbacks arriving later return without changing state or notifying.
 */
package app.jallara;

import userapi.UserIntimacyData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.protocol.LevelJallaRaInfo;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.callapi.LevelJallaRaRequest;
import app.network.callback.DataCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class JallaRaModel {
    public static final Companion Companion = new Companion(null);
    public JallaRaListener listener;
    /**
     * Set by release; both request callbacks check it first and drop their result once it is true.
     */
    public boolean released;
    /**
     * Set by applyIntimacy and applyPrivilege, so after one choice later decide calls return at
     * once.
     */
    public boolean decided;
    /**
     * Both loaded flags must be true before decide compares anything; a failed privilege request
     * still sets its flag.
     */
    public boolean privilegeLoaded;
    public boolean intimacyLoaded;
    public LevelJallaRaInfo privilegeInfo;
    public UserIntimacyData intimacyInfo;

    public interface JallaRaListener {
        /**
         * Receives 0 when the intimacy offer is chosen and 1 when the privilege offer is chosen.
         */
        void onDecision(int decision);

        void onIntimacyLoaded(boolean isRefresh, UserIntimacyData userIntimacyData);

        void onPrivilegeLoaded(boolean isRefresh, LevelJallaRaInfo levelJallaRaInfo);
    }

    /**
     * Marks the choice made, reports decision 0, then re-sends any stored intimacy record with
     * isRefresh false; with no record only the decision is reported.
     */
    public final void applyIntimacy() {
        this.decided = true;
        JallaRaListener jallaRaListener = this.listener;
        if (jallaRaListener != null) {
            jallaRaListener.onDecision(0);
        }
        UserIntimacyData userIntimacyData = this.intimacyInfo;
        if (userIntimacyData != null) {
            JallaRaListener jallaRaListener2 = this.listener;
            if (jallaRaListener2 != null) {
                jallaRaListener2.onIntimacyLoaded(false, userIntimacyData);
            }
        }
    }

    /**
     * Same steps as applyIntimacy for the privilege side, reporting decision 1.
     */
    public final void applyPrivilege() {
        this.decided = true;
        JallaRaListener jallaRaListener = this.listener;
        if (jallaRaListener != null) {
            jallaRaListener.onDecision(1);
        }
        LevelJallaRaInfo levelJallaRaInfo = this.privilegeInfo;
        if (levelJallaRaInfo != null) {
            JallaRaListener jallaRaListener2 = this.listener;
            if (jallaRaListener2 != null) {
                jallaRaListener2.onPrivilegeLoaded(false, levelJallaRaInfo);
            }
        }
    }

    public final void decide() {
        if (this.decided || !this.privilegeLoaded || !this.intimacyLoaded) {
            return;
        }
        LevelJallaRaInfo levelJallaRaInfo = this.privilegeInfo;
        UserIntimacyData userIntimacyData = this.intimacyInfo;
        // If exactly one side has data it wins; if both are null no branch runs, decided stays
        // false and nothing is reported.
        if (levelJallaRaInfo == null && userIntimacyData != null) {
            applyIntimacy();
        } else if (userIntimacyData == null && levelJallaRaInfo != null) {
            applyPrivilege();
        } else if (levelJallaRaInfo != null) {
            // both are known: the smaller discount is applied
            float discount = levelJallaRaInfo.getDiscount();
            // A tie goes to intimacy. Example: privilege 0.8 against intimacy 0.9 picks privilege;
            // 0.9 against 0.9 picks intimacy.
            if (discount < userIntimacyData.getDiscount()) {
                applyPrivilege();
            } else {
                applyIntimacy();
            }
        }
    }

    public final void requestIntimacy(final String imId, final boolean isRefresh) {
        FMLog.INSTANCE.debug("JallaRaModel", "getUserIntimacy " + imId);
        Function1 callback = new Function1() {
            public void onIntimacyList(List<UserIntimacyData> list) {
                if (JallaRaModel.this.released) {
                    return;
                }
                JallaRaModel.this.intimacyLoaded = true;
                // Only the first record is used; an empty list still marks intimacy loaded but
                // keeps the old intimacyInfo.
                UserIntimacyData userIntimacyData = CollectionsKt.firstOrNull(list);
                if (userIntimacyData != null) {
                    JallaRaModel jallaRaModel = JallaRaModel.this;
                    jallaRaModel.intimacyInfo = userIntimacyData;
                    JallaRaModel.JallaRaListener listener = jallaRaModel.getListener();
                    if (listener != null) {
                        listener.onIntimacyLoaded(isRefresh, userIntimacyData);
                    }
                    // Pushes the fresh intimacy value to the message service for this chat, if
                    // that service is registered.
                    IMessageApiService iMessageApiService = Axis.Companion.getService(IMessageApiService.class);
                    if (iMessageApiService != null) {
                        iMessageApiService.updateChatUserIntimacy(imId, userIntimacyData.getIntimacy());
                    }
                }
                // Runs after the loaded flag is set, even with no record, so the privilege side
                // can still be chosen alone.
                JallaRaModel.this.decide();
            }

            @Override
            public Object invoke(Object list) {
                onIntimacyList((List) list);
                return Unit.INSTANCE;
            }
        };
        List<String> singletonList = Collections.singletonList(imId);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            // Kotlin default-argument bridge: mask 1 makes the first argument take its default
            // instead of the null passed. If the service is absent the callback never runs,
            // intimacyLoaded stays false and decide never proceeds.
            IUserApiService.DefaultImpls.getUserIntimacyList$default(iUserApiService, null, singletonList, 1, callback, 1, null);
        }
    }

    public final void requestPrivilege(String cname) {
        LevelJallaRaRequest levelJallaRaRequest = new LevelJallaRaRequest(cname);
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(levelJallaRaRequest, new DataCallback<LevelJallaRaInfo>() {
            @Override
            public void onData(DataFrom dataFrom, LevelJallaRaInfo levelJallaRaInfo) {
                boolean isReleased;
                isReleased = JallaRaModel.this.released;
                if (isReleased) {
                    return;
                }
                JallaRaModel.this.privilegeLoaded = true;
                // Stored even when null, replacing earlier info; the listener hears only about
                // non-null info and always with isRefresh false.
                JallaRaModel.this.privilegeInfo = levelJallaRaInfo;
                if (levelJallaRaInfo != null) {
                    JallaRaModel.JallaRaListener listener = JallaRaModel.this.getListener();
                    if (listener != null) {
                        listener.onPrivilegeLoaded(false, levelJallaRaInfo);
                    }
                }
                JallaRaModel.this.decide();
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                boolean isReleased;
                isReleased = JallaRaModel.this.released;
                if (isReleased) {
                    return;
                }
                // A failure counts as loaded without storing info, letting decide go with the
                // intimacy offer alone.
                JallaRaModel.this.privilegeLoaded = true;
                JallaRaModel.this.decide();
            }
        });
    }

    public final JallaRaListener getListener() {
        return this.listener;
    }

    public final void loadCallData(long id, String imId, String cname) {
        // The order of the two requests does not matter, since decide waits for both loaded flags.
        requestIntimacy(imId, false);
        requestPrivilege(cname);
    }

    public final void release() {
        this.released = true;
    }

    public final void setListener(JallaRaListener jallaRaListener) {
        this.listener = jallaRaListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
