/*
 * Handles clicks and keys for the phone-call consultation detail screen. The call, evaluate and
 * order buttons each start a worker thread that calls consultService through RegAction.callMethod,
 * stores the result and info strings in this object's fields, and then sends a message code to
 * handler. handler reads those fields to show a toast or open the next screen. The call button
 * first checks the call image's tag and asks for confirmation. Every request reads STAFF_ID or
 * related values from the static InitActivity.consultdetail, which must be set before any click.
 */
package com.garvevo.ui.my.consultrecord.phonecall.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity
{
	public PhoneCallDetailRecordActivity m_context = null;
	
	/**
	 * 拨打电话结果
	 */
	public String ytxcallresult = null;
	/**
	 * Written by the call worker thread and read by handler after the YtxCallBack message: the
	 * result field holds the service's result text, and the info field holds its error text.
	 */
	public String ytxcallinfo = null;
	
	/**
	 * 查找推荐的医生结果
	 */
	public String staffresult = null;
	public String staffinfo = null;
	/**
	 * Doctors from the order lookup; handler hands the first entry to the payment screen.
	 */
	public JSONArray stafflist = null;

	/**
	 * 医生评价
	 */
	public String staffevresult = null;
	public String staffevinfo = null;
	/**
	 * Doctors from the evaluate lookup, held apart from stafflist; handler hands the first entry
	 * to the evaluation screen.
	 */
	public JSONArray staffevlist = null;
	
	public EventActivity(PhoneCallDetailRecordActivity context)
	{
		super();
		
		this.m_context = context;
	}
	
	/**
	 * 单击
	 * @param view
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.phonecalldetailrecord_iv_back: //返回
				m_context.finish();
				break;
				
            case R.id.phonecalldetailrecord_iv_phonecallimg: //拨打电话
            {
            	//imgtag 0 不可用
            	CommonMethod.SystemOutLog("-----拨打电话-----", null);
            	// The call image's tag marks availability: the string 0 blocks the call with a
            	// toast, and any other value opens the confirmation dialog. The tag must be set,
            	// because getTag is dereferenced here.
            	if((m_context.m_initactivity.m_callimg.getTag()).toString().equals("0"))
            	{
            		Toast.makeText(m_context, "您的剩余分钟数不足或者不在拨打时段！", Toast.LENGTH_SHORT).show();
            	}
            	else
            	{
            		AlertDialog.Builder build = new AlertDialog.Builder(m_context);
            		build.setTitle("与" + InitActivity.consultdetail.opt("STAFF_NAME") + "医生通话");
            		build.setMessage("是否立即进行通话");
            		build.setPositiveButton("是", new DialogInterface.OnClickListener()
            		{
            			@Override
            			public void onClick(DialogInterface dialog, int which)
            			{
            				// RegAction.callMethod blocks, so it runs off the main thread; PhoneCallDetailRecord_YtxCallBack
            				// must match the handler case that shows the outcome.
            				new Thread()
            				{
            					@Override
            					public void run()
            					{
            						//拨打电话
            						startCallBack();
            						// Sent only after startCallBack returns, so handler sees the
            						// fields that call wrote.
            						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetailRecord_YtxCallBack);
            					}
            				}.start();
            			}
            		});
            		build.setNegativeButton("否", new DialogInterface.OnClickListener()
            		{
            			@Override
            			public void onClick(DialogInterface dialog, int which)
            			{
            				dialog.cancel();
            			}
            		});
            		build.show();
            	}
            	break;
            }
		    case R.id.phonecalldetailrecord_tv_evaluate: //评价
		    {
            	CommonMethod.SystemOutLog("-----评价-----", null);
            	// PhoneCallDetailRecord_UpdateStaff selects the evaluate branch of the handler.
            	new Thread()
            	{
            		@Override
            		public void run()
            		{
            			UpdateStaff();
            			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetailRecord_UpdateStaff);
            		}
            	}.start();
            	break;
		    }
		    case R.id.phonecalldetailrecord_bu_pay: //订购
			{
            	CommonMethod.SystemOutLog("-----订购-----", null);
            	// PhoneCallDetailRecord_UpdateStaffList selects the order branch of the handler.
            	new Thread()
            	{
            		@Override
            		public void run()
            		{
            			UpdateStaffList();
            			handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetailRecord_UpdateStaffList);
            		}
            	}.start();
            	
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * 拨打电话
	 * 	
	 */
	public void startCallBack()
	{
    	// Clears both, then sets ytxcallresult, and sets ytxcallinfo only when the response carries
    	// a non-null info; a null response leaves both null.
    	ytxcallresult = null;
    	ytxcallinfo = null;
    	// Asks consultService.ytxCallback to connect the logged-in user with the consultation's
    	// doctor. All values are sent as strings, and relType is fixed at 2.
    	Map<String, Object> param = new HashMap<String, Object>();
    	param.put("service", "consultService");
    	param.put("method", "ytxCallback");
    	param.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
    	CommonMethod.SystemOutLog("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
		param.put("staffId", InitActivity.consultdetail.opt("STAFF_ID")+""); 
    	CommonMethod.SystemOutLog("staffId", InitActivity.consultdetail.opt("STAFF_ID")+"");
		param.put("relType", "2");
		String resultMap = RegAction.callMethod(param);
		
		if (resultMap != null)
		{
			try
			{
			    JSONObject jsonObject = new JSONObject(resultMap);
			    // A missing result key becomes the text null and counts as failure; only the exact
			    // text success counts as success.
			    ytxcallresult = jsonObject.opt("result")+"";
			    
			    if(ytxcallresult.equals("success"))
			    {
			    	CommonMethod.SystemOutLog("ytxcallresult", ytxcallresult);
			    }
			    else
			    {
			    	if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
			    	{
				    	ytxcallinfo = jsonObject.opt("info")+"";
				    	CommonMethod.SystemOutLog("ytxcallinfo", ytxcallinfo);
			    	}
			    }
			}
			catch(JSONException e)
			{
				// A reply that is not valid JSON leaves ytxcallresult null, as cleared above, so
				// handler treats it as a failure with no message.
				e.printStackTrace();
			}
		}
	}
	
    /**
     * 查询该推荐当前就诊医生的信息-订购
     * 	
     */
	public void UpdateStaffList()
    {
    	// MIN_ROWS and MAX_ROWS bound the returned rows to 0 through 5, but handler uses only the
    	// first doctor.
    	Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList"); 
		param.put("staffId", InitActivity.consultdetail.opt("STAFF_ID") + "");
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");
		// Cleared before the request so that a failed or unparsable reply does not show the
		// previous outcome. stafflist is not cleared here; it keeps its old array until a
		// successful reply replaces it.
		staffresult = null;
		staffinfo = null;
		String resultMap = RegAction.callMethod(param);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
			    JSONObject jsonObject = new JSONObject(resultMap);
			    staffresult = jsonObject.opt("result")+"";
			    
			    if(staffresult.equals("success"))
			    {
			    	CommonMethod.SystemOutLog("staffresult", staffresult);
			    	// optJSONArray gives null when doctors is missing or is not an array, and
			    	// handler then reports that phone consultation is unavailable.
			    	stafflist = jsonObject.optJSONArray("doctors");
				    CommonMethod.SystemOutLog("stafflist", stafflist);
			    }
			    else
			    {
			    	if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
			    	{
						staffinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("staffinfo", staffinfo);
			    	}
			    }
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
    }
	
    /**
     * 查询该推荐当前就诊医生的信息-评价
     * 	
     */
    public void UpdateStaff()
    {
    	// Sends the same getDoctorList request as UpdateStaffList but stores the answer in the
    	// staffev fields used by the evaluate flow.
    	Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList"); 
		param.put("staffId", InitActivity.consultdetail.opt("STAFF_ID") + "");
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");
		String resultMap = RegAction.callMethod(param);
    	CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null)
		{
			try
			{
			    JSONObject jsonObject = new JSONObject(resultMap);
			    staffevresult = jsonObject.opt("result")+"";
			    
			    if(staffevresult.equals("success"))
			    {
			    	CommonMethod.SystemOutLog("staffevresult", staffevresult);
			    	staffevlist = jsonObject.optJSONArray("doctors");
				    CommonMethod.SystemOutLog("staffevlist", staffevlist);
			    }
			    else
			    {
			    	if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
			    	{
			    		staffevinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("staffevinfo", staffevinfo);
			    	}
			    }
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs this EventActivity; every message from the worker threads is handled on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			    // Evaluate flow: on success with at least one doctor, the first doctor, the
			    // phone-call consult type and the consultation's DZ_ID go into static fields of
			    // the evaluation screen's InitActivity, and then that screen opens.
			    case ConstDefault.HandlerMessage.PhoneCallDetailRecord_UpdateStaff:
			    	if((staffevresult != null) && (staffevresult.equals("success")))
			    	{
			    		if((staffevlist != null) && (staffevlist.length() > 0))
				    	{
			    			com.garvevo.ui.staff.evaluate.InitActivity.m_staff = (JSONObject) staffevlist.opt(0);
				    		com.garvevo.ui.staff.evaluate.InitActivity.m_inway = ConstDefault.Constant.PhoneCallConsult;
				    		com.garvevo.ui.staff.evaluate.InitActivity.m_srcid = (InitActivity.consultdetail.opt("DZ_ID")+"");
				    		m_context.go(StaffEvaluateActivity.class);
				    	}
			    		else
				    	{
				    		Toast.makeText(m_context, "医生未找到", Toast.LENGTH_SHORT).show();
				    	}
			    		if (m_context.m_dataloading.isShowing())
			    		{
			    			m_context.m_dataloading.dismiss();
			    		}
			    	}
			    	else
			    	{
			    		// A failure without info text closes the loading dialog but shows no
			    		// message.
			    		if(staffevinfo != null)
				    	{
				    		Toast.makeText(m_context, staffevinfo, Toast.LENGTH_SHORT).show();
				    	}
			    	}
			    	// Every outcome reaches this check, so the loading dialog is closed on both
			    	// paths; after an earlier dismiss, isShowing makes this one a no-op.
			    	if (m_context.m_dataloading.isShowing())
		    		{
		    			m_context.m_dataloading.dismiss();
		    		}
			    	break;
				// Order flow: it proceeds only when the first doctor's STATUS_1 is exactly C,
				// handing that doctor to the payment screen through a static field before opening
				// it. Otherwise a toast says phone consultation is not yet available.
				case ConstDefault.HandlerMessage.PhoneCallDetailRecord_UpdateStaffList:
					if((staffresult != null) && (staffresult.equals("success")))
					{
						if (stafflist != null && stafflist.length() > 0
								&& ((JSONObject) stafflist.opt(0)).opt("STATUS_1") + "" != null && (((JSONObject) stafflist.opt(0)).opt("STATUS_1") + "").equals("C"))
						{
							com.garvevo.ui.staff.phonecall.pay.InitActivity.m_staff = (JSONObject)stafflist.opt(0);
							m_context.go(PhoneCallPayActivity.class);
						}
						else
						{
							Toast.makeText(m_context, "医生电话咨询暂未开通！", Toast.LENGTH_SHORT).show();
						}
						if (m_context.m_dataloading.isShowing())
			    		{
							m_context.m_dataloading.dismiss();
			    		}
					}
					else
					{
						if(staffinfo != null)
					    {
							Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
					    }
					}
					
					if (m_context.m_dataloading.isShowing())
		    		{
						m_context.m_dataloading.dismiss();
		    		}
					break;
				// Success shows the callback-in-progress toast, and failure shows the service's
				// info if there is any. A null or unparsable reply leaves both fields null, so
				// only the loading dialog is closed.
				case ConstDefault.HandlerMessage.PhoneCallDetailRecord_YtxCallBack:
					if(ytxcallresult != null && ytxcallresult.equals("success"))
					{
						Toast.makeText(m_context, "电话回拨中，请稍后...", Toast.LENGTH_SHORT).show();
					}
					else
				    {
						if(ytxcallinfo != null)
					    {
							Toast.makeText(m_context, ytxcallinfo, Toast.LENGTH_SHORT).show();
					    }
				    }
					if (m_context.m_dataloading.isShowing())
		    		{
		    			m_context.m_dataloading.dismiss();
		    		}
					break;
				default:
					break;
            }
		}
	};
	
	
	/**
	 * 按键事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and Menu are consumed; only Back has an effect. Other keys reach the system.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU: //菜单键
				return true;
			case KeyEvent.KEYCODE_BACK: //返回键
				m_context.finish();
				return true;
		}
		return false;
	}
}
