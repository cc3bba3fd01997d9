/*
 * Stand-in for SandPay's cashier SDK (com.pay.paytypelibrary, not served): the listener the
 * cashier answers.
 */
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    /** The cashier chose how to pay and hands back what launches that payment. */
    void onSuccess(OrderInfo orderInfo);

    void onError(String code, String msg);
}
