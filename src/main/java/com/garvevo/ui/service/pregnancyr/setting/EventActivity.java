/*
 * Handles input on the pregnancy-reminder settings screen: two date pickers, the months spinner,
 * the order button, the confirmation popup and the back key. The date pickers write yyyy-MM-dd
 * text into the screen's fields. The order button runs SubmitOrder, which validates those fields
 * and then fills and shows the popup. The popup's order button copies the popup values, an end
 * date and the total price into the static fields of the payway InitActivity, then opens
 * PregnancyrPayWayActivity, which reads them. All shared state, including monthnum and the popup
 * views, lives on m_context.m_initactivity.
 */
package com.garvevo.ui.service.pregnancyr.setting;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.pregnancyr.payway.PregnancyrPayWayActivity;
import com.garvevo.utils.RegUtil;
import com.garvevo.utils.ValUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EventActivity 
{
	public PregnancyrSettingActivity m_context = null;

	/**
	 * 构造函数
	 * @param settingActivity
	 */
	public EventActivity(PregnancyrSettingActivity settingActivity)
	{
		this.m_context=settingActivity;
	}
	
	/**
	 * 
	 * @Title: onClick
	 *  响应点击事件
	 */
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
			case R.id.pregnancyrsetting_iv_back:
			// Back first closes an open confirmation popup; only when the popup is hidden does it
			// leave the screen.
			if(m_context.findViewById(R.id.pregnancyrsetting_rl_payinfopoplayout).getVisibility()==View.VISIBLE)
				m_context.LayoutShowOrHide(R.id.pregnancyrsetting_rl_payinfopoplayout, false);
			else
				m_context.finish();
			break;
			case R.id.pregnancyrsetting_tv_pregnanttime:
				CommonMethod.SystemOutLog("-----选择怀孕日期-----", null);
				Calendar c = Calendar.getInstance();
				// The picker opens on today's date; Calendar.MONTH is zero-based, which is what
				// DatePickerDialog expects.
				setDateTime(R.id.pregnancyrsetting_tv_pregnanttime, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			break;
			case R.id.pregnancyrsetting_tv_effectivetime:
				CommonMethod.SystemOutLog("-----选择生效日期-----", null);
				Calendar c2 = Calendar.getInstance();
				setDateTime(R.id.pregnancyrsetting_tv_effectivetime, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));
			break;
			case R.id.pregnancyrsetting_bu_orderbutton:
				CommonMethod.SystemOutLog("-----确认支付-----", null);
				SubmitOrder();
			break;
			// Tapping the popup layout itself closes it, just as the cancel text does.
			case R.id.pregnancyrsetting_rl_payinfopoplayout:
				CommonMethod.SystemOutLog("-----弹出支付信息-----", null);
				m_context.LayoutShowOrHide(R.id.pregnancyrsetting_rl_payinfopoplayout, false);
			break;
			case R.id.pregnancyrsetting_tv_cencal:
				CommonMethod.SystemOutLog("-----弹出信息取消-----", null);
				m_context.LayoutShowOrHide(R.id.pregnancyrsetting_rl_payinfopoplayout, false);
			break;
			case R.id.pregnancyrsetting_tv_order:
				CommonMethod.SystemOutLog("-----提交订单-----", null);
				// The unqualified InitActivity here is the settings package's class (product,
				// favorableprice); the fully qualified names refer to the payway class, whose
				// statics the next screen reads.
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.productId = ""+InitActivity.product.opt("PRODUCT_ID");
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.userName = m_context.m_initactivity.popnickname.getText().toString().trim();
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.callPhone = m_context.m_initactivity.popcallphone.getText().toString().trim();
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.startTime = m_context.m_initactivity.popeffectivetime.getText().toString().trim();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = null;
				try
				{
					date = sdf.parse(m_context.m_initactivity.popeffectivetime.getText().toString().trim());
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				CommonMethod.SystemOutLog("date", sdf.format(date));
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// The end date is the start date plus the chosen number of months; with monthnum
				// 3, a start on the 10th of a month ends on the 10th three months later.
				calendar.add(Calendar.MONTH, m_context.m_initactivity.monthnum);
				CommonMethod.SystemOutLog("endTime", sdf.format(calendar.getTime()));
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.endtime = sdf.format(calendar.getTime());
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.pregnanttime = m_context.m_initactivity.poppregnanttime.getText().toString().trim();
				// This is the same product as SubmitOrder's popup total, but stored unformatted;
				// the payway screen formats it to two decimals.
				com.garvevo.ui.service.pregnancyr.payway.InitActivity.totelprice = ""+(double)m_context.m_initactivity.monthnum*InitActivity.favorableprice;
				m_context.go(PregnancyrPayWayActivity.class);
			break;
			default:
			break;
		}
	}
	
	/**
	 * 
	 * @Title: onItemSelected
	 *  响应条目选择
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		switch (parent.getId()) 
		{
			case R.id.pregnancyrsetting_sp_cycle:
				//重新选择的时间改变提醒选项
				m_context.m_initactivity.monthnum = position+1;
			break;
	
			default:
			break;
		}
	}
	
	/**
	 * 提交样例
	 */
	private void SubmitOrder()
	{
		// The checks run in order: pregnancy date, nickname, phone present and valid by
		// ValUtil.isMobile, effective date, then the two date comparisons. Each failing check
		// shows a toast and returns before the popup appears.
		int compardata = 0;
		String pregnantdata = m_context.m_initactivity.pregnanttime.getText().toString().trim();
		if(TextUtils.isEmpty(pregnantdata))
		{
			Toast.makeText(m_context, "请选择怀孕日期", Toast.LENGTH_SHORT).show();
			return;
		}
		String username = m_context.m_initactivity.nickname.getText().toString().trim();
		if(TextUtils.isEmpty(username))
		{
			Toast.makeText(m_context, "输入孕妈昵称", Toast.LENGTH_SHORT).show();
			return;
		}
		String phonenumber = m_context.m_initactivity.callphone.getText().toString().trim();
		if(TextUtils.isEmpty(phonenumber))
		{
			Toast.makeText(m_context, "请输入接收手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!ValUtil.isMobile(phonenumber))
		{
			Toast.makeText(m_context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		String effectivedata = m_context.m_initactivity.effectivetime.getText().toString().trim();
		if(TextUtils.isEmpty(effectivedata))
		{
			Toast.makeText(m_context, "请选择生效日期", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// CompareDate is negative only when the effective date is earlier, so an effective date
		// equal to the pregnancy date passes.
		compardata = CompareDate(m_context.m_initactivity.effectivetime.getText().toString(), m_context.m_initactivity.pregnanttime.getText().toString());
		if(compardata<0)
		{
			Toast.makeText(m_context, "生效日期不能小于怀孕日期", Toast.LENGTH_SHORT).show();
			return;
		}
		Date d = new Date();
		// This compares against today's date text from RegUtil.formatDate, parsed by CompareDate
		// with the same yyyy-MM-dd pattern; an effective date of today gives 0 and passes.
		compardata = CompareDate(m_context.m_initactivity.effectivetime.getText().toString(), RegUtil.formatDate(d));
		if(compardata<0)
		{
			Toast.makeText(m_context, "生效日期不能小于当前时间", Toast.LENGTH_SHORT).show();
			return;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try 
		{
			date = sdf.parse(m_context.m_initactivity.pregnanttime.getText().toString());
		} catch (ParseException e) 
		{

			e.printStackTrace();
		}
		CommonMethod.SystemOutLog("date", sdf.format(date));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The reminder range ends ten months after the pregnancy date.
		calendar.add(Calendar.MONTH, 10);
		CommonMethod.SystemOutLog("endtime", sdf.format(calendar.getTime()));
		String pregnantaddtenmonth = sdf.format(calendar.getTime());
		
		CommonMethod.SystemOutLog("pregnantaddtenmonth", pregnantaddtenmonth);
		Date effmonth = null;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		try 
		{
			effmonth = sdf1.parse(m_context.m_initactivity.effectivetime.getText().toString());
		} catch (ParseException e) 
		{

			e.printStackTrace();
		}
		CommonMethod.SystemOutLog("effmonth", sdf1.format(effmonth));
		
		int monthspace = 0;
		try 
		{
			monthspace = getMonthSpace(sdf1.format(effmonth), pregnantaddtenmonth);
			CommonMethod.SystemOutLog("monthspace", monthspace);
		}
		catch (ParseException e) 
		{
			e.printStackTrace();
		}
		
		CommonMethod.SystemOutLog("monthnum", m_context.m_initactivity.monthnum);
		// The chosen months must fit between the effective date and that end. For example, a
		// pregnancy date on the 10th of one month and an effective date on the 10th two months
		// later leave 8 whole months, so choosing 9 is refused.
		if(monthspace<m_context.m_initactivity.monthnum)
		{
			Toast.makeText(m_context, "亲，您的的选择已超过提醒范围，请重新选择怀孕日期", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The popup shows the validated values; the popup's order button later reads them back
		// from these views rather than from the input fields.
		m_context.m_initactivity.poppregnanttime.setText(pregnantdata);
		m_context.m_initactivity.popnickname.setText(username);
		m_context.m_initactivity.popcallphone.setText(phonenumber);
		m_context.m_initactivity.popeffectivetime.setText(effectivedata);
		m_context.m_initactivity.poptimes.setText(""+m_context.m_initactivity.monthnum+"月");
		// The total is months times favorableprice, shown with two decimals and the 元 suffix.
		m_context.m_initactivity.poptotelprice.setText(String.format("%.2f", (double)m_context.m_initactivity.monthnum*InitActivity.favorableprice)+"元");
		m_context.LayoutShowOrHide(R.id.pregnancyrsetting_rl_payinfopoplayout, true);
	}

	// 将时间赋值给textView
	private void setDateTime(int viewid, int year, int month, int day) 
	{
		// Both cases open a picker seeded with the given date; the listener class decides which
		// text field receives the chosen date.
		switch (viewid) 
		{
			case R.id.pregnancyrsetting_tv_pregnanttime:
				new DatePickerDialog(m_context, new pregnanttimelistener(), year, month, day).show();
			break;
			case R.id.pregnancyrsetting_tv_effectivetime:
				new DatePickerDialog(m_context, new effectivetimelistener(), year, month, day).show();
			break;
			default:
			break;
		}
	}

	// 动态改变month//怀孕日期
	private class pregnanttimelistener implements DatePickerDialog.OnDateSetListener 
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
		{
			updatePregnantTimeDisplay(year, monthOfYear, dayOfMonth);
		}
	}
	
	// 动态改变month//生效日期
	private class effectivetimelistener implements DatePickerDialog.OnDateSetListener 
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
		{
			updateEffectiveTimeDisplay(year, monthOfYear, dayOfMonth);
		}
	}	

	// pregnanttime显示
	private void updatePregnantTimeDisplay(int year, int monthOfYear, int dayOfMonth) 
	{
		// monthOfYear is zero-based, so 1 is added. A month or day below 10 gets a leading zero,
		// so month index 2 and day 5 give "-03-05", the form that CompareDate and the other
		// parsers read.
		m_context.m_initactivity.pregnanttime.setText(
				new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
	}
	// effectivetime显示
	private void updateEffectiveTimeDisplay(int year, int monthOfYear, int dayOfMonth) 
	{
		m_context.m_initactivity.effectivetime.setText(
				new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear+ 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
	}
	
	/**
	 * Parses both yyyy-MM-dd strings into calendars and returns Calendar.compareTo: negative when
	 * targettime is earlier, 0 for the same day, positive when later.
	 */
	private int CompareDate(String targettime,String comparetime)
	{
		 int result = 0;
		 String s1 = targettime;
		 String s2 = comparetime;
		 DateFormat df = new SimpleDateFormat("yyyy-MM-dd"); 
		 Calendar c1 = Calendar.getInstance();
		 Calendar c2 = Calendar.getInstance();
	     try
	     {
	    	 c1.setTime(df.parse(s1));
	         c2.setTime(df.parse(s2));
	     }
	     catch(ParseException e)
	     {
	    	CommonMethod.SystemOutLog("格式不正确", null);
	     } 
	     result = c1.compareTo(c2);
	     return result;
	}
	
	/**
	 * 
	 * @Title: getMonthSpace
	 *  计算时间跨度
	 */
	public int getMonthSpace(String date1, String date2) throws ParseException
	{  
		int result = 0;  
	  
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1 = Calendar.getInstance();  
		Calendar c2 = Calendar.getInstance();  
	  
		c1.setTime(sdf.parse(date1));  
		c2.setTime(sdf.parse(date2));
		int resultyear = c2.get(Calendar.YEAR)-c1.get(Calendar.YEAR);
		CommonMethod.SystemOutLog("resultyear", resultyear);
		int resultmonth = (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));
		CommonMethod.SystemOutLog("resultmonth", resultmonth);
		// This whole-month count uses the year and month fields alone and ignores days; date1 in
		// month 1 and date2 in month 3 of the same year give 2.
		result = resultmonth+resultyear*12;
		c1.add(Calendar.MONTH, result);
		// If date1 plus that count passes date2, the last month is incomplete and is dropped. From
		// the 31st to the 15th two months later, adding 2 lands past the 15th, so the result is 1.
		if(c1.after(c2)) result--;
		CommonMethod.SystemOutLog("result", result);
		return result;
    }
	
	/**
	 * 
	 * @Title: onKeyDown
	 *  响应按下事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
        // Back and menu are reported as handled; other keys reach the default handling.
        switch (keyCode) 
        {
	        case KeyEvent.KEYCODE_BACK:
	        // As with the back icon, a press while the popup is open only closes the popup.
	        if(m_context.findViewById(R.id.pregnancyrsetting_rl_payinfopoplayout).getVisibility()==View.VISIBLE)
				m_context.LayoutShowOrHide(R.id.pregnancyrsetting_rl_payinfopoplayout, false);
			else
				m_context.finish();
	        return true;
	        case KeyEvent.KEYCODE_MENU:
	        	return true;
		    default:break;
        }
        return false;
	}
}
