/*
 * Binds a list of doctors into ListView rows for one of two MyDoctorActivity screens: the
 * Regionalization screen or the ui screen, chosen by which public constructor is used. Rows come
 * from docs(), which returns the Regionalization screen's myDoclist directly or converts the ui
 * screen's clinics JSON array with Gson, caching the result until a different array object is
 * assigned. getView recycles rows through ViewHolder and fills the name, level, department,
 * organisation, review badge, service count and speciality. On the Regionalization screen only, it
 * also fills the free-consultation box and a row tap that opens DoctorDetailsActivity.
 * UpdateTokenId fetches a staff account through m_context.getData and then opens a private chat
 * with RongIMMange.
 */
package com.garvevo.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.doctor.clinic.result.YtxstaffacctResult;
import com.garvevo.Regionalization.mine.mydoctor.MyDoctorActivity;
import com.garvevo.Regionalization.mine.mydoctor.bean.GetMyDocResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.glide.GlideUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;

import org.json.JSONObject;

public class OneExpandAdapter extends BaseAdapter {

    /**
     * The Regionalization my-doctor screen, or null when the adapter serves the ui screen. When it
     * is non-null, docs() reads myDoclist, and getView shows the free-consultation box and sets
     * the row tap.
     */
    private MyDoctorActivity m_context;
    /** The ui tree's my-doctor screen (its check-ins in m_initactivity.clinics); null for the other tree. */
    private com.garvevo.ui.my.mydoctor.MyDoctorActivity m_uicontext;
    /** The screen the rows are drawn in. */
    private android.app.Activity m_activity;
    /**
     * The JSONArray that docs() last converted. It is compared by reference, not by content, to
     * decide whether to convert again.
     */
    private org.json.JSONArray m_clinics;
    /**
     * The Gson conversion of m_clinics, which docs() returns for as long as the ui screen keeps
     * the same array object.
     */
    private java.util.List<GetMyDocResult.MyDoc> m_clinicdocs;
    private int currentItem = -1;
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;

    /**
     * Holder of the row being bound. It is reassigned at the start of every getView call, so it
     * only refers to the current row during that call.
     */
    ViewHolder viewholder = null;


    /**
     * Serves the Regionalization screen; docs() then returns its myDoclist on every call.
     */
    public OneExpandAdapter(MyDoctorActivity context) {
        this(context, null);
    }

    /**
     * Serves the ui screen; docs() then converts m_initactivity.clinics.
     */
    public OneExpandAdapter(com.garvevo.ui.my.mydoctor.MyDoctorActivity context) {
        this(null, context);
    }

    /**
     * Exactly one screen argument is expected to be non-null, and m_activity takes whichever one
     * is. It is then used for inflating rows, loading images and reading colours.
     */
    private OneExpandAdapter(MyDoctorActivity context, com.garvevo.ui.my.mydoctor.MyDoctorActivity uicontext) {
        this.m_context = context;
        this.m_uicontext = uicontext;
        this.m_activity = context != null ? context : uicontext;

        imageLoader = ImageLoader.getInstance();
        // Loading, empty and failed images all use common_staffimg, so the user sees one
        // placeholder in every case. RGB_565 uses two bytes per pixel and has no alpha channel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.common_staffimg) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.common_staffimg) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.common_staffimg) // 设置图片加载或解码过程中发生错误显示的图片
                .considerExifParams(true).cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
                .build();// 构建完成
    }

