/*
 * Sets up the add-card screen and talks to the server for it. The constructor reads the card
 * holder list from the intent, looks up the views, fills three fixed card types and requests the
 * hospital list. The success handler of that request builds the names shown by all three pickers.
 * The lists and positions are public fields that EventActivity reads and writes. When the form is
 * confirmed, UpdateGetIdCard asks whether the card already exists and only then calls
 * UpdateAddIdCard, which returns the holder's userId to the caller and closes the screen.
 */
package com.garvevo.Regionalization.mine.medicalcard.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.addnewcard.bean.GetCardResult;
import com.garvevo.Regionalization.service.reg.addnewcard.bean.GetOrgListResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p/>
 * 功能： 添加就诊卡初始化活动类
 * <p/>
 */

public class InitActivity {


    public AddIdcardActivity m_context;

    public TextView m_orgName;
    public TextView m_userName;
    public TextView m_cardType;
    public EditText m_cardNumber;
    /**
     * Card types as maps with cardTypeName and cardTypeId; m_idCardPosition is the index into this
     * list.
     */
    public ArrayList<HashMap<String, Object>> m_idCardList;
    public ArrayList<String> m_idCardShowList;
    public int m_idCardPosition = 0;

    /**
     * Card holders from the intent; each map is read for userId and userName, and
     * m_userChoosePosition indexes the list.
     */
    public ArrayList<HashMap<String, Object>> m_userChooseList;
    public ArrayList<String> m_userChooseShowList;
    public int m_userChoosePosition = 0;

    /**
     * Hospitals from the last successful getOrg response, pruned to those with a name so that
     * m_orgPosition indexes both this list and m_orgShowList.
     */
    public List<GetOrgListResult.OrgListBean> m_orgListResult;
    public ArrayList<String> m_orgShowList;
    public int m_orgPosition = 0;

    /**
     * Result code given to setResult after a card is added; nothing changes it.
     */
    private int m_resultCode = 0;


    /**
     * The steps run in this order because the intent's holder list must be read before InitData
     * starts the hospital request. That request's success handler reads the holder list and the
     * views.
     */
    public InitActivity(AddIdcardActivity mcontext) {
        m_orgName = null;
        m_userName = null;
        m_cardType = null;
        m_cardNumber = null;
        m_idCardList = null;
        m_idCardShowList = null;
        m_idCardPosition = 0;
        m_userChooseList = null;
        m_userChooseShowList = null;
        m_userChoosePosition = 0;
        m_orgListResult = null;
        m_orgShowList = null;
        m_orgPosition = 0;
        this.m_context = mcontext;
        InitOutSideInPutData();//获取外部传入的值
        InitData();
        InitListener();
        InitAdapter();

    }

