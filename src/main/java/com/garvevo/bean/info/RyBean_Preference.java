/*
 * Stores a RyBean's token and user id as two strings in the SharedPreferences file named by key,
 * and reads them back into a new RyBean.
 */
package com.garvevo.bean.info;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.internal.Utils;

public class RyBean_Preference implements MM<RyBean> {
    @Override
    public SharedPreferences.Editor save(Context context, String key, RyBean obj) {
        SharedPreferences.Editor editor = Utils.getSharedPreferenceEditor(context, key);
        editor.putString("Token", obj.getToken());
        editor.putString("UserId", obj.getUserId());
        return editor;
    }

    @Override
    public RyBean get(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, 0);
        RyBean obj = new RyBean();
        // A missing key yields null.
        obj.setUserId(prefs.getString("UserId", null));
        obj.setToken(prefs.getString("Token", null));
        return obj;
    }
}
