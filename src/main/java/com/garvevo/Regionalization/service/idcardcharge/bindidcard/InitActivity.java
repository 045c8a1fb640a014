/*
 * Sets up the binding screen and runs its three server calls. The constructor reads the user
 * passed in the intent, finds the views, underlines the agency link, registers click listeners and
 * at once requests the open organisation list. The first organisation returned fills the org label
 * and supplies orgId for later calls. Binding is a two-step chain: UpdateGetIdCard asks whether
 * this user already holds the card number, and only when no card comes back does it call
 * UpdateBindIdCard.
 */
package com.garvevo.Regionalization.service.idcardcharge.bindidcard;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.bindidcard.bean.GetAddCardResult;
import com.garvevo.Regionalization.service.idcardcharge.bindidcard.bean.GetCardResult;
import com.garvevo.Regionalization.service.idcardcharge.bindidcard.bean.GetOrgListResult;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.UserInfoBean;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class InitActivity {
    public BindIdcardActivity m_context = null;

    /**
     * Parcelable passed by the caller under the "user" extra; it supplies the shown name and the
     * userId sent with each card request.
     */
    public UserInfoBean user = null;

    // 组件
    public TextView m_orgname = null;
    public TextView m_username = null;
    public TextView m_agencycard = null;
    public EditText m_cardnumber = null;

    // 请求参数
    public String getidcardresult = null;
    public String getidcardinfo = null;
    public JSONArray getidcardlist = null;

    public String addidcardresult = null;
    public String addidcardinfo = null;

    /**
     * Organisations from the last successful getOrg reply; only element 0 is used, for the shown
     * name and the orgId parameter. While it is empty, the card requests go out without orgId.
     */
    public List<OrgBean> m_orgListResult = new ArrayList<>();

    public InitActivity(BindIdcardActivity context) {
        // The intent is read first so that user is set before the org request started in InitData
        // gets its reply, which reads the user's name.
        m_context = context;
        InitOutSideInPutData();
        // 初始化外部传进来的参数
        InitData();
        // 初始化其他数据
        InitListener();
        // 初始化监听
        InitAdapter();
        // 初始化适配器
    }

    // 初始化外部传进来的参数
    private void InitOutSideInPutData() {
        Intent intent = m_context.getIntent();
        if (intent != null) {
            user = intent.getParcelableExtra("user");
            CommonMethod.SystemOutLog("user", user);
        }
    }

    // 初始化其他数据
    private void InitData() {

        m_context.SetImmersionBar();
        m_orgname = (TextView) m_context.findViewById(R.id.bindidcard_tv_orgname);
        m_username = (TextView) m_context.findViewById(R.id.bindidcard_tv_username);
        m_agencycard = (TextView) m_context.findViewById(R.id.bindidcard_tv_agencycard);
        m_cardnumber = (EditText) m_context.findViewById(R.id.bindidcard_et_cardnumber);

        // Underlines the agency-card text so it reads as a link.
        m_agencycard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        UpdateOrg();
    }

    // 初始化监听
    private void InitListener() {
        SetOnClickListener(R.id.bindidcard_iv_back);
        SetOnClickListener(R.id.bindidcard_bu_surebutton);
        SetOnClickListener(R.id.bindidcard_tv_agencycard);
    }

    // 初始化适配器
    private void InitAdapter() {
    }

    // 获取开放机构
    public void UpdateOrg() {
        // Shows the loading indicator; the success and error callbacks both cancel it.
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap<String, Object>();
        // All filter values are fixed constants, so every call asks for the same organisation set.
        param.put("service", "regService");
        param.put("method", "getOrg");
        param.put("areaId", "42");
        param.put("isRegOrg", "Y");
        param.put("orgNature", "1");
        param.put("status", "C");
        param.put("orgId", "108");

        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult,
                        GetOrgListResult.class);

                CommonMethod.SystemOutLog("getOrgListResult", getOrgListResult);

                // A result other than "success", including a missing one, shows the server's info
                // text if there is any. A successful reply with an empty list leaves the labels
                // unchanged.
                if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {

                    if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {

                        if (m_orgListResult != null) {
                            // Replaces rather than appends, so a repeated reply does not duplicate
                            // entries.
                            m_orgListResult.clear();
                        }
                        m_orgListResult.addAll(getOrgListResult.getOrgList());

                        OrgBean obj = m_orgListResult.get(0);
                        if (obj != null && obj.getORG_NAME() != null) {
                            m_orgname.setText(obj.getORG_NAME());
                        } else
                            m_orgname.setText("");
                        // Shows the user's NAME_CN, or the fixed label "本人" when it is null or
                        // empty.
                        if(user.getNAME_CN() != null && user.getNAME_CN().length() >0)
                            m_username.setText(user.getNAME_CN());
                        else
                            m_username.setText("本人");
                    }
                } else {
                    if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
                        Toast.makeText(m_context, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides the loading indicator; no message is shown and no
                // state changes.
                LoadingUtils.cancel();
            }

        });
    }

    /**
     * Asks userService.getCard whether this user already has the card number under card type "16"
     * at the first organisation. cardno is final because the reply handler passes it on to
     * UpdateBindIdCard.
     */
    public void UpdateGetIdCard(final String cardno) {
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getCard");
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            OrgBean obj = m_orgListResult.get(0);
            if (obj != null && obj.getORG_ID() != null) {
                param.put("orgId", obj.getORG_ID());
            }
        }
        param.put("userId", user.getUSER_ID());
        param.put("cardTypeId", "16");
        param.put("cardNo", cardno);

        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetCardResult getCardResult = GsonUtil.toGson(successResult, GetCardResult.class);
                if (getCardResult.getResult() != null && getCardResult.getResult().equals("success")) {

                    // Any returned card means a duplicate, so the user is warned and nothing is
                    // bound. An empty or missing list goes on to addCard.
                    if (getCardResult.getCards() != null && getCardResult.getCards().size() > 0) {
                        Toast.makeText(m_context, "该用户已拥有该卡，请勿重复添加", Toast.LENGTH_SHORT).show();
                    } else {
                        String cardnumber = cardno;
                        // 添加就诊卡
                        m_context.m_initactivity.UpdateBindIdCard(cardnumber);
                    }
                } else {
                    if (!TextUtils.isEmpty(getCardResult.getInfo())) {
                        Toast.makeText(m_context, getCardResult.getInfo(), Toast.LENGTH_SHORT).show();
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
     * Sends the same parameters as UpdateGetIdCard but calls addCard, so the bound card matches
     * the one just checked.
     */
    public void UpdateBindIdCard(final String cardno) {
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "addCard");
        if (m_orgListResult != null && m_orgListResult.size() > 0) {
            OrgBean obj = m_orgListResult.get(0);
            if (obj != null && obj.getORG_ID() != null) {
                param.put("orgId", obj.getORG_ID());
            }
        }
        param.put("userId", user.getUSER_ID());
        param.put("cardTypeId", "16");
        param.put("cardNo", cardno);

        m_context.getData(param, new BaseActivity.onNetworkListener() {

            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();

                GetAddCardResult getAddCardResult = GsonUtil.toGson(successResult,
                        GetAddCardResult.class);
                if (getAddCardResult.getResult() != null && getAddCardResult.getResult().equals("success")) {
                    Toast.makeText(m_context, "绑定成功", Toast.LENGTH_SHORT).show();
                    // Stores the user id in the main screen's static userid. When IdCardChargeMain
                    // resumes after this screen finishes, it loads this user's cards instead of
                    // showing the no-user layout.
                    com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.userid = user.getUSER_ID();

                    m_context.closeSoftInput();
                    m_context.finish();
                } else {
                    if (!TextUtils.isEmpty(getAddCardResult.getInfo())) {
                        Toast.makeText(m_context, getAddCardResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

        });
    }

    // 设置监听
    private void SetOnClickListener(int id) {
        // Attaches the activity as listener only when the view exists and is already clickable;
        // other views never pass their clicks to EventActivity.
        View v = m_context.findViewById(id);
        if (v != null && v.isClickable()) {
            v.setOnClickListener(m_context);
        }
    }

}