    //获取外部传入的值
    private void InitOutSideInPutData() {

        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_userChooseList = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("userchooselist");
            // Preselected holder; defaults to the first entry when the extra is absent.
            m_userChoosePosition = intent.getIntExtra("userchooseposition", 0);
            CommonMethod.SystemOutLog("userchooselist", m_userChooseList);
            CommonMethod.SystemOutLog("userchooselist", m_userChoosePosition);
        }
    }

    //初始化控件
    private void InitData() {
        m_context.SetImmersionBar();
        m_orgName = (TextView) m_context.findViewById(R.id.addidcard_tv_orgname);
        m_userName = (TextView) m_context.findViewById(R.id.addidcard_tv_username);
        m_cardType = (TextView) m_context.findViewById(R.id.addidcard_tv_cardtype);
        m_cardNumber = (EditText) m_context.findViewById(R.id.addidcard_et_cardnumber);
        // The show lists start empty, so a picker opened before the hospital request succeeds
        // still has a list to show.
        m_idCardList = new ArrayList<>();
        m_orgShowList = new ArrayList<>();
        m_userChooseShowList = new ArrayList<>();
        m_idCardShowList = new ArrayList<>();
        //卡类型
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("cardTypeName", "就诊卡");
        map1.put("cardTypeId", "16");
        m_idCardList.add(map1);

        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("cardTypeName", "医保卡");
        map2.put("cardTypeId", "17");
        m_idCardList.add(map2);

        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("cardTypeName", "医院ID");
        map3.put("cardTypeId", "18");
        m_idCardList.add(map3);

        UpdateOrg();

    }


    private void InitListener() {
        SetOnClickListener(R.id.addidcard_iv_back);
        SetOnClickListener(R.id.addidcard_rl_orglayout);
        SetOnClickListener(R.id.addidcard_rl_usernamelayout);
        SetOnClickListener(R.id.addidcard_rl_cardtypelayout);
        SetOnClickListener(R.id.addidcard_bu_surebutton);
    }

    private void InitAdapter() {
    }


    /**
     * 获取机构信息列表
     */
    public void UpdateOrg() {

        // The loading indicator is cancelled in both the success and the error handler.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        // Fixed query values sent to the getOrg method.
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("areaId", "42");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("hasInputCard", "Y");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetOrgListResult mresponse = GsonUtil.toGson(successResult, GetOrgListResult.class);

                // Only a result of "success" with a non-empty list updates the data; a success
                // with no hospitals leaves the show lists as they were.
                if (mresponse.getResult() != null && mresponse.getResult().equals("success")) {
                    if (mresponse.getOrgList() != null && mresponse.getOrgList().size() > 0) {

                        m_orgListResult = mresponse.getOrgList();
                        InitChooseDate(mresponse.getOrgList());


                    }

                } else {
                    // Any other result shows the server's info text, if it has one.
                    if (!TextUtils.isEmpty(mresponse.getInfo())) {

                        Toast.makeText(m_context, mresponse.getInfo(), Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    //添加就诊卡
    public void UpdateAddIdCard(String cardno) {

        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "addCard");
        // orgId is only sent once a hospital list has loaded; m_orgPosition selects the hospital
        // the user picked, or the first one by default.
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            GetOrgListResult.OrgListBean obj = m_orgListResult.get(m_orgPosition);
            if (obj != null && !TextUtils.isEmpty(obj.getORG_ID() + ""))
                param.put("orgId", obj.getORG_ID() + "");
        }
        // Values are turned into strings by concatenation, e.g. position 1 in the card type list
        // sends cardTypeId "17".
        param.put("userId", m_userChooseList.get(m_userChoosePosition).get("userId") + "");
        param.put("cardTypeId", m_idCardList.get(m_idCardPosition).get("cardTypeId") + "");
        param.put("cardNo", cardno);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCardResult mresponse = GsonUtil.toGson(successResult, GetCardResult.class);

                // On success the holder's userId and a true idcardback flag go back to the calling
                // screen before this one closes.
                if (mresponse.getResult() != null && mresponse.getResult().equals("success")) {
                    Toast.makeText(m_context, "新增成功", Toast.LENGTH_SHORT).show();
                    Intent mIntent = new Intent();

                    mIntent.putExtra("useridback", m_userChooseList.get(m_userChoosePosition).get("userId") + "");
                    mIntent.putExtra("idcardback", true);
                    m_context.setResult(m_resultCode, mIntent);
                    m_context.finish();

                } else {
                    if (!TextUtils.isEmpty(mresponse.getInfo())) {

                        Toast.makeText(m_context, mresponse.getInfo(), Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    //获取就诊卡
    public void UpdateGetIdCard(String cardno) {

        // Same parameters as UpdateAddIdCard but with method getCard, so the check and the add
        // describe the same card.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getCard");
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            GetOrgListResult.OrgListBean obj = m_orgListResult.get(m_orgPosition);
            if (obj != null && !TextUtils.isEmpty(obj.getORG_ID() + ""))
                param.put("orgId", obj.getORG_ID() + "");
        }
        param.put("userId", m_userChooseList.get(m_userChoosePosition).get("userId") + "");
        param.put("cardTypeId", m_idCardList.get(m_idCardPosition).get("cardTypeId") + "");
        param.put("cardNo", cardno);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCardResult mresponse = GsonUtil.toGson(successResult, GetCardResult.class);

                if (mresponse.getResult() != null && mresponse.getResult().equals("success")) {
                    // Any returned card counts as a duplicate and stops here. An empty or missing
                    // list chains straight into the add request with the same number.
                    if (mresponse.getCards() != null && mresponse.getCards().size() > 0) {
                        Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
                    } else {
                        UpdateAddIdCard(cardno);
                    }


                } else {
                    if (!TextUtils.isEmpty(mresponse.getInfo())) {

                        Toast.makeText(m_context, mresponse.getInfo(), Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    //初始化数据
    private void InitChooseDate(List<GetOrgListResult.OrgListBean> mlist) {
        GetOrgListResult.OrgListBean obj = mlist.get(m_orgPosition);
        if (m_orgShowList != null) {
            m_orgShowList = null;
        }
        m_orgShowList = new ArrayList<>();
        // Entries without a name are removed while iterating, and i-- re-examines the slot that
        // shifted in. For [A, unnamed, C], removing at index 1 brings i back to 1 on the next
        // pass, so C is kept and both lists end as [A, C].
        for (int i = 0; i < mlist.size(); i++) {
            GetOrgListResult.OrgListBean mlistobj = mlist.get(i);
            if (mlistobj != null && !TextUtils.isEmpty(mlistobj.getORG_NAME())) {
                m_orgShowList.add(mlistobj.getORG_NAME());
            } else {
                // Dropped from mlist (m_orgListResult) too, so picker positions still index it.
                mlist.remove(i--);
            }
        }
        // Shows the preselected holder's name before any picker is opened.
        m_userName.setText(m_userChooseList.get(m_userChoosePosition).get("userName") + "");
        if (m_userChooseShowList != null) {
            m_userChooseShowList = null;
        }
        m_userChooseShowList = new ArrayList<>();
        for (int i = 0; i < m_userChooseList.size(); i++) {
            m_userChooseShowList.add(m_userChooseList.get(i).get("userName") + "");

        }
        if (m_idCardShowList != null) {
            m_idCardShowList = null;
        }
        m_idCardShowList = new ArrayList<>();
        // Names are copied in card type order so that a picker position matches m_idCardList.
        for (int i = 0; i < m_idCardList.size(); i++) {
            m_idCardShowList.add(m_idCardList.get(i).get("cardTypeName") + "");

        }
    }

    /**
     * Registers the activity as listener only when the view exists and is clickable, so the layout
     * must mark these views clickable. Clicks then reach EventActivity through
     * AddIdcardActivity.onClick.
     */
    private void SetOnClickListener(int resID) {
        View view = (View) m_context.findViewById(resID);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

}
