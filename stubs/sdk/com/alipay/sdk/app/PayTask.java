// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
// There is no Alipay here to pay with, so every payment comes back as cancelled by the user
// (resultStatus 6001): nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS = "6001";
    private static final String MEMO = "用户中途取消";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", STATUS);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }
}
