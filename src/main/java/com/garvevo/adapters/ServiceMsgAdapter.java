/*
 * Turns a list of message records into ListView rows, choosing one of eight row layouts for each
 * record from its SRC_TYPE code. getItemViewType maps the code to a type from 0 to 7, and
 * getViewTypeCount reports 8, so the ListView only hands back a recycled row that was built for
 * the same type. getView then either inflates that layout and stores a holder of its child views
 * in the row's tag, or reads that holder back. A second switch fills the holder from the record:
 * CREATE_TIME cut to minutes, a dot shown for STATUS "C", and type-specific fields read from the
 * record itself or from a JSON string in DETAIL. Every branch writes every view, so a reused row
 * keeps nothing from its earlier record.
 */
package com.garvevo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.message.serivcemsg.ServiceMsgActivity;
import com.garvevo.Regionalization.message.serivcemsg.bean.GetMessageListResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ListView calls getCount, getItemViewType and getView on this adapter. getView relies on
 * getItemViewType giving a position the same type the recycled row was built for, because it casts
 * the row's tag to the holder class of that type.
 */
public  class ServiceMsgAdapter extends BaseAdapter {
    /**
     * Holds the list passed to the constructor by reference, not a copy made here. getCount and
     * getView index this list directly, so the rows follow its contents whenever the ListView
     * asks, and a position outside 0..size-1 throws.
     */
    List<GetMessageListResult.MsgsBean> list = null;
    /**
     * The eight type values run from 0 to 7 with no gaps. The framework needs this, because
     * getViewTypeCount returns 8 and every type must lie in 0..count-1. They are final and set
     * from constants, which is why Java accepts them as case labels in getView's switches.
     */
    final int TYPE_HELP = 0;//咨询求助
    final int TYPE_REVISIT = 1;//复诊挂号
    final int TYPE_REPORTAFTER = 2;//报告出来了
    final int TYPE_APPOINTMENT = 3;//预约挂号
    final int TYPE_PHONECONSULT = 4;//电话咨询
    final int TYPE_TXTCONSULT = 5;//图文咨询
    final int TYPE_MULTIDISCIPLINARY = 6;//多学科
    final int TYPE_DOCTORNEWS = 7;//医生消息
    /**
     * This activity serves both as the source of the system inflater in the constructor and as the
     * argument to LayoutInflater.from in getView.
     */
    ServiceMsgActivity m_context;
    /**
     * Set in the constructor and replaced each time getView builds a new row. Both values are
     * obtained from the same activity.
     */
    private LayoutInflater inflater;

