/*
 * Shows a list of plain strings as one text row each for the seek activity's record list. The list
 * field is public, so the owning activity can replace or edit entries directly. Rows are reused
 * through a holder kept in the view's tag.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.seek.SeekActivity;
import com.garvevo.config.CommonMethod;

import java.util.ArrayList;

public class SeekRecordListAdapter extends BaseAdapter {

    SeekActivity m_context;
    public ArrayList<String> list = null;
    private LayoutInflater inflater;
    ViewHolder viewholder;

    public SeekRecordListAdapter(SeekActivity context, ArrayList<String> list) {
        m_context = context;
        this.list = list;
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
        // Each call builds a holder, which is dropped when a recycled row already carries one.
        viewholder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_seekrecorditemlist, null, false);
            viewholder.content = (TextView) convertView.findViewById(R.id.seekcontent);    //内容
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        String obj = list.get(position);
        CommonMethod.SystemOutLog("obj", obj);
        // A null entry skips setText, so the row keeps whatever text it held before.
        if(obj != null){
            viewholder.content.setText(obj);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView content;    //内容
    }

}
