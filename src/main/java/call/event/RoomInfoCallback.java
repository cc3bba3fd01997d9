/*
 * Finishes the offline-invite path started by CallEventManager.requestRoomInfo, holding the parsed
 * CallParam and the original invite until the room-info request answers. A response with at least
 * one member hands the invite back to handleInvite for the full checks. An empty or missing member
 * list, or a failed request, instead ends the call with a local call record, a statistics event
 * and a status report.
 */
package call.event;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import java.util.List;

import app.callapi.GetVideoRoomInfoResp;
import app.callstats.CallStatisticsManager;
import app.network.callback.DataCallback;

public final class RoomInfoCallback implements DataCallback<GetVideoRoomInfoResp> {
    public final CallParam callParam;
    public final InvitedEvent invitedEvent;

    public RoomInfoCallback(CallParam callParam, InvitedEvent invitedEvent) {
        this.callParam = callParam;
        this.invitedEvent = invitedEvent;
    }

    @Override
    public void onData(DataFrom dataFrom, GetVideoRoomInfoResp getVideoRoomInfoResp) {
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("getRoomInfo success:");
        List<?> members;
        Integer count;
        // A null response or member list is logged as a null count.
        if (getVideoRoomInfoResp != null && (members = getVideoRoomInfoResp.getMembers()) != null) {
            count = members.size();
        } else {
            count = null;
        }
        sb.append(count);
        log.debug("CallEventManager", sb.toString());
        int size;
        if (getVideoRoomInfoResp != null && (members = getVideoRoomInfoResp.getMembers()) != null) {
            size = members.size();
        } else {
            size = 0;
        }
        // Only a room with members continues. An empty room records statistics code 1, a status-13
        // call record and a "room_is_empty" report.
        if (size > 0) {
            CallEventManager.instance.handleInvite(invitedEvent);
            return;
        }
        CallStatisticsManager.instance.recordEvent(13, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), 1, true);
        CallEventManager callEventManager = CallEventManager.instance;
        // Mask 12 sends notify true and isRead false, and keeps the invite's own time instead of
        // the current time.
        CallEventManager.sendCallMessageDefault(callEventManager, callParam, 13, false, false, invitedEvent.getTime(), true, 12, null);
        // Mask 26 reports result 1, errorCode 10000 and a null errorMsg.
        CallEventManager.reportCallStatusDefault(callEventManager, callParam, 0, "room_is_empty", 0, null, 26, null);
    }

    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("getRoomInfo failed code:");
        sb.append(httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null);
        sb.append(" msg:");
        sb.append(httpErrorRsp != null ? httpErrorRsp.message : null);
        log.debug("CallEventManager", sb.toString());
        CallEventManager callEventManager = CallEventManager.instance;
        CallEventManager.sendCallMessageDefault(callEventManager, callParam, 8, false, false, invitedEvent.getTime(), true, 12, null);
        CallStatisticsManager.instance.recordEvent(13, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), 2, true);
        // Mask 2 forces only result 1, so the response's code and message are kept. A null
        // response reports code 10000 with a null message.
        CallEventManager.reportCallStatusDefault(callEventManager, callParam, 0, "get_room_num_failed", httpErrorRsp != null ? httpErrorRsp.code : 10000, httpErrorRsp != null ? httpErrorRsp.message : null, 2, null);
    }
}
