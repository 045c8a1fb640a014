package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.message.regmsg.RegMsgActivity;
import com.garvevo.Regionalization.message.regmsg.bean.GetMessageListResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListView adapter for registration messages with four row layouts, one per message type, each
 * with its own holder class.
 */
public class RegMsgAdapter extends BaseAdapter {
    List<GetMessageListResult.MsgsBean> list = null;
    RegMsgActivity m_context;
    private LayoutInflater inflater;
    /**
     * These values are returned by getItemViewType and must stay within 0..3, because ListView
     * requires every view type to be below getViewTypeCount, which returns 4.
     */
    final int TYPE_REG = 0;//挂号消息列表
    final int TYPE_TODAYREG = 1 ;//待诊消息列表
    final int TYPE_BACKREG = 2 ;//退号消息列表
    final int TYPE_BACKTODAYREG = 3 ;//当日退号消息列表
    @Override
    public int getItemViewType(int position) {
        // SRC_TYPE must not be null. "19", "22" and "25" select the first three layouts; every
        // other code, unknown ones included, falls through to TYPE_BACKTODAYREG.
        String src = list.get(position).getSRC_TYPE();
        // 根据传递进来不同数据类型，定义不同视图途。
        if (src.equals("19")) {
            return TYPE_REG;
        }else if (src.equals("22")) {
            return TYPE_TODAYREG;
        }else if (src.equals("25")) {
            return TYPE_BACKREG;
        }else {
            return TYPE_BACKTODAYREG;
        }
    }

    // 返回视图组的个数。
    @Override
    public int getViewTypeCount() {
        // 总共多少组[挂号（通知）、退号（通知）、当日退号（通知）、提醒就诊（通知）]
        return 4;
    }

