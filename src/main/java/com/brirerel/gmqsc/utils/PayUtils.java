/*
 * Starts a payment on one of two channels and reports the outcome through optional success and
 * fail callbacks. The two public entry points differ only in how they format the amount before
 * calling pay: two-decimal yuan text for ALIPAY and whole fen for WECHAT.
 */
package com.brirerel.gmqsc.utils;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import standin.billing.BillingStandIn;

/**
 * 支付宝 / 微信支付。支付交给 BillingStandIn(替身),结果在调用返回之后于主线程回调
 */
public class PayUtils {
    private ISuccessCallBack successCallBack;
    private IFailCallBack failCallBack;

    public PayUtils() {
    }

    /**
     * 支付宝支付,金额保留两位小数(元)
     */
    public void setAliPay(String orderId, String title, String body, String amount) {
        // Parsing the string with BigDecimal avoids double error: "12.345" becomes "12.35" and
        // "12" becomes "12.00". A non-numeric amount throws NumberFormatException.
        String yuan = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        pay(BillingStandIn.ALIPAY, orderId, yuan);
    }

    /**
     * 微信支付,金额以分为单位
     */
    public void setWXPay(String orderId, String title, String body, String amount) {
        // Converts yuan to fen before rounding: "12.345" gives 1234.5, which rounds to "1235", and
        // "0.1" gives "10".
        String fen = new BigDecimal(amount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        pay(BillingStandIn.WECHAT, orderId, fen);
    }

    public void registerSuccessCallBack(ISuccessCallBack callBack) {
        // Only one callback of each kind is kept; registering again replaces the earlier one.
        successCallBack = callBack;
    }

    public void registerFailCallBack(IFailCallBack callBack) {
        failCallBack = callBack;
    }

    // 回调在调用方注册之后才执行:放到主线程消息队列里
    private void pay(final String channel, final String orderId, final String amount) {
        // BillingStandIn.pay itself runs on the main thread inside this Runnable. Both callbacks
        // are read only when it runs, and a null callback at that moment is skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BillingStandIn.pay(channel, orderId, amount)) {
                if (successCallBack != null) {
                    successCallBack.setSuccess();
                }
            } else if (failCallBack != null) {
                failCallBack.setFail();
            }
        });
    }

    public interface ISuccessCallBack {
        void setSuccess();
    }

    public interface IFailCallBack {
        void setFail();
    }
}
