/*
 * Adapts the list the activity currently holds in DictionaryBean to a ListView, one text row per
 * entry showing its value. Tapping a row copies the entry's value into the activity's dictiontext,
 * and its key into vocationkey when dictiontype is 0 or into educationkey otherwise. It then calls
 * initView to put the text in the matching field and close the picker.
 */
package com.garvevo.Regionalization.qrcode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.qrcode.bean.AllDataDictionaryResult;

public class AllDataDictionaryAdapter extends BaseAdapter
{

    EditUserInformationActivity m_context;
    private LayoutInflater inflater;
    private ListView listView;
    ViewHolder viewholder;
    public AllDataDictionaryAdapter(EditUserInformationActivity context,ListView listView)
    {
        m_context = context;
        this.listView = listView;
        inflater = (LayoutInflater) m_context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // Reads the activity's list on every call, so the adapter always reflects whichever list
        // the activity assigned last.
        return m_context.DictionaryBean.size();
    }

    @Override
    public Object getItem(int position)
    {

        return m_context.DictionaryBean.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        viewholder = new ViewHolder();
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_zdxz,null,false);
            viewholder.tv_name = (TextView) convertView.findViewById(R.id.zdxz_tv_name);
            convertView.setTag(viewholder);
        }
        else
        {
            viewholder = (ViewHolder) convertView.getTag();
        }
        final AllDataDictionaryResult.DictionaryBean dicbean = m_context.DictionaryBean.get(position);
        viewholder.tv_name.setText(dicbean.getValue());
        // The listener is set again on every bind, so a recycled row always acts on the entry at
        // its current position.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m_context.dictiontext = dicbean.getValue();
                // Only 0 selects vocation; any other value, such as the 1 set for education,
                // selects education.
                if (m_context.dictiontype == 0){
                    m_context.vocationkey = dicbean.getKey();
                }else{
                    m_context.educationkey = dicbean.getKey();
                }
                m_context.initView();
            }
        });
        return convertView;
    }

    public class ViewHolder
    {
        TextView tv_name;
    }
}
