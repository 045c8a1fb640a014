/*
 * Renders a message list with three row kinds: system notices, medication reminders and
 * questionnaire invitations. getItemViewType maps each message's SRC_TYPE to a kind. getView then
 * inflates or reuses that kind's layout and holder and fills in the time, the unread dot and the
 * body from the MsgsBean at that position. Reminder rows read their details from a JSON string,
 * and questionnaire rows build a two-colour text from the message title.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.message.systemmsg.SystemMsgActivity;
import com.garvevo.Regionalization.message.systemmsg.bean.GetMessageListResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgAdapter extends BaseAdapter {

    SystemMsgActivity m_context;
    List<GetMessageListResult.MsgsBean> list = null;
    private LayoutInflater inflater;

    /**
     * Kind codes double as indexes into the list view's recycling pools, so they run from 0 to 2
     * to match getViewTypeCount.
     */
    final int TYPE_SYSTEM = 0;
    final int TYPE_DRUGREMIND = 1;
    final int TYPE_INVESTIGATION = 2;

    public SystemMsgAdapter(SystemMsgActivity context, List<GetMessageListResult.MsgsBean> list) {
        this.list = list;
        m_context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        String type = list.get(position).getSRC_TYPE();
        // Only "SYSTEM" and "14" are matched; every other source type, including unknown ones, is
        // shown as a questionnaire.
        if (type.equals("SYSTEM")){ //系统消息
            return TYPE_SYSTEM;
        } else if (type.equals("14")){ //用药提醒
            return TYPE_DRUGREMIND;
        } else { //问卷调查
            return TYPE_INVESTIGATION;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of kinds getItemViewType can return, so the list view never hands
        // a recycled row of one kind to another.
        return 3;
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
        int type = getItemViewType(position);
        ViewHolderSystem viewholderSystem = null;
        ViewHolderDrugRemind viewholderDrugRemind = null;
        ViewHolderInvestigation viewholderInvestigation = null;
        // Only the current kind's holder is filled; the other two locals stay null and are not
        // used in the fill step below.
        if (convertView == null) {
            inflater = LayoutInflater.from(m_context);
            switch (type){
                case TYPE_SYSTEM:
                    convertView = inflater.inflate(R.layout.list_systemmsglist, null, false);
                    viewholderSystem = new ViewHolderSystem();
                    viewholderSystem.systemmsgtime = (TextView) convertView.findViewById(R.id.systemmsgitem_time);    //系统消息时间
                    viewholderSystem.systemmsgdot = (ImageView) convertView.findViewById(R.id.systemmsgitem_dot);   //系统消息点
                    viewholderSystem.systemmsgcontent = (TextView) convertView.findViewById(R.id.systemmsgitem_content);   //系统消息内容
                    convertView.setTag(viewholderSystem);
                    break;
                case TYPE_DRUGREMIND:
                    convertView = inflater.inflate(R.layout.list_drugremindlist, null, false);
                    viewholderDrugRemind = new ViewHolderDrugRemind();
                    viewholderDrugRemind.drugremindtime = (TextView) convertView.findViewById(R.id.drugreminditem_time);    //用药提醒消息时间
                    viewholderDrugRemind.drugreminddot = (ImageView) convertView.findViewById(R.id.drugreminditem_dot);   //用药提醒消息点
                    viewholderDrugRemind.drugreminddrugtime = (TextView) convertView.findViewById(R.id.drugreminditem_drugtime);   //用药提醒消息时间
                    viewholderDrugRemind.drugreminddrugname = (TextView) convertView.findViewById(R.id.drugreminditem_drugname);   //用药提醒消息药名
                    viewholderDrugRemind.drugreminddrugunit = (TextView) convertView.findViewById(R.id.drugreminditem_drugunit);   //用药提醒消息剂量
                    convertView.setTag(viewholderDrugRemind);
                    break;
                case TYPE_INVESTIGATION:
                    convertView = inflater.inflate(R.layout.list_investigationlist, null, false);
                    viewholderInvestigation = new ViewHolderInvestigation();
                    viewholderInvestigation.investigationtime = (TextView) convertView.findViewById(R.id.investigationitem_time);    //问卷调查消息时间
                    viewholderInvestigation.investigationdot = (ImageView) convertView.findViewById(R.id.investigationitem_dot);   //问卷调查消息点
                    viewholderInvestigation.investigationcontent = (TextView) convertView.findViewById(R.id.investigationitem_content);   //问卷调查消息内容
                    convertView.setTag(viewholderInvestigation);
                    break;
            }
        } else {
            switch (type){
                case TYPE_SYSTEM:
                    viewholderSystem = (ViewHolderSystem) convertView.getTag();
                    break;
                case TYPE_DRUGREMIND:
                    viewholderDrugRemind = (ViewHolderDrugRemind) convertView.getTag();
                    break;
                case TYPE_INVESTIGATION:
                    viewholderInvestigation = (ViewHolderInvestigation) convertView.getTag();
                    break;
            }
        }

        // Each branch writes every view in its holder, using blanks for missing data, so a reused
        // row shows nothing from its previous message.
        switch (type){
            case TYPE_SYSTEM:
                if(list.get(position).getCREATE_TIME() != null){
                    // Keeps the first 16 characters, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd
                    // HH:mm. A shorter string is shown whole.
                    viewholderSystem.systemmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    viewholderSystem.systemmsgtime.setText("");
                }

                // A status of "C" shows the dot; any other or missing status hides it with
                // INVISIBLE, which keeps its space so the row layout does not shift.
                if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
                    viewholderSystem.systemmsgdot.setVisibility(View.VISIBLE);
                } else {
                    viewholderSystem.systemmsgdot.setVisibility(View.INVISIBLE);
                }

                if(list.get(position).getMSG_CONTENT() != null){
                    viewholderSystem.systemmsgcontent.setText(list.get(position).getMSG_CONTENT());
                } else {
                    viewholderSystem.systemmsgcontent.setText("");
                }
                break;
            case TYPE_DRUGREMIND:
                // The same 16-character cut as the system row.
                if(list.get(position).getCREATE_TIME() != null){
                    viewholderDrugRemind.drugremindtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    viewholderDrugRemind.drugremindtime.setText("");
                }

                if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
                    viewholderDrugRemind.drugreminddot.setVisibility(View.VISIBLE);
                } else {
                    viewholderDrugRemind.drugreminddot.setVisibility(View.INVISIBLE);
                }

                // DETAIL is read as a JSON object with pushTime, drugName and consumption keys; a
                // parse error leaves obj null, so the three fields are cleared just as when DETAIL
                // is missing.
                if(list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj != null) {
                        // opt returns null for a missing key, which the concatenation shows as the
                        // text "null".
                        viewholderDrugRemind.drugreminddrugtime.setText(obj.opt("pushTime") + "");
                        viewholderDrugRemind.drugreminddrugname.setText(obj.opt("drugName") + "");
                        viewholderDrugRemind.drugreminddrugunit.setText(obj.opt("consumption") + "");
                    }else {
                        viewholderDrugRemind.drugreminddrugtime.setText("");
                        viewholderDrugRemind.drugreminddrugname.setText("");
                        viewholderDrugRemind.drugreminddrugunit.setText("");
                    }
                } else {
                    viewholderDrugRemind.drugreminddrugtime.setText("");
                    viewholderDrugRemind.drugreminddrugname.setText("");
                    viewholderDrugRemind.drugreminddrugunit.setText("");
                }

                break;
            case TYPE_INVESTIGATION:
                if(list.get(position).getCREATE_TIME() != null){
                    viewholderInvestigation.investigationtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    viewholderInvestigation.investigationtime.setText("");
                }

                if(list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")){
                    viewholderInvestigation.investigationdot.setVisibility(View.VISIBLE);
                } else {
                    viewholderInvestigation.investigationdot.setVisibility(View.INVISIBLE);
                }

                if(list.get(position).getMSG_TITLE() != null){
                    // The fixed prefix is 11 characters, so span 0 to 11 greys it and span 12 to
                    // the end colours the title and closing bracket black, while the opening
                    // bracket at index 11 keeps the view's own colour; a title "X" gives a
                    // 14-character text.
                    SpannableString spannableString = new SpannableString("您有一个调查问卷待完成《"+list.get(position).getMSG_TITLE()+"》");
                    spannableString.setSpan(new ForegroundColorSpan(m_context.getResources().getColor(R.color.text_more_gray)),0,11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(m_context.getResources().getColor(R.color.text_black)),12,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewholderInvestigation.investigationcontent.setText(spannableString);
                } else {
                    viewholderInvestigation.investigationcontent.setText("");
                }
                break;
        }
        return convertView;
    }


    /**
     * Holders cache each kind's views, so the lookups by id run once per inflated row rather than
     * on every bind.
     */
    public class ViewHolderSystem {
        TextView systemmsgtime;    //系统消息时间
        ImageView systemmsgdot;   //系统消息点
        TextView systemmsgcontent;   //系统消息内容
    }

    public class ViewHolderDrugRemind {
        TextView drugremindtime;    //用药提醒消息时间
        ImageView drugreminddot;   //用药提醒消息点
        TextView drugreminddrugtime;   //用药提醒消息时间
        TextView drugreminddrugname;   //用药提醒消息药名
        TextView drugreminddrugunit;   //用药提醒消息剂量
    }

    public class ViewHolderInvestigation {
        TextView investigationtime;    //问卷调查消息时间
        ImageView investigationdot;   //问卷调查消息点
        TextView investigationcontent;   //问卷调查消息内容
    }

}
