package com.garvevo.bean;

import java.util.HashMap;

/**
 * Request of ystapp/app.do on the Retrofit path: the service/method parameter map, sent as JSON
 * {"param":{...}}.
 */
public class SendBody {
    private HashMap<String, Object> param;

    public SendBody(HashMap<String, Object> param) {
        this.param = param;
    }

    public HashMap<String, Object> getParam() {
        return param;
    }
}
