/*
 * Declares a service API that @Keep keeps through code shrinking. DefaultImpls holds static
 * helpers for the methods that have default arguments. Each helper throws if marker is non-null,
 * replaces each argument whose mask bit is set with its default, and then calls the real method on
 * the given service.
 */
package com.drarirel.veltania.mix.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.im.custom.GetLogResp;
import com.drarirel.veltania.mix.api.feedback.FeedbackItem;

import app.antifraud.AntiFraudWarnDialogItem;
import app.privacy.UserProtocolRsp;
import app.response.ResultCallback;
import banner.AppBannerInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import gift3.GiftBarView;
import gift3.GiftPanelView;
import gift3.LuckyGiftView;
import kotlin.Unit;

import java.util.List;

@Keep
public interface IMixApiService {
    void checkCurrentVersionIsExamine();

    void checkHadRecommendList(Activity activity);

    Boolean isCurrentVersionIsExamine();

    AppConfigureData getAppConfig();

    void getAppAdBannerList(int adBannerType, Function1<? super List<AppBannerInfo>, Unit> onResultCallback);

    GiftPanelView getGiftAnimLayout(Context context);

    GiftBarView getGiftPanelLayout(Context context);

    LuckyGiftView getLuckyGiftLotteryLayout(Context context);


    void getUserProtocol(int protocol, ResultCallback<UserProtocolRsp> callback);

    List<GetLogResp> getLogRespList();

    void uploadLog();

    void cleanRedNum(int show);

    void getRecommendFemaleList();

    /**
     * Callers that leave out targetId or callback go through DefaultImpls.getRedNum, which fills
     * in 0 and null.
     */
    void getRedNum(int type, long targetId, Function1<? super Integer, Unit> callback);

    void reportFeedback(int type, int state, String value);

    void getFeedbackList(int page, ResultCallback<List<FeedbackItem>> internalCallback);

    void getAntiFraudWarnDialogData(ResultCallback<AntiFraudWarnDialogItem> callback);

    void garroRaReportResume(long pageId, int type);

    void garroRaReportPause(int type);

    void showReportListDialog(Context context, String title, long reportedUid, String artworkUrl, Function0<Boolean> callback);

    void isExamine(long type, Function1<? super Boolean, Unit> callback);


    // Default-argument helpers: each set bit in the mask selects the default for that argument
    final class DefaultImpls {
        /**
         * Bits follow argument order after service: 1 is type, 2 is targetId and 4 is callback.
         * Type has no default, so bit 1 is ignored. Example: mask 6 calls getRedNum(type, 0,
         * null).
         */
        public static void getRedNum(IMixApiService service, int type, long targetId, Function1 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRedNum");
            }
            if ((mask & 2) != 0) {
                targetId = 0L;
            }
            if ((mask & 4) != 0) {
                callback = null;
            }
            service.getRedNum(type, targetId, callback);
        }

        /**
         * Only type has a default: mask 1 turns isExamine(5, cb) into isExamine(0, cb), and
         * callback is always passed through unchanged.
         */
        public static void isExamine(IMixApiService service, long type, Function1 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isExamine");
            }
            if ((mask & 1) != 0) {
                type = 0L;
            }
            service.isExamine(type, callback);
        }

        /**
         * Bits 1, 2, 4, 8 and 16 stand for context, title, uid, artworkUrl and callback. Only bits
         * 4 and 8 are honoured, so mask 12 reports with uid 0 and an empty artworkUrl.
         */
        public static void showReportListDialog(IMixApiService service, Context context, String title, long uid, String artworkUrl, Function0 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showReportListDialog");
            }
            if ((mask & 4) != 0) {
                uid = 0;
            }
            long reportedUid = uid;
            if ((mask & 8) != 0) {
                artworkUrl = "";
            }
            service.showReportListDialog(context, title, reportedUid, artworkUrl, callback);
        }
    }
}