    /**
     * Stores the activity and the list and gets an inflater. Nothing is inflated here: rows are
     * built one by one as the ListView asks for them.
     */
    public ServiceMsgAdapter(ServiceMsgActivity context, List<GetMessageListResult.MsgsBean> sList) {
        list = sList;
        m_context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Compares the record's SRC_TYPE with exact, case-sensitive string equals against seven known
     * codes in order, and falls back to the doctor-news type for any other value. For example,
     * "21" gives 3 and "ZX_TXT" gives 5, while "021" or "zx_txt" match nothing and give 7.
     * SRC_TYPE must not be null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {

        String tagType = list.get(position).getSRC_TYPE();//消息类型（18咨询求助 17复诊挂号 2快速报告 21预约挂号 ZX_CALL电话咨询 ZX_TXT图文咨询 12多学科 其余为医生消息）
        if (tagType.equals("18")) {
            return TYPE_HELP;
        } else if (tagType.equals("17")) {
            return TYPE_REVISIT;
        } else if (tagType.equals("2")) {
            return TYPE_REPORTAFTER;
        } else if (tagType.equals("21")) {
            return TYPE_APPOINTMENT;
        } else if (tagType.equals("ZX_CALL")) {
            return TYPE_PHONECONSULT;
        } else if (tagType.equals("ZX_TXT")) {
            return TYPE_TXTCONSULT;
        } else if (tagType.equals("12")) {
            return TYPE_MULTIDISCIPLINARY;
        } else {
            return TYPE_DOCTORNEWS;
        }
    }

    /**
     * Must equal the number of distinct values getItemViewType can return. A new row type needs
     * this raised to 9 and given the next free constant, because every returned type has to stay
     * below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }

    /**
     * The row count is the list's current size. An empty list yields no rows, so getView is not
     * called for it.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the stored record itself, typed as Object, so a caller needs to cast it to
     * GetMessageListResult.MsgsBean.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so a record's id changes when records are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Works in two phases: the first switch obtains a holder for the row and the second fills it.
     * Exactly one of the eight holder locals ends up non-null, the one matching listViewItemType,
     * and the second switch touches only that one. A reused convertView must carry a holder of the
     * matching class in its tag. The ListView keeps this true by recycling rows only within the
     * same view type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Computed once and used by both switches, so the holder that is created or fetched is the
        // same one that is later filled.
        int listViewItemType = getItemViewType(position);

        // All eight holders start as null. Only the one picked by the first switch is assigned, so
        // the fill switch must use the holder of the same type.
        ViewHolderHelp holderhelp = null;
        ViewHolderRevisit holderrevisit = null;
        ViewHolderReportAfter holderreportafter = null;
        ViewHolderAppointment holderappointment = null;
        ViewHolderPhoneConsult holderphoneconsult = null;
        ViewHolderTxtConsult holdertxtconsult = null;
        ViewHolderMultidisciplinary holdermultidisciplinary = null;
        ViewHolderDoctorNews holderdoctornews = null;
        // There is no row to reuse, so the layout for this type is inflated and its child views
        // are looked up once. Later calls with a recycled row skip findViewById and read the
        // holder from the tag instead.
        if (convertView == null) {
            // Replaces the inflater from the constructor with one obtained from the same activity
            // before each new row is built.
            inflater = LayoutInflater.from(m_context);
            switch (listViewItemType) {
                case TYPE_HELP://咨询求助
                    // Inflated with no parent and attachToRoot false, so the new row comes back
                    // unattached and the ListView adds it itself.
                    convertView = inflater.inflate(R.layout.list_helpmsglist, null, false);
                    holderhelp = new ViewHolderHelp();
                    holderhelp.helpmsgtime = (TextView) convertView.findViewById(R.id.helpmsgitem_time);
                    holderhelp.helpmsgdot = (ImageView) convertView.findViewById(R.id.helpmsgitem_dot);
                    holderhelp.helpmsgcontent = (TextView) convertView.findViewById(R.id.helpmsgitem_content);
                    // The holder is stored as the row's tag. The reuse branch below reads it back
                    // by casting to the holder class chosen for this type.
                    convertView.setTag(holderhelp);
                    break;
                case TYPE_REVISIT://复诊挂号
                    convertView = inflater.inflate(R.layout.list_revisitmsglist, null, false);
                    holderrevisit = new ViewHolderRevisit();
                    holderrevisit.revisitmsgtime = (TextView) convertView.findViewById(R.id.revisitmsgitem_time);
                    holderrevisit.revisitmsgdot = (ImageView) convertView.findViewById(R.id.revisitmsgitem_dot);
                    holderrevisit.revisitmsgstaffname = (TextView) convertView.findViewById(R.id.revisitmsgitem_staffname);
                    holderrevisit.revisitmsgamount = (TextView) convertView.findViewById(R.id.revisitmsgitem_amount);
                    convertView.setTag(holderrevisit);
                    break;
                case TYPE_REPORTAFTER://报告出来了
                    convertView = inflater.inflate(R.layout.list_reportaftermsglist, null, false);
                    holderreportafter = new ViewHolderReportAfter();
                    holderreportafter.reportaftermsgtime = (TextView) convertView.findViewById(R.id.reportaftermsgitem_time);
                    holderreportafter.reportaftermsgdot = (ImageView) convertView.findViewById(R.id.reportaftermsgitem_dot);
                    holderreportafter.reportaftermsgstaffname = (TextView) convertView.findViewById(R.id.reportaftermsgitem_staffname);
                    holderreportafter.reportaftermsgreporttime = (TextView) convertView.findViewById(R.id.reportaftermsgitem_reporttime);
                    convertView.setTag(holderreportafter);
                    break;
                case TYPE_APPOINTMENT://预约挂号
                    convertView = inflater.inflate(R.layout.list_appointmentmsglist, null, false);
                    // The appointment row holds more views than the others: a status icon, the
                    // name and the appointment time, an outer content layout, and three optional
                    // sections (result, reason, address), each made of a layout plus its text
                    // views, which the fill phase shows or hides per record.
                    holderappointment = new ViewHolderAppointment();

                    holderappointment.appointmentmsgtime = (TextView) convertView.findViewById(R.id.appointmentmsgitem_time);
                    holderappointment.appointmentmsgdot = (ImageView) convertView.findViewById(R.id.appointmentmsgitem_dot);

                    holderappointment.appointmentmsgtype = (ImageView) convertView.findViewById(R.id.appointmentmsgitem_type);
                    holderappointment.appointmentmsgstaffname = (TextView) convertView.findViewById(R.id.appointmentmsgitem_staffname);
                    holderappointment.appointmentmsgappointmenttime = (TextView) convertView.findViewById(R.id.appointmentmsgitem_appointmenttime);

                    holderappointment.appointmentmsgitemcontentlayout = (RelativeLayout) convertView.findViewById(R.id.appointmentmsgitem_contentlayout);

                    holderappointment.appointmentmsgresultlayout = (RelativeLayout) convertView.findViewById(R.id.appointmentmsgitem_resultlayout);
                    holderappointment.appointmentmsgresult = (TextView) convertView.findViewById(R.id.appointmentmsgitem_result);

                    holderappointment.appointmentmsgreasonlayout = (RelativeLayout) convertView.findViewById(R.id.appointmentmsgitem_reasonlayout);
                    // The reason field holds the view whose id ends in reasontitle. The fill phase
                    // writes the prompt prefix and the cancel reason into it.
                    holderappointment.appointmentmsgreason = (TextView) convertView.findViewById(R.id.appointmentmsgitem_reasontitle);

                    holderappointment.appointmentmsgaddresslayout = (RelativeLayout) convertView.findViewById(R.id.appointmentmsgitem_addresslayout);
                    holderappointment.appointmentmsgaddress = (TextView) convertView.findViewById(R.id.appointmentmsgitem_address);
                    holderappointment.appointmentmsgaddressdetail = (TextView) convertView.findViewById(R.id.appointmentmsgitem_addressdetail);

                    convertView.setTag(holderappointment);
                    break;
                case TYPE_PHONECONSULT://电话咨询
                    convertView = inflater.inflate(R.layout.list_phoneconsultmsglist, null, false);
                    holderphoneconsult = new ViewHolderPhoneConsult();
                    holderphoneconsult.phoneconsultmsgtime = (TextView) convertView.findViewById(R.id.phoneconsultmsgitem_time);
                    holderphoneconsult.phoneconsultmsgdot = (ImageView) convertView.findViewById(R.id.phoneconsultmsgitem_dot);
                    holderphoneconsult.phoneconsultmsgstaffname = (TextView) convertView.findViewById(R.id.phoneconsultmsgitem_staffname);
                    holderphoneconsult.phoneconsultmsgamount = (TextView) convertView.findViewById(R.id.phoneconsultmsgitem_amount);
                    convertView.setTag(holderphoneconsult);
                    break;
                case TYPE_TXTCONSULT://图文咨询
                    convertView = inflater.inflate(R.layout.list_txtconsultmsglist, null, false);
                    holdertxtconsult = new ViewHolderTxtConsult();
                    holdertxtconsult.txtconsultmsgtime = (TextView) convertView.findViewById(R.id.txtconsultmsgitem_time);
                    holdertxtconsult.txtconsultmsgdot = (ImageView) convertView.findViewById(R.id.txtconsultmsgitem_dot);
                    holdertxtconsult.txtconsultmsgstaffname = (TextView) convertView.findViewById(R.id.txtconsultmsgitem_staffname);
                    holdertxtconsult.txtconsultmsgamount = (TextView) convertView.findViewById(R.id.txtconsultmsgitem_amount);
                    convertView.setTag(holdertxtconsult);
                    break;
                case TYPE_MULTIDISCIPLINARY://多学科
                    convertView = inflater.inflate(R.layout.list_multidisciplinarymsglist, null, false);
                    // Besides time and dot, the multidisciplinary row holds a status icon, a name,
                    // a purchase section with amount and department, and an advice section. The
                    // fill phase shows at most one of the two sections.
                    holdermultidisciplinary = new ViewHolderMultidisciplinary();
                    holdermultidisciplinary.multidisciplinarymsgtime = (TextView) convertView.findViewById(R.id.multidisciplinarymsgitem_time);
                    holdermultidisciplinary.multidisciplinarymsgdot = (ImageView) convertView.findViewById(R.id.multidisciplinarymsgitem_dot);
                    holdermultidisciplinary.multidisciplinarymsgtype = (ImageView) convertView.findViewById(R.id.multidisciplinarymsgitem_type);
                    holdermultidisciplinary.multidisciplinarymsgstaffname = (TextView) convertView.findViewById(R.id.multidisciplinarymsgitem_staffname);


                    holdermultidisciplinary.multidisciplinarymsgbuylayout = (RelativeLayout) convertView.findViewById(R.id.multidisciplinarymsgitem_buylayout);
                    holdermultidisciplinary.multidisciplinarymsgamount = (TextView) convertView.findViewById(R.id.multidisciplinarymsgitem_amount);
                    holdermultidisciplinary.multidisciplinarymsgdep = (TextView) convertView.findViewById(R.id.multidisciplinarymsgitem_dep);

                    holdermultidisciplinary.multidisciplinarymsgadviselayout = (RelativeLayout) convertView.findViewById(R.id.multidisciplinarymsgitem_adviselayout);
                    holdermultidisciplinary.multidisciplinarymsgadvise = (TextView) convertView.findViewById(R.id.multidisciplinarymsgitem_advise);
                    convertView.setTag(holdermultidisciplinary);
                    break;
                case TYPE_DOCTORNEWS://医生消息
                    convertView = inflater.inflate(R.layout.list_doctornewsmsglist, null, false);
                    // The doctor-news layout is the one used for any SRC_TYPE that getItemViewType
                    // does not recognise.
                    holderdoctornews = new ViewHolderDoctorNews();

                    holderdoctornews.doctornewsmsgtime = (TextView) convertView.findViewById(R.id.doctornewsmsgitem_time);
                    holderdoctornews.doctornewsmsgdot = (ImageView) convertView.findViewById(R.id.doctornewsmsgitem_dot);
                    holderdoctornews.doctornewsmsgstaffname = (TextView) convertView.findViewById(R.id.doctornewsmsgitem_staffname);
                    holderdoctornews.doctornewsmsgtitle = (TextView) convertView.findViewById(R.id.doctornewsmsgitem_title);
                    holderdoctornews.doctornewsmsgcontent = (TextView) convertView.findViewById(R.id.doctornewsmsgitem_content);
                    convertView.setTag(holderdoctornews);
                    break;
                // Not reached while getItemViewType returns only 0 to 7. If it were, convertView
                // would stay null.
                default:
                    break;
            }
        } else {
            // Reuse path: each cast target must match the class the row was built with. The
            // ListView only passes back a row of the same view type, so the tag holds a holder of
            // that class.
            switch (listViewItemType) {
                case TYPE_HELP:
                    holderhelp = (ViewHolderHelp) convertView.getTag();
                    break;
                case TYPE_REVISIT:
                    holderrevisit = (ViewHolderRevisit) convertView.getTag();
                    break;
                case TYPE_REPORTAFTER:
                    holderreportafter = (ViewHolderReportAfter) convertView.getTag();
                    break;
                case TYPE_APPOINTMENT:
                    holderappointment = (ViewHolderAppointment) convertView.getTag();
                    break;
                case TYPE_PHONECONSULT:
                    holderphoneconsult = (ViewHolderPhoneConsult) convertView.getTag();
                    break;
                case TYPE_TXTCONSULT:
                    holdertxtconsult = (ViewHolderTxtConsult) convertView.getTag();
                    break;
                case TYPE_MULTIDISCIPLINARY:
                    holdermultidisciplinary = (ViewHolderMultidisciplinary) convertView.getTag();
                    break;
                case TYPE_DOCTORNEWS:
                    holderdoctornews = (ViewHolderDoctorNews) convertView.getTag();
                    break;
                default:
                    break;
            }
        }


        // Fill phase: every view of the chosen holder is written on every call, either from the
        // record or with empty text and a hidden layout. A recycled row still shows whatever its
        // previous record set, so any view left unwritten would carry stale data.
        switch (listViewItemType) {
            case TYPE_HELP:
                // For a 19-character "yyyy-MM-dd HH:mm:ss" value, the first 16 characters
                // "yyyy-MM-dd HH:mm" are kept, which drops the seconds. A shorter value is shown
                // whole.
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderhelp.helpmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    // A null CREATE_TIME clears the text, so a recycled row does not keep an older
                    // time.
                    holderhelp.helpmsgtime.setText("");
                }
                // The null check comes first, so a record without STATUS hides the dot instead of
                // throwing. Only the exact string "C" shows it. INVISIBLE keeps the dot's space,
                // so the row's layout does not shift from one record to the next.
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderhelp.helpmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderhelp.helpmsgdot.setVisibility(View.INVISIBLE);
                }
                // The help row reads its text straight from MSG_CONTENT and never parses DETAIL.
                if (list.get(position).getMSG_CONTENT()!=null){
                    holderhelp.helpmsgcontent.setText(list.get(position).getMSG_CONTENT());
                }else {
                    holderhelp.helpmsgcontent.setText("");
                }
                break;
            // Time and dot follow the same rules as the help row. The revisit row's name and
            // amount come from the DETAIL JSON.
            case TYPE_REVISIT:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderrevisit.revisitmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holderrevisit.revisitmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderrevisit.revisitmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderrevisit.revisitmsgdot.setVisibility(View.INVISIBLE);
                }
                // DETAIL is expected to hold JSON object text. A parse failure is only printed and
                // leaves obj null, so malformed DETAIL and missing DETAIL both end with the same
                // cleared fields.
                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        // opt returns null for an absent key, and string concatenation turns null
                        // into the text "null". A DETAIL without staffName therefore shows "null"
                        // rather than a blank, while a numeric value shows as its digits.
                        holderrevisit.revisitmsgstaffname.setText("" + obj.opt("staffName"));//复诊挂号医生姓名
                        // The price is appended to the ¥ sign as it is, with no formatting: a JSON
                        // price of 30 shows "¥30", and 30.5 shows "¥30.5".
                        holderrevisit.revisitmsgamount.setText("¥"+ obj.opt("price"));//复诊挂号金额
                    }else {
                        holderrevisit.revisitmsgstaffname.setText("" );//复诊挂号医生姓名
                        holderrevisit.revisitmsgamount.setText("");//复诊挂号金额
                    }
                }else {
                    holderrevisit.revisitmsgstaffname.setText("" );//复诊挂号医生姓名
                    holderrevisit.revisitmsgamount.setText("");//复诊挂号金额
                }
                break;
            case TYPE_REPORTAFTER:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderreportafter.reportaftermsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holderreportafter.reportaftermsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderreportafter.reportaftermsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderreportafter.reportaftermsgdot.setVisibility(View.INVISIBLE);
                }
                // Unlike the revisit row, this DETAIL uses the upper-case keys STAFF_NAME and
                // REGISTER_TIME. The report time is shown as stored, without the 16-character cut
                // applied to CREATE_TIME.
                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        holderreportafter.reportaftermsgstaffname.setText("" + obj.opt("STAFF_NAME"));//快速报告医生姓名
                        holderreportafter.reportaftermsgreporttime.setText("" + obj.opt("REGISTER_TIME"));//快速报告时间
                    }else {
                        holderreportafter.reportaftermsgstaffname.setText("" );//快速报告医生姓名
                        holderreportafter.reportaftermsgreporttime.setText("");//快速报告时间
                    }
                }else {
                    holderreportafter.reportaftermsgstaffname.setText("" );//快速报告医生姓名
                    holderreportafter.reportaftermsgreporttime.setText("");//快速报告时间
                }
                break;
            case TYPE_APPOINTMENT:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderappointment.appointmentmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holderappointment.appointmentmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderappointment.appointmentmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderappointment.appointmentmsgdot.setVisibility(View.INVISIBLE);
                }
                // The appointment row has three outcomes. Parsed DETAIL always shows the content
                // layout, and one status branch picks the sections. Unparseable or missing DETAIL
                // hides the content layout along with everything else.
                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        // Made visible up front. Each status branch below sets the icon again, and
                        // only the final fallback hides it.
                        holderappointment.appointmentmsgtype.setVisibility(View.VISIBLE);

                        holderappointment.appointmentmsgstaffname.setText("" + obj.opt("staffName"));
                        // Joins three DETAIL values, each pair separated by two spaces. A missing
                        // value appears as "null" in its slot; for example, an absent periodName
                        // ends the line with "  null".
                        holderappointment.appointmentmsgappointmenttime.setText(obj.opt("dutyDate") + "  " + obj.opt("weekName") + "  " + obj.opt("periodName"));

                        // The branches are tested in the order cancelTag, isUsed, status, and the
                        // first match wins, so a record with cancelTag 1 and isUsed 0 shows as
                        // cancelled. Prefixing "" turns any value into its text, so both the
                        // number 1 and the string "1" match, while an absent key gives "null" and
                        // matches nothing.
                        if (("" + obj.opt("cancelTag")).equals("1")) {
                            holderappointment.appointmentmsgtype.setVisibility(View.VISIBLE);
                            //备注：cancelTag=1，则状态是取消
                            holderappointment.appointmentmsgtype.setImageResource(R.drawable.message_appointmentcancelimg);//取消图标
                            // Cancelled: only the reason section is shown. The address and result
                            // sections are hidden and their texts cleared, so a recycled row drops
                            // them.
                            holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.VISIBLE);

                            holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgaddress.setText("");
                            holderappointment.appointmentmsgaddressdetail.setText("");

                            holderappointment.appointmentmsgresultlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgresult.setText("");

                            holderappointment.appointmentmsgreasonlayout.setVisibility(View.VISIBLE);
                            // The reason text is a fixed prompt prefix followed by cancelReason,
                            // which reads "null" if the key is absent.
                            holderappointment.appointmentmsgreason.setText("提示:   " + obj.opt("cancelReason"));//提示 取消理由
                        } else if (("" + obj.opt("isUsed")).equals("0")) {
                            holderappointment.appointmentmsgtype.setVisibility(View.VISIBLE);
                            //isUsed=0，未过号预约挂号
                            holderappointment.appointmentmsgtype.setImageResource(R.drawable.message_appointmentregimg);//预约成功图标
                            holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.VISIBLE);

                            holderappointment.appointmentmsgaddresslayout.setVisibility(View.VISIBLE);
                            holderappointment.appointmentmsgaddress.setText("" + obj.opt("address"));//地址
                            holderappointment.appointmentmsgaddressdetail.setText("" + obj.opt("detailAddr"));//详细地址

                            holderappointment.appointmentmsgresultlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgresult.setText("");

                            holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgreason.setText("");
                        } else if (("" + obj.opt("status")).equals("1")) {
                            holderappointment.appointmentmsgtype.setVisibility(View.VISIBLE);
                            // status=1,显示结果
                            holderappointment.appointmentmsgtype.setImageResource(R.drawable.message_appointmentverifyimg);
                            holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.VISIBLE);

                            holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgaddress.setText("");
                            holderappointment.appointmentmsgaddressdetail.setText("");

                            holderappointment.appointmentmsgresultlayout.setVisibility(View.VISIBLE);
                            holderappointment.appointmentmsgresult.setText("" + obj.opt("verifyResult"));

                            holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgreason.setText("");
                        }else if (("" + obj.opt("status")).equals("2")) {
                            holderappointment.appointmentmsgtype.setVisibility(View.VISIBLE);
                            // status=2,与status=1相同显示结果
                            holderappointment.appointmentmsgtype.setImageResource(R.drawable.message_appointmentverifyimg);
                            holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.VISIBLE);

                            holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgaddress.setText("");
                            holderappointment.appointmentmsgaddressdetail.setText("");

                            holderappointment.appointmentmsgresultlayout.setVisibility(View.VISIBLE);
                            holderappointment.appointmentmsgresult.setText("" + obj.opt("verifyResult"));

                            holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgreason.setText("");
                        } else {
                            holderappointment.appointmentmsgtype.setVisibility(View.GONE);
                            holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.VISIBLE);

                            holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgaddress.setText("");
                            holderappointment.appointmentmsgaddressdetail.setText("");

                            holderappointment.appointmentmsgresultlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgresult.setText("");

                            holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                            holderappointment.appointmentmsgreason.setText("");
                        }
                    }else {
                        // Unparseable DETAIL: unlike the fallback above, the content layout itself
                        // is hidden and the name and time are cleared, since no values were read.
                        holderappointment.appointmentmsgtype.setVisibility(View.GONE);
                        holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.GONE);

                        holderappointment.appointmentmsgstaffname.setText("");
                        holderappointment.appointmentmsgappointmenttime.setText("");

                        holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                        holderappointment.appointmentmsgaddress.setText("");
                        holderappointment.appointmentmsgaddressdetail.setText("");

                        holderappointment.appointmentmsgresultlayout.setVisibility(View.GONE);
                        holderappointment.appointmentmsgresult.setText("");

                        holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                        holderappointment.appointmentmsgreason.setText("");
                    }
                }else {
                    // No DETAIL: ends in the same cleared state as a parse failure.
                    holderappointment.appointmentmsgtype.setVisibility(View.GONE);
                    holderappointment.appointmentmsgitemcontentlayout.setVisibility(View.GONE);

                    holderappointment.appointmentmsgstaffname.setText("");
                    holderappointment.appointmentmsgappointmenttime.setText("");

                    holderappointment.appointmentmsgaddresslayout.setVisibility(View.GONE);
                    holderappointment.appointmentmsgaddress.setText("");
                    holderappointment.appointmentmsgaddressdetail.setText("");

                    holderappointment.appointmentmsgresultlayout.setVisibility(View.GONE);
                    holderappointment.appointmentmsgresult.setText("");

                    holderappointment.appointmentmsgreasonlayout.setVisibility(View.GONE);
                    holderappointment.appointmentmsgreason.setText("");
                }
                break;
            case TYPE_PHONECONSULT:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderphoneconsult.phoneconsultmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holderphoneconsult.phoneconsultmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderphoneconsult.phoneconsultmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderphoneconsult.phoneconsultmsgdot.setVisibility(View.INVISIBLE);
                }
                // Same DETAIL handling and keys as the revisit row, staffName and price, with the
                // price after the ¥ sign.
                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        holderphoneconsult.phoneconsultmsgstaffname.setText("" + obj.opt("staffName"));//电话咨询医生姓名
                        holderphoneconsult.phoneconsultmsgamount.setText("¥"+ obj.opt("price"));//电话咨询金额
                    }else {
                        holderphoneconsult.phoneconsultmsgstaffname.setText("" );//电话咨询姓名
                        holderphoneconsult.phoneconsultmsgamount.setText("");//电话咨询金额
                    }
                }else {
                    holderphoneconsult.phoneconsultmsgstaffname.setText("" );//电话咨询姓名
                    holderphoneconsult.phoneconsultmsgamount.setText("");//电话咨询金额
                }
                break;
            case TYPE_TXTCONSULT:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holdertxtconsult.txtconsultmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holdertxtconsult.txtconsultmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holdertxtconsult.txtconsultmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holdertxtconsult.txtconsultmsgdot.setVisibility(View.INVISIBLE);
                }
                // Same DETAIL handling and keys as the revisit and phone rows, so a change to the
                // staffName or price keys applies to all three.
                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        holdertxtconsult.txtconsultmsgstaffname.setText("" + obj.opt("staffName"));//图文咨询医生姓名
                        holdertxtconsult.txtconsultmsgamount.setText("¥"+ obj.opt("price"));//图文咨询金额
                    }else {
                        holdertxtconsult.txtconsultmsgstaffname.setText("" );//图文咨询姓名
                        holdertxtconsult.txtconsultmsgamount.setText("");//图文咨询金额
                    }
                }else {
                    holdertxtconsult.txtconsultmsgstaffname.setText("" );//图文咨询姓名
                    holdertxtconsult.txtconsultmsgamount.setText("");//图文咨询金额
                }
                break;
            case TYPE_MULTIDISCIPLINARY:
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holdermultidisciplinary.multidisciplinarymsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holdermultidisciplinary.multidisciplinarymsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holdermultidisciplinary.multidisciplinarymsgdot.setVisibility(View.VISIBLE);
                } else {
                    holdermultidisciplinary.multidisciplinarymsgdot.setVisibility(View.INVISIBLE);
                }

                if (list.get(position).getDETAIL() != null) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(list.get(position).getDETAIL());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj!=null) {
                        // The multidisciplinary DETAIL uses the upper-case keys STAFF_NAME,
                        // STATUS, AMOUNT, CH_DEPT_NAME and GC_SUMMARY.
                        holdermultidisciplinary.multidisciplinarymsgstaffname.setText("" + obj.opt("STAFF_NAME"));
                        // Here STATUS is compared as an object, so only the string "1" matches and
                        // the number 1 does not. A DETAIL without STATUS shows neither layout.
                        if ("1".equals(obj.opt("STATUS"))) {
                            holdermultidisciplinary.multidisciplinarymsgtype.setVisibility(View.VISIBLE);
                            //购买了
                            holdermultidisciplinary.multidisciplinarymsgtype.setImageResource(R.drawable.message_buyimg);//购买多学科会诊图标

                            holdermultidisciplinary.multidisciplinarymsgbuylayout.setVisibility(View.VISIBLE);
                            // AMOUNT is shown after the ¥ sign and CH_DEPT_NAME as the department,
                            // both unformatted. An absent key shows as "null".
                            holdermultidisciplinary.multidisciplinarymsgamount.setText("¥" + obj.opt("AMOUNT"));//金额
                            holdermultidisciplinary.multidisciplinarymsgdep.setText("" + obj.opt("CH_DEPT_NAME"));//科室

                            holdermultidisciplinary.multidisciplinarymsgadviselayout.setVisibility(View.GONE);
                            holdermultidisciplinary.multidisciplinarymsgadvise.setText("");
                        } else if ("5".equals(obj.opt("STATUS"))) {
                            holdermultidisciplinary.multidisciplinarymsgtype.setVisibility(View.VISIBLE);
                            //会诊建议
                            holdermultidisciplinary.multidisciplinarymsgtype.setImageResource(R.drawable.message_adviseimg);//多学科会诊意见图标

                            holdermultidisciplinary.multidisciplinarymsgbuylayout.setVisibility(View.GONE);
                            holdermultidisciplinary.multidisciplinarymsgamount.setText("");
                            holdermultidisciplinary.multidisciplinarymsgdep.setText("");

                            holdermultidisciplinary.multidisciplinarymsgadviselayout.setVisibility(View.VISIBLE);
                            holdermultidisciplinary.multidisciplinarymsgadvise.setText("会诊意见汇总:" + obj.opt("GC_SUMMARY"));//会诊意见
                        } else {
                            // Any other STATUS hides the icon and both sections, leaving only the
                            // name, time and dot.
                            holdermultidisciplinary.multidisciplinarymsgtype.setVisibility(View.GONE);

                            holdermultidisciplinary.multidisciplinarymsgbuylayout.setVisibility(View.GONE);
                            holdermultidisciplinary.multidisciplinarymsgamount.setText("");
                            holdermultidisciplinary.multidisciplinarymsgdep.setText("");
                            holdermultidisciplinary.multidisciplinarymsgadviselayout.setVisibility(View.GONE);
                            holdermultidisciplinary.multidisciplinarymsgadvise.setText("");
                        }
                    }else {
                        // Parse failure: the name is cleared as well, since nothing was read.
                        holdermultidisciplinary.multidisciplinarymsgtype.setVisibility(View.GONE);

                        holdermultidisciplinary.multidisciplinarymsgstaffname.setText("");
                        holdermultidisciplinary.multidisciplinarymsgbuylayout.setVisibility(View.GONE);
                        holdermultidisciplinary.multidisciplinarymsgamount.setText("");
                        holdermultidisciplinary.multidisciplinarymsgdep.setText("");
                        holdermultidisciplinary.multidisciplinarymsgadviselayout.setVisibility(View.GONE);
                        holdermultidisciplinary.multidisciplinarymsgadvise.setText("");
                    }
                }else {
                    // No DETAIL: the same cleared state as a parse failure.
                    holdermultidisciplinary.multidisciplinarymsgtype.setVisibility(View.GONE);

                    holdermultidisciplinary.multidisciplinarymsgstaffname.setText("");
                    holdermultidisciplinary.multidisciplinarymsgbuylayout.setVisibility(View.GONE);
                    holdermultidisciplinary.multidisciplinarymsgamount.setText("");
                    holdermultidisciplinary.multidisciplinarymsgdep.setText("");
                    holdermultidisciplinary.multidisciplinarymsgadviselayout.setVisibility(View.GONE);
                    holdermultidisciplinary.multidisciplinarymsgadvise.setText("");
                }
                break;
            case TYPE_DOCTORNEWS://医生消息
                // Doctor-news rows take the name, title and content from the record's own fields
                // rather than from DETAIL. Each field is null-checked and cleared on its own.
                if (list.get(position).getCREATE_TIME()!=null) {
                    //截取到分钟
                    holderdoctornews.doctornewsmsgtime.setText(list.get(position).getCREATE_TIME().substring(0, Math.min(16, list.get(position).getCREATE_TIME().length())));
                }else {
                    holderdoctornews.doctornewsmsgtime.setText("");
                }
                if (list.get(position).getSTATUS() != null && list.get(position).getSTATUS().equals("C")) {
                    holderdoctornews.doctornewsmsgdot.setVisibility(View.VISIBLE);
                } else {
                    holderdoctornews.doctornewsmsgdot.setVisibility(View.INVISIBLE);
                }
                if (list.get(position).getSTAFF_NAME()!=null){
                    holderdoctornews.doctornewsmsgstaffname.setText(list.get(position).getSTAFF_NAME());
                }else {
                    holderdoctornews.doctornewsmsgstaffname.setText("");
                }
                if (list.get(position).getMSG_TITLE()!=null){
                    holderdoctornews.doctornewsmsgtitle.setText(list.get(position).getMSG_TITLE());
                }else {
                    holderdoctornews.doctornewsmsgtitle.setText("");
                }
                if (list.get(position).getMSG_CONTENT()!=null){
                    // The content gets a fixed prefix only when it is present. A null content
                    // leaves the view empty, with no prefix.
                    holderdoctornews.doctornewsmsgcontent.setText("内容："+list.get(position).getMSG_CONTENT());
                }else {
                    holderdoctornews.doctornewsmsgcontent.setText("");
                }
                break;
            default:
                break;
        }
        // Returns the filled row, either newly inflated or the recycled one.
        return convertView;
    }

    //咨询求助
    public class ViewHolderHelp {
        /**
         * Views from list_helpmsglist, looked up once at inflation. The holder stays in the row's
         * tag for as long as the ListView reuses that row.
         */
        TextView helpmsgtime;
        ImageView helpmsgdot;
        TextView helpmsgcontent;
    }

