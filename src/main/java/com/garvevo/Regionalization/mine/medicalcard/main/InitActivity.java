/*
 * Builds the medical card screen: it binds views, registers the activity as click listener, sets
 * up the card list adapter and starts loading data. Loading runs as two chained requests.
 * UpdateMyFriendsList fetches related users, and InitUserList rebuilds m_userChooseList
 * (userId/userName maps) and m_userChoosePickerList (names), with the logged-in user first.
 * UpdateIdCardList then fetches the selected user's cards into m_resultMapList. After an add or
 * edit, m_idCardBack and m_userIdBack, set by the activity, make InitUserList reselect the
 * returned user, and InitUserList resets both.
 */
package com.garvevo.Regionalization.mine.medicalcard.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.medicalcard.change.ChangeIdcardActivity;
import com.garvevo.Regionalization.mine.medicalcard.main.bean.GetIdCardListResult;
import com.garvevo.Regionalization.mine.medicalcard.main.bean.GetRelUserResult;
import com.garvevo.Regionalization.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.CardsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 就诊卡管理主界面Activity的初始化类
 */
public class InitActivity {

	public MedicalCardMainActivity m_context = null;
	public TextView m_addCard = null;//添加就诊卡按钮布局
	public TextView m_cardUserName = null;//持卡人名称布局
	public ListView m_medicalCardLisView = null;//已添加就诊卡ListView列表布局
	/**
	 * Set from the add or edit result. When true, InitUserList selects the entry whose userId
	 * equals m_userIdBack. Reset to false at the end of every InitUserList.
	 */
	public boolean m_idCardBack = false;// 修改过就诊卡与添加过就诊卡的标志
	public String m_userIdBack = "";// 修改过就诊卡与添加过就诊卡成功查询就诊卡列表的userid
	/**
	 * Index into m_userChooseList and m_userChoosePickerList. Index 0 is the logged-in user.
	 */
	public int m_userChoose = 0;//分别选择家人列表之后，返回参数
	/**
	 * The adapter's backing list. It is cleared and refilled in place so m_clAdapter keeps the
	 * same reference.
	 */
	public List<CardsBean> m_resultMapList = new ArrayList<>();//已添加就诊卡ListView列表数据
	public ArrayList<HashMap<String,Object>> m_userChooseList = null;//获取家人/本人的所有数据参数
	public ArrayList<String> m_userChoosePickerList = null;//获取家人/本人的名称参数
	public CommonAdapter<CardsBean> m_clAdapter = null;//已添加就诊卡ListView列表Adapter
	/**
	 * 0 for adding and 1 for editing. onActivityResult compares the returned request code with
	 * this value.
	 */
	public int m_requestCode;//添加、修改就诊卡请求码

