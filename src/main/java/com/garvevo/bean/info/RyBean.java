package com.garvevo.bean.info;

import fit.SharedPreferenceAble;

/**
 * The RongCloud login of the signed-in user, as the login reply's "ry" object carries it
 * ({"userId":..,"token":..}). RyBean_Preference keeps it under the keys "UserId" and "Token".
 */
@SharedPreferenceAble
public class RyBean {

    private String userId;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
