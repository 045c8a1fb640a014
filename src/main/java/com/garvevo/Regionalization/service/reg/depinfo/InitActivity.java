/*
 * Builds the department information screen for DepInfoActivity. The constructor reads the
 * department passed in the launching Intent, binds the views, registers click listeners and
 * creates the list adapter, in that order. Binding the views also starts two doctor-list requests
 * through the activity's getData: one for the recommended doctors and one for every doctor of the
 * department. Each response is decoded into GetDoctorListResult. Recommended doctors fill four
 * fixed view slots, while department doctors are reordered so those whose HAS_DUTY is "Y" come
 * first, then shown through a CommonAdapter.
 */
package com.garvevo.Regionalization.service.reg.depinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.service.reg.depinfo.bean.GetDoctorListResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.HtmlUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.ScrollViewExtend;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All views and the Intent come from m_context, so an instance must be created after the
 * activity's layout holding these ids is set; otherwise findViewById finds nothing.
 */
public class InitActivity {

    /**
     * Activity that supplies the Intent, the views and network access through getData. It is also
     * passed to setOnClickListener, so it is the View.OnClickListener for the header and slot
     * views.
     */
    public DepInfoActivity m_context = null;
    /**
     * Department from the "dep" Intent extra, or null when there is no Intent or no such extra.
     * InitData's title fallbacks allow null, but both request methods read its DEP_ID, so they
     * expect it to be set.
     */
    public DepBean m_dep = null;

    public TextView m_heading = null;

    public TextView m_orgname = null;

    public ScrollViewExtend m_scrollview = null;

    /**
     * Slots one to four match indices 0 to 3 of m_recomDoctorResult. The image, name, level and
     * specialty views with the same number belong to the same doctor.
     */
    public RoundedImageView m_recomdoctoroneimg;//推荐医生

    public RoundedImageView m_recomdoctortwoimg;//推荐医生

    public RoundedImageView m_recomdoctorthreeimg;//推荐医生

    public RoundedImageView m_recomdoctorfourimg;//推荐医生

    public TextView m_recomdoctoronename;
    public TextView m_recomdoctortwoname;
    public TextView m_recomdoctorthreename;
    public TextView m_recomdoctorfourname;

    public TextView m_recomdoctoronelevel;
    public TextView m_recomdoctortwolevel;
    public TextView m_recomdoctorthreelevel;
    public TextView m_recomdoctorfourlevel;

    public TextView m_recomdoctoronegoodat;
    public TextView m_recomdoctortwogoodat;
    public TextView m_recomdoctorthreegoodat;
    public TextView m_recomdoctorfourgoodat;

    /**
     * Recommended doctors from the latest non-empty successful response. The list is replaced as a
     * whole, never merged, and is read only by SetRecomDoctorInfo.
     */
    public List<DoctorsBean> m_recomDoctorResult = new ArrayList<>();

    public ListViewExtend m_doctorlist = null;

    /**
     * Department doctors in the order the server returned them, kept as the source for the display
     * partition.
     */
    public List<DoctorsBean> m_depDoctorResult = new ArrayList<>();

    /**
     * Display-ordered list handed to the adapter at construction. UpdateDepDoctor clears and
     * refills this same object rather than assigning a new one, then notifies the adapter.
     */
    public List<DoctorsBean> m_depDoctorShowResult = new ArrayList<>();

    public CommonAdapter<DoctorsBean> m_depDoctorAdapter = null;