	public InitActivity(MedicalCardMainActivity context) {
		this.m_context = context;
		// InitData must run before InitAdapter, because InitAdapter attaches the adapter to the
		// ListView that InitData looks up.
		InitData();//初始化数据
		InitListener();//初始化监听事件
		InitAdapter();//初始化Adapter
	}
	/**
	 * 初始化数据
	 */
	private void InitData() {
		//工具栏加载沉浸式布局
		m_context.SetImmersionBar();
		//获取家人/本人的所有数据参数
		m_userChooseList = new ArrayList<>();
		//获取家人/本人的名称参数
		m_userChoosePickerList = new ArrayList<>();
		//添加就诊卡按钮布局
		m_addCard = (TextView)m_context.findViewById(R.id.medicalcardmain_tv_addcard);
		//持卡人名称布局
		m_cardUserName = (TextView)m_context.findViewById(R.id.medicalcardmain_tv_cardusername);
		//已添加就诊卡ListView列表布局
		m_medicalCardLisView = (ListView)m_context.findViewById(R.id.medicalcardmain_lv_medicalcardlistview);
		//获取用户的家人列表
		UpdateMyFriendsList();
	}
	/**
	 * 初始化监听事件
	 */
	private void InitListener() {
		// 设置监听事件
		// 返回按钮事件监听
		SetOnClickListener(R.id.medicalcardmain_iv_back);
		// 添加就诊卡按钮事件监听
		SetOnClickListener(R.id.medicalcardmain_tv_addcard);
		//持卡人名称布局事件监听
		SetOnClickListener(R.id.medicalcardmain_rl_carduserlayout);
	}
	/**
	 * 初始化Adapter
	 */
	private void InitAdapter() {
		//已添加就诊卡ListView列表Adapter
		m_clAdapter = new CommonAdapter<CardsBean>(m_context, m_resultMapList, R.layout.list_idcarditemlist) {

			// Empty or null fields are written as "", so a recycled row never keeps text from an
			// earlier card.
			@Override
			public void convert(ViewHolder helper, final CardsBean item, int position) {
				//就诊卡医院名称
				if (!TextUtils.isEmpty(item.getORG_NAME())) {
					helper.setText(R.id.idcardorgname,item.getORG_NAME());
				}else {
					helper.setText(R.id.idcardorgname,"");
				}
				//就诊卡就诊卡类型名称
				if (!TextUtils.isEmpty(item.getCARD_TYPE_NAME())) {
					helper.setText(R.id.idcardcardname,item.getCARD_TYPE_NAME());
				}else {
					helper.setText(R.id.idcardcardname,"");
				}
				//就诊卡就诊卡卡号
				if (!TextUtils.isEmpty(item.getCARD_NO())) {
					helper.setText(R.id.idcardcardnumber,item.getCARD_NO());
				}else {
					helper.setText(R.id.idcardcardnumber,"");
				}
				//先判空再进行判断否则无法判断
				if (item.getORG_ID() != null) {
					// The charge button shows only for ORG_ID "108" with CARD_TYPE_ID "16". With a
					// null ORG_ID it is hidden.
					if (item.getORG_ID().equals("108") && item.getCARD_TYPE_ID().equals("16")){
						//显示充值按钮
						helper.getView(R.id.idcardcharge).setVisibility(View.VISIBLE);
					}else {
						//隐藏充值按钮
						helper.getView(R.id.idcardcharge).setVisibility(View.GONE);
					}
				}else {
					//隐藏充值按钮
					helper.getView(R.id.idcardcharge).setVisibility(View.GONE);
				}
				//布局点击事件
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					// Opens ChangeIdcardActivity with request code 1 and the tapped CardsBean. The
					// user list and selected index are passed along with it.
					@Override
					public void onClick(View v) {
						//点击列表item进入就诊卡详情页面
						if (m_context.m_initactivity.m_userChooseList != null) {
							m_context.m_initactivity.m_requestCode = 1;
							Intent intent = new Intent(m_context, ChangeIdcardActivity.class);
							intent.putExtra("userchooselist", m_context.m_initactivity.m_userChooseList);
							intent.putExtra("userchooseposition", m_context.m_initactivity.m_userChoose);
							intent.putExtra("cardinfo",item);
							m_context.startActivityForResult(intent, m_context.m_initactivity.m_requestCode);
						}
					}
				});
				helper.getView(R.id.idcardcharge).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CommonMethod.SystemOutLog("-----充值-----",null);
						if (item != null) {
							// Passes data to the charge screen through static fields of its
							// InitActivity, not through Intent extras. The userId comes from the
							// currently selected cardholder.
							com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.userid = ""+m_context.m_initactivity.m_userChooseList.get(m_context.m_initactivity.m_userChoose).get("userId");
							com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.idcardinfo = item;
							//跳转就诊卡充值入口界面
							Intent intent = new Intent(m_context, IdCardChargeMain.class);
							m_context.startActivity(intent);
						}
					}
				});
			}
		};
		m_medicalCardLisView.setAdapter(m_clAdapter);
	}
	/**
	 * 获取用户的家人列表
	 */
	public void UpdateMyFriendsList() {
		//显示进度条弹出框
		LoadingUtils.show(m_context);
		//获取用户的家人列表
		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "userService");
		param.put("method", "getRelUser");
		param.put("userId", UserUtil.get(m_context).getUSER_ID());

		// Any onSuccess response, whether it has users, no users or a failure result, runs
		// InitUserList and then loads the selected user's cards. Only the failure branch also
		// shows a toast. onError only closes the loading dialog.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				//关闭进度条弹出框
				LoadingUtils.cancel();
				GetRelUserResult getRelUserResult = GsonUtil.toGson(result, GetRelUserResult.class);
				if (getRelUserResult.getResult() != null && getRelUserResult.getResult().equals("success")){//获取家人信息成功(请求成功)
					if (getRelUserResult.getUsers() != null && getRelUserResult.getUsers().size()>0) {//家人列表不为空
						//初始化就诊人信息列表，并设置默认值，以及就诊人信息布局下拉列表事件监听
						InitUserList(getRelUserResult);
						//选择持卡人后，获取就诊卡信息
						UpdateIdCardList(""+m_userChooseList.get(m_userChoose).get("userId"));
					}else {
						InitUserList(getRelUserResult);
						//选择持卡人后，获取就诊卡信息
						UpdateIdCardList(""+m_userChooseList.get(m_userChoose).get("userId"));
					}
				}else {//失败(请求失败)
					InitUserList(getRelUserResult);
					//选择持卡人后，获取就诊卡信息
					UpdateIdCardList(""+m_userChooseList.get(m_userChoose).get("userId"));
					String errorMsg = "亲友信息读取异常，请返回重试！";
					Toast.makeText(m_context, errorMsg, Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onError(Throwable ex) {
				//关闭进度条弹出框
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * 选择持卡人后，获取就诊卡信息
	 */
	public void UpdateIdCardList(String userid) {
		//获取就诊卡列表信息
		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "userService");
		param.put("method", "getCard");
		param.put("userId", userid);
		param.put("cardTypeList", "16,17,18");
		// The loading dialog opened by UpdateMyFriendsList is closed in this callback. Calls from
		// the picker open no dialog but still call cancel.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String result) {
				//关闭进度条弹出框
				LoadingUtils.cancel();
				GetIdCardListResult getIdCardListResult = GsonUtil.toGson(result, GetIdCardListResult.class);
				if (getIdCardListResult.getResult() != null && getIdCardListResult.getResult().equals("success")){//获取就诊卡数据成功(请求成功)
					if (getIdCardListResult.getCards() != null && getIdCardListResult.getCards().size() > 0){//获取就诊卡数据成功，且就诊卡信息不为空
						// Clearing and refilling the same list keeps the adapter's reference
						// valid, and notifyDataSetChanged then redraws the rows.
						if (m_resultMapList != null) {
							m_resultMapList.clear();
						}
						m_resultMapList.addAll(getIdCardListResult.getCards());
						//就诊卡ListView列表Adapter刷新以及就诊卡Adapter列表布局显示
						m_clAdapter.notifyDataSetChanged();
						m_context.LayoutShowOrHide(R.id.medicalcardmain_lv_medicalcardlistview, true);
						m_context.LayoutShowOrHide(R.id.myidcardmain_iv_medicalcardlistviewnullimg, false);
						m_context.LayoutShowOrHide(R.id.myidcardmain_tvmedicalcardlistviewimgtxt, false);
						m_context.LayoutShowOrHide(R.id.myidcardmain_rl_medicalcardlistviewimglayout, false);
					}else {
						//就诊卡ListView列表Adapter刷新以及就诊卡Adapter列表布局隐藏
						m_context.LayoutShowOrHide(R.id.medicalcardmain_lv_medicalcardlistview, false);
						m_context.LayoutShowOrHide(R.id.myidcardmain_iv_medicalcardlistviewnullimg, true);
						m_context.LayoutShowOrHide(R.id.myidcardmain_tvmedicalcardlistviewimgtxt, true);
						m_context.LayoutShowOrHide(R.id.myidcardmain_rl_medicalcardlistviewimglayout, true);
					}
				}else {//获取就诊卡数据失败(请求失败)
					// On failure the list and views stay as they were. The server's info text is
					// shown only if it is not empty.
					if (!TextUtils.isEmpty(getIdCardListResult.getInfo())){
						Toast.makeText(m_context, getIdCardListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				//关闭进度条弹出框
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * 初始化就诊人信息列表，并设置默认值，以及就诊人信息布局下拉列表事件监听
	 * @param getRelUserResult
	 */
	private void InitUserList(GetRelUserResult getRelUserResult) {
		// Both lists are rebuilt with the logged-in user first, followed by the related users in
		// response order. Example: two related users give three entries, with indices 0 (self), 1
		// and 2.
		if (getRelUserResult.getUsers() != null && getRelUserResult.getUsers().size() > 0) {
			m_userChooseList.clear();
			//获取用户登录后返回的userId
			HashMap<String, Object> usermap = new HashMap<>();
			usermap.put("userId", UserUtil.get(m_context).getUSER_ID());
			// A NAME_CN that is null, empty or the literal text "null" falls back to 本人.
			if (UserUtil.get(m_context).getNAME_CN() != null && UserUtil.get(m_context).getNAME_CN().length() > 0 && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
				usermap.put("userName", UserUtil.get(m_context).getNAME_CN());
			}else {
				usermap.put("userName", "本人");
			}
			m_userChooseList.add(usermap);
			for (int i=0; i<getRelUserResult.getUsers().size(); i++){
				GetRelUserResult.UsersBean obj = getRelUserResult.getUsers().get(i);
				if (obj != null) {
					HashMap<String, Object> relmap = new HashMap<>();
					// The values are built by string concatenation, so a null USER_ID or NAME_CN
					// becomes the text "null".
					relmap.put("userId", ""+obj.getUSER_ID());
					relmap.put("userName", ""+obj.getNAME_CN());
					m_userChooseList.add(relmap);
				}
			}
			CommonMethod.SystemOutLog("m_userChooseList",m_userChooseList);
			//获取用户登录后返回的本人名称
			m_userChoosePickerList.clear();
			if (!TextUtils.isEmpty(UserUtil.get(m_context).getNAME_CN()) && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
				m_userChoosePickerList.add(UserUtil.get(m_context).getNAME_CN());
			}else {
				m_userChoosePickerList.add("本人");
			}
			for (int i=0; i<getRelUserResult.getUsers().size(); i++){
				m_userChoosePickerList.add(getRelUserResult.getUsers().get(i).getNAME_CN());
			}
			CommonMethod.SystemOutLog("m_userChoosePickerList",m_userChoosePickerList);
			//自定义选择持卡人名称,以及获取对应主界面的就诊卡信息
			if (m_idCardBack) {
				int rechangbackselect = 0;
				if (m_idCardBack) {
					boolean isrechangnull = false;
					for (int i=0; i<m_userChooseList.size(); i++){
						String userid = ""+m_userChooseList.get(i).get("userId");
						CommonMethod.SystemOutLog("=====================",null);
						CommonMethod.SystemOutLog("userid",userid);
						CommonMethod.SystemOutLog("adduserid",m_userIdBack);
						if (userid.equals(m_userIdBack)) {
							rechangbackselect = i;
							m_userChoose = i;
							isrechangnull = true;
							break;
						}
					}
					if (!isrechangnull) {
						rechangbackselect = 0;
						m_userChoose = 0;
					}
				}else {
					rechangbackselect = 0;
				}
				// Index 0 falls back to 本人 when the name text is empty. Other indices show their
				// userName as stored.
				if (rechangbackselect == 0){
					if (!TextUtils.isEmpty(""+m_userChooseList.get(rechangbackselect).get("userName"))) {
						//持卡人员姓名(默认持卡人员名称)
						m_cardUserName.setText(""+m_userChooseList.get(rechangbackselect).get("userName"));
					}else {
						//持卡人员姓名(默认持卡人员名称)
						m_cardUserName.setText("本人");
					}
				}else {
					//持卡人员姓名(默认持卡人员名称)
					m_cardUserName.setText(""+m_userChooseList.get(rechangbackselect).get("userName"));
				}
			}else{
				// Without a returned card the previous m_userChoose is kept, so a reload stays on
				// the same cardholder.
				if (m_userChoose == 0){
					if (!TextUtils.isEmpty(""+m_userChooseList.get(m_userChoose).get("userName"))) {
						//持卡人员姓名(默认持卡人员名称)
						m_cardUserName.setText(""+m_userChooseList.get(m_userChoose).get("userName"));
					}else {
						//持卡人员姓名(默认持卡人员名称)
						m_cardUserName.setText("本人");
					}
				}else {
					//持卡人员姓名(默认持卡人员名称)
					m_cardUserName.setText(""+m_userChooseList.get(m_userChoose).get("userName"));
				}
			}
		}else {
			// With no related users, or after a failed request, only the logged-in user remains
			// and the selection is forced to index 0.
			m_userChooseList.clear();
			//获取用户登录后返回的userId
			HashMap<String, Object> usermap = new HashMap<>();
			usermap.put("userId", UserUtil.get(m_context).getUSER_ID());
			if (UserUtil.get(m_context).getNAME_CN() != null && UserUtil.get(m_context).getNAME_CN().length() > 0 && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
				usermap.put("userName", UserUtil.get(m_context).getNAME_CN());
			}else {
				usermap.put("userName", "本人");
			}
			m_userChooseList.add(usermap);
			m_userChoose = 0;
			//获取用户登录后返回的本人名称
			if (!TextUtils.isEmpty(UserUtil.get(m_context).getNAME_CN()) && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
				m_cardUserName.setText(UserUtil.get(m_context).getNAME_CN());
			}else {
				m_cardUserName.setText("本人");
			}
			m_userChoosePickerList.clear();
			if (!TextUtils.isEmpty(UserUtil.get(m_context).getNAME_CN()) && !UserUtil.get(m_context).getNAME_CN().equals("null")) {
				m_userChoosePickerList.add(UserUtil.get(m_context).getNAME_CN());
			}else {
				m_userChoosePickerList.add("本人");
			}
		}
		// Resetting the return values here means only the reload right after an add or edit
		// reselects the returned user.
		m_idCardBack = false;
		m_userIdBack = "";
	}

	/**
	 * 设置点击监听
	 *
	 * @param viewId - 当前控件的id
	 */
	private void SetOnClickListener(int viewId) {
		// Views that are missing or not clickable get no listener. The activity receives the
		// clicks and passes them to EventActivity.
		View view = m_context.findViewById(viewId);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
