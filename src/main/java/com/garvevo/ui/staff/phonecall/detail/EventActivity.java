/*
 * Handles clicks and keys on the phone consultation detail screen and runs its three network
 * actions on worker threads. A click on pay, evaluate or the call image (after the user confirms)
 * starts a thread that calls a blocking request method: UpdateStaffList, UpdateStaff or
 * startCallBack. That method stores the result, info and list in this object's fields. The thread
 * then messages handler, which is bound to the thread that constructs this object and reads those
 * fields to open another screen or show a Toast. All three requests read the consult's STAFF_ID
 * from the screen's InitActivity.
 */
package com.garvevo.ui.staff.phonecall.detail;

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
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;
import com.garvevo.ui.staff.phonecall.pay.PhoneCallPayActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电话咨询详情
 */
public class EventActivity
{
	//--------------------------------------------------------------页面初始化------------------------------------------------------------------

	/** 电话咨询详情页面 */
	public PhoneCallDetailActivity m_context = null;

	/**
	 * Outcome of the ytxCallback request. ytxcallinfo is set only when the result is not
	 * "success", and both are cleared at the start of startCallBack.
	 */
	public String ytxcallresult = null;
	public String ytxcallinfo = null;

	/**
	 * Outcome of UpdateStaffList. Both are cleared before each request, so the pay handler never
	 * acts on an earlier click's result.
	 */
	public String staffresult = null;
	public String staffinfo = null;
	/**
	 * stafflist serves the pay button through PhoneCallDetail_UpdateStaffList, and staffevlist serves the evaluate link
	 * through PhoneCallDetail_UpdateStaff. Both come from the same getDoctorList request.
	 */
	public JSONArray stafflist = null;

	/**
	 * Outcome of UpdateStaff for the evaluate link. These are kept apart from the pay fields so
	 * the two lookups do not overwrite each other.
	 */
	public String staffevresult = null;
	public String staffevinfo = null;
	public JSONArray staffevlist = null;
	//--------------------------------------------------------------构造函数---------------------------------------------------------------------

	public EventActivity(PhoneCallDetailActivity context)
	{
		this.m_context = context;
	}

	//--------------------------------------------------------------事件处理----------------------------------------------------------------------

	/**
	 * 单击事件处理
	 */
	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
			case R.id.phonecalldetail_iv_back:
			{
				m_context.finish();
			}
			break;

