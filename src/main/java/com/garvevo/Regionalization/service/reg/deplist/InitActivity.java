/*
 * Sets up the department-list screen and loads its two lists through the regService getDep call.
 * The constructor runs fixed steps: read the org and entry mode from the launching intent, bind
 * views and request the divisions, register click listeners, then build the adapters. A successful
 * division response fills the left list and requests departments for the first division. Tapping
 * another division moves the highlight and reloads the right list, and tapping a department opens
 * the staff list. m_currentPos is shared between the division adapter and its row clicks, and both
 * lists are changed in place, then redrawn with notifyDataSetChanged.
 */
package com.garvevo.Regionalization.service.reg.deplist;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.deplist.bean.GetDepListResult;
import com.garvevo.Regionalization.service.reg.stafflist.StaffListActivity;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity
{
	public RegDepListActivity m_context = null;
	
	public OrgBean m_org = null;
	
	/**
	 * Entry mode from the intent, 1 when absent: 1 shows the org header and bottom bar, 0 hides
	 * them, and any other value leaves the layout as inflated.
	 */
	public int m_inWay = 1;
	
	public TextView m_orgName = null;
	
	private CommonAdapter<DepBean> m_divAdapter;
	
	private CommonAdapter<DepBean> m_depAdapter;
	
	/**
	 * Index of the highlighted division. Starting at 0 matches the first division, whose
	 * departments the initial load requests.
	 */
	public int m_currentPos = 0;
	
	public ListView m_divisionListView = null;
	
	public ListView m_departmentListView = null;
	
	public List<DepBean> m_divisionListResult = new ArrayList<DepBean>();                 //科室列表数据

    public List<DepBean> m_departmentListResult = new ArrayList<DepBean>();               //部门列表数据
	
	public InitActivity(RegDepListActivity context)
	{
		m_context = context;
		
		// Intent data must be read first, because InitData uses m_inWay and the division request
		// reads m_org.
		InitOutSideInPutData();
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	/**
	 * Missing extras leave m_org null and m_inWay at 1.
	 */
	private void InitOutSideInPutData() {
		Intent intent = m_context.getIntent();
		if (intent != null)
		{
			m_org = intent.getParcelableExtra("org");
			m_inWay = intent.getIntExtra("inway", 1);
			CommonMethod.SystemOutLog("m_org", m_org);
			CommonMethod.SystemOutLog("m_inWay", m_inWay);
		}
	}

	private void InitData()
	{
		m_context.SetImmersionBar();
		
		m_orgName = (TextView) m_context.findViewById(R.id.regdeplist_tv_orgname);
		m_divisionListView = (ListView) m_context.findViewById(R.id.regdeplist_lv_divisionlistview);
		m_departmentListView = (ListView) m_context.findViewById(R.id.regdeplist_lv_departmentlistview);
		
		if (m_inWay == 1) {
			if (m_org != null && !TextUtils.isEmpty(m_org.getORG_NAME()))
				m_orgName.setText(m_org.getORG_NAME());
			else
				m_orgName.setText("");

			m_context.LayoutShowOrHide(R.id.regdeplist_rl_orglayout, true);
			m_context.LayoutShowOrHide(R.id.regdeplist_ll_orgbottomlayout, true);
		}

		else if (m_inWay == 0)
		{
			m_context.LayoutShowOrHide(R.id.regdeplist_rl_orglayout, false);
			m_context.LayoutShowOrHide(R.id.regdeplist_ll_orgbottomlayout, false);
		}
		
		// The request goes out before InitAdapter runs. Its callback uses both adapters, so they
		// must exist by the time a response is handled.
		UpdateDivision();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.regdeplist_iv_back);
		SetOnClickListener(R.id.regdeplist_rl_orglayout);
	}
	
	private void InitAdapter()
	{
		m_divAdapter = new CommonAdapter<DepBean>(m_context, m_divisionListResult, R.layout.list_divisionitem){
			@Override
			public void convert(ViewHolder helper, final DepBean item, final int position) {
				helper.setText(R.id.division_name, item.getDEP_NAME());
				// Both branches set background, text color and check icon, so a reused row view
				// does not keep another row's look.
				if (m_currentPos == position) {
					helper.getConvertView().setBackgroundColor(Color.rgb(255, 255, 255));
					((TextView)helper.getView(R.id.division_name)).setTextColor(Color.rgb(53, 138, 228));
					helper.getView(R.id.division_checkimg).setVisibility(View.VISIBLE);
				}else {
					helper.getConvertView().setBackgroundResource(android.R.color.transparent);
					((TextView)helper.getView(R.id.division_name)).setTextColor(Color.rgb(51, 51, 51));
					helper.getView(R.id.division_checkimg).setVisibility(View.INVISIBLE);
				}
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For example, tapping the third row sets m_currentPos to 2, requests that
						// division's departments, and the redraw moves the highlight to it.
						m_currentPos = position;
						UpdateDepartment(""+item.getDEP_ID());
						notifyDataSetChanged();
					}
				});
			}
		};

		m_divisionListView.setAdapter(m_divAdapter);
		
		m_depAdapter = new CommonAdapter<DepBean>(m_context, m_departmentListResult, R.layout.list_departmentitem) {
			@Override
			public void convert(ViewHolder helper, final DepBean item, final int position) {
				helper.setText(R.id.department_name, item.getDEP_NAME());
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(m_context, StaffListActivity.class);
                        intent.putExtra("org", m_org);
                        // Looks up the department by the bound position in the current list and
                        // passes it with the org to the staff screen.
                        intent.putExtra("dep", m_departmentListResult.get(position));
                        m_context.startActivity(intent);
					}
				});
			}
		};
		m_departmentListView.setAdapter(m_depAdapter);
	}
	
	//获取科室列表信息
    public void UpdateDivision(){
        // Requests top-level divisions of the org (no parent) that have child departments. m_org
        // must be non-null, since its ID is read directly.
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getDep");
        param.put("orgId", "" + m_org.getORG_ID());
        param.put("parentIdIsNull", "Y");
        param.put("depTypeId", "2");
        param.put("hasDep", "Y");
        param.put("status", "C");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDepListResult getDivListResult = GsonUtil.toGson(successResult, GetDepListResult.class);
                if (getDivListResult.getResult() != null && getDivListResult.getResult().equals("success")){
                    if (getDivListResult.getDepList() != null && getDivListResult.getDepList().size() > 0){
                        // Results are appended to the division list, and the first division's
                        // departments are requested right away to fill the right side.
                        m_divisionListResult.addAll(getDivListResult.getDepList());
                        UpdateDepartment("" + m_divisionListResult.get(0).getDEP_ID());
                        m_divAdapter.notifyDataSetChanged();
                    }
                }else {
                    // A non-success result shows the server's info text, if any. A network error
                    // only dismisses the loading indicator.
                    if (!TextUtils.isEmpty(getDivListResult.getInfo()))
                        Toast.makeText(m_context, getDivListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }
	
	//切换科室后，同步获取部门列表信息
    public void UpdateDepartment(String parentid){
        //页面右侧部门列表信息
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "regService");
        param.put("method", "getDep");
        param.put("orgId", "" + m_org.getORG_ID());
        // Asks for child departments of the given division that have staff. The ID arrives as a
        // string built from getDEP_ID.
        param.put("parentId", parentid);
        param.put("depTypeId", "2");
        param.put("hasStaff", "Y");
        param.put("status", "C");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetDepListResult getDepListResult = GsonUtil.toGson(successResult, GetDepListResult.class);
                if (getDepListResult.getResult() != null && getDepListResult.getResult().equals("success")){
                    if (getDepListResult.getDepList() != null && getDepListResult.getDepList().size() > 0){
                        // A non-empty list replaces the old entries, and an empty or missing list
                        // clears them, so after a successful reply the right side never shows a
                        // previous division's departments.
                        if (m_departmentListResult.size() > 0)
                            m_departmentListResult.clear();
                        m_departmentListResult.addAll(getDepListResult.getDepList());
                        m_depAdapter.notifyDataSetChanged();
                    }else {
                        m_departmentListResult.clear();
                        m_depAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (!TextUtils.isEmpty(getDepListResult.getInfo()))
                        Toast.makeText(m_context, getDepListResult.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });

    }
	
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		// Only attaches when the view exists and is clickable. The activity is the listener and
		// forwards the click to EventActivity.
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