    //复诊挂号
    public class ViewHolderRevisit {
        /**
         * Views from list_revisitmsglist. The name and amount are written from DETAIL on each
         * bind.
         */
        TextView revisitmsgtime;
        ImageView revisitmsgdot;
        TextView revisitmsgstaffname;
        TextView revisitmsgamount;
    }

    //快速报告  -报告出来了
    public class ViewHolderReportAfter {
        /**
         * Views from list_reportaftermsglist. The report time holds REGISTER_TIME exactly as it
         * appears in DETAIL.
         */
        TextView reportaftermsgtime;
        ImageView reportaftermsgdot;
        TextView reportaftermsgstaffname;
        TextView reportaftermsgreporttime;
    }

    //预约挂号
    public class ViewHolderAppointment {
        TextView appointmentmsgtime;
        ImageView appointmentmsgdot;

        /**
         * The status icon, whose image is chosen per record among the cancel, registered and
         * verify drawables, or hidden.
         */
        ImageView appointmentmsgtype;
        TextView appointmentmsgstaffname;
        TextView appointmentmsgappointmenttime;

        /**
         * Outer content layout. It is visible for any parsed DETAIL and hidden only when DETAIL is
         * missing or cannot be parsed.
         */
        RelativeLayout appointmentmsgitemcontentlayout;