    /**
     * The Intent must be read first because InitData uses m_dep for the titles and for the
     * requests it starts. InitData must also find m_doctorlist before InitAdapter attaches the
     * adapter to it.
     */
    public InitActivity(DepInfoActivity context)
    {
        m_context = context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化外部传进来的参数
     */
    private void InitOutSideInPutData()
    {
        Intent intent = m_context.getIntent();
        // With no Intent, m_dep stays null and the titles fall back to their defaults.
        if(intent != null)
        {
            m_dep = intent.getParcelableExtra("dep");
            CommonMethod.SystemOutLog("m_dep",m_dep);
        }
    }

    /**
     * 初始化数据
     */
    private void InitData()
    {
        m_context.SetImmersionBar();

        // Each id must exist in the current layout, since these views are used later without null
        // checks.
        m_heading = m_context.findViewById(R.id.depinfo_tv_heading);

        m_orgname = m_context.findViewById(R.id.depinfo_tv_orgname);

        m_scrollview = m_context.findViewById(R.id.depinfo_cv_scrollview);

        m_recomdoctoroneimg = m_context.findViewById(R.id.depinfo_cv_recomdoctoroneimg);
        m_recomdoctortwoimg = m_context.findViewById(R.id.depinfo_cv_recomdoctortwoimg);
        m_recomdoctorthreeimg = m_context.findViewById(R.id.depinfo_cv_recomdoctorthreeimg);
        m_recomdoctorfourimg = m_context.findViewById(R.id.depinfo_cv_recomdoctorfourimg);

        m_recomdoctoronename = m_context.findViewById(R.id.depinfo_cv_recomdoctoronename);
        m_recomdoctortwoname = m_context.findViewById(R.id.depinfo_cv_recomdoctortwoname);
        m_recomdoctorthreename = m_context.findViewById(R.id.depinfo_cv_recomdoctorthreename);
        m_recomdoctorfourname = m_context.findViewById(R.id.depinfo_cv_recomdoctorfourname);

        m_recomdoctoronelevel = m_context.findViewById(R.id.depinfo_cv_recomdoctoronelevel);
        m_recomdoctortwolevel = m_context.findViewById(R.id.depinfo_cv_recomdoctortwolevel);
        m_recomdoctorthreelevel = m_context.findViewById(R.id.depinfo_cv_recomdoctorthreelevel);
        m_recomdoctorfourlevel = m_context.findViewById(R.id.depinfo_cv_recomdoctorfourlevel);

        m_recomdoctoronegoodat = m_context.findViewById(R.id.depinfo_cv_recomdoctoronegoodat);
        m_recomdoctortwogoodat = m_context.findViewById(R.id.depinfo_cv_recomdoctortwogoodat);
        m_recomdoctorthreegoodat = m_context.findViewById(R.id.depinfo_cv_recomdoctorthreegoodat);
        m_recomdoctorfourgoodat = m_context.findViewById(R.id.depinfo_cv_recomdoctorfourgoodat);

        m_doctorlist = m_context.findViewById(R.id.depinfo_lv_doctorlist);

        // Falls back to the generic title "科室" when there is no department or its name is null.
        if(m_dep != null && m_dep.getDEP_NAME() != null)
        {
            m_heading.setText(m_dep.getDEP_NAME());
        }else{
            m_heading.setText("科室");
        }

        // A missing organisation name leaves the line blank rather than keeping any text from the
        // layout.
        if(m_dep != null && m_dep.getORG_NAME() != null)
        {
            m_orgname.setText(m_dep.getORG_NAME());
        }else{
            m_orgname.setText("");
        }

        //初始化推荐医生
        UpdateRecomDoctor();
    }

    /**
     * 初始化监听器
     */
    private void InitListener()
    {
        // Each id gets a listener only if it is found and clickable (see SetOnClickListener). The
        // actual click handling lives in the activity's onClick.
        SetOnClickListener(R.id.depinfo_iv_back);
        SetOnClickListener(R.id.depinfo_rl_orginfolayout);
        SetOnClickListener(R.id.depinfo_ll_recomdoctoronelayout);
        SetOnClickListener(R.id.depinfo_ll_recomdoctortwolayout);
        SetOnClickListener(R.id.depinfo_ll_recomdoctorthreelayout);
        SetOnClickListener(R.id.depinfo_ll_recomdoctorfourlayout);
    }

    private void InitAdapter()
    {
        // Rows use list_regstafflist and are backed by m_depDoctorShowResult. convert sets every
        // field on each bind, writing empty strings or defaults for nulls, so a reused row view
        // never keeps another doctor's text or image.
        m_depDoctorAdapter = new CommonAdapter<DoctorsBean>(m_context,m_depDoctorShowResult,R.layout.list_regstafflist) {
            @Override
            public void convert(ViewHolder helper, DoctorsBean item, int position) {
                // A null icon sets the default drawable directly instead of starting an image
                // load.
                if(item.getSTAFF_ICON() != null)
                {
                    GlideUtils.loadUnCropImage(m_context,item.getSTAFF_ICON(),true,(RoundedImageView)helper.getView(R.id.regstafflist_iv_staffimg),R.drawable.common_staffimg);
                }else{
                    ((RoundedImageView)helper.getView(R.id.regstafflist_iv_staffimg)).setImageResource(R.drawable.common_staffimg);
                }

                if(item.getSTAFF_NAME() != null)
                {
                    helper.setText(R.id.regstafflist_tv_staffname,item.getSTAFF_NAME());
                }else{
                    helper.setText(R.id.regstafflist_tv_staffname,"");
                }

                if(item.getSTAFF_TYPE_NAME() != null)
                {
                    helper.setText(R.id.regstafflist_tv_stafflevel,item.getSTAFF_TYPE_NAME());
                }else{
                    helper.setText(R.id.regstafflist_tv_stafflevel,"");
                }

                if(item.getORG_NAME() != null)
                {
                    helper.setText(R.id.regstafflist_tv_stafforg,item.getORG_NAME());
                }else{
                    helper.setText(R.id.regstafflist_tv_stafforg,"");
                }

                // The + "" turns the grade value into a String before the contains, length and
                // substring calls.
                if(item.getORG_GRADE_NAME() != null)
                {
                    if((item.getORG_GRADE_NAME() + "").contains("未评级") || (item.getORG_GRADE_NAME() + "").length() < 3)
                    {
                        helper.setText(R.id.regstafflist_tv_stafforglevel,item.getORG_GRADE_NAME() + "");
                    }else{
                        // Keeps the first and third characters of the grade name, so a grade such
                        // as "三级甲等" is shown as "三甲". This needs at least three characters;
                        // shorter names and names containing "未评级" skip this and are shown whole.
                        String frist = (item.getORG_GRADE_NAME() + "").substring(0,1);
                        String three = (item.getORG_GRADE_NAME() + "").substring(2,3);
                        helper.setText(R.id.regstafflist_tv_stafforglevel,frist + "" + three);
                    }
                }else{
                    // A missing grade shows "未评级", the same text that makes the check above show a
                    // grade whole.
                    helper.setText(R.id.regstafflist_tv_stafforglevel,"未评级");
                }

                // Unlike the recommendation slots, the specialty here is shown as received,
                // without HTML tag removal.
                if(item.getGOOT_AT() != null)
                {
                    helper.setText(R.id.regstafflist_tv_staffgoodat,"擅长:" + item.getGOOT_AT());
                }else{
                    helper.setText(R.id.regstafflist_tv_staffgoodat,"擅长:该医生暂时还未完善擅长信息");
                }

                // Only the exact value "Y" shows "有号" with the hasduty background. Null or any
                // other value, such as "N", shows "已满". This matches the partition in
                // UpdateDepDoctor, so every "有号" row sits above every "已満" row.
                if(item.getHAS_DUTY() != null && (item.getHAS_DUTY() + "").equals("Y"))
                {
                    helper.setText(R.id.regstafflist_tv_hasduty,"有号");
                    helper.getView(R.id.regstafflist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_hasdutycircular);
                }else{
                    helper.setText(R.id.regstafflist_tv_hasduty,"已满");
                    helper.getView(R.id.regstafflist_tv_hasduty).setBackgroundResource(R.drawable.stafflist_isfullcircular);
                }

                // The listener is set on every bind so that a reused row opens the doctor it
                // currently displays. Setting it only once would keep the first item it was bound
                // to.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethod.SystemOutLog("-----position-----",null);

                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        // DoctorDetailsActivity receives the doctor's STAFF_ID under the key "id".
                        intent.putExtra("id",item.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                });
            }
        };
        // m_doctorlist was found in InitData, which runs before this method.
        m_doctorlist.setAdapter(m_depDoctorAdapter);
    }

