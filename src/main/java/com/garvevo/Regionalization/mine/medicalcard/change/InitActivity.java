/*
 * Loads the edit-card screen's state and runs its three server calls. The constructor reads the
 * caller's user list, preselected user and the card being edited. It then finds the widgets,
 * builds a fixed three-entry card-type table and requests the hospital list. When that list
 * arrives, InitChooseDate selects the hospital, user and card type matching the card and fills
 * every field. Saving runs UpdateGetIdCard, then UpdateSaveIdCard. Deleting runs
 * UpdateDeleteIdCard. Both success paths set result code 1 with the user id and a save/delete
 * flag, then finish the screen. The public positions and lists are shared with EventActivity's
 * pickers.
 */
package com.garvevo.Regionalization.mine.medicalcard.change;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.medicalcard.change.bean.GetCardResult;
import com.garvevo.Regionalization.mine.medicalcard.change.bean.GetOrgListResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 初始化
 */

public class InitActivity {    //--------------------初始化类------------------------
    /**
     * Host activity, used for views, intent extras, network calls through getData, toasts and
     * setResult.
     */
    public ChangeIdcardActivity m_context = null;
    //------------------------控件申明--------------------------
    public TextView m_orgName = null;//医院
    public TextView m_userName = null;//姓名
    public TextView m_cardType = null;//卡类型
    /**
     * The one editable field; its window token is also used by EventActivity to hide the keyboard.
     */
    public EditText m_cardNumber = null;//卡号
    //--------------------卡类型数据----------------------
    public ArrayList<HashMap<String, Object>> m_idCardList = null;
    public ArrayList<String> m_idCardShowList = null;
    /**
     * Index into m_idCardList, written by InitChooseDate and by the card-type picker; the hint and
     * toast branches handle only 0, 1 and 2.
     */
    public int m_idCardPosition = 0;
    //-------------------用户数据选择----------------------
    public ArrayList<HashMap<String, Object>> m_userChooseList = null;
    public ArrayList<String> m_userChooseShowList = null;
    public int m_userChoosePosition = 0;
    //-------------------医院数据---------------------
    public List<GetOrgListResult.OrgListBean> m_orgListResult = null;
    public ArrayList<String> m_orgShowList = null;
    public int m_orgPosition = 0;
    //--------------------------外部卡数据---------------------------
    private CardsBean m_cardinfo;
    //-------------------------返回结果码-----------------------------
    private int m_resultCode = 1;

    //---------------------------初始化函数---------------------------
    public InitActivity(ChangeIdcardActivity context) {
        this.m_context = context;
        // Order matters: the extras are read first because InitChooseDate, run from the hospital
        // response, reads m_cardinfo and m_userChooseList. InitData finds the widgets before
        // starting the request whose callback fills them.
        InitOutSideInPutData();
        InitData();
        InitListener();
        InitAdapter();
    }

    //------------------------------外部数据------------------------------------
    private void InitOutSideInPutData() {
        // 获得Intent
        final Intent intent = m_context.getIntent();
        if (intent != null) {
            // Unchecked cast of the serialized extra to a list of string-keyed maps.
            m_userChooseList = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("userchooselist");
            // Defaults to the first user when the caller sends no position. InitChooseDate
            // overrides it when a user id matches the card.
            m_userChoosePosition = intent.getIntExtra("userchooseposition", 0);
            m_cardinfo = intent.getParcelableExtra("cardinfo");

            CommonMethod.SystemOutLog("userchooselist", m_userChooseList);
            CommonMethod.SystemOutLog("m_userChoosePosition", m_userChoosePosition);
            CommonMethod.SystemOutLog("m_cardinfo", m_cardinfo);
        }
    }

