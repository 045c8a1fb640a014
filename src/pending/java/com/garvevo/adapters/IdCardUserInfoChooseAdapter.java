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

/**
 * Card picker for UserInfoActivity. Rows are read from m_context.m_initactivity.m_cardList on
 * every call, and the adapter keeps no copy.
 */
public class IdCardUserInfoChooseAdapter extends BaseAdapter {

    UserInfoActivity m_context;
    private LayoutInflater inflater;
    ViewHolder viewholder;

    public IdCardUserInfoChooseAdapter(UserInfoActivity context) {
        this.m_context = context;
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
        return m_context.m_initactivity.m_cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return m_context.m_initactivity.m_cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewholder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_idcarduserinfochooselist, null, false);
            viewholder.cardcheck = (ImageView) convertView.findViewById(R.id.userinfoitemcheck);
            viewholder.cardnumber = (TextView) convertView.findViewById(R.id.userinfoitemcardnumber);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        CardsBean card = m_context.m_initactivity.m_cardList.get(position);
        CommonMethod.SystemOutLog("card", card);

        if (card.getCARD_NO() != null) {
            // String concatenation turns CARD_NO into text whatever its type.
            viewholder.cardnumber.setText("" + card.getCARD_NO());
        } else {
            viewholder.cardnumber.setText("");
        }

        // IS_CHECK is compared by its string form, so both "0" and a numeric 0 show unchecked. A
        // null or any other value shows checked.
        if (card.getIS_CHECK() != null && ("" + card.getIS_CHECK()).equals("0")) {
            viewholder.cardcheck.setImageResource(R.drawable.userchooseuncheck);
        } else {
            viewholder.cardcheck.setImageResource(R.drawable.userchoosecheck);
        }
        return convertView;
    }
}
