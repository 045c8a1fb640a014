package com.garvevo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garvevo.bean.info.GetAdvertsInfo;
import com.garvevo.bean.info.GetAdvertsInfo_Preference;
import com.garvevo.bean.info.RyBean;
import com.garvevo.bean.info.RyBean_Preference;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.info.UserInfoBean_Preference;

/**
 * The signed-in user of the Regionalization screens, kept in shared preferences through the
 * generated *_Preference classes: the user in "UserInfoBean", the RongCloud login in "RyBean",
 * the start-screen advert in "GetAdvertsInfo". The Umeng device token is read from preferences
 * "umeng", key "device_token".
 */
public class UserUtil {

    private static final String USER = "UserInfoBean";
    private static final String RY = "RyBean";
    private static final String ADVERTS = "GetAdvertsInfo";
    private static final String UMENG = "umeng";
    private static final String UMENG_TOKEN = "device_token";

    /**
     * @return the stored user; all its fields are empty when nobody is signed in
     */
    public static UserInfoBean get(Context context) {
        return new UserInfoBean_Preference().get(context, USER);
    }

    public static void save(Context context, UserInfoBean user) {
        new UserInfoBean_Preference().save(context, USER, user).commit();
    }

    /**
     * Signs out: forgets the user and the RongCloud login.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences(RY, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * @return true when a user is signed in
     */
    public static boolean check(Context context) {
        return !TextUtils.isEmpty(get(context).getUSER_ID());
    }

    /**
     * @return the Umeng device token, or null when there is none
     */
    public static String getUmenToken(Context context) {
        String token = context.getSharedPreferences(UMENG, Context.MODE_PRIVATE).getString(UMENG_TOKEN, null);
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * @return the stored start-screen advert, or null when none is stored
     */
    public static GetAdvertsInfo getAdverts(Context context) {
        if (!context.getSharedPreferences(ADVERTS, Context.MODE_PRIVATE).contains("IMAGE_URL")) {
            return null;
        }
        return new GetAdvertsInfo_Preference().get(context, ADVERTS);
    }

    public static void saveRyBean(Context context, RyBean ryBean) {
        if (ryBean == null) {
            return;
        }
        new RyBean_Preference().save(context, RY, ryBean).commit();
    }

    public static RyBean getRyBean(Context context) {
        return new RyBean_Preference().get(context, RY);
    }
}
