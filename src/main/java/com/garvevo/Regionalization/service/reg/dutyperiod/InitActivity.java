/*
 * Builds and runs the duty-period list screen for RegDutyPeriodListActivity. The constructor reads
 * the org, department, staff and duty passed in the launching Intent, finds the list view, wires
 * the back button and attaches an adapter over m_dutyperiodListResult. Each UpdateDutyPeriod call
 * fetches the periods for a duty id, keeps only entries whose status is C, and refreshes the list
 * in place. Tapping a row does one of three things: sends a user who fails the check to login,
 * warns that a full period cannot be booked, or opens UserInfoActivity with all four inputs plus
 * the chosen period.
 */
package com.garvevo.Regionalization.service.reg.dutyperiod;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.bean.GetDutyPeriodListResult;
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.info.DutyPeriodBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.common.design.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
	
	public RegDutyPeriodListActivity m_context = null;
	//入参
	public OrgBean m_org = null;
	public DepBean m_dep = null;
	public DoctorsBean m_staff = null;
	public DutyBean m_duty = null;
	//列表
	public ListView m_dutyperiodlistview = null;
	/**
	 * Changed in place by UpdateDutyPeriod and GetDutyPeriodStatus; this same object is handed to
	 * the adapter.
	 */
	public List<DutyPeriodBean> m_dutyperiodListResult = new ArrayList<>();
	private CommonAdapter<DutyPeriodBean> m_dutyperiodAdapter;
	
	/**
	 * The order matters: InitAdapter calls setAdapter on the list view that InitData looks up.
	 * Running it earlier would hit a null list view.
	 */
	public InitActivity(RegDutyPeriodListActivity context){
		m_context = context;
		InitOutSideInPutData();
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Any extra missing from the Intent stays null. A null m_duty makes the activity skip loading
	 * in onResume.
	 */
	private void InitOutSideInPutData(){
		Intent intent = m_context.getIntent();
		if(intent != null){
			m_org = (OrgBean)intent.getParcelableExtra("org");
			m_dep = (DepBean)intent.getParcelableExtra("dep");
			m_staff = (DoctorsBean)intent.getParcelableExtra("staff");
			m_duty = (DutyBean)intent.getParcelableExtra("duty");

			CommonMethod.SystemOutLog("m_org",m_org);
			CommonMethod.SystemOutLog("m_dep",m_dep);
			CommonMethod.SystemOutLog("m_staff",m_staff);
			CommonMethod.SystemOutLog("m_duty",m_duty);
		}
	}
	
	private void InitData(){
		m_context.SetImmersionBar();
		
		m_dutyperiodlistview = (ListView)m_context.findViewById(R.id.regdutyperiodlist_lv_dutyperiodlistview);
	}
	
	private void InitListener(){
		SetOnClickListener(R.id.regdutyperiodlist_iv_back);
	}

	private void InitAdapter(){
		m_dutyperiodAdapter = new CommonAdapter<DutyPeriodBean>(m_context, m_dutyperiodListResult, R.layout.list_regdutyperiodlist){

			@Override
			public void convert(ViewHolder helper, final DutyPeriodBean item,
					final int position) {
				// Characters 11 to 15 of each time are shown, so a value shaped like xxxx-xx-xx
				// 08:30:00 gives 08:30 and a period reads 08:30~09:15. If either time is null, the
				// label is set to empty.
				if(item.getStartTime() != null && item.getEndTime() != null){
					helper.setText(R.id.regdutyperiodlist_tv_period,item.getStartTime().substring(11,16) + "~" + item.getEndTime().substring(11,16));
				}else{
					helper.setText(R.id.regdutyperiodlist_tv_period,"");
				}

				if(item.getRegNumRemain() != null){
					// Concatenating with an empty string turns the count into text before parsing,
					// whatever its type. Zero or a negative count shows the full label in light
					// grey (221, 221, 221).
					if(Integer.parseInt(""+item.getRegNumRemain())<=0){
						helper.setText(R.id.regdutyperiodlist_tv_regnumremain,"已满");
						((TextView)helper.getView(R.id.regdutyperiodlist_tv_regnumremain)).setTextColor(Color.rgb(221, 221, 221));
					}else{
						// For this one org id, open periods show a bookable label with no number.
						// Other orgs show the prefix followed by the count, so a count of 3 gives
						// 余3.
						if("115".equals(""+m_org.getORG_ID())){
							helper.setText(R.id.regdutyperiodlist_tv_regnumremain,"可约");
							((TextView)helper.getView(R.id.regdutyperiodlist_tv_regnumremain)).setTextColor(Color.rgb(51, 51, 51));
						}else{
							helper.setText(R.id.regdutyperiodlist_tv_regnumremain,"余"+item.getRegNumRemain());
							((TextView)helper.getView(R.id.regdutyperiodlist_tv_regnumremain)).setTextColor(Color.rgb(51, 51, 51));
						}
					}
				}else{
					// A missing count is displayed the same way as a full period.
					helper.setText(R.id.regdutyperiodlist_tv_regnumremain,"已满");
					((TextView)helper.getView(R.id.regdutyperiodlist_tv_regnumremain)).setTextColor(Color.rgb(221, 221, 221));
				}

				// The listener is set on every bind, so a tap opens the item this row was last
				// bound to.
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CommonMethod.SystemOutLog("-----position-----",null);
						GoNextActivity(item);
					}
				});
			}
		};
		m_dutyperiodlistview.setAdapter(m_dutyperiodAdapter);
	}
	
	/**
	 * Each call replaces the rows with a fresh server reply. Rows are cleared and refilled when
	 * the reply succeeds with at least one period, and cleared when it succeeds with none;
	 * otherwise the current rows stay and are just redrawn.
	 */
	public void UpdateDutyPeriod(String dutyid){
		LoadingUtils.show(m_context);
		//执行网络请求
		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "regService");
		param.put("method", "getDutyPeriodNew");
		param.put("dutyId", dutyid);

		// onError only hides the loading indicator and leaves the current rows as they are.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetDutyPeriodListResult getDutyPeriodListResult = GsonUtil.toGson(successResult,GetDutyPeriodListResult.class);
				// Only the exact text success counts as success. A null result falls into the else
				// branch, which shows the info message when there is one.
				if(getDutyPeriodListResult.getResult() != null && getDutyPeriodListResult.getResult().equals("success")){
					if(getDutyPeriodListResult.getList() != null && getDutyPeriodListResult.getList().size() > 0){
						if(m_dutyperiodListResult.size() > 0){
							m_dutyperiodListResult.clear();
						}
						m_dutyperiodListResult.addAll(getDutyPeriodListResult.getList());
						// Filtering runs before notifyDataSetChanged, so rows whose status is not
						// C never appear.
						GetDutyPeriodStatus();

						m_dutyperiodAdapter.notifyDataSetChanged();
					}else{
						m_dutyperiodListResult.clear();
						m_dutyperiodAdapter.notifyDataSetChanged();
					}
				}else{
					if(!TextUtils.isEmpty(getDutyPeriodListResult.getInfo())){
						Toast.makeText(m_context,getDutyPeriodListResult.getInfo(),Toast.LENGTH_SHORT).show();
					}
					m_dutyperiodAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
			}
		});
	}
	
	/**
	 * Stepping the index back after each removal is what lets two adjacent non-C entries both be
	 * checked. Because the status is concatenated with an empty string, a null status becomes the
	 * text null and is removed too.
	 */
	private void GetDutyPeriodStatus(){
		for(int i = 0; i < m_dutyperiodListResult.size(); i++){
			DutyPeriodBean tempitem = m_dutyperiodListResult.get(i);
			if(!"C".equals(""+tempitem.getStatus())){
				try{
					m_dutyperiodListResult.remove(i);
					// the next item has shifted into index i
					i--;
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		CommonMethod.SystemOutLog("m_dutyperiodListResult",m_dutyperiodListResult);
	}
	
	private void GoNextActivity(final DutyPeriodBean item){
		// The login check comes first: a user who fails it goes to the login screen whatever state
		// the period is in.
		if(UserUtil.check(m_context)){
			// Uses the same full test as the row label, except that a null count is let through
			// here and opens the next screen.
			if(item.getRegNumRemain() != null && Integer.parseInt(""+item.getRegNumRemain())<=0){
				MaterialDialog.Builder messageDialog = new MaterialDialog.Builder(m_context);
				// Both settings together mean the dialog can only be closed with its button.
				messageDialog.setCanceledOnTouchOutside(false);
				messageDialog.setCancelable(false);
				messageDialog.setTitle("号源已满");
				messageDialog.setMessage("请选择医生其他时段的号源");
				messageDialog.setPositiveButton("确定", new MaterialDialog.OnClickListener() {

					@Override
					public boolean onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						return false;
					}
				});
				messageDialog.show();
			}else{
				Intent intent = new Intent(m_context,UserInfoActivity.class);
				intent.putExtra("org", m_org);
				intent.putExtra("dep", m_dep);
				intent.putExtra("duty", m_duty);
				intent.putExtra("staff", m_staff);
				intent.putExtra("period", item);
				intent.putExtra("notes", true);
				m_context.startActivity(intent);
			}
		}else{
			Intent intent = new Intent(m_context,
					LoginMianActivity.class);
			m_context.startActivity(intent);
		}
	}
	
	/**
	 * Attaches only when the view exists and is clickable. The activity itself is the listener and
	 * forwards the click to EventActivity.
	 */
	private void SetOnClickListener(int id) {
    	View view = m_context.findViewById(id);
    	if (view != null && view.isClickable()) { 	
    		view.setOnClickListener(m_context);
    	} 
    }
}
