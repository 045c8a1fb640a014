/*
 * Holds a WeChat pay reply whose date object carries the seven values a payment request needs, all
 * as text.
 */
package com.garvevo.Regionalization.service.reg.payway.bean;

import com.garvevo.bean.result.BaseResult;
import com.google.gson.annotations.SerializedName;

/**
 * payService.payUrl（微信）的回复：调起微信支付的参数（date）。
 */
public class GetWXAppZFPayResult extends BaseResult<GetWXAppZFPayResult> {

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    /**
     * 微信 PayReq 的各项参数。
     */
    public static class DateBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX. Gson's SerializedName maps
         * the JSON key package onto it, and editing the annotation would break that mapping.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
