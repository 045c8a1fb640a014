/*
 * Handles clicks and key presses for the today's registration screen, working on behalf of
 * TodayRegDetailActivity and its m_todayregrecord. Clicks close the screen, toggle the fee list or
 * open the QR code screen. UpdateSms posts an SMS request built from the mobile and content
 * fields, and it closes the screen only when that request succeeds.
 */
package com.garvevo.Regionalization.mine.recordlist.todaydetaillist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.recordlist.QRCodeActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.LoadingUtils;

import java.util.HashMap;

public class EventActivity {
	/**
	 * Owning screen; its m_todayregrecord supplies the fields read on click.
	 */
	public TodayRegDetailActivity m_context = null;

	public String result = null;// 退号是否成功标识
	public String info = null;// 退号失败原因
	
	public String mobile = null;
	public String content = null;
	/* 短信接口返回消息 */
	public String smsresult = null;
	public String smsinfo = null;
	public String smscontent = null;

	public EventActivity(TodayRegDetailActivity m_context) {
		this.m_context = m_context;

	}

	/**
	 * 事件回调
	 * 
	 * @param v 被点击的控件
	 */
	public void onClick(View v) {

		// Dispatches on the clicked view's id; ids not listed do nothing.
		switch (v.getId()) {
		case R.id.todayregdetail_iv_back:
			m_context.finish();
			break;
		case R.id.todayregdetail_rl_ckfeelayout:

			// The fee list's visibility decides the direction, and the arrow icon follows it: down
			// when collapsed, up when expanded.
			if (m_context.findViewById(R.id.todayregdetail_cv_ckfeelistview)
					.getVisibility() == View.VISIBLE) {
				// 费用列表收起
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_cv_ckfeelistview, false);
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_v_ckfeelistviewline, false);
				m_context.m_initactivity.m_cksign
						.setImageResource(R.drawable.mydoctor_downsign);
			} else {
				// 费用列表展开
				m_context
						.LayoutShowOrHide(R.id.todayregdetail_cv_ckfeelistview,
								true);
				m_context.LayoutShowOrHide(
						R.id.todayregdetail_v_ckfeelistviewline, true);
				m_context.m_initactivity.m_cksign
						.setImageResource(R.drawable.mydoctor_upsign);
			}

			break;

		// 显示二维码
		case R.id.todayregdetail_rl_qrcodelayout:

			Intent intents = new Intent(m_context, QRCodeActivity.class);
			// A missing HIS_USER_ID is passed on as the string "null".
			intents.putExtra("id", m_context.m_todayregrecord.opt("HIS_USER_ID")
					+ "");
			m_context.startActivity(intents);

			break;

		default:
			break;
		}
	}

	/**
	 * 短信提醒
	 */
	public void UpdateSms() {
		// 调用网络接口
		HashMap<String, Object> param = new HashMap<String, Object>();

		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		// Sends whatever mobile and content hold when the method is called.
		param.put("TELEPHONE", mobile);
		param.put("CONTENT", content);
		param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);

		// Only success finishes the screen; both error callbacks just hide the loading indicator
		// and leave the screen open. No outcome sets a result code.
		m_context.getData(param, BaseResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				LoadingUtils.cancel();
                  m_context.finish();
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
			}

			@Override
			public void onError() {
				LoadingUtils.cancel();
			}
		});

	}

	/**
	 * 拦截按键处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// processed starts false, so only the keys handled below are reported as handled.
		boolean processed = false;

		// Back finishes the screen and menu is consumed with no action; any other key reports
		// false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			m_context.finish();
			processed = true;
			break;
		}
		case KeyEvent.KEYCODE_MENU: {
			processed = true;
			break;
		}
		default: {
			break;
		}
		}
		return processed;
	}

}
