/*
 * Maps a GetAdvertsInfo to and from a named SharedPreferences file, one key per field, with each
 * key spelled like its field. save fills an editor but does not commit it, so the caller decides
 * when to apply or commit, and get reads the file back into a new object. Keys and value types in
 * save and get must match one for one, or a value is lost or read with the wrong type.
 */
package com.garvevo.bean.info;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.internal.Utils;

public class GetAdvertsInfo_Preference implements MM<GetAdvertsInfo> {
    /**
     * Puts all sixteen values on the editor from Utils.getSharedPreferenceEditor and returns it;
     * nothing reaches storage until the caller calls apply or commit. obj must not be null, since
     * the first getter call dereferences it, and a null string value makes the editor remove that
     * key.
     */
    @Override
    public SharedPreferences.Editor save(Context context, String name, GetAdvertsInfo obj) {
        SharedPreferences.Editor editor = Utils.getSharedPreferenceEditor(context, name);
        editor.putInt("RN", obj.getRN());
        editor.putString("IMAGE_URL", obj.getIMAGE_URL());
        editor.putInt("USE_TYPE", obj.getUSE_TYPE());
        editor.putInt("ORDER_CODE", obj.getORDER_CODE());
        editor.putLong("CREATE_USER", obj.getCREATE_USER());
        editor.putString("CREATE_TIME", obj.getCREATE_TIME());
        editor.putString("PLACENAME", obj.getPLACENAME());
        editor.putString("USER_NAME", obj.getUSER_NAME());
        editor.putString("TYPENAME", obj.getTYPENAME());
        editor.putString("TITLE", obj.getTITLE());
        editor.putInt("ADVERT_ID", obj.getADVERT_ID());
        editor.putString("ADVERT_NAME", obj.getADVERT_NAME());
        editor.putString("IS_ACTIVE", obj.getIS_ACTIVE());
        editor.putInt("USE_PLACE", obj.getUSE_PLACE());
        editor.putString("HREF_URL", obj.getHREF_URL());
        editor.putString("HREF_TYPE", obj.getHREF_TYPE());
        return editor;

    }

    /**
     * Opens the named file in private mode and always returns a new object, even when the file or
     * keys are missing: absent strings become null and absent numbers 0, so a stored 0 cannot be
     * told apart from a missing one.
     */
    @Override
    public GetAdvertsInfo get(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        GetAdvertsInfo advertsInfo = new GetAdvertsInfo();
        advertsInfo.setADVERT_NAME(sharedPreferences.getString("ADVERT_NAME", null));
        advertsInfo.setTYPENAME(sharedPreferences.getString("TYPENAME", null));
        advertsInfo.setADVERT_ID(sharedPreferences.getInt("ADVERT_ID", 0));
        advertsInfo.setTITLE(sharedPreferences.getString("TITLE", null));
        advertsInfo.setHREF_TYPE(sharedPreferences.getString("HREF_TYPE", null));
        advertsInfo.setUSER_NAME(sharedPreferences.getString("USER_NAME", null));
        advertsInfo.setUSE_PLACE(sharedPreferences.getInt("USE_PLACE", 0));
        advertsInfo.setCREATE_USER(sharedPreferences.getLong("CREATE_USER", 0));
        advertsInfo.setCREATE_TIME(sharedPreferences.getString("CREATE_TIME", null));
        advertsInfo.setORDER_CODE(sharedPreferences.getInt("ORDER_CODE", 0));
        advertsInfo.setHREF_URL(sharedPreferences.getString("HREF_URL", null));
        advertsInfo.setIS_ACTIVE(sharedPreferences.getString("IS_ACTIVE", null));
        advertsInfo.setIMAGE_URL(sharedPreferences.getString("IMAGE_URL", null));
        advertsInfo.setRN(sharedPreferences.getInt("RN", 0));
        advertsInfo.setPLACENAME(sharedPreferences.getString("PLACENAME", null));
        advertsInfo.setUSE_TYPE(sharedPreferences.getInt("USE_TYPE", 0));
        return advertsInfo;

    }
}
