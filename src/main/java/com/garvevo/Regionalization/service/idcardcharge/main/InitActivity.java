/*
 * Runs the ID-card charge main screen for an IdCardChargeMain activity. The constructor finds the
 * views and registers the activity as their click handler. Calling UpdateUserInfo starts a chain:
 * a successful user lookup fills the name, sex and ID fields, then requests the card list, and
 * that response picks the shown card number and shows or hides the card-number row.
 * UpdateBalanceQuery asks for a card's balance and, on success, opens AccountBalanceActivity with
 * the merged result. The selected card is tracked by idcardposition into m_cardListResult, and the
 * static idcardinfo names a card to preselect on the next list load.
 */
package com.garvevo.Regionalization.service.idcardcharge.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.idcardcharge.accountbalance.AccountBalanceActivity;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.CardChargeInfoBean;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.GetBalanceQueryResult;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.GetCardResult;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.GetUserInfoResult;
import com.garvevo.Regionalization.service.idcardcharge.main.bean.UserInfoBean;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

    /**
     * Static, so every instance shares it; UpdateUserInfo takes its own userid parameter, which
     * hides this field inside that method.
     */
    public static String userid = "";
    /**
     * Card to preselect when the next card list arrives; InitIdCardInfo matches it by CARD_ID and
     * then sets it to null, so it applies to one load only. Being static, all instances share it.
     */
    public static CardsBean idcardinfo = null;

    public IdCardChargeMain m_context = null;
    /**
     * Set to true just before AccountBalanceActivity is started from a successful balance query;
     * nothing in this class sets it back.
     */
    public boolean rechargeback = false;

    public TextView m_username = null;//患者姓名
    public TextView m_usersex = null;//患者性别
    public TextView m_useridcard = null;//患者身份证号
    public TextView m_idcardnumberchoose = null;//就诊卡号选择
    public ImageView m_idcardnumberchoosesign = null;//就诊卡号选择标志

    /**
     * Rebuilt from CARD_NO values on each card-list load; entries with a null card or null CARD_NO
     * are skipped, so its indices match m_cardListResult only when none is skipped.
     */
    public ArrayList<String> idcardshowlist = null;//就诊卡号更多选择
    /**
     * Index into m_cardListResult, not into idcardshowlist; InitIdCardInfo resets it to 0 when out
     * of range, and UpdateBalanceQuery reads it to attach ids to the balance result.
     */
    public int idcardposition = 0;//就诊卡号位置

    public UserInfoBean m_userInfo = null;
    /**
     * Replaced in place (clear then addAll) on each non-empty card-list response; an empty or
     * failed response leaves the previous contents untouched.
     */
    public List<CardsBean> m_cardListResult = new ArrayList<CardsBean>();

    /**
     * Must run after the activity's layout is set, because every step looks views up through
     * m_context.findViewById; a view that is not found leaves its field null. InitAdapter has an
     * empty body.
     */
    public InitActivity(IdCardChargeMain context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化数据
     */
    @SuppressLint("NewApi")
    private void InitData() {
        m_context.SetImmersionBar();

        idcardshowlist = new ArrayList<String>();
        m_username = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_username);
        m_usersex = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_usersex);
        m_useridcard = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_useridcard);
        m_idcardnumberchoose = (TextView) m_context.findViewById(R.id.idcardchargemain_tv_idcardnumberchoose);
        m_idcardnumberchoosesign = (ImageView) m_context.findViewById(R.id.idcardchargemain_iv_idcardnumberchoosesign);
    }

    /**
     * 初始化事件
     */
    private void InitListener() {
        SetOnClickListener(R.id.idcardchargemain_iv_back);
        SetOnClickListener(R.id.idcardchargemain_rl_nouserinfolayout);
        SetOnClickListener(R.id.idcardchargemain_rl_userinfolayout);
        SetOnClickListener(R.id.idcardchargemain_rl_idcardnumberlayout);
        SetOnClickListener(R.id.idcardchargemain_bu_checkbutton);
    }

    /**
     * 初始化适配器
     */
    private void InitAdapter() {
    }

    /**
     * 更新用户信息
     */
    private void InitUserInfo() {
        // Does nothing when no user has been loaded, so the fields keep whatever text they already
        // had.
        if (m_userInfo != null) {
            if (m_userInfo.getNAME_CN() != null && m_userInfo.getNAME_CN().length() > 0) {
                m_username.setText(m_userInfo.getNAME_CN());
            } else {
                m_username.setText("本人");
            }
            // SEX is a code: "1" shows 男, "2" shows 女, and any other value or null shows 未知.
            if (m_userInfo.getSEX() != null) {
                if (m_userInfo.getSEX().equals("1")) {
                    m_usersex.setText("男");
                } else if (m_userInfo.getSEX().equals("2")) {
                    m_usersex.setText("女");
                } else {
                    m_usersex.setText("未知");
                }
            } else {
                m_usersex.setText("未知");
            }
            if (m_userInfo.getID_CARD() != null) {
                m_useridcard.setText(m_userInfo.getID_CARD());
            } else {
                m_useridcard.setText("暂无");
            }
        }
    }

    /**
     * 更新身份证初始化
     */
    private void InitIdCardInfo() {
        // Both branches below do the same work except for the choose-sign image: a single card
        // hides it, while two or more cards show it. An empty list hides the whole card-number
        // row.
        if (m_cardListResult != null && m_cardListResult.size() > 0) {

            if (m_cardListResult.size() == 1) {

                //初始化身份证信息
                if (idcardshowlist != null) {
                    idcardshowlist = null;
                }

                idcardshowlist = new ArrayList<String>();
                for (int i = 0; i < m_cardListResult.size(); i++) {
                    CardsBean obj = m_cardListResult.get(i);
                    if (obj != null && obj.getCARD_NO() != null) {
                        idcardshowlist.add(obj.getCARD_NO());
                    }
                }

                //根据CARD_ID进行匹配 idcardinfo
                if (idcardinfo != null) {
                    // Matching is by CARD_ID and the last matching index wins; with no match
                    // idcardposition keeps its earlier value unless that is past the end of the list.
                    for (int j = 0; j < m_cardListResult.size(); j++) {
                        CardsBean obj = m_cardListResult.get(j);
                        if (obj != null && obj.getCARD_ID() != null && obj.getCARD_ID().equals(idcardinfo.getCARD_ID())) {
                            idcardposition = j;
                        }
                    }
                    idcardinfo = null;
                }

                //对面板进行刷新
                if (idcardposition < 0 || idcardposition >= m_cardListResult.size()) {
                    idcardposition = 0;
                }
                CardsBean obj = m_cardListResult.get(idcardposition);

                // If the chosen card or its CARD_NO is null, the text view keeps the number it
                // showed before.
                if (obj != null && obj.getCARD_NO() != null) {
                    m_idcardnumberchoose.setText(obj.getCARD_NO());
                }

                m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, true);
                m_context.LayoutShowOrHide(R.id.idcardchargemain_iv_idcardnumberchoosesign, false);

            } else {

                //初始化身份证信息
                if (idcardshowlist != null) {
                    idcardshowlist = null;
                }

                idcardshowlist = new ArrayList<String>();
                for (int i = 0; i < m_cardListResult.size(); i++) {
                    CardsBean obj = m_cardListResult.get(i);
                    if (obj != null && obj.getCARD_NO() != null) {
                        idcardshowlist.add(obj.getCARD_NO());
                    }
                }

                //根据CARD_ID进行匹配 idcardinfo
                if (idcardinfo != null) {
                    // Same CARD_ID match as in the single-card branch: the last match wins, and
                    // idcardinfo is consumed afterwards whether or not anything matched.
                    for (int j = 0; j < m_cardListResult.size(); j++) {
                        CardsBean obj = m_cardListResult.get(j);
                        if (obj != null && obj.getCARD_ID() != null && obj.getCARD_ID().equals(idcardinfo.getCARD_ID())) {
                            idcardposition = j;
                        }
                    }
                    idcardinfo = null;
                }

                //对面板进行刷新
                if (idcardposition < 0 || idcardposition >= m_cardListResult.size()) {
                    idcardposition = 0;
                }
                CardsBean obj = m_cardListResult.get(idcardposition);

                if (obj != null && obj.getCARD_NO() != null) {
                    m_idcardnumberchoose.setText(obj.getCARD_NO());
                }

                m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, true);
                m_context.LayoutShowOrHide(R.id.idcardchargemain_iv_idcardnumberchoosesign, true);

            }

        } else {
            m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
        }
    }

    /**
     * 获取用户信息
     */
    public void UpdateUserInfo(String userid) {
        // The userid parameter, not the static field, is sent as userId; the loading dialog is
        // cancelled in both callbacks.
        LoadingUtils.show(m_context);

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "checkUserOn");
        param.put("userId", userid);

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetUserInfoResult getUserInfoResult = GsonUtil.toGson(successResult, GetUserInfoResult.class);
                // Only the literal result "success" counts; any other value shows the server's
                // info text, if there is any.
                if (getUserInfoResult.getResult() != null && getUserInfoResult.getResult().equals("success")) {
                    if (getUserInfoResult.getUserInfo() != null) {
                        if (m_userInfo != null) {
                            m_userInfo = null;
                            m_userInfo = new UserInfoBean();
                        }
                        // m_userInfo must be assigned before UpdateIdCardList runs, because that
                        // method reads its USER_ID for the card request.
                        m_userInfo = getUserInfoResult.getUserInfo();
                        InitUserInfo();
                        UpdateIdCardList();
                    } else {
                        Toast.makeText(m_context, "该用户不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(getUserInfoResult.getInfo())) {
                        Toast.makeText(m_context, getUserInfoResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only dismisses the loading dialog; no message is shown, and the
                // screen keeps its previous data.
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 更新身份证
     */
    public void UpdateIdCardList() {
        // Needs m_userInfo to be non-null, since its USER_ID is read without a check;
        // UpdateUserInfo calls this only after assigning it.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "userService");
        param.put("method", "getCard");
        param.put("userId", m_userInfo.getUSER_ID());
        // orgId and cardTypeId are fixed values sent with every card request.
        param.put("orgId", "108");
        param.put("cardTypeId", "16");

        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetCardResult getCardResult = GsonUtil.toGson(successResult, GetCardResult.class);
                if (getCardResult.getResult() != null && getCardResult.getResult().equals("success")) {
                    if (getCardResult.getCards() != null && getCardResult.getCards().size() > 0) {
                        if (m_cardListResult != null) {
                            m_cardListResult.clear();
                        }
                        // The list is refilled before InitIdCardInfo runs, because that method
                        // reads m_cardListResult and idcardposition directly.
                        m_cardListResult.addAll(getCardResult.getCards());
                        InitIdCardInfo();
                    } else {
                        // An empty card list hides the card-number row but leaves m_cardListResult
                        // and idcardposition as they were.
                        m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
                    }
                } else {
                    // On a failed result the row is hidden first, and the server's info text, if
                    // any, is shown as a toast.
                    m_context.LayoutShowOrHide(R.id.idcardchargemain_rl_idcardnumberlayout, false);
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
     * 卡余额查询
     */
    public void UpdateBalanceQuery(CardsBean cardinfo) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "hisService");
        param.put("method", "balanceQuery");
        param.put("channel", "check");

        // Each optional field is added only when the card supplies it, so a missing value is left
        // out of the request rather than sent as null.
        if (cardinfo.getORG_CODE() != null) {
            param.put("orgCode", cardinfo.getORG_CODE());
        }

        if (cardinfo.getID_CARD() != null) {
            param.put("idCard", cardinfo.getID_CARD());
        }

        if (cardinfo.getNAME_CN() != null) {
            param.put("name", cardinfo.getNAME_CN());
        }

        if (cardinfo.getMOBILE() != null) {
            param.put("phone", cardinfo.getMOBILE());
        }

        // cardType is always sent as "0", whatever the card itself holds.
        param.put("cardType", "0");

        if (cardinfo.getCARD_NO() != null) {
            param.put("cardNum", cardinfo.getCARD_NO());
        }

        // The response fields are copied one by one into a CardChargeInfoBean, which is what the
        // balance screen receives.
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetBalanceQueryResult getBalanceQueryResult = GsonUtil.toGson(successResult, GetBalanceQueryResult.class);
                if (getBalanceQueryResult.getResult() != null && getBalanceQueryResult.getResult().equals("success")) {
                    CardChargeInfoBean obj = new CardChargeInfoBean();
                    obj.setCardNum(getBalanceQueryResult.getCardNum());
                    obj.setBalance(getBalanceQueryResult.getBalance());
                    obj.setName(getBalanceQueryResult.getName());
                    obj.setCardType(getBalanceQueryResult.getCardType());
                    obj.setCardName(getBalanceQueryResult.getCardName());
                    obj.setRemark(getBalanceQueryResult.getRemark());
                    obj.setAvBalance(getBalanceQueryResult.getAvBalance());
                    obj.setCutOffTime(getBalanceQueryResult.getCutOffTime());
                    obj.setOrgName(getBalanceQueryResult.getOrgName());
                    obj.setPhone(getBalanceQueryResult.getPhone());
                    obj.setIdCard(getBalanceQueryResult.getIdCard());
                    obj.setOrgCode(getBalanceQueryResult.getOrgCode());

                    // The org, user and card ids come from the card at idcardposition in
                    // m_cardListResult, not from the cardinfo argument; idcardposition must be a
                    // valid index here, or get throws.
                    CardsBean obj1 = m_cardListResult.get(idcardposition);
                    if (obj1 != null) {
                        obj.setOrgId(obj1.getORG_ID());
                        obj.setUserId(obj1.getUSER_ID());
                        obj.setJzCardId(obj1.getCARD_ID());
                    }

                    // rechargeback is raised before the activity starts. The result travels as the
                    // "card" extra, so CardChargeInfoBean has to be Serializable or Parcelable for
                    // putExtra to accept it.
                    rechargeback = true;
                    Intent intent = new Intent(m_context, AccountBalanceActivity.class);
                    intent.putExtra("card", obj);
                    m_context.startActivity(intent);
                } else {
                    // Any failure shows the same fixed message, whatever info text the server
                    // returned.
                    if (!TextUtils.isEmpty(getBalanceQueryResult.getInfo())) {
                        Toast.makeText(m_context, "未查询到该卡信息", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(m_context, "未查询到该卡信息", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only dismiss the loading dialog, so a failed balance query leaves the
                // user on this screen with no message.
                LoadingUtils.cancel();
            }
        });
    }

    //设置点击事件
    private void SetOnClickListener(int id) {
        // A view that is missing or not clickable is left without a listener and no error is
        // raised; m_context acts as the one View.OnClickListener for all five controls registered
        // in InitListener.
        View view = m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }
}
