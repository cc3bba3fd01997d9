/*
 * Builds the CallWindowData shown by the call invite windows from one of two sources: an incoming
 * IM pairing message, or a CallParam plus the target user's info. The pairing path derives the
 * status, hint and style from the pair type. The parameter path derives the hint and title from
 * the call direction. The shared singleton holds no state, so either method can be called at any
 * time and in any order.
 */
package app.call.invite;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.im.custom.IMMsgCallPair;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.callwindow.CallWindowData;

public final class CallWindowDataFactory {
    public static final CallWindowDataFactory INSTANCE = new CallWindowDataFactory();

    public final CallWindowData buildFromCallPair(IMMsgCallPair imMsgCallPair) {
        int windowStyle = imMsgCallPair.getWindowStyle();
        int callStatus = 1;
        String showHint = "待邀请";
        // Pair type 1 gives status 5 with the "待接听" hint. Pair type 2 gives status 6, an empty
        // hint and a forced window style of 1001. Any other type keeps status 1, the "待邀请" hint
        // and the message's own window style. For example, a message with style 7 and type 2
        // yields style 1001.
        switch(imMsgCallPair.getPairType()) {
            case 1:
                showHint = "待接听";
                callStatus = 5;
                break;
            case 2:
                showHint = "";
                callStatus = 6;
                windowStyle = 1001;
                break;
            default:
                break;
        }
        long uid = imMsgCallPair.getUid();
        String imAccId = imMsgCallPair.getImAccId();
        String avatar = imMsgCallPair.getAvatar();
        String nickname = imMsgCallPair.getNickname();
        int online = imMsgCallPair.getOnline();
        int age = imMsgCallPair.getAge();
        String expense = imMsgCallPair.getExpense();
        int callType = imMsgCallPair.getCallType();
        int newRegister = imMsgCallPair.getNewRegister();
        int timeLimit = imMsgCallPair.getTimeLimit();
        String btnMsg = imMsgCallPair.getBtnMsg();
        String title = imMsgCallPair.getPairTitle();
        // A missing pair title is stored as an empty string, so the window never receives a null
        // title.
        if(title == null) title = "";
        long pairId = imMsgCallPair.getPairId();
        int startCallEnterFull = imMsgCallPair.getStartCallEnterFull();
        Integer isFree = imMsgCallPair.isFree();
        // A null isFree and every value other than exactly 1 map to 0.
        int free = isFree != null && isFree == 1 ? 1 : 0;
        // The arguments are positional. Here the direction is fixed at 0 and the opposite-side
        // expense is empty. callStatus fills the slot that buildFromCallParam fills with the room
        // source, and free fills its charges-type slot.
        return new CallWindowData(
             windowStyle,
             uid,
             imAccId,
             avatar,
             nickname,
             online,
             age,
             0,
             callType,
             expense,
             "",
             title,
             pairId,
            callStatus,
             newRegister,
             timeLimit,
             btnMsg,
             free,
             startCallEnterFull,
            true,
                    true,
            showHint
        );

    }

    /**
     * Direction 0 is the caller side: it uses the "呼叫中" hint and the caller title. Any other
     * direction uses the "待接听" hint and the receiver title. Online, pair id and the new-register
     * flag are fixed at 0, the time limit at 10 and enter-full at 1.
     */
    public final CallWindowData buildFromCallParam(int direction, CallParam callParam, UserInfo targetUserInfo, int windowStyle) {
        String showHint = direction == 0 ? "呼叫中" : "待接听";
        long uid = targetUserInfo.getUid();
        String imAccId = targetUserInfo.getImAccId();
        String avatar = targetUserInfo.getAvatar();
        String nickname = targetUserInfo.getNickname();
        int online = 0;
        int age = targetUserInfo.getAge();
        String expense = callParam.callerExpense();
        String opExpense = callParam.receiverExpense();
        int callType = callParam.getCallType();
        String title = direction == 0 ? callParam.callerTitle() : callParam.receiverTitle();
        long pairId = 0;
        int callChargesType = callParam.getCallChargesType();
        int dataSource = callParam.getRoomSource();
        int newRegister = 0;
        int timeLimit = 10;
        String btnMsg = "";
        int startCallEnterFull = 1;
        return new CallWindowData(
             windowStyle,
             uid,
             imAccId,
             avatar,
             nickname,
             online,
             age,
             direction,
             callType,
             expense,
             opExpense,
             title,
             pairId,
            dataSource,
             newRegister,
             timeLimit,
             btnMsg,
             callChargesType,
             startCallEnterFull,
             false,
             true,
            showHint
        );
    }



}
