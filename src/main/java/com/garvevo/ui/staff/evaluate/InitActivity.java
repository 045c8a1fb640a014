/*
 * Binds the staff evaluation screen and submits the evaluation. Callers set the static m_staff,
 * m_srcid and m_inway beforehand. Construction shows the staff photo, name and organisation, and
 * wires the rating bar and text box so that picking a rating fills in a stock phrase until the
 * user writes text of their own. UpdateEvaluate runs on a worker thread and leaves its outcome in
 * result and info. The handler then reads them on the main thread to show a toast, finish on
 * success and dismiss the loading dialog.
 */
package com.garvevo.ui.staff.evaluate;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class InitActivity
{
	public StaffEvaluateActivity m_context = null;
	
	public static String m_srcid=null;
	public static JSONObject m_staff=null;
	/**
	 * Selects typeCode in UpdateEvaluate: values 0 to 4 map to five service types, and any other
	 * value sends no typeCode.
	 */
	public static int m_inway=0;
	
	/**
	 * Indexed by whole-star rating: 0 stars clears the text and 1 to 5 give the stock phrases.
	 * afterTextChanged also compares the text against every entry.
	 */
	public String[] evdefaultstr=new String[]
	{
		"",
		"希望医生更加努力为患者服务。",
		"白衣天使、爱岗敬业，再接再厉。",
		"以人为本、诚信服务，呵护每一位病人。",
		"悬壶济世、救死扶伤，用青春和年华，换来无数病人的微笑与感谢。",
		"医术高超、医德高尚、妙手回春，平凡孕育着伟大，奉献酝酿着崇高。"
	};
	public RatingBar m_evaluateratingbar=null;
	public EditText m_staffevaluatecontent=null;
	/**
	 * True while the text box holds a stock phrase; only then does a rating change overwrite the
	 * text.
	 */
	public boolean checkcanflash=true;
	public ImageView m_staffimg=null;
	public TextView m_staffname=null;
	public TextView m_stafforgname=null;
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	public InitActivity(StaffEvaluateActivity context)
	{
		this.m_context=context;
	    InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_staffimg=(ImageView) m_context.findViewById(R.id.staffevaluate_iv_staffimg);
		m_staffname=(TextView) m_context.findViewById(R.id.staffevaluate_tv_staffname);
		m_stafforgname=(TextView) m_context.findViewById(R.id.staffevaluate_tv_stafforg);
		
		m_evaluateratingbar=(RatingBar) m_context.findViewById(R.id.staffevaluate_rb_evaluateratingbar);
		m_staffevaluatecontent=(EditText) m_context.findViewById(R.id.staffevaluate_et_staffevaluatecontent);
		m_evaluateratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,boolean fromUser)
			{
				// Truncation means 4.5 stars picks entry 4. The setText below fires
				// afterTextChanged, which keeps the flag true because the new text matches an
				// entry.
				int ratingnumber=(int)rating;
				if (checkcanflash) 
				{
					switch (ratingnumber)
					{
					case 0:
						m_staffevaluatecontent.setText(evdefaultstr[0]);
						break;
					case 1:
						m_staffevaluatecontent.setText(evdefaultstr[1]);
						break;
					case 2:
						m_staffevaluatecontent.setText(evdefaultstr[2]);
						break;
					case 3:
						m_staffevaluatecontent.setText(evdefaultstr[3]);
						break;
					case 4:
						m_staffevaluatecontent.setText(evdefaultstr[4]);
						break;
					case 5:
						m_staffevaluatecontent.setText(evdefaultstr[5]);
						break;
					}
					//设置光标默认在输入内容末尾
					m_staffevaluatecontent.setSelection(m_staffevaluatecontent.getText().toString().length());
				}
			}
		});
		m_staffevaluatecontent.addTextChangedListener(new TextWatcher()
		{				
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count)
			{
			}		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				CommonMethod.SystemOutLog("-----beforeTextChanged-----", null);
			}		
			@Override
			public void afterTextChanged(Editable s)
			{
				CommonMethod.SystemOutLog("-----afterTextChanged-----", null);
				if (checkcanflash) 
				{
					// The flag is cleared and restored only on an exact match. Once the user types
					// anything else, for example by appending one character, it stays false,
					// because this block runs only while it is true, so later rating changes leave
					// the text alone.
					checkcanflash=false;
					for (int i = 0; i < evdefaultstr.length; i++)
					{
						if (s.toString().equals(evdefaultstr[i]))
						{
							CommonMethod.SystemOutLog("s", s.toString());
							CommonMethod.SystemOutLog("defaultstr", evdefaultstr[i]);
							checkcanflash=true;
						}
					}
				}
			}
		});
		
		imageLoader = ImageLoader.getInstance();
		// The default staff image covers loading, empty-URI and failure cases, and loaded images
		// are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_staffimg)
		.showImageForEmptyUri(R.drawable.common_staffimg)
		.showImageOnFail(R.drawable.common_staffimg)
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.build();
		
        // STAFF_ICON is a path appended to the fixed host; when the key is absent, opt returns
        // null and the default image is set instead.
        if (m_staff.opt("STAFF_ICON")!=null)
		{
        	String url="http://www.health-portal.example"+ m_staff.opt("STAFF_ICON");
        	imageLoader.displayImage(url, m_staffimg, options);
		}
		else 
		{
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
        // The casts assume m_staff holds these values as strings.
        m_staffname.setText((String)m_staff.opt("STAFF_NAME"));
        m_stafforgname.setText((String)m_staff.opt("ORG_NAME"));
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.staffevaluate_iv_back);
		SetOnClickListener(R.id.staffevaluate_bu_goevaluate);
	}
	
	private void InitAdapter()
	{
		
	}

	/**
	 * Runs on the worker thread and blocks on RegAction.callMethod. mark carries the evaluation
	 * text and number the whole-star rating as a string; the outcome is left in result and info
	 * for the handler rather than returned.
	 */
	public void UpdateEvaluate(String mark,String number)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service","evaluateService");
		param.put("method", "addEvaluation");
		if (m_inway==0) 
		{
			param.put("typeCode","today_reg");
		}
		else if (m_inway==1)
		{
			param.put("typeCode","reg");
		}
		else if (m_inway==2)
		{
			param.put("typeCode","consult_call");
		}
		else if (m_inway==3)
		{
			param.put("typeCode","consult_txt");
		}
		else if (m_inway==4) 
		{
			param.put("typeCode","consult_free");
		}
		// String concatenation turns a missing user id into the text "null" instead of throwing.
		param.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
		param.put("mark",mark);
		param.put("evaluationNum",number);
		param.put("staffId",""+m_staff.opt("STAFF_ID"));
		param.put("srcId", m_srcid);

		String resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap", resultMap);
		//校验结果
		if(resultMap!=null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// Only the exact string "success" counts; any other result takes the server's info
				// text, which the handler shows as the toast.
				result = (String) jsonObject.opt("result");
				if (result.equals("success"))
				{
					CommonMethod.SystemOutLog("result", result);
				}
				else 
				{
					info = (String) jsonObject.opt("info");
					CommonMethod.SystemOutLog("info", info);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// A response that is not valid JSON clears result and sets a retry message for the
				// handler to show.
				result = null;
				info = "评价提交失败，请稍后重试！";
			}
		}
	}
	
	private void SetOnClickListener(int id)
	{
		View v=m_context.findViewById(id);
		if (v!=null)
		{
			if (v.isClickable())
			{
				v.setOnClickListener(m_context);
			}
		}
	}
	
	public String result=null;
	public String info=null;
	
    /**
     * Created without a Looper argument, so it binds to the thread that constructs InitActivity,
     * the main thread during onCreate. That is why the worker thread signals here instead of
     * touching views itself.
     */
    public Handler handler = new Handler()
    {
    	@Override
    	public void handleMessage(Message msg)
    	{
    		switch (msg.what)
			{
				case ConstDefault.HandlerMessage.StaffEvaluate_UpdateEvaluate:
					CommonMethod.SystemOutLog("-----StaffEvaluate_UpdateEvaluate-----", null);
					// The null check covers a parse failure; on success the screen closes,
					// otherwise info is shown.
					if (result!=null && result.equals("success"))
					{
						Toast.makeText(m_context, "您的评价已经提交！", Toast.LENGTH_SHORT).show();
						m_context.finish();
					}
					else 
					{
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					}
				    // The activity's loading dialog is dismissed in both outcomes, but only if it
				    // is still showing.
				    if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
}
