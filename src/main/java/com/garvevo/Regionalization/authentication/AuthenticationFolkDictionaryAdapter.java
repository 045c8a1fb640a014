/*
 * Lists entries from the DictionaryBean list that m_context.m_initactivity holds, one text row per
 * entry showing its value. Count, items and rows all read that list on each call, so they follow
 * whatever it holds at that moment. Tapping a row copies the entry's value and key into
 * m_context.m_eventactivity and calls its initView, which passes the choice on.
 */
package com.garvevo.Regionalization.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.qrcode.bean.AllDataDictionaryResult;

public class AuthenticationFolkDictionaryAdapter extends BaseAdapter {

    AuthenticationMainActivity m_context;
    private LayoutInflater inflater;
    private ListView listView;
    ViewHolder viewholder;

    public AuthenticationFolkDictionaryAdapter(AuthenticationMainActivity context, ListView list) {
        this.m_context = context;
        listView = list;
        /*加载布局*/
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*条数*/
    @Override
    public int getCount() {
        // The count comes straight from the shared list, so it changes when that list changes.
        return m_context.m_initactivity.DictionaryBean.size();
    }

    /*数据*/
    @Override
    public Object getItem(int position) {
        return m_context.m_initactivity.DictionaryBean.get(position);
    }

    /*id*/
    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    /*view*/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder = new ViewHolder();
        // A fresh row is inflated from item_zdxz with its holder kept as the tag. Recycled rows
        // reuse that holder, so findViewById runs only once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zdxz, null, false);
            viewholder.tv_name = (TextView) convertView.findViewById(R.id.zdxz_tv_name);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // The click handler captures the entry as final, so a tap always refers to the entry bound
        // at this position.
        final AllDataDictionaryResult.DictionaryBean dicbean = m_context.m_initactivity.DictionaryBean.get(position);
        viewholder.tv_name.setText(dicbean.getValue());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value and key are set before initView is called, so initView sees the new
                // selection.
                m_context.m_eventactivity.dictiontext = dicbean.getValue();
                m_context.m_eventactivity.dictionkey = dicbean.getKey();
                m_context.m_eventactivity.initView();
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView tv_name;
    }


}
