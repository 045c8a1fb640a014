/*
 * Handles clicks and key presses for the registration detail screen, working on behalf of
 * RegDetailActivity, which holds the registration as a JSON record. Cancelling a registration runs
 * as a chain: a confirmation dialog, then the cancel request, then on success a message record
 * through addMsg, then an SMS request through UpdateSms. UpdateSms reads the mobile and content
 * fields written by the successful cancel response, so the steps must keep this order. Every end
 * of the chain hides the loading indicator, and each outcome after the message step sets result
 * code 4 and finishes the screen. The other clicks toggle the fee list, open a web page or open
 * the QR code screen.
 */
package com.garvevo.Regionalization.mine.recordlist.detaillist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.recordlist.QRCodeActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity{
	/**
	 * Owning screen: every request, toast and navigation goes through it, and its m_regrecord
	 * supplies the registration fields.
	 */
	public RegDetailActivity m_context = null;
	
	public String result = null;//退号是否成功标识
	public String info = null;//退号失败原因
	/*退号成功短信接口*/
     public String mobile = null;
     /**
      * Filled from a successful cancel response. A missing key is stored as the string "null",
      * because opt returns null and null + "" concatenates to "null".
      */
     public String content = null;
   /*短信接口返回消息*/
     public String smsresult = null;
     public String smsinfo = null;
     public String smscontent = null;

	public EventActivity(RegDetailActivity m_context) {
		this.m_context = m_context;
	}
	/**
	 * 事件回调
	 * @param v 被点击的控件
	 */
	public void onClick(View v){
		
		// Dispatches on the clicked view's id; ids not listed fall to default and do nothing.
		switch (v.getId()) {
		//返回
		case R.id.regdetail_iv_back:
		    m_context.finish();
			break;
	     //退号
		case R.id.regdetail_bu_refund:
			CommonMethod.SystemOutLog("-----退号-----", null);
			//弹出确认对话框
			AlertDialog.Builder confirmRefund = new AlertDialog.Builder(m_context);  
			confirmRefund.setTitle("确认退号?");  
			confirmRefund.setMessage("您确定要退号吗?");  
			confirmRefund.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					
					//退号网络请求
					LoadingUtils.show(m_context);
					// The loading indicator shown just above stays up through the whole cancel
					// chain and is hidden only where that chain ends.
					UpdateCancelReg();
				}  
			});  
			confirmRefund.setNegativeButton("取消", new DialogInterface.OnClickListener() {  
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					dialog.cancel();  
				}  
			});  
			confirmRefund.show();
			break;
			
	     //保险说明
		case R.id.regdetail_rl_insurancetitlelayoutlayout:
			CommonMethod.SystemOutLog("-----保险说明-----", null);
			
			Intent intent = new Intent(m_context,WebViewActivity.class);
			
			intent.putExtra("ex_url", "http://www.healthportal.example/ystm/pages/bxIntro.jsp?regWayCode=YSTADR");
			intent.putExtra("title", "服务说明及条款");
			intent.putExtra("type", "1");
			m_context.startActivity(intent);
			break;
		
		case R.id.regdetail_rl_ckfeelayout:
			
			// The fee list's current visibility decides the direction, and the arrow icon follows
			// it: down when collapsed, up when expanded.
			if(m_context.findViewById(R.id.regdetail_cv_ckfeelistview).getVisibility()==View.VISIBLE){
				//费用列表收起
				m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
				m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);
				m_context.m_initactivity.m_cksign.setImageResource(R.drawable.mydoctor_downsign);
			}else{
				//费用列表展开
				m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, true);
				m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, true);
				m_context.m_initactivity.m_cksign.setImageResource(R.drawable.mydoctor_upsign);
			}
			
			break;
			
			//显示二维码
		case R.id.regdetail_rl_qrcodelayout:
			
			Intent intents = new Intent(m_context,QRCodeActivity.class);
			// A missing HIS_USER_ID reaches the QR screen as the string "null" rather than as
			// null.
			intents.putExtra("id", m_context.m_regrecord.opt("HIS_USER_ID")+"");
			m_context.startActivity(intents);
			
			break;
			
		default:
			break;
		}
	}
	
	  //退号方法
	public void UpdateCancelReg() {

		// 调用网络接口
		HashMap<String, Object> param = new HashMap<String, Object>();

		param.put("service", "regService");
		param.put("method", "cancelReg");
		// regUniqueId identifies which registration the backend cancels; a missing key is sent as
		// "null".
		param.put("regUniqueId",m_context.m_regrecord.opt("REG_UNIQUE_ID")+"");

	
		m_context.getData(param,new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				// Cleared on every response so a value from an earlier attempt cannot decide this
				// one.
				result = null;
				info = null;
				try {
					JSONObject jsonObject = new JSONObject(successResult);
					// A missing result becomes "null" and so takes the failure branch.
					result = jsonObject.opt("result")+"";
					
					if (result.equals("success")) {
						CommonMethod.SystemOutLog("result", result);
						// Kept in fields for the later UpdateSms call rather than passed along.
						mobile = jsonObject.opt("mobile")+"";
						CommonMethod.SystemOutLog("mobile", mobile);
						content = jsonObject.opt("content")+"";
						
					
					}else {
						// info is only overwritten when the response carries a non-null value.
						// Otherwise it stays null, as it is cleared at the start of each response.
						if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
							info = jsonObject.opt("info")+ "";
							CommonMethod.SystemOutLog("info", info);
						}
					}
				} catch (JSONException e) {
					// If the body is not valid JSON, result stays null and the check below shows
					// the failure toast.
					e.printStackTrace();
				}
				// This check sits after the try block, so a JSONException still reaches it. If the
				// result is not "success", the failure branch runs even when info is null.
				if(result!=null && result.equals("success")){
					// On success the loading indicator stays visible, because addMsg continues the
					// chain and a later step hides it.
					Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
					//更新预约退号消息
					addMsg();
				}else{
					Toast.makeText(m_context, info != null ? info : "退号失败", Toast.LENGTH_SHORT).show();
					LoadingUtils.cancel();
				}
				
			}
			
			@Override
			public void onError(Throwable e) {
				// A network error always shows the generic failure text, with no server reason.
				Toast.makeText(m_context, "退号失败", Toast.LENGTH_SHORT).show();
				LoadingUtils.cancel();
			}
		});

	
	}
	/**
	 * 短信提醒
	 */
	public void UpdateSms(){
		// 调用网络接口
				HashMap<String, Object> param = new HashMap<String, Object>();

				param.put("service", "smsService");
				param.put("method", "inputSms");
				param.put("USERNAME", "YOUR_SMS_USERNAME");
				param.put("PASSWORD", "YOUR_SMS_PASSWORD");
				// TELEPHONE and CONTENT are the values stored from the cancel response.
				param.put("TELEPHONE", mobile);
				param.put("CONTENT", content);
				param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
				
				// All three outcomes do the same thing, so a failed SMS still closes the screen
				// with result code 4.
				m_context.getData(param,BaseResult.class,new BaseActivity.onNetworkObjListener() {
					@Override
					public void onSuccess(BaseResult successResult) {
						LoadingUtils.cancel();
						m_context.setResult(4);
						m_context.finish();
					}
					
					@Override
					public void onError(Throwable e) {
						LoadingUtils.cancel();
						m_context.setResult(4);
						m_context.finish();
					}
					
					@Override
					public void onError() {
						LoadingUtils.cancel();
						m_context.setResult(4);
						m_context.finish();
					}
				});
		
	}

	/**
	 * 拦截按键处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 // processed starts true for back and menu; unlisted keys return false in the default
		 // case.
		 boolean processed = true;  
		    
		    // Back finishes the screen without setting a result code, unlike the cancel chain.
		    switch (keyCode) {  
		        case KeyEvent.KEYCODE_BACK: {  		        	
		        	m_context.finish();
		        	processed = true;  
		            break;  
		        }  
		        case KeyEvent.KEYCODE_MENU:  
		        {  
		            processed = true;  
		            break;  
		        }  
		        default: {  
		            return false;  
		        }  
		    }  
		return processed;  
	}
	
	/**
	 * 添加退号消息
	 */
	private void addMsg() {
		HashMap<String, Object> msgMap = new HashMap<String, Object>();
		msgMap.put("service", "consultService");
		msgMap.put("method", "addMsg");
		// srcType, status and msgTitle are fixed for every cancellation message; only the ids and
		// details vary.
		msgMap.put("srcType", "25");
		msgMap.put("srcId", m_context.m_regrecord.opt("REG_ID"));
		msgMap.put("status", "C");
		msgMap.put("msgTitle", "预约挂号");
		// The message is stored against the user id returned by UserUtil for this context.
		msgMap.put("userId", UserUtil.get(m_context).getUSER_ID());
		msgMap.put("msgContent", "退号成功");
		
		Map<String, Object> detailMap = new HashMap<String, Object>();
		detailMap.put("orgName", m_context.m_regrecord.opt("ORG_NAME"));
		detailMap.put("depName", m_context.m_regrecord.opt("DEP_NAME"));
		detailMap.put("staffName", m_context.m_regrecord.opt("STAFF_NAME"));
		String startdate = "";
		// The start time is used only when present, not JSON null and not empty. For a value
		// shaped "yyyy-MM-dd HH:mm:ss", substring(11, 16) keeps "HH:mm"; a string shorter than 16
		// characters throws StringIndexOutOfBoundsException.
		if (m_context.m_regrecord.opt("PERIOD_START_TIME") != null
				&& m_context.m_regrecord.opt("PERIOD_START_TIME") != JSONObject.NULL
				&& !"".equals(m_context.m_regrecord.opt("PERIOD_START_TIME"))) {
			// 取时段开始时间，精确到分
			startdate = String.valueOf(
					m_context.m_regrecord.opt("PERIOD_START_TIME")).substring(11, 16);
		}
		// Builds orderTime as ORDER_TIME formatted to year, month and day, then PERIOD_NAME, then
		// the start time, joined with no separators. ORDER_TIME must be present, since toString on
		// a missing value throws NullPointerException.
		detailMap.put("orderTime", DateUtil.stringToStr(
				m_context.m_regrecord.opt("ORDER_TIME").toString(),
				DateStyle.YYYY_MM_DD.getValue()).toString()
				+ m_context.m_regrecord.opt("PERIOD_NAME") + startdate);
		
		detailMap.put("regUniqueId", m_context.m_regrecord.opt("REG_UNIQUE_ID"));
		// Records the moment this message is built as the cancel time.
		detailMap.put("cancelTime", DateUtil.TimeStamp2date(System.currentTimeMillis(),DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
		
		msgMap.put("detailMap", detailMap);

		// Only a successful message save goes on to UpdateSms; either error closes the screen with
		// result code 4 and sends no SMS.
		m_context.getData(msgMap, BaseResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				UpdateSms();
			}
			
			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}
			
			@Override
			public void onError() {
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}
		});
	}

	
}
