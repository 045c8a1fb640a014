/*
 * Lists the people who can be chosen as ID card users, for either of two IdCardChargeUserChoose
 * screens, chosen by the constructor used. For the Regionalization screen, rows are
 * GetRelUserResult.UsersBean objects from m_initactivity.userchooselist. For the ui screen, rows
 * are JSON objects. Each row shows the name, the sex and the ID card number, plus a check image
 * that is unchecked only when the flag is "0". Sex shows as 男 (male) for "1", 女 (female) for "2",
 * and otherwise 未知 (unknown). Both paths read the list from the screen on every call and keep no
 * copy.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.IdCardChargeUserChoose;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.bean.GetRelUserResult;
import com.garvevo.config.CommonMethod;

import org.json.JSONObject;

/**
 * 二代证使用人选择适配器
 */
public class IdCardUserChooseAdapter extends BaseAdapter {

    /**
     * Set only by the Regionalization constructor. Data methods use it only when m_uicontext is
     * null.
     */
    IdCardChargeUserChoose m_context;
    /**
     * The ui tree's screen (com.garvevo.ui...IdCardChargeUserChoose): rows are the JSON objects of
     * its m_initactivity.userchooselist (userName, userSex, userIdCard, isCheck). Null for the
     * Regionalization screen.
     */
    com.garvevo.ui.service.idcardcharge.userchoose.IdCardChargeUserChoose m_uicontext;
    private LayoutInflater inflater;
    ViewHolder viewholder;

    /**
     * Both constructors take the LayoutInflater from the screen they are given.
     */
    public IdCardUserChooseAdapter(IdCardChargeUserChoose context) {
        this.m_context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public IdCardUserChooseAdapter(com.garvevo.ui.service.idcardcharge.userchoose.IdCardChargeUserChoose context) {
        this.m_uicontext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 内部类
     */
    public class ViewHolder {
        ImageView usercheck;
        TextView username;
        TextView usersex;
        TextView useridcard;
    }

    @Override
    public int getCount() {
        // The ui list is a JSON array counted with length(); the Regionalization list is a
        // java.util.List counted with size().
        if (m_uicontext != null) {
            return m_uicontext.m_initactivity.userchooselist.length();
        }
        return m_context.m_initactivity.userchooselist.size();
    }

    @Override
    public Object getItem(int position) {
        if (m_uicontext != null) {
            return m_uicontext.m_initactivity.userchooselist.opt(position);
        }
        return m_context.m_initactivity.userchooselist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewholder = new ViewHolder();
        // A fresh row looks up its four views once and stores the holder as its tag; a recycled
        // row reads it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_idcarduserchooselist, null, false);
            viewholder.usercheck = (ImageView) convertView.findViewById(R.id.userchoosecheck);
            viewholder.username = (TextView) convertView.findViewById(R.id.userchoosename);
            viewholder.usersex = (TextView) convertView.findViewById(R.id.userchoosesex);
            viewholder.useridcard = (TextView) convertView.findViewById(R.id.userchooseidcard);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // The ui branch returns early. optString turns a missing key into "", so a missing userSex
        // shows 未知 and a missing isCheck shows as checked.
        if (m_uicontext != null) {
            JSONObject obj = (JSONObject) m_uicontext.m_initactivity.userchooselist.opt(position);
            viewholder.username.setText(obj.optString("userName"));
            String sex = obj.optString("userSex");
            viewholder.usersex.setText(sex.equals("1") ? "男" : sex.equals("2") ? "女" : "未知");
            viewholder.useridcard.setText(obj.optString("userIdCard"));
            // Only the exact string "0" gives the unchecked image. "1", "" or any other value
            // shows as checked.
            viewholder.usercheck.setImageResource("0".equals(obj.optString("isCheck"))
                    ? R.drawable.userchooseuncheck : R.drawable.userchoosecheck);
            return convertView;
        }
        // Past this point m_context must be set, since the ui screen has already returned.
        GetRelUserResult.UsersBean user = m_context.m_initactivity.userchooselist.get(position);
        CommonMethod.SystemOutLog("userchoose = user", user);

        // Null name or ID card fields show as empty text, so a recycled row does not keep the
        // previous person's values.
        if (user.getNAME_CN() != null) {
            viewholder.username.setText(user.getNAME_CN());
        } else {
            viewholder.username.setText("");
        }

        if (user.getSEX() != null) {
            if (user.getSEX().equals("1")) {
                viewholder.usersex.setText("男");
            } else if (user.getSEX().equals("2")) {
                viewholder.usersex.setText("女");
            } else {
                viewholder.usersex.setText("未知");
            }
        } else {
            viewholder.usersex.setText("未知");
        }

        if (user.getID_CARD() != null) {
            viewholder.useridcard.setText(user.getID_CARD());
        } else {
            viewholder.useridcard.setText("");
        }

        // A null IS_CHECK counts as checked, matching the ui branch where a missing flag is not
        // "0".
        if (user.getIS_CHECK() != null && user.getIS_CHECK().equals("0")) {
            viewholder.usercheck.setImageResource(R.drawable.userchooseuncheck);
        } else {
            viewholder.usercheck.setImageResource(R.drawable.userchoosecheck);
        }
        return convertView;
    }
}
