/*
 * Keeps a single call engine per channel name and sends call invite messages over IM.
 * getOrCreateEngine reuses the engine stored under the CallParam's channel name. For any other
 * name it discards every stored engine, builds a new NeteaseCallEngine and keeps it only if its
 * call session starts. sendCallInvite does not touch the engine map: it builds a CallMessage from
 * the current user and the target and sends it as a local IM message.
 */
package app.call;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.engine.NeteaseCallEngine;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.im.ImClient;
import app.im.ImService;
import app.im.MessageFactory;

import app.im.ext.CallMessage;

import user.UserManager;

/**
 * CallEngine经理
 */
public final class CallEngineManager {

    /**
     * 单例实例
     */
    public static final CallEngineManager instance = new CallEngineManager();

    /**
     * Static and shared by all callers, keyed by CallParam.getCName(). getOrCreateEngine clears it
     * before each insert, so through that method it holds at most one engine.
     */
    public static final Map<String, NeteaseCallEngine> engines = new LinkedHashMap<>();

    @Nullable
    public final CallEngine getOrCreateEngine(long uid, @NotNull String targetImId, int accType, @NotNull CallParam callParam) {
        Intrinsics.checkNotNullParameter(targetImId, "targetImId");
        Intrinsics.checkNotNullParameter(callParam, "callParam");
        Map<String, NeteaseCallEngine> map = engines;
        // A key mapped to null counts as missing. Asking for a new channel name drops the previous
        // engine from the map without calling anything on it.
        if (!map.containsKey(callParam.getCName()) || map.get(callParam.getCName()) == null) {
            map.clear();
            NeteaseCallEngine neteaseCallEngine = new NeteaseCallEngine(uid, targetImId, accType, callParam);
            // A failed startCallSession returns null and leaves the map empty, so the next request
            // for the same name tries again.
            if (neteaseCallEngine.startCallSession()) {
                map.put(callParam.getCName(), neteaseCallEngine);
            } else {
                neteaseCallEngine = null;
            }
            return neteaseCallEngine;
        }
        return map.get(callParam.getCName());
    }

    public final void clearEngines() {
        engines.clear();
    }

    public final void sendCallInvite(long targetUid, @NotNull String chatImId, int accType, int callType, int joinType, long duration, @NotNull String cname, long timeTag) {
        Intrinsics.checkNotNullParameter(chatImId, "chatImId");
        Intrinsics.checkNotNullParameter(cname, "cname");
        // A zero target uid or an empty chat IM id sends nothing, as does a missing current user
        // below.
        if (targetUid != 0 && chatImId.length() != 0) {
            UserInfo userInfoB = UserManager.instance.getUserInfo();
            if (userInfoB == null) {
                return;
            }
            // joinType sets the order of the two parties: 0 puts the current user first, 1 puts the
            // target first. Any other value sends nothing.
            CallMessage callExtInfo = joinType != 0 ? joinType != 1 ? null : new CallMessage(callType, joinType, targetUid, chatImId, userInfoB.getUid(), userInfoB.getImAccId(), 0, 0L, cname) : new CallMessage(callType, joinType, userInfoB.getUid(), userInfoB.getImAccId(), targetUid, chatImId, 0, 0L, cname);
            if (callExtInfo == null) {
                return;
            }
            callExtInfo.setDuration(duration);
            callExtInfo.setAccType(accType);
            // The message is addressed to chatImId whichever party order joinType chose.
            FLIMMessage message = MessageFactory.instance.buildCallMessage(chatImId, callExtInfo);
            ImService.DefaultImpls.sendLocalMessageDefault(ImClient.instance, message, false, true, timeTag, null, 16, null);
        }
    }
}