    /**
     * 更新推荐医生
     */
    public void UpdateRecomDoctor()
    {
        // Each of the two request methods shows the loading indicator once and cancels it in both
        // its success and error callbacks.
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        // Reads the department id without a null check, so m_dep must be set before this runs.
        param.put("depId", m_dep.getDEP_ID() + "");
        // The row window MIN_ROWS 0 to MAX_ROWS 4 matches the four recommendation slots. The
        // department-wide request in UpdateDepDoctor sends the same ordering but no window.
        param.put("commendType","6");
        param.put("orderBy","regNum");
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "4");


        // UpdateDepDoctor is called right after this request is issued, so refreshing the
        // recommendations also refreshes the full department list.
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                // Only a "success" result with a non-empty staff list changes the slots. A
                // successful but empty or null list leaves whatever the slots showed before.
                if(getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success"))
                {
                    if(getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0)
                    {
                        // Clearing before addAll replaces the previous recommendations instead of
                        // appending, so index 0 is always the newest first doctor.
                        if(m_recomDoctorResult.size() > 0)
                        {
                            m_recomDoctorResult.clear();
                        }
                        m_recomDoctorResult.addAll(getDoctorListResult.getStaffList());
                        // Called only when at least one doctor was added, which the unconditional
                        // get(0) in SetRecomDoctorInfo needs.
                        SetRecomDoctorInfo();
                    }
                }else{
                    // On a non-success result, the server's info text is toasted only when it is
                    // non-empty; otherwise the failure is silent.
                    if(!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
                        Toast.makeText(m_context, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // An error only dismisses the loading indicator; the slots and lists keep their
                // previous contents.
                LoadingUtils.cancel();
            }
        });

        //获取科室下所有的医生
        UpdateDepDoctor();
    }

