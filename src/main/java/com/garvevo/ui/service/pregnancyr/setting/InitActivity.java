/*
 * Builds the order-settings screen for PregnancyrSettingActivity. The constructor looks up the
 * views, shows the static prices, pre-fills the phone field from the logged-in user, sends clicks
 * and spinner selections to the activity, and fills the cycle spinner with the values 1 to 10. The
 * static product and price fields are read only while the screen is being built, so they must hold
 * their values before the constructor runs.
 */
package com.garvevo.ui.service.pregnancyr.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InitActivity
{
	/**
	 * These are shared across instances. The prices are read only in InitData, so changing them
	 * later does not update the text already shown.
	 */
	public static JSONObject product=null;
	public static double marketprice=0;
	public static double favorableprice=0;
	public PregnancyrSettingActivity m_context=null;
	public TextView pregnanttime=null;
	public EditText nickname=null;
	public EditText callphone=null;
	public TextView effectivetime=null;
	public TextView commonprice=null;
	public TextView saleprice=null;
	public Spinner cycle=null;
	public TextView poppregnanttime=null;
	public TextView popnickname=null;
	public TextView popcallphone=null;
	public TextView popeffectivetime=null;
	public TextView poptimes=null;

	public TextView poptotelprice=null;
    public int[] arraycycle= {1,2,3,4,5,6,7,8,9,10};//怀孕周期
    public int monthnum=0;
	public InitActivity(PregnancyrSettingActivity context)
	{
		m_context=context;
		// The order matters: InitListener uses cycle, which InitData assigns, so swapping these
		// calls would throw a NullPointerException.
		InitData();
		InitListener();
		InitAdapter();
	}
	private void InitData()
	{
		//定义组件
		pregnanttime=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_pregnanttime);
		commonprice=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_commonprice);
		saleprice=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_saleprice);
		nickname=(EditText)m_context.findViewById(R.id.pregnancyrsetting_et_nickname);
		callphone=(EditText)m_context.findViewById(R.id.pregnancyrsetting_et_callphone);
		effectivetime=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_effectivetime);
		cycle=(Spinner)m_context.findViewById(R.id.pregnancyrsetting_sp_cycle);
		
		poppregnanttime=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_poppregnancrytime);
		popnickname=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_popnickname);
		popcallphone=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_popcallphone);
		popeffectivetime=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_popeffectivetime);
		poptimes=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_poptimes);
		poptotelprice=(TextView)m_context.findViewById(R.id.pregnancyrsetting_tv_poptotelprice);
		
		// Two decimals are always shown, so a marketprice of 12.5 gives "12.50元". The sale price
		// gets no currency suffix.
		commonprice.setText(String.format("%.2f",marketprice)+"元");
		saleprice.setText(String.format("%.2f",favorableprice));
		// The phone field is filled only when a user is logged in and has a MOBILE entry. The
		// empty-string concatenation turns whatever object is stored there into text.
		if(ApplicationConfig.loginUser!=null&&ApplicationConfig.loginUser.get("MOBILE")!=null)
		{
			callphone.setText(""+ApplicationConfig.loginUser.get("MOBILE"));
		}
	}
	private void InitListener()
	{
		SetOnClickListener(R.id.pregnancyrsetting_iv_back);
		SetOnClickListener(R.id.pregnancyrsetting_tv_pregnanttime);
		SetOnClickListener(R.id.pregnancyrsetting_tv_effectivetime);
		SetOnClickListener(R.id.pregnancyrsetting_bu_orderbutton);

		SetOnClickListener(R.id.pregnancyrsetting_tv_order);
		SetOnClickListener(R.id.pregnancyrsetting_tv_cencal);
		
		// Selections go to the activity, which hands them to its event object.
		cycle.setOnItemSelectedListener(m_context);
	}
	private void InitAdapter()
	{
		InitCycleAdapter();
	}
	/**
	 * 周期下拉列表
	 */
	private void InitCycleAdapter()
	{
		ArrayList<HashMap<String, Object>> listItem=new ArrayList<HashMap<String,Object>>();
		for (int i = 0; i < arraycycle.length; i++)
		{
			HashMap<String, Object> map=new HashMap<String, Object>();
			// Each row is a one-key map, so position 0 shows 1 and position 9 shows 10 in
			// R.id.typeitem.
			map.put("typeitem", arraycycle[i]);
			listItem.add(map);
		}
		SimpleAdapter AlistItemAdapter=new SimpleAdapter(m_context, listItem,
				R.layout.list_pregnancyrspinneritem, new String[]{"typeitem"}, new int[]{R.id.typeitem});
		cycle.setAdapter(AlistItemAdapter);
	}
	//绑定控件的监听器
	private void SetOnClickListener(int id)
	{
		View view=(View)m_context.findViewById(id);
		// Ids missing from the layout are skipped, and only clickable views get the activity as
		// their listener.
		if(view==null)
		{
			return ;
		}
		if(view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}	
}
