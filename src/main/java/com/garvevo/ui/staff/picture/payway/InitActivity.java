/*
 * Sets up the payment-channel screen. The constructor looks up the price, balance, four payment
 * radio buttons and pay button in the activity's layout, shows the static totalprice, and routes
 * clicks back to the activity. UpdateAccount fetches the account coin balance with a blocking
 * web-service call and leaves its outcome in updateaccountresult, updateaccountinfo and
 * updateaccount. The handler then reads those fields on the main thread to show either a toast or
 * the balance, and closes the loading dialog. totalprice must hold a number before construction.
 */
package com.garvevo.ui.staff.picture.payway;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频图文专属通道进入支付页初始化类
 */
public class InitActivity {
	
	public PicturePayWayActivity m_context=null;//外部Activity对象(视频图文专属通道进入支付页)
	
	public TextView m_totalprice = null;//专属通道总价格
	public TextView m_currencyleftmoney = null;//账户余额显示框
	public RadioButton m_zfbcheck = null;//支付宝
	public RadioButton m_weixincheck = null;//微信
	public RadioButton m_currencycheck = null;//账户余额
	public RadioButton m_unionpaycheck = null;//银联
	public Button m_gopay = null;//去支付按钮
	
	
	
	//外部传入的变量
	public static JSONObject m_staff=null;
	/**
	 * These fields are static, so they are shared across screen instances and can be set before
	 * this page is built.
	 */
	public static String m_srcid=null;//外部业务流水号(视频图文)
	
	public static String totalprice=null;//专属通道总价
	public static int times = 0;
	
	//账户金额更新相关,返回结果result和提示信息info,线程更新
	public String updateaccountresult = null;
	public String updateaccountinfo = null;
	//返回的账户信息
	public JSONObject updateaccount = null;

	
	/**
	 * 构造方法
	 */
	public  InitActivity(PicturePayWayActivity context){
		this.m_context =context;
		// InitData runs first because it reads views from the layout the activity has already set.
		// InitListener then registers the activity itself as the click listener.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 初始化数据(findView)
	 */
	private void InitData() {
		m_totalprice = (TextView) m_context.findViewById(R.id.picturepayway_tv_pricetotal);
		m_currencyleftmoney = (TextView) m_context.findViewById(R.id.picturepayway_tv_currencyleftmoney);
		m_zfbcheck = (RadioButton) m_context.findViewById(R.id.picturepayway_rb_zfb);
		m_weixincheck = (RadioButton) m_context.findViewById(R.id.picturepayway_rb_weixin);
		m_unionpaycheck = (RadioButton) m_context.findViewById(R.id.picturepayway_rb_unionpay);
		m_currencycheck =(RadioButton) m_context.findViewById(R.id.picturepayway_rb_currency);
		m_gopay = (Button) m_context.findViewById(R.id.picturepayway_bu_gopay);
		
		//设置总价格
		m_totalprice .setText(String.format("%.2f",Double.parseDouble(totalprice))+"元");
		
	}// InitData
	
	
	/**
	 * 设置控件监听
	 */
	private void InitListener() {
		SetOnClickListener(R.id.picturepayway_iv_back);//返回(取消订单)
		SetOnClickListener(R.id.picturepayway_bu_gopay);//去支付
		
		SetOnClickListener(R.id.picturepayway_rl_zfblayout);//支付宝(可以被监听)
		SetOnClickListener(R.id.picturepayway_rl_weixinlayout);//微信(可以被监听)
		SetOnClickListener(R.id.picturepayway_rl_currencylayout);//账户余额(可以被监听)
		SetOnClickListener(R.id.picturepayway_rl_unionpaylayout);//银联(可以被监听)
		
	}//initListener

	/**
	 * 设置适配器(如有)
	 */
	private void InitAdapter() {
		
	}//InitAdapter
	
	
	/**
	 * 设置按钮监听器(通过控件id)
	 * @param id
	 */
	private void SetOnClickListener(int id) {
		View view=m_context.findViewById(id);
		// A view that is missing from the layout or is not clickable gets no listener, so its taps
		// never reach the activity's onClick.
		if(view!=null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}//SetOnClickListener
	
	
	/**
	 * 线程更新账户余额
	 */
	public void UpdateAccount(){
		final Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "orderService");
		param.put("method", "getAccountCoin");
		param.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		// This call blocks on the network, which is why PicturePayWayActivity runs UpdateAccount
		// on its own thread. A USER_ID of null is sent as the text "null".
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null response or one that does not parse is reported as a failure.
		updateaccountresult = null;
		updateaccountinfo = "获取余额失败";
		if (resultMap != null) {//防止没网抛出异常
			try {
				JSONObject jsonObject= new JSONObject(resultMap);
				// Any result other than "success", including a missing one, takes its message from
				// the response's "info", which may be null.
				updateaccountresult = (String) jsonObject.opt("result");
				if ("success".equals(updateaccountresult)) {
					CommonMethod.SystemOutLog("updateaccountresult", updateaccountresult);
					// optJSONObject returns null when "accountCoin" is missing or is not an
					// object. On a failed result updateaccount keeps whatever value it had before.
					updateaccount = jsonObject.optJSONObject("accountCoin");
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
				} else {
					updateaccountinfo = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("updateaccountinfo", updateaccountinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				updateaccountresult = null;
				updateaccountinfo = "获取余额失败";
			}
		}
	}//UpdateAccount
	
	
	/***********************************handle***************************************/
	/**
	 * 处理账户余额更新结果
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case ConstDefault.HandlerMessage.PicturePayWay_UpdateAccount://更新账户
				// The worker thread writes these fields before it sends the message, so their
				// values here come from the finished call.
				if (updateaccountresult==null||!updateaccountresult.equals("success")) {
					Toast.makeText(m_context, updateaccountinfo, Toast.LENGTH_SHORT).show();
				} else {
					CommonMethod.SystemOutLog("updateaccount", updateaccount);
					if (updateaccount != null) {
						// A CURRENT_MONEY of 30 shows as "(余额:30)". A success with no account
						// leaves the label unchanged.
						m_currencyleftmoney.setText("(余额:"+updateaccount.opt("CURRENT_MONEY")+")");
					}
				}
				//关闭进度条
				if(m_context.m_dataloading.isShowing()){
					m_context.m_dataloading.dismiss();
				}
			default:
				break;
			}
		}
	};//handler
	
}
