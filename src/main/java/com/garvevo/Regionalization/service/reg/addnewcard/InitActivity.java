/*
 * Sets up the add-card screen from a card passed in the launching intent and runs the server calls
 * behind it. The constructor reads the extra, fills the views and fetches the card's organisation,
 * whose response fills the labels and stores m_orgListResult. On confirm, UpdateGetIdCard asks
 * whether the user already has this card and, only if none comes back, calls UpdateBindIdCard,
 * which adds it and closes the screen. Both later calls send the first organisation's ID only when
 * the lookup has already succeeded.
 */
package com.garvevo.Regionalization.service.reg.addnewcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.addnewcard.bean.GetBindCardResult;
import com.garvevo.Regionalization.service.reg.addnewcard.bean.GetCardResult;
import com.garvevo.Regionalization.service.reg.addnewcard.bean.GetOrgListResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

	public AddNewCardActivity m_context = null;
	/**
	 * Card from the "card" intent extra. Its type, user, organisation and name drive every label
	 * and request, and InitData dereferences it, so the launching code must supply that extra.
	 */
	public CardsBean m_newcard = null;
	public TextView m_orgName = null;
	public TextView m_userName = null;
	public TextView m_cardType = null;
	public EditText m_cardNumber = null;
	/**
	 * Filled by UpdateOrg; only element 0 is ever read.
	 */
	public List<GetOrgListResult.OrgListBean> m_orgListResult = new ArrayList<>();

	public InitActivity(AddNewCardActivity context) {
		m_context = context;
		InitOutSideInPutData();
		InitData();
		InitListener();
		InitAdapter();
	}

    private void InitOutSideInPutData() {
		Intent intent = m_context.getIntent();
		if (intent != null) {
			m_newcard = intent.getParcelableExtra("card");
			CommonMethod.SystemOutLog("m_newcard",m_newcard);
		}
    }

    private void InitData() {
        m_context.SetImmersionBar();
		m_orgName = m_context.findViewById(R.id.addnewcard_tv_orgname);
		m_userName = m_context.findViewById(R.id.addnewcard_tv_username);
		m_cardType = m_context.findViewById(R.id.addnewcard_tv_cardtype);
		m_cardNumber = m_context.findViewById(R.id.addnewcard_et_cardnumber);

		// A type ID of 16, 17 or 18 picks the input hint; other IDs leave the layout's hint.
		if ((m_newcard.getCARD_TYPE_ID() + "").equals("16")) {
			m_cardNumber.setHint("请输入就诊卡号");
		}else if ((m_newcard.getCARD_TYPE_ID() + "").equals("17")) {
			m_cardNumber.setHint("请输入医保卡号");
		}else if ((m_newcard.getCARD_TYPE_ID() + "").equals("18")) {
			m_cardNumber.setHint("请输入医院ID号");
		}

		UpdateOrg();
    }

	private void InitListener() {
		SetOnClickListener(R.id.addnewcard_iv_back);
		SetOnClickListener(R.id.addnewcard_bu_surebutton);
    }

	private void InitAdapter() {
    }

	/**
	 * Looks up the organisation named by the card's ORG_ID; the other filters are fixed values
	 * sent with every call.
	 */
	public void UpdateOrg(){
		LoadingUtils.show(m_context);

		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("areaId", "42");
		param.put("isRegOrg", "Y");
		param.put("orgNature", "1");
		param.put("status", "C");
		param.put("orgId", m_newcard.getORG_ID()+"");

		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
            public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetOrgListResult getOrgListResult = GsonUtil.toGson(successResult, GetOrgListResult.class);
				if (getOrgListResult.getResult() != null && getOrgListResult.getResult().equals("success")) {
					if (getOrgListResult.getOrgList() != null && getOrgListResult.getOrgList().size() > 0) {
						if (m_orgListResult.size() > 0) {
							m_orgListResult.clear();
						}
						// Replaces the field with the response's list, so the clear above only
						// empties the previous list.
						m_orgListResult = getOrgListResult.getOrgList();

						//机构名称
						GetOrgListResult.OrgListBean obj = m_orgListResult.get(0);
						// Only the first organisation is shown; a missing name gives an empty
						// label.
						if (obj != null && obj.getORG_NAME()!=null) {
							m_orgName.setText(""+obj.getORG_NAME());
						}else {
							m_orgName.setText("");
						}

						//用户名称
						if (m_newcard.getNAME_CN() != null && !TextUtils.isEmpty(""+m_newcard.getNAME_CN())) {
							m_userName.setText(""+m_newcard.getNAME_CN());
						}else {
							m_userName.setText("本人");
						}

						//卡类型
						if (!TextUtils.isEmpty(""+m_newcard.getCARD_TYPE_ID())) {
							if ((m_newcard.getCARD_TYPE_ID() + "").equals("16")) {
								m_cardType.setText("就诊卡");
							}else if ((m_newcard.getCARD_TYPE_ID() + "").equals("17")) {
								m_cardType.setText("医保卡");
							}else if ((m_newcard.getCARD_TYPE_ID() + "").equals("18")) {
								m_cardType.setText("医院ID");
							}
						}else {
							m_cardType.setText("");
						}

					}
				} else {
					if (!TextUtils.isEmpty(getOrgListResult.getInfo())) {
						Toast.makeText(m_context, getOrgListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				// Errors only hide the loading indicator, so the labels keep their layout text and
				// m_orgListResult stays empty.
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Asks the server for cards matching this user, type and number. A non-empty list means the
	 * card is already bound and only a duplicate message is shown; otherwise the bind request
	 * follows.
	 */
	public void UpdateGetIdCard(final String cardno){
		LoadingUtils.show(m_context);

		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "userService");
		param.put("method", "getCard");
		// If the organisation lookup failed or returned no ID, orgId is left out of the request.
		if (m_orgListResult!=null && m_orgListResult.size()>0){
			GetOrgListResult.OrgListBean obj = m_orgListResult.get(0);
			if (obj != null && obj.getORG_ID()!=null) {
				param.put("orgId",obj.getORG_ID()+"");
			}
		}
		param.put("userId",m_newcard.getUSER_ID()+"");
		param.put("cardTypeId",m_newcard.getCARD_TYPE_ID()+"");
		param.put("cardNo",cardno);

		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetCardResult getCardResult = GsonUtil.toGson(successResult, GetCardResult.class);
				if (getCardResult.getResult() != null && getCardResult.getResult().equals("success")) {
					if (getCardResult.getCards() != null && getCardResult.getCards().size() > 0) {
						//已拥有card
						Toast.makeText(m_context,"该用户已拥有该卡，请勿重复添加",Toast.LENGTH_SHORT).show();
					}else {
						// The loading indicator was just cancelled; UpdateBindIdCard shows it
						// again for the second request.
						UpdateBindIdCard(cardno);
					}
				} else {
					if (!TextUtils.isEmpty(getCardResult.getInfo())) {
						Toast.makeText(m_context, getCardResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Sends the same parameters as the duplicate check, but to addCard. On success it shows a
	 * confirmation, hides the keyboard and finishes the screen; otherwise it shows the server's
	 * info text if any.
	 */
	public void UpdateBindIdCard(String cardno){
		LoadingUtils.show(m_context);

		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "userService");
		param.put("method", "addCard");
		if (m_orgListResult!=null && m_orgListResult.size()>0){
			GetOrgListResult.OrgListBean obj = m_orgListResult.get(0);
			if (obj != null && obj.getORG_ID()!=null) {
				param.put("orgId",obj.getORG_ID()+"");
			}
		}
		param.put("userId",m_newcard.getUSER_ID()+"");
		param.put("cardTypeId",m_newcard.getCARD_TYPE_ID()+"");
		param.put("cardNo",cardno);

		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetBindCardResult getBindCardResult = GsonUtil.toGson(successResult, GetBindCardResult.class);
				if (getBindCardResult.getResult() != null && getBindCardResult.getResult().equals("success")) {
					Toast.makeText(m_context,"新增成功",Toast.LENGTH_SHORT).show();
					m_context.closeSoftInput();
					m_context.finish();
				} else {
					if (!TextUtils.isEmpty(getBindCardResult.getInfo())) {
						Toast.makeText(m_context, getBindCardResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Only views that exist and are clickable get the activity as listener, which forwards the
	 * click to EventActivity.onClick.
	 */
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
}