    //-----------------------------------------数据初始化---------------------------------
    private void InitData() {
        //设置标题栏
        m_context.SetImmersionBar();
        //获取控件
        m_orgName = (TextView) m_context.findViewById(R.id.changeidcard_tv_orgname);
        m_userName = (TextView) m_context.findViewById(R.id.changeidcard_tv_username);
        m_cardType = (TextView) m_context.findViewById(R.id.changeidcard_tv_cardtype);
        m_cardNumber = (EditText) m_context.findViewById(R.id.changeidcard_et_cardnumber);
        //初始化卡数据
        m_idCardList = new ArrayList<>();
        m_orgShowList = new ArrayList<>();
        m_userChooseShowList = new ArrayList<>();
        m_idCardShowList = new ArrayList<>();
        // The insertion order fixes the positions: 0 gives id "16", 1 gives "17", 2 gives "18".
        // The position-based hints in this class and in EventActivity rely on that order.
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
        //获取医院数据
        UpdateOrg();
    }

    //-----------------------------------事件监听------------------------------------
    private void InitListener() {
        SetOnClickListener(R.id.changeidcard_iv_back);//返回
        SetOnClickListener(R.id.changeidcard_tv_deleteidcard);//删除
        SetOnClickListener(R.id.changeidcard_rl_orglayout);//医院
        SetOnClickListener(R.id.changeidcard_rl_usernamelayout);//姓名
        SetOnClickListener(R.id.changeidcard_rl_cardtypelayout);//卡类型
        SetOnClickListener(R.id.changeidcard_bu_savebutton);//保存
    }

    //---------------------------------------初始化适配器---------------------------------
    private void InitAdapter() {

    }

    //-----------------------------------初始化医院数据----------------------------------------
    public void UpdateOrg() {
        //进度条
        LoadingUtils.show(m_context);

        // Fixed query parameters for the hospital list, all sent as strings.
        final HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "regService");
        paramMap.put("method", "getOrg");
        paramMap.put("areaId", "42");
        paramMap.put("isRegOrg", "Y");
        paramMap.put("orgNature", "1");
        paramMap.put("status", "C");
        paramMap.put("hasInputCard", "Y");
        //请求数据
        m_context.getData(paramMap, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.cancel();
                GetOrgListResult orgListResult = GsonUtil.toGson(result, GetOrgListResult.class);
                // Only a "success" result with a non-empty list fills the screen. A successful but
                // empty list leaves the fields blank with no message. Any other result shows the
                // server's info text when there is one.
                if (orgListResult.getResult() != null && orgListResult.getResult().equals("success")) {
                    if (orgListResult.getOrgList() != null && orgListResult.getOrgList().size() > 0) {
                        m_orgListResult = orgListResult.getOrgList();
                        //处理医院数据
                        InitChooseDate(orgListResult.getOrgList());
                    }
                } else {
                    if (!TextUtils.isEmpty(orgListResult.getInfo())) {
                        Toast.makeText(m_context, orgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A failed request only hides the indicator. The fields stay empty and
                // m_orgListResult stays null.
                LoadingUtils.cancel();
            }
        });
    }