    /**
     * 获取科室下所有的医生
     */
    public void UpdateDepDoctor()
    {
        // Public so the department list can be refreshed on its own, without refetching the
        // recommendations.
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap();
        param.put("service", "consultService");
        param.put("method", "getDoctorList");
        // With no MIN_ROWS or MAX_ROWS, unlike the recommendation request, no row window is sent.
        param.put("depId", m_dep.getDEP_ID() + "");
        param.put("orderBy","regNum");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDoctorListResult getDoctorListResult = GsonUtil.toGson(successResult, GetDoctorListResult.class);
                if(getDoctorListResult.getResult() != null && getDoctorListResult.getResult().equals("success"))
                {
                    if(getDoctorListResult.getStaffList() != null && getDoctorListResult.getStaffList().size() > 0)
                    {
                        // Both lists are cleared only once a non-empty response has arrived, so a
                        // failed or empty reply leaves the current list on screen.
                        if(m_depDoctorResult.size() > 0)
                        {
                            m_depDoctorResult.clear();
                        }

                        if(m_depDoctorShowResult.size() > 0)
                        {
                            m_depDoctorShowResult.clear();
                        }

                        m_depDoctorResult.addAll(getDoctorListResult.getStaffList());

                        //将有号和已满医生进行分区
                        List<DoctorsBean> m_depDoctorHasRegNumber = new ArrayList<>();
                        List<DoctorsBean> m_depDoctorNoRegNumber = new ArrayList<>();

                        // A stable two-way partition keeps the server's regNum order within each
                        // group. For example, server order A(N), B(Y), C(null), D(Y) becomes B, D,
                        // A, C.
                        for(int i = 0;i < m_depDoctorResult.size();i++)
                        {
                            DoctorsBean obj = m_depDoctorResult.get(i);
                            if(obj.getHAS_DUTY() != null && (obj.getHAS_DUTY() + "").equals("Y"))
                            {
                                m_depDoctorHasRegNumber.add(obj);
                            }else{
                                m_depDoctorNoRegNumber.add(obj);
                            }
                        }

                        // Appending the "Y" group first and then the rest gives the adapter its
                        // final display order in one pass.
                        m_depDoctorShowResult.addAll(m_depDoctorHasRegNumber);
                        m_depDoctorShowResult.addAll(m_depDoctorNoRegNumber);

                        // The adapter is notified only after the whole display list has been
                        // rebuilt, so it never draws a half-filled list.
                        m_depDoctorAdapter.notifyDataSetChanged();

                        // Returns the outer scroll view to the top after the list content has
                        // changed.
                        m_scrollview.scrollTo(0, 0);
                    }
                }else{
                    if(!TextUtils.isEmpty(getDoctorListResult.getInfo())) {
                        Toast.makeText(m_context, getDoctorListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // Failure only dismisses the loading indicator; the list and its order are left
                // untouched.
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Fills the four fixed recommendation slots from entries 0 to 3 in order, stopping when
     * m_recomDoctorResult has no more doctors. Specialty text has HTML
     * tags stripped before display.
     */
    private void SetRecomDoctorInfo()
    {
        // get(0) relies on the caller having checked that the list is non-empty.
        DoctorsBean obj = m_recomDoctorResult.get(0);
        if(obj.getSTAFF_ICON() != null)
        {
            GlideUtils.loadUnCropImage(m_context,obj.getSTAFF_ICON(),true,m_recomdoctoroneimg,R.drawable.common_staffimg);
        }else{
            m_recomdoctoroneimg.setImageResource(R.drawable.common_staffimg);
        }

        if(obj.getSTAFF_NAME() != null)
        {
            m_recomdoctoronename.setText(obj.getSTAFF_NAME());
        }else{
            m_recomdoctoronename.setText("");
        }

        if(obj.getSTAFF_TYPE_NAME() != null)
        {
            m_recomdoctoronelevel.setText(obj.getSTAFF_TYPE_NAME());
        }else{
            m_recomdoctoronelevel.setText("");
        }

        if(obj.getGOOT_AT() != null)
        {
            // HtmlUtil.delHTMLTag removes markup from the specialty text before the "擅长:" prefix
            // is added.
            m_recomdoctoronegoodat.setText("擅长:" + HtmlUtil.delHTMLTag(obj.getGOOT_AT()));
        }else{
            m_recomdoctoronegoodat.setText("擅长:该医生暂时还未完善擅长信息");
        }

        // For example, with two doctors, slots one and two are filled and the method returns at
        // the size < 3 check. Slots three and four then keep whatever they showed before.
        if(m_recomDoctorResult.size() < 2) return;
        DoctorsBean obj1 = m_recomDoctorResult.get(1);
        if(obj1.getSTAFF_ICON() != null)
        {
            GlideUtils.loadUnCropImage(m_context,obj1.getSTAFF_ICON(),true,m_recomdoctortwoimg,R.drawable.common_staffimg);
        }else{
            m_recomdoctortwoimg.setImageResource(R.drawable.common_staffimg);
        }

        if(obj1.getSTAFF_NAME() != null)
        {
            m_recomdoctortwoname.setText(obj1.getSTAFF_NAME());
        }else{
            m_recomdoctortwoname.setText("");
        }

        if(obj1.getSTAFF_TYPE_NAME() != null)
        {
            m_recomdoctortwolevel.setText(obj1.getSTAFF_TYPE_NAME());
        }else{
            m_recomdoctortwolevel.setText("");
        }

        if(obj1.getGOOT_AT() != null)
        {
            m_recomdoctortwogoodat.setText("擅长:" + HtmlUtil.delHTMLTag(obj1.getGOOT_AT()));
        }else{
            m_recomdoctortwogoodat.setText("擅长:该医生暂时还未完善擅长信息");
        }

        // Each later slot repeats the same null fallbacks as slot one, only for the next index.
        if(m_recomDoctorResult.size() < 3) return;
        DoctorsBean obj2 = m_recomDoctorResult.get(2);
        if(obj2.getSTAFF_ICON() != null)
        {
            GlideUtils.loadUnCropImage(m_context,obj2.getSTAFF_ICON(),true,m_recomdoctorthreeimg,R.drawable.common_staffimg);
        }else{
            m_recomdoctorthreeimg.setImageResource(R.drawable.common_staffimg);
        }

        if(obj2.getSTAFF_NAME() != null)
        {
            m_recomdoctorthreename.setText(obj2.getSTAFF_NAME());
        }else{
            m_recomdoctorthreename.setText("");
        }

        if(obj2.getSTAFF_TYPE_NAME() != null)
        {
            m_recomdoctorthreelevel.setText(obj2.getSTAFF_TYPE_NAME());
        }else{
            m_recomdoctorthreelevel.setText("");
        }

        if(obj2.getGOOT_AT() != null)
        {
            m_recomdoctorthreegoodat.setText("擅长:" + HtmlUtil.delHTMLTag(obj2.getGOOT_AT()));
        }else{
            m_recomdoctorthreegoodat.setText("擅长:该医生暂时还未完善擅长信息");
        }

        // A fifth or later entry is never read, because there are only four slots.
        if(m_recomDoctorResult.size() < 4) return;
        DoctorsBean obj3 = m_recomDoctorResult.get(3);
        if(obj3.getSTAFF_ICON() != null)
        {
            GlideUtils.loadUnCropImage(m_context,obj3.getSTAFF_ICON(),true,m_recomdoctorfourimg,R.drawable.common_staffimg);
        }else{
            m_recomdoctorfourimg.setImageResource(R.drawable.common_staffimg);
        }

        if(obj3.getSTAFF_NAME() != null)
        {
            m_recomdoctorfourname.setText(obj3.getSTAFF_NAME());
        }else{
            m_recomdoctorfourname.setText("");
        }

        if(obj3.getSTAFF_TYPE_NAME() != null)
        {
            m_recomdoctorfourlevel.setText(obj3.getSTAFF_TYPE_NAME());
        }else{
            m_recomdoctorfourlevel.setText("");
        }

        if(obj3.getGOOT_AT() != null)
        {
            m_recomdoctorfourgoodat.setText("擅长:" + HtmlUtil.delHTMLTag(obj3.getGOOT_AT()));
        }else{
            m_recomdoctorfourgoodat.setText("擅长:该医生暂时还未完善擅长信息");
        }

    }

    /**
     * 获取控件对象，可点击时设置监听器
     */
    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        // Both conditions must hold. A missing id is skipped, and a view not marked clickable gets
        // no listener, since setting one would also make it clickable.
        if(view != null && view.isClickable())
        {
            view.setOnClickListener(m_context);
        }
    }
}
