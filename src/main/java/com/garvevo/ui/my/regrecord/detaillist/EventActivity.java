/*
 * Handles clicks and key presses for the registration detail screen, RegDetailActivity. Back
 * closes the screen, the fee row shows or hides its list, and the insurance and QR rows open other
 * screens. The refund button asks for confirmation first. After confirmation a worker thread runs
 * UpdateCancelReg and posts to handler; on success the handler starts a second thread that runs
 * UpdateSms and posts again, and a successful SMS reply closes the screen. The worker threads pass
 * their results to the handler through the public fields. The loading dialog shown on confirmation
 * is dismissed here only when a step fails.
 */
package com.garvevo.ui.my.regrecord.detaillist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.my.regrecord.qrcodeshow.QRCodeShowActivity;
import com.garvevo.ui.service.reg.insuranceinfo.InsuranceInfoActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity
{
	public RegDetailActivity m_context = null;
	
	public EventActivity(RegDetailActivity context)
	{
		this.m_context = context;
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.regdetail_iv_back:
			m_context.finish();
			break;
        case R.id.regdetail_rl_ckfeelayout:
    		// A visibility of 0 is View.VISIBLE, so an open list and its divider are hidden and
    		// the arrow points down; otherwise both are shown and the arrow points up.
    		if(m_context.findViewById(R.id.regdetail_cv_ckfeelistview).getVisibility() == 0)
    		{
    			m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
        		m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);
        		m_context.m_initactivity.m_cksign.setImageResource(R.drawable.mydoctor_downsign);
    		}else
    		{
    			m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, true);
        		m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, true);
        		m_context.m_initactivity.m_cksign.setImageResource(R.drawable.mydoctor_upsign);
    		}
			break;
        case R.id.regdetail_rl_insurancetitlelayoutlayout:
        	CommonMethod.SystemOutLog("-----保险说明-----",null);
        	m_context.go(InsuranceInfoActivity.class);
        	break;
		case R.id.regdetail_bu_refund:
			CommonMethod.SystemOutLog("-----退号-----",null);
			AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
			builder.setTitle("确认退号?");
			builder.setMessage("您确定要退号吗?");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// The web call runs off the UI thread, and the handler message is sent only
					// after UpdateCancelReg has returned and filled the result fields.
					m_context.m_dataloading.show();
					new Thread()
					{
						public void run()
						{
							UpdateCancelReg();
							handler.sendEmptyMessage(e_RegDetail_UpdateCancelReg);
						}
					}.start();	
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			builder.show();
			break;
        case R.id.regdetail_rl_qrcodelayout:
        	// The QR screen reads the static hisuserid in its InitActivity constructor, so it must
        	// be set before go. A missing key gives the text "null".
        	com.garvevo.ui.my.regrecord.qrcodeshow.InitActivity.hisuserid = m_context.m_initactivity.m_regrecord.opt("HIS_USER_ID") + "";
        	m_context.go(QRCodeShowActivity.class);
        	break;
		}
	}
	
	// 退号
	public String result = null;
	public String info = null;
	/**
	 * mobile and content are filled from a successful cancelReg reply and then sent by UpdateSms
	 * as TELEPHONE and CONTENT.
	 */
	public String mobile = null;
	public String content = null;
	// 短信发送
	public String smsresult = null;
	/**
	 * Failure text from the SMS service, shown as a toast when present.
	 */
	public String smsinfo = null;
	public String smscontent = null;
	// 退号
	private static final int e_RegDetail_UpdateCancelReg = 3026;
	// 发送短信
	private static final int e_RegDetail_UpdateSms = 3028;
	
	/**
	 * The handler is created while RegDetailActivity.onCreate runs, so handleMessage runs on that
	 * thread, where the toasts and the dialog are handled.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// 退号
			case e_RegDetail_UpdateCancelReg:
				CommonMethod.SystemOutLog("-----RegDetail_UpdateCancelReg-----",null);
				// result stays null when the web call returned null or its reply failed to parse.
				// In that case only the dialog is dismissed, together with info if it was set.
				if(result != null && result.equals("success"))
				{
					Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
					// The SMS step runs only after a successful cancellation, because it needs
					// mobile and content from that reply.
					new Thread()
					{
						public void run()
						{
							UpdateSms();
							handler.sendEmptyMessage(e_RegDetail_UpdateSms);
						}
					}.start();	
				}else
				{
					if(info != null)
					{
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();	
					}
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;
				
			//发送短息
			case e_RegDetail_UpdateSms:
				CommonMethod.SystemOutLog("-----RegDetail_UpdateCancelReg-----",null);
				if(smsresult != null && smsresult.equals("success"))
				{
					try
					{
						// Waits two seconds before closing the detail screen.
						Thread.sleep(2000);
						m_context.finish();
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}else
				{
					if(smsinfo != null)
					{
						Toast.makeText(m_context, smsinfo, Toast.LENGTH_SHORT).show();	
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
	 * 退号
	 */
	public void UpdateCancelReg() 
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service", "regService");
		map.put("method", "cancelReg");
		// opt plus "" turns a missing REG_UNIQUE_ID into the text "null".
		map.put("regUniqueId", m_context.m_initactivity.m_regrecord.opt("REG_UNIQUE_ID") + "");
        String resultMap = RegAction.callMethod(map);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        if (resultMap != null) 
        {
            try 
            {
                JSONObject object = new JSONObject(resultMap);
        		// Because of the + "", result is never null after a reply that parsed; a missing
        		// key becomes "null", so only the exact text success counts as success.
        		result = object.opt("result") + "";
        		if(result.equals("success"))
        		{
        			CommonMethod.SystemOutLog("result", result);
        			mobile = object.opt("mobile") + "";
        			CommonMethod.SystemOutLog("mobile", mobile);
        			content = object.opt("content") + "";
        		}else
        		{
        			// info changes only when the reply has a non-null info value; otherwise it
        			// keeps whatever it held before.
        			if(object.opt("info") != null && object.opt("info") != JSONObject.NULL)
        			{
        				info = object.opt("info") + "";
        				CommonMethod.SystemOutLog("info", info);
        			}
        		}
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * 发送短消息
	 */
	public void UpdateSms() 
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("service", "smsService");
		map.put("method", "inputSms");
		map.put("USERNAME", "YOUR_SMS_USERNAME");
		map.put("PASSWORD", "YOUR_SMS_PASSWORD");
		// These values come from the preceding cancelReg reply, so this method depends on
		// UpdateCancelReg having succeeded first.
		map.put("TELEPHONE", mobile);
		map.put("CONTENT", content);
		map.put("RE_SOURCE", "YSTADR");
        String resultMap = RegAction.callMethod(map);
        if (resultMap != null) 
        {
            try 
            {
                JSONObject object = new JSONObject(resultMap);
        		smsresult = object.opt("result") + "";
        		if(smsresult.equals("success"))
        		{
        			CommonMethod.SystemOutLog("smsresult", smsresult);
        		}else
        		{
        			// This service puts its failure text under the key message, not info.
        			if(object.opt("message") != null && object.opt("message") != JSONObject.NULL)
        			{
        				smsinfo = object.opt("message") + "";
        				CommonMethod.SystemOutLog("smsinfo", smsinfo);
        			}
        		}
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Back and menu are consumed. Back closes the screen and menu does nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}
		// Other keys return false. RegDetailActivity returns this value directly, without calling
		// its superclass.
		return false;
	}
}
