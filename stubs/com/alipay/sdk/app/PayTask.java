/*
 * Stand-in for the Alipay SDK's PayTask (billing is not rebuilt here).
 * It never pays: every order is answered with an unpaid Alipay result.
 * It keeps the last order it was given, so that a test can see what reached it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for a payment the user did not make. */
    public static final String RESULT_NOT_PAID = "6001";

    public static volatile String lastOrderInfo = null;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", RESULT_NOT_PAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
