package com.garvevo.bean.result;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Common head of every server reply: result is "success" when the call worked, otherwise info
 * carries the server's message. T is the reply class itself.
 */
public class BaseResult<T> {

    private String result;
    private String info;

    public String getResult() {
        return result;
    }

    public String getInfo() {
        return info;
    }

    /**
     * 0 when the reply is a success. Otherwise the server's message, if any, is shown and 1 is
     * returned.
     */
    public int getType(Context context) {
        if ("success".equals(result)) {
            return 0;
        }
        if (context != null && !TextUtils.isEmpty(info)) {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        }
        return 1;
    }
}
