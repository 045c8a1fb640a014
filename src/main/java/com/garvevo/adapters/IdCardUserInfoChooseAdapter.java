/*
 * Lists the cards a user can pick on a user info screen, for either of two UserInfoActivity
 * classes, chosen by the constructor used. For the Regionalization screen, rows are CardsBean
 * objects from m_initactivity.m_cardList. For the ui screen, rows are JSON objects from
 * m_initactivity.cardslist. Each row shows the card number and a check image, unchecked only when
 * the check flag reads "0". The list is read from the screen on every call and never copied.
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
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonMethod;

import org.json.JSONObject;

public class IdCardUserInfoChooseAdapter extends BaseAdapter {

    /**
     * Set only by the Regionalization constructor. Data methods use it only when m_uicontext is
     * null.
     */
    UserInfoActivity m_context;
    /**
     * The ui tree's screen (com.garvevo.ui...UserInfoActivity): rows are the JSON objects of its
     * m_initactivity.cardslist (CARD_NO, isCheck). Null for the Regionalization screen.
     */
    com.garvevo.ui.service.reg.userinfo.UserInfoActivity m_uicontext;
    private LayoutInflater inflater;
    ViewHolder viewholder;

    public IdCardUserInfoChooseAdapter(UserInfoActivity context) {
        this.m_context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public IdCardUserInfoChooseAdapter(com.garvevo.ui.service.reg.userinfo.UserInfoActivity context) {
        this.m_uicontext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 内部类
     */
    public class ViewHolder {
        ImageView cardcheck;
        TextView cardnumber;
    }

    @Override
    public int getCount() {
        if (m_uicontext != null) {
            // Two list types are counted here: a JSON array via length() and a java.util.List via
            // size().
            return m_uicontext.m_initactivity.cardslist.length();
        }
        return m_context.m_initactivity.m_cardList.size();
    }

    @Override
    public Object getItem(int position) {
        if (m_uicontext != null) {
            return m_uicontext.m_initactivity.cardslist.opt(position);
        }
        return m_context.m_initactivity.m_cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewholder = new ViewHolder();
        // A fresh row looks up its two views once and stores the holder as its tag; a recycled row
        // reads it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_idcarduserinfochooselist, null, false);
            viewholder.cardcheck = (ImageView) convertView.findViewById(R.id.userinfoitemcheck);
            viewholder.cardnumber = (TextView) convertView.findViewById(R.id.userinfoitemcardnumber);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        if (m_uicontext != null) {
            JSONObject obj = (JSONObject) m_uicontext.m_initactivity.cardslist.opt(position);
            // Concatenation turns any CARD_NO type, number or string, into text; a missing key
            // shows empty.
            viewholder.cardnumber.setText(obj.opt("CARD_NO") != null ? "" + obj.opt("CARD_NO") : "");
            // Only the exact string "0" gives the unchecked image; a missing isCheck reads as ""
            // and shows checked.
            viewholder.cardcheck.setImageResource("0".equals(obj.optString("isCheck"))
                    ? R.drawable.userchooseuncheck : R.drawable.userchoosecheck);
            return convertView;
        }
        // Past this point m_context must be set, since the ui screen has already returned.
        CardsBean card = m_context.m_initactivity.m_cardList.get(position);
        CommonMethod.SystemOutLog("card", card);

        if (card.getCARD_NO() != null) {
            // Concatenation converts whatever type getCARD_NO returns into its text form.
            viewholder.cardnumber.setText("" + card.getCARD_NO());
        } else {
            viewholder.cardnumber.setText("");
        }

        // The flag is compared by its text form, so both a numeric 0 and a string "0" match. A
        // null IS_CHECK shows as checked.
        if (card.getIS_CHECK() != null && ("" + card.getIS_CHECK()).equals("0")) {
            viewholder.cardcheck.setImageResource(R.drawable.userchooseuncheck);
        } else {
            viewholder.cardcheck.setImageResource(R.drawable.userchoosecheck);
        }
        return convertView;
    }
}