        /**
         * Result section, shown only for status 1 or 2 when the record is not cancelled and isUsed
         * is not 0.
         */
        RelativeLayout appointmentmsgresultlayout;
        TextView appointmentmsgresult;

        /**
         * Reason section, shown only for a cancelled record.
         */
        RelativeLayout appointmentmsgreasonlayout;
        TextView appointmentmsgreason;

        /**
         * Address section, shown only when isUsed is 0 and the record is not cancelled.
         */
        RelativeLayout appointmentmsgaddresslayout;
        TextView appointmentmsgaddress;
        TextView appointmentmsgaddressdetail;

    }

    //电话咨询
    public class ViewHolderPhoneConsult {
        /**
         * Views from list_phoneconsultmsglist, filled the same way as the revisit holder.
         */
        TextView phoneconsultmsgtime;
        ImageView phoneconsultmsgdot;
        TextView phoneconsultmsgstaffname;
        TextView phoneconsultmsgamount;
    }

    //图文咨询
    public class ViewHolderTxtConsult {
        /**
         * Views from list_txtconsultmsglist, filled the same way as the revisit holder.
         */
        TextView txtconsultmsgtime;
        ImageView txtconsultmsgdot;
        TextView txtconsultmsgstaffname;
        TextView txtconsultmsgamount;
    }

    //多学科
    public class ViewHolderMultidisciplinary {
        TextView multidisciplinarymsgtime;
        ImageView multidisciplinarymsgdot;

        /**
         * Icon set to the purchase image for STATUS "1", to the advice image for "5", and hidden
         * otherwise.
         */
        ImageView multidisciplinarymsgtype;
        TextView multidisciplinarymsgstaffname;

        /**
         * Purchase section with amount and department, visible only for STATUS "1".
         */
        RelativeLayout multidisciplinarymsgbuylayout;
        TextView multidisciplinarymsgamount;
        TextView multidisciplinarymsgdep;

        /**
         * Advice section, visible only for STATUS "5".
         */
        RelativeLayout multidisciplinarymsgadviselayout;
        TextView multidisciplinarymsgadvise;
    }

    //医生消息
    public class ViewHolderDoctorNews {
        /**
         * Views from list_doctornewsmsglist. Name, title and content come from the record's
         * top-level fields.
         */
        TextView doctornewsmsgtime;
        ImageView doctornewsmsgdot;
        TextView doctornewsmsgstaffname;
        TextView doctornewsmsgtitle;
        TextView doctornewsmsgcontent;
    }
}
