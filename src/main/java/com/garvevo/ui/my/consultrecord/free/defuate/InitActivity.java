/*
 * Fills the free-consultation detail screen from the static consult JSON and the static inway
 * flag. The constructor runs InitData, which finds the views, prepares image loading and writes
 * each field, then InitListener, which makes the back button report to the owning activity;
 * InitAdapter is empty. Both statics are read only in this constructor, so they must be assigned
 * before the screen is created.
 */
package com.garvevo.ui.my.consultrecord.free.defuate;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class InitActivity
{
	public FreeDefuateActivity m_context = null;

	/*参数*/
	//咨询信息详情
	public static JSONObject consult = null;
	/**
	 * 0 selects the waiting prompt and 1 the consultation-ended prompt; any other value leaves the
	 * prompt text as the layout defines it.
	 */
	public static int inway = 0; //0-提交 1-记录
	
	/*UI*/
	public TextView m_time = null; //咨询时间
	public TextView m_name = null; //咨询人姓名
	public TextView m_sex = null;  //咨询人姓别
	public TextView m_age = null;  //咨询人年龄
	public TextView m_content = null; //咨询内容
	public TextView m_prompt = null; //提示
	
	//头像
	public ImageView m_userimg = null;
	//初始化加载图片
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	/**
	 * 构造函数
	 * @param context
	 */
	public InitActivity(FreeDefuateActivity context)
	{
		this.m_context = context;

		//init
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 初始值
	 */
	private void InitData()
	{
		CommonMethod.SystemOutLog("consult", consult);

		//time
		m_time = (TextView) m_context.findViewById(R.id.freedefuate_tv_time);
		//name
		m_name = (TextView) m_context.findViewById(R.id.freedefuate_tv_name);
		//sex
		m_sex = (TextView) m_context.findViewById(R.id.freedefuate_tv_sex);
		//age
		m_age = (TextView) m_context.findViewById(R.id.freedefuate_tv_age);
		//content
		m_content = (TextView) m_context.findViewById(R.id.freedefuate_tv_content);
		//prompt
		m_prompt = (TextView) m_context.findViewById(R.id.freedefuate_tv_prompt);
		
		//userimg
		m_userimg = (ImageView) m_context.findViewById(R.id.freedefuate_iv_userimg);
		
		//显示图片
		imageLoader = ImageLoader.getInstance();
		// The loading, empty-URI and failed states all show the same default avatar. Images are
		// cached in memory and on disk, kept unscaled, decoded as RGB_565 at two bytes per pixel,
		// and loaded after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_userimg) // resource or drawable
				.showImageForEmptyUri(R.drawable.common_userimg) // resource or drawable
				.showImageOnFail(R.drawable.common_userimg) // resource or drawable
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();

		// Without a consult record, the else branch writes placeholder time, sex, age and content,
		// loads no avatar, and leaves the name as the layout has it.
		if (consult != null)
		{
			if (consult.opt("CONSULT_TIME") != null)
			{
				Date today = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Today's date as yyyy-MM-dd is compared with the first ten characters of
				// CONSULT_TIME, which must be at least 16 characters in yyyy-MM-dd HH:mm form. A
				// consultation from today shows characters 11 to 15, the HH:mm part; any other day
				// shows characters 0 to 15.
				String str = sdf.format(today);
				
				//当天只显示时分
				if (str.equals((consult.opt("CONSULT_TIME")+"").substring(0, 10)))
				{
					m_time.setText((consult.opt("CONSULT_TIME")+"").substring(11, 16));
				}
				else
				{
					m_time.setText((consult.opt("CONSULT_TIME")+"").substring(0, 16));
				}
			}
			else
			{
				m_time.setText("1970-01-01 00:00");
			}

			// The avatar comes from the logged-in user's ICON_URL appended to the fixed host, not
			// from the consult record; without an icon, a fixed default image path on the same
			// host is loaded.
			if (ApplicationConfig.loginUser.get("ICON_URL") != null)
			{
				String url = "http://www.healthportal.example"+ApplicationConfig.loginUser.get("ICON_URL");
				imageLoader.displayImage(url, m_userimg, options); // 获取图片
			}
			else
			{
				String url = "http://www.healthportal.example/ystresource/img/common_userimg.png";
				imageLoader.displayImage(url, m_userimg, options); // 获取图片
			}

			if (consult.opt("USER_NAME") != null)
			{
				m_name.setText(consult.opt("USER_NAME")+"");
			}
			else
			{
				m_name.setText("本人");
			}
			
			// USER_SEX codes are 1 male, 2 female and 3 unknown. A missing key shows unknown,
			// while any other code leaves the text unchanged.
			if (consult.opt("USER_SEX") != null)
			{
				if ((consult.opt("USER_SEX")+"").equals("1"))
				{
					m_sex.setText("男");
				}
				else if ((consult.opt("USER_SEX")+"").equals("2"))
				{
					m_sex.setText("女");
				}
				else if ((consult.opt("USER_SEX")+"").equals("3"))
				{
					m_sex.setText("未知");
				}
			}
			else
			{
				m_sex.setText("未知");
			}
			
			// The age gets the 岁 suffix, so 35 shows as 35岁; a missing age clears the field.
			if (consult.opt("USER_AGE") != null)
			{
				m_age.setText(consult.opt("USER_AGE")+"岁");
			}
			else
			{
				m_age.setText("");
			}
			
			if (consult.opt("CONSULT_CON") != null)
			{
				m_content.setText(consult.opt("CONSULT_CON")+"");
			}
			else
			{
				m_content.setText("");
			}
		} 
		else
		{
			m_time.setText("1970-01-01 00:00");
			m_sex.setText("未知");
			m_age.setText("0岁");
			m_content.setText("");
		}
		
		if (inway == 0)
		{
			m_prompt.setText("温馨提示:正在为您安排医事通全科医生，请您耐心等待。");
		}
		else if (inway == 1)
		{
			m_prompt.setText("温馨提示:本次咨询已结束。");
		} 
	}

	/**
	 * 单击事件
	 */
	private void InitListener()
	{
		//返回
		SetOnClickListener(R.id.freedefuate_iv_back);
	}

	/**
	 * ListView操作
	 */
	private void InitAdapter()
	{
	}

	/**
	 * 添加响应监听
	 */
	private void SetOnClickListener(int id)
	{
		// Views that are missing or not clickable get no listener, so their clicks never reach
		// EventActivity.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}

}
