/*
 * Looks up the add-address screen's four input views and registers the activity as click listener
 * for the back icon, area field and save button. EventActivity later reads these stored views to
 * check and fill the form.
 */
package com.garvevo.ui.my.address.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;

public class InitActivity {
	
	/***变量***/
	public AddAddressActivity m_context=null;
	public TextView recevingname=null;
	public TextView mobile=null;
	public TextView area=null;
	public TextView address=null;
	
	/***构造***/
	public  InitActivity(AddAddressActivity context){
		m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/***数据***/
	private void InitData(){
		// The three text inputs are cast to EditText but kept as TextView, which covers the
		// getText and setText calls the other code makes.
		recevingname=(EditText)m_context.findViewById(R.id.addaddress_et_recevingname);
		mobile=(EditText)m_context.findViewById(R.id.addaddress_et_mobile);
		address=(EditText)m_context.findViewById(R.id.addaddress_et_address);
		area=(TextView)m_context.findViewById(R.id.addaddress_tv_area);
		
		
		
	}
	
	/***注册事件***/
	private void InitListener(){
		SetOnClickListener(R.id.addaddress_iv_back);
		SetOnClickListener(R.id.addaddress_tv_area);
		SetOnClickListener(R.id.addaddress_bu_save);
	}
	
	/***适配器***/
	private void InitAdapter(){
		
	}
	
	/***注册方法***/
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable get no listener, so their clicks never
		// reach EventActivity.
		if (view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