    @Override
    public int getCount() {
        // docs() runs on every call, so on the ui screen a newly assigned clinics array is
        // converted here, before any row is drawn.
        return docs().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the MyDoc at position from the same list that getCount measures. A position
        // outside that list throws from List.get.
        return docs().get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflating against parent with attachToRoot false gives the row the parent's
            // LayoutParams without adding it; the ListView adds the row itself.
            convertView = LayoutInflater.from(m_activity).inflate(
                    R.layout.list_mydoctorlist, parent, false);
            // The holder looks up each child view once per inflated row. setTag below lets a
            // recycled row skip findViewById entirely.
            viewholder = new ViewHolder();
            viewholder.showArea = (LinearLayout) convertView
                    .findViewById(R.id.layout_showArea);
            viewholder.staffimg = (ImageView) convertView
                    .findViewById(R.id.staffimg);
            viewholder.staffname = (TextView) convertView
                    .findViewById(R.id.staffname);
            viewholder.stafflevel = (TextView) convertView
                    .findViewById(R.id.stafflevel);
            viewholder.staffdep = (TextView) convertView
                    .findViewById(R.id.staffdep);
            viewholder.stafforg = (TextView) convertView
                    .findViewById(R.id.stafforg);
            viewholder.examinestatus = (TextView) convertView
                    .findViewById(R.id.examinestatus);

            viewholder.mydoctorzuye = (TextView) convertView
                    .findViewById(R.id.mydoctor_zuye);
            viewholder.mydoctortvser = (TextView) convertView
                    .findViewById(R.id.mydoctor_tv_ser);
            viewholder.mydoctortvsern = (TextView) convertView
                    .findViewById(R.id.mydoctor_tv_sern);
            viewholder.mydoctortvsert = (TextView) convertView
                    .findViewById(R.id.mydoctor_tv_sert);
            viewholder.mydoctortvgootatt = (TextView) convertView
                    .findViewById(R.id.mydoctor_tv_gootatt);
            viewholder.layoutllshowArea = (LinearLayout) convertView
                    .findViewById(R.id.layout_ll_showArea);

            viewholder.mydoctorrlzx = (RelativeLayout) convertView
                    .findViewById(R.id.mydoctor_rl_zx);
            viewholder.mydoctortvzx = (TextView) convertView.findViewById(R.id.mydoctor_tv_zx);
            viewholder.mydoctortvzxbt = (TextView) convertView.findViewById(R.id.mydoctor_tv_zx_bt);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // obj is final, so each click listener below captures this row's doctor rather than
        // whatever the shared viewholder field points to later.
        final GetMyDocResult.MyDoc obj = docs().get(position);
        // Loads STAFF_ICON into a circular image, with common_staffimg as the fallback; the
        // boolean is passed straight through to GlideUtils.
        GlideUtils.loadCircleImage(m_activity, obj.getSTAFF_ICON(), true,
                                   viewholder.staffimg, R.drawable.common_staffimg);
        // Each of the four text fields shows its value through string concatenation. Only null
        // shows 暂无; an empty string shows as empty.
        if (obj.getSTAFF_NAME() != null) {
            viewholder.staffname.setText("" + obj.getSTAFF_NAME());
        } else {
            viewholder.staffname.setText("暂无");
        }
        if (obj.getSTAFF_TYPE_NAME() != null) {
            viewholder.stafflevel.setText("" + obj.getSTAFF_TYPE_NAME());
        } else {
            viewholder.stafflevel.setText("暂无");
        }
        if (obj.getDEP_NAME() != null) {
            viewholder.staffdep.setText("" + obj.getDEP_NAME());
        } else {
            viewholder.staffdep.setText("暂无");
        }
        if (obj.getORG_NAME() != null) {
            viewholder.stafforg.setText("" + obj.getORG_NAME());
        } else {
            viewholder.stafforg.setText("暂无");
        }
        // STATUS is compared through its string form, so any type that prints "1" to "4" matches.
        // 2 and 4 give the same label and background. Any other value, null included, hides the badge.
        viewholder.examinestatus.setVisibility(obj.getSTATUS() != null ? View.VISIBLE : View.GONE);
        if (obj.getSTATUS() != null) {
            if (("" + obj.getSTATUS()).equals("1")) {
                viewholder.examinestatus.setText("审核中");
                viewholder.examinestatus.setBackgroundResource(R.drawable.mydoctor_examinecircular);
            } else if (("" + obj.getSTATUS()).equals("2")) {
                viewholder.examinestatus.setText("审核成功");
                viewholder.examinestatus.setBackgroundResource(R.drawable.mydoctor_passingcircular);
            } else if (("" + obj.getSTATUS()).equals("3")) {
                viewholder.examinestatus.setText("未通过审核");
                viewholder.examinestatus.setBackgroundResource(R.drawable.mydoctor_passingcircularno);
            } else if (("" + obj.getSTATUS()).equals("4")) {
                viewholder.examinestatus.setText("审核成功");
                viewholder.examinestatus.setBackgroundResource(R.drawable.mydoctor_passingcircular);
            } else {
                viewholder.examinestatus.setVisibility(View.GONE);
            }
        }
        // A non-empty SERVICE_COUNT shows that count plus one, so "2" shows 3. The value must
        // parse as an integer, or parseInt throws NumberFormatException. Null or empty hides the
        // number and the label after it.
        if (obj.getSERVICE_COUNT() != null && !obj.getSERVICE_COUNT().equals("")) {
            viewholder.mydoctortvser.setText("该医生已开通");
            viewholder.mydoctortvsern.setVisibility(View.VISIBLE);
            viewholder.mydoctortvsert.setVisibility(View.VISIBLE);
            viewholder.mydoctortvsern.setText("" + (Integer.parseInt(obj.getSERVICE_COUNT()) + 1));
        } else {
            viewholder.mydoctortvser.setText("该医生未开通任何服务");
            viewholder.mydoctortvsern.setVisibility(View.GONE);
            viewholder.mydoctortvsert.setVisibility(View.GONE);
        }
        if (obj.getGOOT_AT() != null) {
            // A non-null speciality is prefixed with a run of spaces. Null clears the text, so a
            // recycled row keeps nothing from its previous doctor.
            viewholder.mydoctortvgootatt.setText("          " + obj.getGOOT_AT());
        } else {
            viewholder.mydoctortvgootatt.setText("");
        }
        // Only FREE_CONSULT "1" shows the free-consultation box. "2", null and every other value
        // hide it.
        // The ui tree starts its chats from the list's item taps, so it shows no free-consultation box.
        if (m_context != null && obj.getFREE_CONSULT() != null && obj.getFREE_CONSULT().equals("1")) {
            //医生开启免费提问以下Case在任意一个成立时，展开免费咨询框
            viewholder.mydoctorrlzx.setVisibility(View.VISIBLE);
            // CONSULT_COUNT selects the allowance. "0" means unlimited and always enables the
            // button; "1", "2" and "3" allow 1, 3 and 5 consultations, each checked against
            // WEEK_CONSULT_COUNT.
            if ("0".equals(obj.getCONSULT_COUNT())) {
                viewholder.mydoctortvzx.setText("你可免费不限次数向该医生咨询");
                viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.color0089e2));
                viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_consultation);
                // Each chat listener passes STAFF_USER_ID, the name, an icon address (built from
                // STAFF_ICON, or a default image when it is null), STAFF_ID and the fixed "7" to
                // RongIMMange.startPrivateChat, with m_context as the screen.
                viewholder.mydoctortvzxbt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 跳转聊天界面
                        RongIMMange.startPrivateChat(m_context, obj.getSTAFF_USER_ID() , obj.getSTAFF_NAME(), obj.getSTAFF_ICON() != null ? "http://www.clinic.example" + obj.getSTAFF_ICON() : "http://www.clinic.example/ystresource/img/common_staffimg.png", obj.getSTAFF_ID(), "7");

                    }
                });
            } else if ("1".equals(obj.getCONSULT_COUNT())) {
                // Remaining is 1 minus WEEK_CONSULT_COUNT: "0" used shows 1 and keeps the button
                // active, while any higher count falls to the grey 0 state. WEEK_CONSULT_COUNT
                // must parse as an integer.
                if (Integer.parseInt(obj.getWEEK_CONSULT_COUNT()) < 1) {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询" + (1 - Integer.parseInt(obj.getWEEK_CONSULT_COUNT())) + "次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.color0089e2));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_consultation);
                    viewholder.mydoctortvzxbt.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 跳转聊天界面
                            RongIMMange.startPrivateChat(m_context, obj.getSTAFF_USER_ID() , obj.getSTAFF_NAME(), obj.getSTAFF_ICON() != null ? "http://www.clinic.example" + obj.getSTAFF_ICON() : "http://www.clinic.example/ystresource/img/common_staffimg.png", obj.getSTAFF_ID(), "7");

                        }
                    });
                } else {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询0次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.text_9a9a9a));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_onsultationno);
                    // The listener has to be cleared because row views are recycled; otherwise a
                    // tap could still start the chat set up for an earlier doctor.
                    viewholder.mydoctortvzxbt.setOnClickListener(null);

                }
            } else if ("2".equals(obj.getCONSULT_COUNT())) {
                // Same pattern with a limit of 3. For example, WEEK_CONSULT_COUNT "1" shows 3 - 1
                // = 2 remaining.
                if (Integer.parseInt(obj.getWEEK_CONSULT_COUNT()) <  3) {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询" + (3 - Integer.parseInt(obj.getWEEK_CONSULT_COUNT())) + "次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.color0089e2));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_consultation);
                    viewholder.mydoctortvzxbt.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 跳转聊天界面
                            RongIMMange.startPrivateChat(m_context, obj.getSTAFF_USER_ID() , obj.getSTAFF_NAME(), obj.getSTAFF_ICON() != null ? "http://www.clinic.example" + obj.getSTAFF_ICON() : "http://www.clinic.example/ystresource/img/common_staffimg.png", obj.getSTAFF_ID(), "7");

                        }
                    });
                } else {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询0次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.text_9a9a9a));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_onsultationno);
                    viewholder.mydoctortvzxbt.setOnClickListener(null);

                }
            } else if ("3".equals(obj.getCONSULT_COUNT())) {
                // Limit of 5. WEEK_CONSULT_COUNT "4" shows 1 remaining; "5" or more falls to the 0
                // text and grey button below.
                if (Integer.parseInt(obj.getWEEK_CONSULT_COUNT()) < 5) {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询" + (5 - Integer.parseInt(obj.getWEEK_CONSULT_COUNT())) + "次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.color0089e2));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_consultation);
                    viewholder.mydoctortvzxbt.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 跳转聊天界面
                            RongIMMange.startPrivateChat(m_context, obj.getSTAFF_USER_ID() , obj.getSTAFF_NAME(), obj.getSTAFF_ICON() != null ? "http://www.clinic.example" + obj.getSTAFF_ICON() : "http://www.clinic.example/ystresource/img/common_staffimg.png", obj.getSTAFF_ID(), "7");

                        }
                    });
                } else {
                    viewholder.mydoctortvzx.setText("你还可以免费向该医生咨询0次");
                    viewholder.mydoctortvzx.setTextColor(m_activity.getResources().getColor(R.color.text_9a9a9a));
                    viewholder.mydoctortvzxbt.setBackgroundResource(R.drawable.mydoctor_onsultationno);
                    viewholder.mydoctortvzxbt.setOnClickListener(null);
                }
            }


        } else if (obj.getFREE_CONSULT() != null && obj.getFREE_CONSULT().equals("2")) {
            viewholder.mydoctorrlzx.setVisibility(View.GONE);

        } else {
            viewholder.mydoctorrlzx.setVisibility(View.GONE);
        }
        // The row's position is stored as the tag, but the listener below uses the captured obj
        // instead of reading it.
        viewholder.layoutllshowArea.setTag(position);
        // The details tap is attached only on the Regionalization screen. The listener is replaced
        // on every bind, so a recycled row opens the doctor it now shows.
        if (m_context != null) viewholder.layoutllshowArea
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // DoctorDetailsActivity receives STAFF_ID under the extra key "id".
                        Intent intent = new Intent(m_context, DoctorDetailsActivity.class);
                        intent.putExtra("id", obj.getSTAFF_ID());
                        m_context.startActivity(intent);

                    }
                });
        return convertView;
    }

    /** The doctors: the other tree's list, or the ui tree's check-ins read as the same rows. */
    private java.util.List<GetMyDocResult.MyDoc> docs() {
        // On the Regionalization screen the live myDoclist is returned with no copy or cache, so
        // changes to it show on the next getCount or getView.
        if (m_context != null) {
            return m_context.myDoclist;
        }
        // clinics is read on every call, but it is converted again only when a different array
        // object is assigned. An in-place edit to the same JSONArray is not picked up.
        org.json.JSONArray clinics = m_uicontext.m_initactivity.clinics;
        if (clinics != m_clinics) {
            m_clinics = clinics;
            // The array's JSON text is parsed by Gson into List<MyDoc> through the TypeToken, with
            // keys matched to MyDoc fields by name. A change to a null array gives an empty list.
            m_clinicdocs = clinics == null ? new java.util.ArrayList<GetMyDocResult.MyDoc>()
                    : new com.google.gson.Gson().<java.util.List<GetMyDocResult.MyDoc>>fromJson(clinics.toString(),
                    new com.google.gson.reflect.TypeToken<java.util.List<GetMyDocResult.MyDoc>>() {}.getType());
        }
        return m_clinicdocs;
    }

    /**
     * Requests the staff member's account with service consultService, method ryAcct and
     * STAFF_USER_ID, then opens a private chat in the success callback. It calls m_context
     * directly, so it needs the Regionalization screen.
     */
    public void UpdateTokenId(final GetMyDocResult.MyDoc obj) {
        final HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "consultService");
        param.put("method", "ryAcct");
        param.put("userId", obj.getSTAFF_USER_ID());
        m_context.getData(param, YtxstaffacctResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                YtxstaffacctResult rtsResult = (YtxstaffacctResult) successResult;
                if (rtsResult != null) {
                    // The result is compared as text, and only "success" takes the returned userId
                    // as the chat id.
                    String ytxstaffacctresult = "" + rtsResult.getResult();
                    String ytxstaffuserid = "";
                    if (ytxstaffacctresult.equals("success")) {
                        CommonMethod.SystemOutLog("ytxstaffacctresult", ytxstaffacctresult);

                        ytxstaffuserid = "" + rtsResult.getUserId();
                        CommonMethod.SystemOutLog("ytxstaffuserid", ytxstaffuserid);

                    } else {
                        // For any other result, a non-null info that is not JSONObject.NULL is
                        // logged and toasted. The chat below still opens, using the empty user id.
                        if (rtsResult.getInfo() != null && rtsResult.getInfo() != JSONObject.NULL) {
                            String ytxstaffacctinfo = "" + rtsResult.getInfo();
                            CommonMethod.SystemOutLog("ytxstaffacctinfo", ytxstaffacctinfo);
                            Toast.makeText(m_context, rtsResult.getInfo(), Toast.LENGTH_SHORT).show();
                        }


                    }
                    // 跳转聊天界面
                    RongIMMange.startPrivateChat(m_context, ytxstaffuserid , obj.getSTAFF_NAME(), obj.getSTAFF_ICON() != null ? "http://www.clinic.example" + obj.getSTAFF_ICON() : "http://www.clinic.example/ystresource/img/common_staffimg.png", obj.getSTAFF_ID(), "7");
                } else {
                    if (rtsResult != null && rtsResult.getInfo() != null) {
                        Toast.makeText(m_context, rtsResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });

    }


    /**
     * Caches every child view of one inflated row; it is stored as that row's tag and read back
     * whenever the row is recycled.
     */
    private static class ViewHolder {
        private LinearLayout showArea;
        private ImageView staffimg;
        private TextView staffname;
        private TextView stafflevel;
        private TextView staffdep;
        private TextView stafforg;
        private TextView examinestatus;
        private TextView mydoctorzuye;
        private TextView mydoctortvser;
        private TextView mydoctortvsern;
        private TextView mydoctortvsert;
        private TextView mydoctortvgootatt;
        private LinearLayout layoutllshowArea;

        private RelativeLayout mydoctorrlzx;
        private TextView mydoctortvzx;
        private TextView mydoctortvzxbt;
    }


}