			case R.id.phonecalldetail_bu_pay:
			{
				CommonMethod.SystemOutLog("-----订购-----", null);
				// Pay: look up the doctor, then message PhoneCallDetail_UpdateStaffList decides whether to open the payment
				// screen.
				new Thread()
				{

					@Override
					public void run()
					{
						UpdateStaffList();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetail_UpdateStaffList);
					}
				}.start();
			}
			break;

			case R.id.phonecalldetail_tv_evaluate:
			{
				CommonMethod.SystemOutLog("-----评价-----", null);
				// Evaluate: same doctor lookup, stored in separate fields, then message PhoneCallDetail_UpdateStaff opens
				// the evaluation screen.
				new Thread()
				{

					@Override
					public void run()
					{
						UpdateStaff();
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetail_UpdateStaff);
					}
				}.start();
			}
			break;

			case R.id.phonecalldetail_iv_phonecallimg:
			{
				CommonMethod.SystemOutLog("-----电话拨打-----", null);

				// The call image's tag decides whether calling is allowed: the text "0" shows a
				// Toast, and any other tag opens the confirmation dialog. The tag must be set,
				// because toString() is called on it.
				if (m_context.m_initactivity.m_callimg.getTag().toString().equals("0"))
				{
					Toast.makeText(m_context, "您的剩余分钟数不足或者不在拨打时段！", Toast.LENGTH_SHORT).show();
				}
				else
				{
					AlertDialog.Builder build = new AlertDialog.Builder(m_context);
					// The title uses the consult's STAFF_NAME; if it is missing, string
					// concatenation shows the text "null".
					build.setTitle("与" + InitActivity.consultdetail.opt("STAFF_NAME") + "医生通话");
					build.setMessage("是否立即进行通话");
					build.setPositiveButton("是", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The callback request starts only after the user confirms. Message
							// PhoneCallDetail_YtxCallBack reports the outcome.
							new Thread()
							{
								@Override
								public void run()
								{
									startCallBack();
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.PhoneCallDetail_YtxCallBack);
								}
							}.start();
						}
					});
					// Cancelling starts no request and sends no message.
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
			}
			break;

		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case ConstDefault.HandlerMessage.PhoneCallDetail_YtxCallBack:
				{
					// Only the exact result "success" shows the in-progress Toast. A null result,
					// left by a failed or unparsed request, falls to the else branch and shows
					// ytxcallinfo instead.
					if ((ytxcallresult != null) && ytxcallresult.equals("success"))
					{
						Toast.makeText(m_context, "电话回拨中，请稍后...", Toast.LENGTH_SHORT).show();

					}
					else
					{
						Toast.makeText(m_context, ytxcallinfo, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
					break;

				case ConstDefault.HandlerMessage.PhoneCallDetail_UpdateStaffList:
				{
					if ((staffresult != null) && staffresult.equals("success"))
					{
						// Only the first doctor is checked. For example, a first entry with
						// STATUS_1 "C" opens the payment screen; any other value, or a missing key
						// (concatenation gives "null"), shows the not-open Toast.
						if ((stafflist != null) && (stafflist.length() > 0) && (("" + ((JSONObject) stafflist.opt(0)).opt("STATUS_1")).equals("C")))
						{
							// The first doctor is passed to the payment screen through the static
							// m_staff of that package's InitActivity, which is assigned before
							// go() is called.
							com.garvevo.ui.staff.phonecall.pay.InitActivity.m_staff = (JSONObject) stafflist.opt(0);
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
						Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}

				}
					break;

				case ConstDefault.HandlerMessage.PhoneCallDetail_UpdateStaff:
				{
					if ((staffevresult != null) && staffevresult.equals("success"))
					{
						if (((staffevlist != null) && (staffevlist.length() > 0)))
						{
							// The doctor, m_inway 2 and the consult's DZ_ID as m_srcid are passed
							// through static fields of the evaluate package's InitActivity, all
							// assigned before go() is called.
							com.garvevo.ui.staff.evaluate.InitActivity.m_staff = (JSONObject) staffevlist.opt(0);
							com.garvevo.ui.staff.evaluate.InitActivity.m_inway = 2;
							com.garvevo.ui.staff.evaluate.InitActivity.m_srcid = "" + m_context.m_initactivity.consultdetail.opt("DZ_ID");
							m_context.go(StaffEvaluateActivity.class);
						}
						else
						{
							Toast.makeText(m_context, "医生暂找到！", Toast.LENGTH_SHORT).show();
						}
						if (m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					else
					{
						Toast.makeText(m_context, staffevinfo, Toast.LENGTH_SHORT).show();
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
					break;
			}
		}
	};

	/**
	 * Asks consultService.ytxCallback to call back between the logged-in user and the consult's
	 * doctor, with relType "2". A null response leaves ytxcallresult and ytxcallinfo null.
	 */
	public void startCallBack()
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "ytxCallback");
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		CommonMethod.SystemOutLog("userId", ("" + ApplicationConfig.loginUser.get("USER_ID")));
		param.put("staffId", "" + m_context.m_initactivity.consultdetail.opt("STAFF_ID"));
		CommonMethod.SystemOutLog("staffId", ("" + m_context.m_initactivity.consultdetail.opt("STAFF_ID")));
		param.put("relType", "2");

		// Clearing these before the call means a null response or a parse error reaches the
		// handler as a non-success result with null info.
		ytxcallresult = null;
		ytxcallinfo = null;
		String resultMap = RegAction.callMethod(param);
		JSONObject jsonObject;
		if (resultMap != null)
		{
			try
			{
				jsonObject = new JSONObject(resultMap);
				ytxcallresult = (String) jsonObject.opt("result");
				// A "success" result stores no info; any other result string reads "info" for the
				// Toast.
				if (ytxcallresult.equals("success"))
				{
					CommonMethod.SystemOutLog("ytxcallresult", ytxcallresult);
				}
				else
				{
					ytxcallinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("ytxcallinfo", ytxcallinfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * 医生列表
	 */
	public void UpdateStaffList()
	{
		// Only the result and info are reset; stafflist keeps its old value until a successful
		// response replaces it.
		staffresult = null;
		staffinfo = null;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", "" + m_context.m_initactivity.consultdetail.opt("STAFF_ID"));
		// Asks for rows 0 to 5, although the pay handler reads only the first doctor.
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");

		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		JSONObject jsonObject;
		if (resultMap != null)
		{
			try
			{
				jsonObject = new JSONObject(resultMap);
				staffresult = (String) jsonObject.opt("result");
				if (staffresult.equals("success"))
				{
					CommonMethod.SystemOutLog("staffresult", staffresult);
					// A missing "doctors" key makes opt return null, which the handler treats as
					// "no doctor".
					stafflist = (JSONArray) jsonObject.opt("doctors");
					CommonMethod.SystemOutLog("stafflist", stafflist);
				}
				else
				{
					staffinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("staffinfo", staffinfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

		}
	}

	//医生详情
	public void UpdateStaff()
	{
		// Sends the same getDoctorList request as UpdateStaffList but writes staffevresult,
		// staffevinfo and staffevlist, which the evaluate link reads.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("staffId", "" + m_context.m_initactivity.consultdetail.opt("STAFF_ID"));
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");

		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		JSONObject jsonObject;
		if (resultMap != null)
		{
			try
			{
				jsonObject = new JSONObject(resultMap);
				staffevresult = (String) jsonObject.opt("result");
				if (staffevresult.equals("success"))
				{
					CommonMethod.SystemOutLog("staffevresult", staffevresult);
					// optJSONArray returns null when "doctors" is absent or not an array, and the
					// handler then shows the not-found Toast.
					staffevlist = jsonObject.optJSONArray("doctors");
					CommonMethod.SystemOutLog("staffevlist", staffevlist);
				}
				else
				{
					staffevinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("staffevinfo", staffevinfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

		}
	}

	//--------------------------------------------------------按键事件处理--------------------------------------------------------------------

	/**
	 * 按键事件处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and Menu are reported as handled. Only Back closes the screen.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				m_context.finish();
			}
			return true;

			case KeyEvent.KEYCODE_MENU:
			{

			}
			return true;
		}
		return false;
	}

}