    //--------------------------------卡检索--------------------------------------
    public void UpdateGetIdCard(final String cardno) {
        LoadingUtils.show(m_context);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service", "userService");
        paramMap.put("method", "getCard");
        //传输参数
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            GetOrgListResult.OrgListBean obj = m_orgListResult.get(m_orgPosition);
            if (obj != null && !TextUtils.isEmpty(obj.getORG_ID() + "")) {
                paramMap.put("orgId", obj.getORG_ID() + "");
            }
        }
        // String concatenation turns the looked-up value into text, including a missing value.
        paramMap.put("userId", m_userChooseList.get(m_userChoosePosition).get("userId") + "");//用户id
        // Looks up the card-type id by position, e.g. position 2 sends "18".
        paramMap.put("cardTypeId", m_idCardList.get(m_idCardPosition).get("cardTypeId") + "");
        paramMap.put("cardNo", cardno);
        m_context.getData(paramMap, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.cancel();

                GetCardResult cardlistresult = GsonUtil.toGson(result, GetCardResult.class);
                if (cardlistresult.getResult() != null && cardlistresult.getResult().equals("success")) {
                    //卡信息
                    if (cardlistresult.getCards() != null && cardlistresult.getCards().size() > 0) {
                        // Only the first returned card is compared. If its CARD_ID equals the
                        // edited card's id, the number belongs to this card and the save goes
                        // ahead. A different id means another card already uses the number, so a
                        // warning is shown and nothing is saved.
                        CardsBean obj = cardlistresult.getCards().get(0);
                        if ((m_cardinfo.getCARD_ID() + "").equals(obj.getCARD_ID() + "")) {
                            // Re-reads the field rather than using cardno, so it sends whatever
                            // the field holds, trimmed, when the lookup answers.
                            String cardnumber = m_cardNumber.getText().toString().trim();
                            m_context.m_initactivity.UpdateSaveIdCard(cardnumber);
                        } else {
                            //提示警告
                            Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty or missing card list means no card uses the number, so the save
                        // proceeds.
                        String cardnumber = m_cardNumber.getText().toString().trim();
                        m_context.m_initactivity.UpdateSaveIdCard(cardnumber);
                    }

                } else {
                    if (!TextUtils.isEmpty(cardlistresult.getInfo())) {
                        Toast.makeText(m_context, cardlistresult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // On failure only the indicator is hidden; nothing is saved and no message
                // appears.
                LoadingUtils.cancel();
            }
        });
    }

    //--------------------------------卡保存--------------------------------------
    public void UpdateSaveIdCard(String cardno) {
        LoadingUtils.show(m_context);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service", "userService");
        // The addCard request sends the edited card's cardId together with the newly chosen
        // hospital, user, type and number.
        paramMap.put("method", "addCard");
        //传输参数
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            GetOrgListResult.OrgListBean obj = m_orgListResult.get(m_orgPosition);
            if (obj != null && !TextUtils.isEmpty(obj.getORG_ID() + "")) {
                paramMap.put("orgId", obj.getORG_ID() + "");
            }
        }
        paramMap.put("userId", m_userChooseList.get(m_userChoosePosition).get("userId") + "");//用户id
        paramMap.put("cardTypeId", m_idCardList.get(m_idCardPosition).get("cardTypeId") + "");
        paramMap.put("cardId", m_cardinfo.getCARD_ID() + "");
        paramMap.put("cardNo", cardno);
        m_context.getData(paramMap, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.cancel();

                GetCardResult cardlistresult = GsonUtil.toGson(result, GetCardResult.class);
                // On success the caller receives result code 1, the selected user's id as
                // useridback, and idcardback true, then the screen closes. Any other result shows
                // the server's info text and keeps the screen open.
                if (cardlistresult.getResult() != null && cardlistresult.getResult().equals("success")) {
                    Toast.makeText(m_context, "修改成功", Toast.LENGTH_SHORT).show();
                    //设置返回值
                    Intent mIntent = new Intent();
                    mIntent.putExtra("useridback", m_userChooseList.get(m_userChoosePosition).get("userId") + "");
                    mIntent.putExtra("idcardback", true);
                    // 设置结果码和返回信息
                    m_context.setResult(m_resultCode, mIntent);
                    // 关闭Activity
                    m_context.finish();
                } else {
                    if (!TextUtils.isEmpty(cardlistresult.getInfo())) {
                        Toast.makeText(m_context, cardlistresult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }
        });
    }

    //--------------------------------卡删除--------------------------------------
    public void UpdateDeleteIdCard() {
        LoadingUtils.show(m_context);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service", "userService");
        paramMap.put("method", "deleteCard");
        //传输参数
        if (m_cardinfo != null && !TextUtils.isEmpty(m_cardinfo.getCARD_ID() + "")) {
            paramMap.put("cardId", m_cardinfo.getCARD_ID() + "");
        }
        m_context.getData(paramMap, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.cancel();

                GetCardResult cardlistresult = GsonUtil.toGson(result, GetCardResult.class);
                if (cardlistresult.getResult() != null && cardlistresult.getResult().equals("success")) {
                    Toast.makeText(m_context, "删除成功", Toast.LENGTH_SHORT).show();
                    //设置返回值
                    Intent mIntent = new Intent();
                    // Same result shape as a save, but idcardback is false so the caller can tell
                    // a delete from a save.
                    mIntent.putExtra("useridback", m_userChooseList.get(m_userChoosePosition).get("userId") + "");
                    mIntent.putExtra("idcardback", false);
                    // 设置结果码和返回信息
                    m_context.setResult(m_resultCode, mIntent);
                    // 关闭Activity
                    m_context.finish();
                } else {
                    if (!TextUtils.isEmpty(cardlistresult.getInfo())) {
                        Toast.makeText(m_context, cardlistresult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                LoadingUtils.cancel();
            }
        });
    }

    //----------------------------------设置界面数据------------------------------------
    private void InitChooseDate(List<GetOrgListResult.OrgListBean> orgList) {
        // Scans every hospital and keeps the last one whose ORG_ID matches the card's. With no
        // match, m_orgPosition keeps its earlier value, starting at 0. Example: with three
        // hospitals and a match at index 2, position becomes 2 and that hospital's name is shown.
        for (int i = 0; i < orgList.size(); i++) {
            GetOrgListResult.OrgListBean m_obj = orgList.get(i);
            if (m_obj != null && !TextUtils.isEmpty(m_obj.getORG_ID() + "")) {
                if ((m_cardinfo.getORG_ID() + "").equals(m_obj.getORG_ID() + "")) {
                    m_orgPosition = i;
                }
            }
        }
        //医院名字
        GetOrgListResult.OrgListBean m_obj = orgList.get(m_orgPosition);
        if (m_obj != null && !TextUtils.isEmpty(m_obj.getORG_NAME() + "")) {
            m_orgName.setText(m_obj.getORG_NAME() + "");
        }
        //医院选择数据
        if (m_orgShowList != null) {
            m_orgShowList = null;
        }
        m_orgShowList = new ArrayList<>();
        for (int i = 0; i < orgList.size(); i++) {
            GetOrgListResult.OrgListBean obj = orgList.get(i);
            if (obj != null && !TextUtils.isEmpty(obj.getORG_NAME() + "")) {
                m_orgShowList.add(obj.getORG_NAME() + "");
            }
        }

        //用户list
        for (int i = 0; i < m_userChooseList.size(); i++) {
            if ((m_cardinfo.getUSER_ID() + "").equals(m_userChooseList.get(i).get("userId") + "")) {
                m_userChoosePosition = i;
            }
        }
        m_userName.setText(m_userChooseList.get(m_userChoosePosition).get("userName") + "");
        if (m_userChooseShowList != null) {
            m_userChooseShowList = null;
        }
        m_userChooseShowList = new ArrayList<>();
        for (int i = 0; i < m_userChooseList.size(); i++) {
            m_userChooseShowList.add(m_userChooseList.get(i).get("userName") + "");
        }
        //卡类型
        for (int i = 0; i < m_idCardList.size(); i++) {
            if ((m_cardinfo.getCARD_TYPE_ID() + "").equals(m_idCardList.get(i).get("cardTypeId") + "")) {
                m_idCardPosition = i;
            }
        }
        m_cardType.setText(m_idCardList.get(m_idCardPosition).get("cardTypeName") + "");
        //卡类型list
        if (m_idCardShowList != null) {
            m_idCardShowList = null;
        }
        m_idCardShowList = new ArrayList<>();
        for (int i = 0; i < m_idCardList.size(); i++) {
            m_idCardShowList.add(m_idCardList.get(i).get("cardTypeName") + "");
        }
        //卡号
        if (m_idCardPosition == 0) {
            m_cardNumber.setHint("请输入就诊卡号");
        } else if (m_idCardPosition == 1) {
            m_cardNumber.setHint("请输入医保卡号");
        } else if (m_idCardPosition == 2) {
            m_cardNumber.setHint("请输入ID号");
        }
        // Prefills the stored number, so an unchanged save sends the same number and the lookup
        // matches the card's own id.
        m_cardNumber.setText(m_cardinfo.getCARD_NO() + "");
        // The cursor goes to the trimmed length, which can never exceed the text's length, so the
        // selection stays in range.
        m_cardNumber.setSelection(m_cardNumber.getText().toString().trim().length());
    }

    //------------------------------注册点击事件--------------------------------------
    private void SetOnClickListener(int ResourceId) {
        // Registers the host activity only for views that exist and are already clickable. A view
        // failing either check gets no listener, so its taps never reach EventActivity.
        View v = m_context.findViewById(ResourceId);
        if (v != null && v.isClickable()) {
            v.setOnClickListener(m_context);
        }
    }
}
