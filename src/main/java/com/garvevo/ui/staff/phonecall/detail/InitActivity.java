/*
 * Fills the phone-call detail screen for one staff member from the static consultdetail JSON
 * object and from the weekly call periods fetched from the consultService web service. The
 * constructor looks up the views, shows the photo, names and remaining minutes, and makes the
 * owning activity the click listener. UpdatePhoneCallPeriodList runs on a worker thread and stores
 * result, info and callPeriodList. handler then reads those fields on the thread that built this
 * object, shows or hides the period section, and calls SetCallPeriod. SetCallPeriod groups the
 * periods by weekday for display and turns the call button on or off by checking the current time
 * against today's periods.
 */
package com.garvevo.ui.staff.phonecall.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	public PhoneCallDetailActivity m_context = null;
	
	/**
	 * Must be set to a non-null object before the constructor runs, because InitData and later
	 * methods call opt on it without a null check. Being static, it is shared by every instance.
	 */
	public static JSONObject consultdetail = null;
	
	public ImageView m_staffimg = null;
	public ImageView m_callimg = null;
	public TextView m_staffname = null;
	public TextView m_stafforg = null;
	public TextView m_staffdep = null;
	public TextView m_secremain = null;
	
	public TextView monday = null;
	public TextView tuesday = null;
	public TextView wednesday = null;
	public TextView thursday = null;
	public TextView friday = null;
	public TextView saturday = null;
	public TextView sunday = null;
	
	/**
	 * Holds one map per fetched period, with the keys period (a weekday digit, 0 for Sunday),
	 * begintime and endtime. SetCallPeriod rebuilds it and then scans it to test the current time.
	 */
	public ArrayList<Map<String, Object>> calltime = null;
	
	/**
	 * Display text for each weekday. SetCallPeriod builds it as begin~end followed by four spaces
	 * for each period of that day, and hides the row of any day whose text trims to empty.
	 */
	public String mondaystr = "";
	public String tuesdaystr = "";
	public String wednesdaystr = "";
	public String thursdaystr = "";
	public String fridaystr = "";
	public String saturdaystr = "";
	public String sundaystr = "";
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	/**
	 * Written by UpdatePhoneCallPeriodList on a worker thread and read afterwards by handler.
	 * result holds the service's status word, info holds its message when the status is not
	 * success, and callPeriodList holds the returned periods.
	 */
	public String result = null;
	public String info = null;
	public JSONArray callPeriodList = null;
	
	public InitActivity(PhoneCallDetailActivity context)
	{
		m_context = context;
		
		// InitData must run first, because it fills the view fields that the listener wiring and
		// SetCallPeriod use.
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	
	private void InitData()
	{
		CommonMethod.SystemOutLog("consultdetail", consultdetail);
		calltime = new ArrayList<Map<String,Object>>();
		m_staffimg = (ImageView)m_context.findViewById(R.id.phonecalldetail_iv_staffimg);
		m_callimg = (ImageView)m_context.findViewById(R.id.phonecalldetail_iv_phonecallimg);
		m_staffname = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_name);
		m_stafforg = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_org);
		m_staffdep = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_dep);
		m_secremain = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_secremain);
		monday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_monday);
		tuesday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_tuesday);
		wednesday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_wednesday);
		thursday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_thursday);
		friday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_friday);
		saturday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_saturday);
		sunday = (TextView)m_context.findViewById(R.id.phonecalldetail_tv_sunday);

		imageLoader = ImageLoader.getInstance();
		// The default staff image is shown while loading, for an empty URI and on failure, and
		// loaded images are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_staffimg) // resource or drawable
				.showImageForEmptyUri(R.drawable.common_staffimg) // resource or drawable
				.showImageOnFail(R.drawable.common_staffimg) // resource or drawable
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		
		// opt returns null only when the key is missing, so any STAFF_ICON that is present is
		// appended to the fixed host to form the image URL.
		if(consultdetail.opt("STAFF_ICON") != null)
		{
			String url="http://www.clinic.example"+consultdetail.opt("STAFF_ICON").toString();
			imageLoader.displayImage(url, m_staffimg, options);
		}
		else
		{
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
		
		// A missing key and a value whose text is "null" (as JSONObject.NULL prints) both fall
		// back to the placeholder text. The organisation and department fields below use the same
		// test.
		if(consultdetail.opt("STAFF_NAME") == null || ("" + consultdetail.opt("STAFF_NAME")).equals("null"))
		{
			m_staffname.setText("暂无");
		}
		else
		{
			m_staffname.setText("" + consultdetail.opt("STAFF_NAME"));
		}
		
		if(consultdetail.opt("ORG_NAME") == null || ("" + consultdetail.opt("ORG_NAME")).equals("null"))
		{
			m_stafforg.setText("暂无");
		}
		else
		{
			m_stafforg.setText("" + consultdetail.opt("ORG_NAME"));
		}
		
		if(consultdetail.opt("DEP_NAME") == null || ("" + consultdetail.opt("DEP_NAME")).equals("null"))
		{
			m_staffdep.setText("暂无");
		}
		else
		{
			m_staffdep.setText("" + consultdetail.opt("DEP_NAME"));
		}
		
		// Example: a CALL_SEC_REMAIN of 125 gives 125/60 = 2, plus 1 for the 5 leftover seconds,
		// so 3 minutes are shown, while exactly 120 gives 2. A missing or null value shows 0
		// minutes.
		if(consultdetail.opt("CALL_SEC_REMAIN") != null && !("" + consultdetail.opt("CALL_SEC_REMAIN")).equals("null"))
		{
			int calltimeminutes = Integer.parseInt("" + consultdetail.opt("CALL_SEC_REMAIN"));
			// seconds rounded up to whole minutes
			int secremain = calltimeminutes/60 + ((calltimeminutes%60)>0?1:0);
			m_secremain.setText("剩余时间:" + secremain + "分钟");
		}
		else
		{
			m_secremain.setText("剩余时间：0分钟");
		}
	}
	
	/**
	 * Each listed view gets the activity as its click listener, so its clicks reach
	 * PhoneCallDetailActivity.onClick.
	 */
	private void InitListener()
	{
		this.SetOnClickListener(R.id.phonecalldetail_iv_back);
		this.SetOnClickListener(R.id.phonecalldetail_iv_phonecallimg);
		this.SetOnClickListener(R.id.phonecalldetail_bu_pay);
		this.SetOnClickListener(R.id.phonecalldetail_tv_evaluate);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * Called from the worker thread started in PhoneCallDetailActivity.onResume, and waits for
	 * RegAction.callMethod to return the staff member's periods with status C. It stores the
	 * parsed outcome in result, and in callPeriodList or info. A null response or a JSON parse
	 * error leaves those fields as the previous call left them.
	 */
	public void UpdatePhoneCallPeriodList()
	{
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getCallPeriod");
		param.put("staffId", "" + consultdetail.opt("STAFF_ID"));
		param.put("status", "C");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				result = (String)jsonObject.opt("result");
				if(result.equals("success"))
				{
					CommonMethod.SystemOutLog("result", result);
					callPeriodList = jsonObject.optJSONArray("callPeriodList");
					CommonMethod.SystemOutLog("callPeriodList", callPeriodList);
				}
				else
				{
					info = (String)jsonObject.opt("info");
					CommonMethod.SystemOutLog("info", info);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Created without a Looper argument, so it is bound to the looper of the thread that
	 * constructs InitActivity, which is the main thread during onCreate. The view updates below
	 * therefore run on the UI thread even though the data was fetched on a worker thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case ConstDefault.HandlerMessage.PhoneCallDetail_UpdateCallPeriod:
				{
					CommonMethod.SystemOutLog("-----PhoneCallDetailRecord_UpdateCallPeriod-----", null);
					// When there are periods, the period block and its two divider lines are shown
					// and filled. When the list is empty or absent, they are hidden. Any other
					// outcome shows the service's info text as a toast.
					if(result != null && result.equals("success"))
					{
						if(callPeriodList != null && callPeriodList.length() > 0)
						{
							m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_callperiod, true);
							m_context.LayoutShowOrHide(R.id.phonecalldetail_v_callperiodtopline, true);
							m_context.LayoutShowOrHide(R.id.phonecalldetail_v_callperiodbottomline, true);
							SetCallPeriod();
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_callperiod, false);
							m_context.LayoutShowOrHide(R.id.phonecalldetail_v_callperiodtopline, false);
							m_context.LayoutShowOrHide(R.id.phonecalldetail_v_callperiodbottomline, false);
						}
					}
					else
					{
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					}
					
					// The evaluate view is shown only when the consult has no EVALUATION_NUM key.
					if(consultdetail.opt("EVALUATION_NUM") == null)
					{
						m_context.LayoutShowOrHide(R.id.phonecalldetail_tv_evaluate, true);
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.phonecalldetail_tv_evaluate, false);
					}
					
					// Closes the loading dialog once the update has been applied, whatever the
					// outcome.
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
					break ;

				default :
					break;
			}
		};
	};
	
	/**
	 * Reads callPeriodList, and handler calls it only after a successful fetch that returned at
	 * least one period.
	 */
	private void SetCallPeriod()
	{
		// start from scratch so a repeated update does not append the same periods again
		mondaystr = "";
		tuesdaystr = "";
		wednesdaystr = "";
		thursdaystr = "";
		fridaystr = "";
		saturdaystr = "";
		sundaystr = "";
		calltime.clear();
		
		// Each entry is sorted by its WEEKLY text, from 0 for Sunday to 6 for Saturday, and other
		// values are skipped. Example: two WEEKLY 1 entries, 08:00 to 10:00 and 14:00 to 16:00,
		// give mondaystr "08:00~10:00    14:00~16:00    " and add two calltime maps with period 1.
		for(int i = 0;i < callPeriodList.length();i++)
		{
			JSONObject object = (JSONObject)callPeriodList.opt(i);
			
			if((object.opt("WEEKLY")+"").equals("0"))
			{
				sundaystr = sundaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "0");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("1"))
			{
				mondaystr = mondaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "1");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("2"))
			{
				tuesdaystr = tuesdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "2");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("3"))
			{
				wednesdaystr = wednesdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "3");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("4"))
			{
				thursdaystr = thursdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "4");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("5"))
			{
				fridaystr = fridaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "5");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
			else if((object.opt("WEEKLY")+"").equals("6"))
			{
				saturdaystr = saturdaystr + object.opt("BEGIN_TIME") + "~" + object.opt("END_TIME") + "    ";
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("period", "6");
				item.put("begintime", object.opt("BEGIN_TIME")+"");
				item.put("endtime", object.opt("END_TIME")+"");
				calltime.add(item);
			}
		}
		monday.setText(mondaystr);
		tuesday.setText(tuesdaystr);
		wednesday.setText(wednesdaystr);
		thursday.setText(thursdaystr);
		friday.setText(fridaystr);
		saturday.setText(saturdaystr);
		sunday.setText(sundaystr);
		// Trimming removes the trailing separator spaces, so a day is hidden only when it received
		// no period.
		if(mondaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_mondaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_mondaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_mondaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_mondaybottomline, true);
		}
		if(tuesdaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_tuesdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_tuesdaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_tuesdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_tuesdaybottomline, true);
		}
		if(wednesdaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_wednesdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_wednesdaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_wednesdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_wednesdaybottomline, true);
		}
		if(thursdaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_thursdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_thursdaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_thursdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_thursdaybottomline, true);
		}
		if(fridaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_fridaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_fridaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_fridaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_fridaybottomline, true);
		}
		if(saturdaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_saturdaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_saturdaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_saturdaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_saturdaybottomline, true);
		}
		if(sundaystr.trim().equals(""))
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_sundaylayout, false);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_sundaybottomline, false);
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.phonecalldetail_rl_sundaylayout, true);
			m_context.LayoutShowOrHide(R.id.phonecalldetail_v_sundaybottomline, true);
		}
		
		// The call image is turned on, with tag "1", only when more than zero seconds remain and
		// the current time lies inside one of today's periods. Otherwise it shows the off image
		// with tag "0".
		if(consultdetail.opt("CALL_SEC_REMAIN") != null && !("" + consultdetail.opt("CALL_SEC_REMAIN")).equals("null"))
		{
			int calltimeminutes = Integer.parseInt("" + consultdetail.opt("CALL_SEC_REMAIN"));
			if(calltimeminutes > 0)
			{
				m_callimg.setTag("1");
				m_callimg.setImageResource(R.drawable.phonecalldetailrecord_phonecallon);
				
				// DAY_OF_WEEK starts with Sunday = 1, periods use Sunday = 0
				String mWaystr = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
				int mWay = Integer.parseInt(mWaystr);
				// Example: on a Wednesday DAY_OF_WEEK is 4, so waystr is "3", which matches the
				// periods whose WEEKLY was 3.
				String waystr = String.valueOf(mWay - 1);
				CommonMethod.SystemOutLog("mWay", waystr);

				boolean beg = false;
				// Stops at the first of today's periods that contains the current minute.
				for(int i=0;i<calltime.size();i++)
				{
					if((calltime.get(i).get("period")+"").equals(waystr))
					{
						if(JudgeBetween(calltime.get(i)))
						{
							beg = true;
							m_callimg.setTag("1");
							m_callimg.setImageResource(R.drawable.phonecalldetailrecord_phonecallon);
							break;
						}
					}
				}
				if(!beg)
				{
					m_callimg.setTag("0");
					m_callimg.setImageResource(R.drawable.phonecalldetailrecord_phonecalloff);
				}
			}
			else
			{
				m_callimg.setTag("0");
				m_callimg.setImageResource(R.drawable.phonecalldetailrecord_phonecalloff);
			}
		}
		else
		{
			m_callimg.setTag("0");
			m_callimg.setImageResource(R.drawable.phonecalldetailrecord_phonecalloff);
		}
	}
	
	/**
	 * Reads each time as two digits at positions 0 to 1 and two digits at positions 3 to 4, and
	 * turns them into first*60 + second. It then tests the current local minute of the day against
	 * that range, with both ends inclusive. Example: "09:00" and "11:30" give 540 and 690, so
	 * 10:15 (615) is inside and 11:30 itself still counts.
	 */
	private boolean JudgeBetween(Map<String,Object> time)
	{
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int minuteOfDay = hour * 60 + minute;

        String begintimestr = time.get("begintime")+"";
		CommonMethod.SystemOutLog("begintimestr", begintimestr);
		String endtimestr = time.get("endtime")+"";
		CommonMethod.SystemOutLog("endtimestr", endtimestr);
		String beginmin = begintimestr.substring(0, 2);
		CommonMethod.SystemOutLog("beginmin", beginmin);
		String beginsec = begintimestr.substring(3, 5);
		CommonMethod.SystemOutLog("beginsec", beginsec);
		String endmin = endtimestr.substring(0, 2);
		CommonMethod.SystemOutLog("endmin", endmin);
		String endsec = endtimestr.substring(3, 5);
		CommonMethod.SystemOutLog("endsec", endsec);
		
		int start = Integer.parseInt(beginmin)*60 + Integer.parseInt(beginsec);
		int end = Integer.parseInt(endmin)*60 + Integer.parseInt(endsec);
		
        if (minuteOfDay >= start && minuteOfDay <= end)
        {
        	CommonMethod.SystemOutLog("在范围内", null);
            return true;
        }
        else
        {
        	CommonMethod.SystemOutLog("在范围外", null);
        	return false;
        }
	}

	/**
	 * Views that are missing from the layout or are not clickable are left without a listener.
	 */
	private void SetOnClickListener(int id)
	{
		View view = (View) m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
