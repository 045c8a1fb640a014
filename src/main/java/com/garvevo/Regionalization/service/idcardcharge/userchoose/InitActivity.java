/*
 * Builds the screen where the signed-in user picks either themselves or one of their related
 * users, working on the IdCardChargeUserChoose activity passed in. The constructor reads the
 * preselected id from the launching intent, finds the list and scroll views, and points their
 * click handlers at the activity. UpdateMyFriendsList then fetches related users through the
 * activity's getData and stores them in m_getRelPartyRel. InitMyFriendList turns them into
 * userchooselist rows, with the user's own row first. The selection is kept as an IS_CHECK flag of
 * "1" or "0" on each row, plus the row's index in userchoosepos.
 */
package com.garvevo.Regionalization.service.idcardcharge.userchoose;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.userchoose.bean.GetRelUserResult;
import com.garvevo.adapters.IdCardUserChooseAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.ScrollViewExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

    public IdCardChargeUserChoose m_context=null;
    public String userid="";//外部传进来的已选用户id
    public String clickuserid="";
    /**
     * Replaced with a fresh adapter by every InitMyFriendList call and then set on m_friendslist.
     */
    public IdCardUserChooseAdapter icucadapter=null;
    public ListViewExtend m_friendslist=null;
    public ScrollViewExtend m_scrollview=null;
    /**
     * Display rows: the signed-in user at index 0, then each non-null related user in server
     * order; InitMyFriendList appends to this list and does not clear it first.
     */
    public List<GetRelUserResult.UsersBean> userchooselist=new ArrayList<>();
    /**
     * Index of the checked row in userchooselist; it stays -1 until a list is built, then holds
     * the matched row or 0 from the fallback.
     */
    public int userchoosepos=-1;

    /**
     * Order matters: the intent is read first, and InitData must find m_friendslist before
     * InitListener registers the item listener on it, or that call would hit a null field.
     */
    public InitActivity(IdCardChargeUserChoose context) {
        m_context=context;
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }
    /**
     * Related users from the last successful getRelUser response; each success clears and refills
     * it, and a failed call leaves it unchanged.
     */
    public List<GetRelUserResult.UsersBean> m_getRelPartyRel=new ArrayList<>();
    private void InitOutSideInPutData() {
        Intent intent = m_context.getIntent();
        if (intent != null) {
            userid = intent.getStringExtra("uid");//外部传进来的已选用户id
            CommonMethod.SystemOutLog("userid", userid);
        }
    }

    @SuppressLint("NewApi")
    private void InitData() {
        m_context.SetImmersionBar();
        icucadapter=new IdCardUserChooseAdapter(m_context);
        m_friendslist = (ListViewExtend) m_context.findViewById(R.id.idcardchargeuserchoose_lv_friendslist);
        m_scrollview = (ScrollViewExtend) m_context.findViewById(R.id.idcardchargeuserchoose_sve_scrollview);
        m_scrollview.requestDisallowInterceptTouchEvent(true);
    }

    private void InitListener() {
        SetOnClickListener(R.id.idcardchargeuserchoose_iv_back);
        SetOnClickListener(R.id.idcardchargeuserchoose_tv_addidcard);
        SetOnClickListener(R.id.idcardchargeuserchoose_bu_checkbutton);
        // Item clicks are sent to the activity itself, which therefore has to implement the item
        // click listener.
        m_friendslist.setOnItemClickListener(m_context);
    }

    private void InitAdapter() {
    }

    /**
     * 获取当前的家人数据，并显示
     */
    public void UpdateMyFriendsList() {
        // The loading indicator shown here is cancelled in both onSuccess and onError, so every
        // outcome of the request dismisses it.
        LoadingUtils.show(m_context);
        HashMap<String,Object> param=new HashMap<>();
        param.put("service","userService");
        param.put("method","getRelUser");
        param.put("userId", UserUtil.get(m_context).getUSER_ID());
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetRelUserResult getRelUserResult= GsonUtil.toGson(successResult,GetRelUserResult.class);
                // Only a result equal to "success" rebuilds the rows; any other result leaves them
                // as they are and shows the server's info text if it has any.
                if(getRelUserResult.getResult()!=null&&getRelUserResult.getResult().equals("success")){
                    if(getRelUserResult.getUsers()!=null&&getRelUserResult.getUsers().size()>0){
                        if(m_getRelPartyRel!=null){
                            m_getRelPartyRel.clear();
                        }
                        m_getRelPartyRel.addAll(getRelUserResult.getUsers());
                        InitMyFriendList();
                    }else{
                        if(m_getRelPartyRel!=null){
                            m_getRelPartyRel.clear();
                        }
                        InitMyFriendList();
                    }
                }else{
                    if(!TextUtils.isEmpty(getRelUserResult.getInfo())){
                        Toast.makeText(m_context,getRelUserResult.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Builds the display rows and settles which row is checked. Example: related users [A, B] and
     * userid equal to B's id gives self at 0 with "0", A at 1 with "0", and B at loop index 1 with
     * "1", so userchoosepos = 1 + 1 = 2.
     */
    private void InitMyFriendList(){
        if (m_getRelPartyRel != null&&m_getRelPartyRel.size()>0) {  //判断是否有家人数据
            GetRelUserResult.UsersBean usermap=new GetRelUserResult.UsersBean();
            usermap.setUSER_ID(UserUtil.get(m_context).getUSER_ID());
            if(UserUtil.get(m_context).getNAME_CN()!=null&&UserUtil.get(m_context).getNAME_CN().length()>0){
                usermap.setNAME_CN(UserUtil.get(m_context).getNAME_CN());
            }else{
                usermap.setNAME_CN("本人");
            }
            // SEX is stored as text by string concatenation, whatever type getSEX returns.
            usermap.setSEX(""+UserUtil.get(m_context).getSEX());
            if(UserUtil.get(m_context).getID_CARD()!=null&&UserUtil.get(m_context).getID_CARD().length()>0){
                usermap.setID_CARD(UserUtil.get(m_context).getID_CARD());
            }else{
                usermap.setID_CARD("暂无");
            }
            if(userid.equals(UserUtil.get(m_context).getUSER_ID())){
                userchoosepos=0;
                usermap.setIS_CHECK("1");
            }else{
                usermap.setIS_CHECK("0");
            }
            userchooselist.add(usermap);

            // Null entries are skipped, but i still counts them, so userchoosepos = i+1 follows
            // positions in m_getRelPartyRel rather than in userchooselist.
            for (int i=0;i<m_getRelPartyRel.size();i++) {
                GetRelUserResult.UsersBean obj=m_getRelPartyRel.get(i);
                if(obj!=null){
                    GetRelUserResult.UsersBean relmap=new GetRelUserResult.UsersBean();
                    relmap.setUSER_ID(obj.getUSER_ID());
                    relmap.setNAME_CN(obj.getNAME_CN());
                    relmap.setSEX(obj.getSEX());
                    relmap.setID_CARD(obj.getID_CARD());
                    if(userid.equals(obj.getUSER_ID())){
                        userchoosepos=i+1;
                        relmap.setIS_CHECK("1");
                    }else{
                        relmap.setIS_CHECK("0");
                    }
                    userchooselist.add(relmap);
                }
            }
            CommonMethod.SystemOutLog("userchooselist",userchooselist);
        } else {
            GetRelUserResult.UsersBean usermap=new GetRelUserResult.UsersBean();
            usermap.setUSER_ID(UserUtil.get(m_context).getUSER_ID());
            if(UserUtil.get(m_context).getNAME_CN()!=null&&UserUtil.get(m_context).getNAME_CN().length()>0){
                usermap.setNAME_CN(UserUtil.get(m_context).getNAME_CN());
            }else{
                usermap.setNAME_CN("本人");
            }
            usermap.setSEX(""+UserUtil.get(m_context).getSEX());
            if(UserUtil.get(m_context).getID_CARD()!=null&&UserUtil.get(m_context).getID_CARD().length()>0){
                usermap.setID_CARD(UserUtil.get(m_context).getID_CARD());
            }else{
                usermap.setID_CARD("暂无");
            }
            if(userid.equals(UserUtil.get(m_context).getUSER_ID())){
                userchoosepos=0;
                usermap.setIS_CHECK("1");
            }else{
                usermap.setIS_CHECK("0");
            }
            userchooselist.add(usermap);
            CommonMethod.SystemOutLog("userchooselist",userchooselist);

        }
        // Fallback when no row matched userid. Every row is reset to "0", row 0 becomes "1" and
        // userchoosepos 0. Example: userid "U9", absent from self, A and B, leaves no "1", so self
        // is checked.
        boolean isCheck = false;
        for (int i = 0; i < m_context.m_initactivity.userchooselist.size(); i++) {
            GetRelUserResult.UsersBean obj = m_context.m_initactivity.userchooselist.get(i);
            if(obj != null && obj.getIS_CHECK() != null && obj.getIS_CHECK().equals("1")){
                isCheck = true;
                break;
            }
        }
        if(!isCheck){
            for (int i = 0; i < m_context.m_initactivity.userchooselist.size(); i++) {
                GetRelUserResult.UsersBean obj = m_context.m_initactivity.userchooselist.get(i);
                obj.setIS_CHECK("0");
            }
            for (int i = 0; i < m_context.m_initactivity.userchooselist.size(); i++) {
                GetRelUserResult.UsersBean obj = m_context.m_initactivity.userchooselist.get(i);
                if(i==0){
                    m_context.m_initactivity.userchoosepos=i;
                    if (!TextUtils.isEmpty(userid) && m_context.m_initactivity.userchooselist != null) {
                        GetRelUserResult.UsersBean obj2 = m_context.m_initactivity.userchooselist.get(m_context.m_initactivity.userchoosepos);
                        if (obj2 != null && obj2.getUSER_ID() != null) {
                            // Copies the default choice into the static userid of the InitActivity
                            // in the idcardcharge.main package, but only when a non-empty id was
                            // passed in.
                            com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.userid =obj2.getUSER_ID();
                        }
                    }
                    obj.setIS_CHECK("1");
                }else{
                    obj.setIS_CHECK("0");
                }
            }
        }
        // Both branches build a new adapter, so the list view always gets a fresh one after a
        // rebuild.
        if(icucadapter!=null){
            icucadapter = null;
            icucadapter=new IdCardUserChooseAdapter(m_context);
        }else{
            icucadapter=new IdCardUserChooseAdapter(m_context);
        }
        m_friendslist.setAdapter(icucadapter);
    }


    /**
     * A view that is missing from the layout or not clickable gets no listener; the others send
     * clicks to the activity.
     */
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
