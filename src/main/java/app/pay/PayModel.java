/*
 * Keeps the user's cached cash figures and makes the pay calls that update them.
 * updateUserCashData fetches diamonds, points and pending points for the current account through
 * HttpMaster and writes them into the shared UserCashData, and the requesting flag allows only one
 * fetch in flight. updateDiamonds2 sets the cached diamonds outright, while updateUserDiamond
 * shifts them by a delta. reportThirdPartyPay posts a pay result for a trade number and only logs
 * and counts the outcome.
 */
package app.pay;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.pay.api.UserCashData;
import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import app.network.callback.DataCallback;
import app.order.UserRequest;
import app.pay.request.ThirdPartyPayReportRequest;
import pay.GetUserCashResp;
import statistics.StatisticsUtil;

/**
 * 充值相关数据
 */
public final class PayModel {

    public static final Companion companion = new Companion();

    /**
     * The single cache instance that every update and clear in this class writes to;
     * getUserCashData hands out this same object.
     */
    public final UserCashData userCashData = new UserCashData();

    /**
     * Set before a fetch and cleared in both callbacks; until one of them runs, further
     * updateUserCashData calls return at once.
     */
    public boolean requesting;

    public final UserCashData getUserCashData() {
        return userCashData;
    }

    /**
     * 清除缓存的金额数据
     */
    public final void clearUserCashData() {
        userCashData.clear();
    }

    /**
     * 本地上报三方支付结果，tradeNo 为空时不上报
     */
    public final void reportThirdPartyPay(
        String tradeNo,
        int type,
        String content,
        String ext
    ) {
        FMLog.INSTANCE.debug(
            "PayModel",
            "reportThirdPartyPayResult tradeNo=" + tradeNo + " content=" + content
        );
        // The debug log above is written even for a null or empty trade number, but no request is
        // built for it.
        if (tradeNo == null || tradeNo.length() == 0) {
            return;
        }

        ThirdPartyPayReportRequest request = new ThirdPartyPayReportRequest(
            tradeNo,
            type,
            content,
            ext
        );
        // The failure label is the response code, or the text "null" when no error response
        // arrives.
        HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                StatisticsUtil.instance.onEventWithLabel(
                    "PayReportThirdPartyPayFail",
                    String.valueOf(rsp != null ? rsp.code : null)
                );
                FMLog.INSTANCE.error(
                    "PayModel",
                    "reportThirdPartyPay failed " + (rsp != null ? rsp.code : null) + " " +
                        (rsp != null ? rsp.message : null)
                );
            }

            @Override
            public void onData(DataFrom from, Object resp) {
                StatisticsUtil.instance.onEvent("PayReportThirdPartyPaySuccess");
                FMLog.INSTANCE.info("PayModel", "reportThirdPartyPay success resp=" + resp);
            }
        });
    }

    /**
     * 请求更新用户现金流相关数据
     */
    public final void updateUserCashData() {
        FMLog.INSTANCE.debug("PayModel","updateUserCashData requesting="+requesting);
        if (requesting) return;
        requesting = true;

        UserRequest userRequest = new UserRequest(AccountManager.instance.getUid());
        HttpMaster.INSTANCE.request(userRequest, new DataCallback<GetUserCashResp>() {
            @Override
            public void onData(DataFrom from, GetUserCashResp resp) {

                StatisticsUtil.instance.onEvent("PayUpdateUserCashDataSuccess");

                // Cleared before the null check, so an empty response still allows the next fetch
                // while leaving the cached figures as they were.
                requesting = false;
                FMLog.INSTANCE.debug("PayModel","updateUserCashData success resp="+resp);
                if (resp != null) {
                    userCashData.updateDiamonds(resp.getDiamonds());
                    userCashData.updatePoints(resp.getPoints());
                    userCashData.updatePendingPoints(resp.getPendingPoints());
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {

                StatisticsUtil.instance.onEventWithLabel(
                    "PayUpdateUserCashDataFail",
                    String.valueOf(rsp != null ? rsp.code : null)
                );

                // Cleared on failure as well, so a failed fetch can be retried on the next call.
                requesting = false;
                FMLog.INSTANCE.debug(
                    "PayModel",
                    "updateUserCashData failed " + (rsp != null ? rsp.code : null) + " " +
                        (rsp != null ? rsp.message : null)
                );
            }
        });
    }

    public final void updateDiamonds2(float diamonds) {
        userCashData.updateDiamonds(diamonds);
    }

    /**
     * Applies a pushed change (a delta, e.g. -10 after a paid action) to the cached diamond count.
     */
    public final void updateUserDiamond(float diff) {
        // For example, 120 cached diamonds with a diff of -10 become 110; the delta is added to
        // whatever is cached at the time.
        userCashData.updateDiamonds(userCashData.getDiamonds() + diff);
    }

    public static final class Companion {}
}
