/*
 * Shows a list of area names as round labels, each drawn either highlighted or plain depending on
 * a selection flag for that row. The activity supplies a list of maps, and getView reads the
 * "AREA_NAME" and "isSelect" keys from the map at each position. Rows are reused through a holder
 * stored in the view's tag. The adapter keeps the list reference it was given, so edits to that
 * list appear once the owning list view is refreshed.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;

import java.util.ArrayList;
import java.util.Map;

public class RegOrgListAreaAdapter extends BaseAdapter {

    RegOrgListActivity m_context;
    ArrayList<Map<String,Object>>  list = new ArrayList<>();
    private LayoutInflater inflater;
    ViewHolder viewholder;

    public RegOrgListAreaAdapter(RegOrgListActivity context, ArrayList<Map<String,Object>> list) {
        this.list = list;
        m_context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but the tagged one replaces it when a recycled row
        // is passed in, so only newly inflated rows keep it.
        viewholder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_regorglistareaitem, null, false);
            viewholder.areaname = (TextView) convertView.findViewById(R.id.area_name);    //区域名称

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns a missing name into the text "null" instead of
        // throwing.
        viewholder.areaname.setText(list.get(position).get("AREA_NAME")+"");

        // The flag is compared as text, so both the string "1" and the integer 1 count as
        // selected; any other value, including a missing key, gets the grey plain style.
        if((list.get(position).get("isSelect")+"").equals("1")){    //选中
            viewholder.areaname.setTextColor(Color.rgb(0x35, 0x8a, 0xe4));
            viewholder.areaname.setBackgroundResource(R.drawable.regorglist_circularblue);
        } else {
            viewholder.areaname.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            viewholder.areaname.setBackgroundResource(R.drawable.regorglist_circularnormal);
        }

        return convertView;
    }

    public class ViewHolder {
        TextView areaname;    //区域名称
    }
}
