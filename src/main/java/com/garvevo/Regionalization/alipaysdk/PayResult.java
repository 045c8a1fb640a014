package com.garvevo.Regionalization.alipaysdk;

import java.util.Map;

/**
 * The Regionalization screens' name for the result of PayTask.payV2; it reads the map the same way
 * as com.garvevo.ui.alipaysdk.PayResult.
 */
public class PayResult extends com.garvevo.ui.alipaysdk.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