    /**
     * The list is kept by reference and must not be null; getCount, getItem and getItemViewType
     * read it directly.
     */
    public RegMsgAdapter(RegMsgActivity context, List<GetMessageListResult.MsgsBean> list) {
        this.list=list;
        m_context = context;
        // This inflater is reassigned from m_context each time getView inflates a new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so an id does not stay with its message when the list
        // changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取当前 需要渲染的视图的类型
        int type = getItemViewType(position);
        // Only the holder matching type is assigned; the other three stay null and are never used
        // below.
        ViewHolderReg holderReg = null;//挂号消息(R.layout.list_regmsglist)ViewHolder
        ViewHolderTodayReg holderTodayReg = null;//待诊消息(R.layout.list_todayregmsglist)ViewHolder
        ViewHolderBackReg holderBackReg = null;//退号消息(R.layout.list_backregmsglist)ViewHolder
        ViewHolderBackTodayReg holderBackTodayReg = null;//当日退号消息(R.layout.list_backtodayregmsglist)ViewHolder
        // ListView hands back a convertView only from a row of the same view type, which is why
        // the tag can be cast to the holder class for type without a check.
        if(convertView==null){
            inflater = LayoutInflater.from(m_context);
            // 根据 Type，给每种类型加载不同的 Layout
            switch (type) {
                case TYPE_REG:
                    // With a null root the layout_* attributes on the row's root element are not
                    // applied.
                    convertView = inflater.inflate(R.layout.list_regmsglist, null, false);
                    holderReg = new ViewHolderReg();
                    holderReg.regmsgtime = (TextView) convertView.findViewById(R.id.regmsgitem_time);
                    holderReg.regmsgdot = (ImageView) convertView.findViewById(R.id.regmsgitem_dot);
                    holderReg.regmsgorgname = (TextView) convertView.findViewById(R.id.regmsgitem_orgname);
                    holderReg.regmsgdepname = (TextView) convertView.findViewById(R.id.regmsgitem_depname);
                    holderReg.regmsgstaffname = (TextView) convertView.findViewById(R.id.regmsgitem_staffname);
                    holderReg.regmsgordertime = (TextView) convertView.findViewById(R.id.regmsgitem_ordertime);
                    // The holder is kept as the tag so recycled rows skip the findViewById
                    // lookups.
                    convertView.setTag(holderReg);
                    break;
                case TYPE_TODAYREG:
                    convertView = inflater.inflate(R.layout.list_todayregmsglist, null, false);
                    holderTodayReg = new ViewHolderTodayReg();
                    holderTodayReg.todayregmsgtime = (TextView) convertView.findViewById(R.id.todayregmsgitem_time);
                    holderTodayReg.todayregmsgdot = (ImageView) convertView.findViewById(R.id.todayregmsgitem_dot);
                    holderTodayReg.todayregmsgorgname = (TextView) convertView.findViewById(R.id.todayregmsgitem_orgname);
                    holderTodayReg.todayregmsgdepname = (TextView) convertView.findViewById(R.id.todayregmsgitem_depname);
                    holderTodayReg.todayregmsgstaffname = (TextView) convertView.findViewById(R.id.todayregmsgitem_staffname);
                    holderTodayReg.todayregmsgordertime = (TextView) convertView.findViewById(R.id.todayregmsgitem_ordertime);
                    convertView.setTag(holderTodayReg);
                   break;
                case TYPE_BACKREG:
                    convertView = inflater.inflate(R.layout.list_backregmsglist, null, false);
                    holderBackReg = new ViewHolderBackReg();
                    holderBackReg.backregmsgtime = (TextView) convertView.findViewById(R.id.backregmsgitem_time);
                    holderBackReg.backregmsgdot = (ImageView) convertView.findViewById(R.id.backregmsgitem_dot);
                    holderBackReg.backregmsgorgname = (TextView) convertView.findViewById(R.id.backregmsgitem_orgname);
                    holderBackReg.backregmsgdepname = (TextView) convertView.findViewById(R.id.backregmsgitem_depname);
                    holderBackReg.backregmsgstaffname = (TextView) convertView.findViewById(R.id.backregmsgitem_staffname);
                    holderBackReg.backregmsgordertime = (TextView) convertView.findViewById(R.id.backregmsgitem_ordertime);
                    convertView.setTag(holderBackReg);
                   break;
                case TYPE_BACKTODAYREG:
                    convertView = inflater.inflate(R.layout.list_backtodayregmsglist, null, false);
                    holderBackTodayReg = new ViewHolderBackTodayReg();
                    holderBackTodayReg.backtodayregmsgtime = (TextView) convertView.findViewById(R.id.backtodayregmsgitem_time);
                    holderBackTodayReg.backtodayregmsgdot = (ImageView) convertView.findViewById(R.id.backtodayregmsgitem_dot);
                    holderBackTodayReg.backtodayregmsgorgname = (TextView) convertView.findViewById(R.id.backtodayregmsgitem_orgname);
                    holderBackTodayReg.backtodayregmsgdepname = (TextView) convertView.findViewById(R.id.backtodayregmsgitem_depname);
                    holderBackTodayReg.backtodayregmsgstaffname = (TextView) convertView.findViewById(R.id.backtodayregmsgitem_staffname);
                    holderBackTodayReg.backtodayregmsgordertime = (TextView) convertView.findViewById(R.id.backtodayregmsgitem_ordertime);
                    convertView.setTag(holderBackTodayReg);
                    break;
            }
        }else{
            switch (type) {
                case TYPE_REG:
                    // convertView != null, 则取出对应的ViewHolder
                    holderReg = (ViewHolderReg) convertView.getTag();
                    break;
                case TYPE_TODAYREG:
                    // convertView != null, 则取出对应的ViewHolder
                    holderTodayReg= (ViewHolderTodayReg) convertView.getTag();
                    break;
                case TYPE_BACKREG:
                    // convertView != null, 则取出对应的ViewHolder
                    holderBackReg= (ViewHolderBackReg) convertView.getTag();
                    break;
                case TYPE_BACKTODAYREG:
                    // convertView != null, 则取出对应的ViewHolder
                    holderBackTodayReg= (ViewHolderBackTodayReg) convertView.getTag();
                    break;
            }
        }
        // This step runs for both fresh and recycled views. Each type repeats the same order on
        // its own holder: time, unread dot, then the four fields from DETAIL.
        switch (type) {
            case TYPE_REG:
                if (list.get(position).getCREATE_TIME() != null) {
                    // A value shaped like "yyyy-MM-dd HH:mm:ss" is cut to "yyyy-MM-dd HH:mm"; a
                    // shorter value is shown whole.
                    holderReg.regmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    holderReg.regmsgtime.setText("");
                }
                // STATUS "C" marks an unread message and shows the dot. INVISIBLE rather than GONE
                // keeps the dot's space, so the row layout does not shift between read and unread.
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderReg.regmsgdot.setVisibility(View.VISIBLE);//未读
                } else {
                    holderReg.regmsgdot.setVisibility(View.INVISIBLE);//已读
                }
                JSONObject obj2 = null;
                try {
                    // DETAIL is parsed as a JSON object string. When parsing fails the exception
                    // is only printed, obj2 stays null and the four detail fields keep whatever
                    // text the view already had.
                    obj2 = new JSONObject(list.get(position).getDETAIL());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (obj2 != null) {
                    // opt returns null only for a missing key; a JSON null comes back as
                    // JSONObject.NULL and prints as "null". Concatenating with "" turns numbers
                    // and other values into text.
                    if (obj2.opt("orgName") != null) {
                        holderReg.regmsgorgname.setText("" + obj2.opt("orgName"));
                    } else {
                        holderReg.regmsgorgname.setText("");
                    }
                    if (obj2.opt("depName") != null) {
                        holderReg.regmsgdepname.setText("" + obj2.opt("depName"));
                    } else {
                        holderReg.regmsgdepname.setText("");
                    }
                    if (obj2.opt("staffName") != null) {
                        holderReg.regmsgstaffname.setText("" + obj2.opt("staffName"));
                    } else {
                        holderReg.regmsgstaffname.setText("");
                    }
                    if (obj2.opt("orderTime") != null) {
                        holderReg.regmsgordertime.setText("" + obj2.opt("orderTime"));
                    } else {
                        holderReg.regmsgordertime.setText("");
                    }
                }
                break;
            case TYPE_TODAYREG:
                if (list.get(position).getCREATE_TIME() != null) {
                    // Same 16-character cut as for TYPE_REG.
                    holderTodayReg.todayregmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    holderTodayReg.todayregmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderTodayReg.todayregmsgdot.setVisibility(View.VISIBLE);//未读
                } else {
                    holderTodayReg.todayregmsgdot.setVisibility(View.INVISIBLE);//已读
                }
                // Same parse-and-fill as TYPE_REG; on failure the four fields keep their previous
                // text.
                JSONObject obj = null;
                try {
                    obj = new JSONObject(list.get(position).getDETAIL());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (obj != null) {
                    if (obj.opt("orgName") != null) {
                        holderTodayReg.todayregmsgorgname.setText("" + obj.opt("orgName"));
                    } else {
                        holderTodayReg.todayregmsgorgname.setText("");
                    }
                    if (obj.opt("depName") != null) {
                        holderTodayReg.todayregmsgdepname.setText("" + obj.opt("depName"));
                    } else {
                        holderTodayReg.todayregmsgdepname.setText("");
                    }
                    if (obj.opt("staffName") != null) {
                        holderTodayReg.todayregmsgstaffname.setText("" + obj.opt("staffName"));
                    } else {
                        holderTodayReg.todayregmsgstaffname.setText("");
                    }
                    // This type reads dutyDate into the visit-date field, where the other three
                    // types read orderTime.
                    if (obj.opt("dutyDate") != null) {
                        holderTodayReg.todayregmsgordertime.setText("" + obj.opt("dutyDate"));
                    } else {
                        holderTodayReg.todayregmsgordertime.setText("");
                    }
                }
                break;
            case TYPE_BACKREG:
                if (list.get(position).getCREATE_TIME() != null) {
                    // Same 16-character cut as for TYPE_REG.
                    holderBackReg.backregmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    holderBackReg.backregmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderBackReg.backregmsgdot.setVisibility(View.VISIBLE);//未读
                } else {
                    holderBackReg.backregmsgdot.setVisibility(View.INVISIBLE);//已读
                }
                JSONObject obj3 = null;
                try {
                    // A parse failure leaves the detail fields untouched, as in the other
                    // branches.
                    obj3 = new JSONObject(list.get(position).getDETAIL());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (obj3 != null) {
                    if (obj3.opt("orgName") != null) {
                        holderBackReg.backregmsgorgname.setText("" + obj3.opt("orgName"));
                    } else {
                        holderBackReg.backregmsgorgname.setText("");
                    }
                    if (obj3.opt("depName") != null) {
                        holderBackReg.backregmsgdepname.setText("" + obj3.opt("depName"));
                    } else {
                        holderBackReg.backregmsgdepname.setText("");
                    }
                    if (obj3.opt("staffName") != null) {
                        holderBackReg.backregmsgstaffname.setText("" + obj3.opt("staffName"));
                    } else {
                        holderBackReg.backregmsgstaffname.setText("");
                    }
                    if (obj3.opt("orderTime") != null) {
                        holderBackReg.backregmsgordertime.setText("" + obj3.opt("orderTime"));
                    } else {
                        holderBackReg.backregmsgordertime.setText("");
                    }
                }
                break;
            case TYPE_BACKTODAYREG:
                if (list.get(position).getCREATE_TIME() != null) {
                    // Same 16-character cut as for TYPE_REG.
                    holderBackTodayReg.backtodayregmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                } else {
                    holderBackTodayReg.backtodayregmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderBackTodayReg.backtodayregmsgdot.setVisibility(View.VISIBLE);//未读
                } else {
                    holderBackTodayReg.backtodayregmsgdot.setVisibility(View.INVISIBLE);//已读
                }
                JSONObject obj4 = null;
                try {
                    // A parse failure leaves the detail fields untouched, as in the other
                    // branches.
                    obj4 = new JSONObject(list.get(position).getDETAIL());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (obj4 != null) {
                    if (obj4.opt("orgName") != null) {
                        holderBackTodayReg.backtodayregmsgorgname.setText("" + obj4.opt("orgName"));
                    } else {
                        holderBackTodayReg.backtodayregmsgorgname.setText("");
                    }
                    if (obj4.opt("depName") != null) {
                        holderBackTodayReg.backtodayregmsgdepname.setText("" + obj4.opt("depName"));
                    } else {
                        holderBackTodayReg.backtodayregmsgdepname.setText("");
                    }
                    if (obj4.opt("staffName") != null) {
                        holderBackTodayReg.backtodayregmsgstaffname.setText("" + obj4.opt("staffName"));
                    } else {
                        holderBackTodayReg.backtodayregmsgstaffname.setText("");
                    }
                    if (obj4.opt("orderTime") != null) {
                        holderBackTodayReg.backtodayregmsgordertime.setText("" + obj4.opt("orderTime"));
                    } else {
                        holderBackTodayReg.backtodayregmsgordertime.setText("");
                    }
                }
                break;
        }
        return convertView;
    }

    //定义ViewHolderReg
    public class ViewHolderReg{
        TextView regmsgtime;//消息发送时间
        ImageView regmsgdot;//消息是否已读标识
        TextView regmsgorgname;//机构名称
        TextView regmsgdepname;//科室名称
        TextView regmsgstaffname;//医生名称
        TextView regmsgordertime;//就诊日期
    }
    //定义ViewHolderTodayReg
    public class ViewHolderTodayReg{
        TextView todayregmsgtime;//消息发送时间
        ImageView todayregmsgdot;//消息是否已读标识
        TextView todayregmsgorgname;//机构名称
        TextView todayregmsgdepname;//科室名称
        TextView todayregmsgstaffname;//医生名称
        TextView todayregmsgordertime;//就诊日期
    }
    //定义ViewHolderBackReg
    public class ViewHolderBackReg{
        TextView backregmsgtime;//消息发送时间
        ImageView backregmsgdot;//消息是否已读标识
        TextView backregmsgorgname;//机构名称
        TextView backregmsgdepname;//科室名称
        TextView backregmsgstaffname;//医生名称
        TextView backregmsgordertime;//就诊日期
    }
    //定义ViewHolderBackTodayReg
    public class ViewHolderBackTodayReg{
        TextView backtodayregmsgtime;//消息发送时间
        ImageView backtodayregmsgdot;//消息是否已读标识
        TextView backtodayregmsgorgname;//机构名称
        TextView backtodayregmsgdepname;//科室名称
        TextView backtodayregmsgstaffname;//医生名称
        TextView backtodayregmsgordertime;//就诊日期
    }
}
