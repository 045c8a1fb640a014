package com.garvevo.ui.alipaysdk;

import java.util.Map;

/**
 * The result map that PayTask.payV2 returns. resultStatus "9000" means paid; anything else
 * (e.g. "6001", cancelled by the user) means not paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
