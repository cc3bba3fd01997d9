/*
 * Stand-in for SandPay's cashier SDK (com.pay.paytypelibrary, not served). There is no cashier
 * on this machine: every cashier call answers UNPAID, unless a test has told the stand-in what the
 * cashier hands back for the next order (answerNext), which the app itself never does. Paying
 * stays the server's business either way: the order is paid only when the server says so.
 */
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {
    public static final String UNPAID = "UNPAID";

    private static OrderInfo nextAnswer;

    /** Test-only: the cashier answers the next order with the order's product and this page. */
    public static synchronized void answerNext(String miniProgramPath) {
        nextAnswer = new OrderInfo(null, miniProgramPath);
    }

    /** Opens the cashier for one order (the order's JSON as the server built it). */
    public static void CashierPaySingle(Activity activity, String orderJson, OnPayResultListener listener) {
        String productCode;
        try {
            productCode = new JSONObject(orderJson).optString("product_code", null);
        } catch (JSONException e) {
            post(() -> listener.onError("-1", "bad order: " + e.getMessage()));
            return;
        }
        OrderInfo answer;
        synchronized (PayUtil.class) {
            answer = nextAnswer;
            nextAnswer = null;
        }
        if (answer == null) {
            post(() -> listener.onError(UNPAID, "the order was not paid"));
        } else {
            OrderInfo info = new OrderInfo(productCode, answer.getPath());
            post(() -> listener.onSuccess(info));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
