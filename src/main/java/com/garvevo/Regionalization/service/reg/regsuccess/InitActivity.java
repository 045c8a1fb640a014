/*
 * Builds the registration-success screen. It reads the booking objects from the launching intent,
 * fills the organisation, department, doctor, time and notice texts, registers click handlers, and
 * loads an advert banner and an organisation notice from two service calls. The constructor runs
 * these steps in a fixed order because InitData reads the fields set from the intent, and
 * UpdateAdList goes on to start UpdateOrgNotes. Both requests share one loading indicator: it is
 * shown before the advert request and cancelled by each callback. The rows kept in m_adListResult
 * feed both the banner image URLs and the banner click handler.
 */
package com.garvevo.Regionalization.service.reg.regsuccess;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.regsuccess.bean.GetAdListResult;
import com.garvevo.Regionalization.service.reg.regsuccess.bean.GetOrgNotesResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.DepBean;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.bean.info.DutyBean;
import com.garvevo.bean.info.DutyPeriodBean;
import com.garvevo.bean.info.OrgBean;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public
class InitActivity
{
	public RegSuccessActivity	m_context		     = null;		//上下文环境
	public OrgBean				m_regOrg		     = null;		//传入的申请注册机构信息
	public DoctorsBean        	m_regStaff	         = null;
	public DepBean				m_regDep			 = null;        //科室临床的数据对象  (选择的是科室预约)
	public DutyBean				m_regDuty			 = null;		//时间段日历的数据对象
	public DutyPeriodBean		m_regDutyPeriod      = null;        //时间段的时间对象
	public Map<String,Object>	m_user		         = null;		//传入的注册用户

	public TextView				m_propmt			 = null;
	public TextView				m_org		  		 = null;
	public TextView				m_dep			  	 = null;
    public TextView             m_staff              = null;
    public TextView             m_time               = null;
    public TextView             m_promptbottom       = null;

    public Banner 				m_advertimg		     = null;
	public String adUrlsdata       = null;
	/**
	 * Rows from the last successful advert reply; index i matches banner image i built by
	 * showListImgUrl.
	 */
	public List<RowsBean>		m_adListResult		 = new ArrayList<>();	//轮播广告数据
	public
	InitActivity(RegSuccessActivity context)
	{
		super();
		
		m_context = context;
		
		// Must run first: InitData dereferences m_regOrg, m_regDuty and m_regDutyPeriod, which are
		// set here.
		InitOutSideInPutData();

        InitData();
        
        InitListener();
		
		InitAdapter();
	}
	
	// 初始化外界输入数据
	private void
	InitOutSideInPutData()
	{
		Intent intent = m_context.getIntent();
		
		if(intent != null)
		{
			// Each extra is null when the caller did not put it into the intent.
			m_regDuty       = intent.getParcelableExtra("duty");
            m_regDutyPeriod = intent.getParcelableExtra("period");
			m_regOrg		= intent.getParcelableExtra("org");
            m_regDep       =  intent.getParcelableExtra("dep");
            m_regStaff     =  intent.getParcelableExtra("staff");
			// Unchecked cast: an extra under "user" that is not a Map throws ClassCastException
			// here.
			m_user		    = (Map<String,Object>)intent.getSerializableExtra("user");

			CommonMethod.SystemOutLog("m_regDuty",m_regDuty);
			// m_regDuty is dereferenced here, so a duty extra is required.
			CommonMethod.SystemOutLog("test",m_regDuty.getDUTY_DATE());
			CommonMethod.SystemOutLog("m_regDutyPeriod",m_regDutyPeriod);
			CommonMethod.SystemOutLog("m_regOrg",m_regOrg);
            CommonMethod.SystemOutLog("m_regDep",m_regDep);
			CommonMethod.SystemOutLog("m_regStaff",m_regStaff);
            CommonMethod.SystemOutLog("m_user",m_user);

		}
	}
	
	// 初始化数据
	
	private void
	InitData()
	{
		m_context.SetImmersionBar();

		//挂号成功信息初始化
		m_advertimg   = m_context.findViewById(R.id.regsuccess_iv_advertimg);
		m_org	      = (TextView)m_context.findViewById(R.id.regsuccess_tv_org);//注册的医院
		m_dep	      = (TextView)m_context.findViewById(R.id.regsuccess_tv_dep);//注册的科室
		m_staff	      = (TextView)m_context.findViewById(R.id.regsuccess_tv_staff);//注册的人员
		m_time		  = (TextView)m_context.findViewById(R.id.regsuccess_tv_time);//挂号时间段
		m_promptbottom= (TextView)m_context.findViewById(R.id.regsuccess_tv_promptbottom);//底部提示信息
		m_propmt 	  = (TextView)m_context.findViewById(R.id.regsuccess_tv_promptcontent);//预约信息




		// Concatenating with "" turns a null name into the text "null" instead of throwing.
		m_org.setText(m_regOrg.getORG_NAME() + "");
		m_dep.setText(m_regDuty.getDEP_NAME() + "");
		m_staff.setText(m_regDuty.getSTAFF_NAME() + "");
		// The ID is compared through its string form, so a number or a string with that text both
		// select the first message.
		if(m_regOrg.getORG_ID() != null && (m_regOrg.getORG_ID() + "").equals("116"))
        {
            m_propmt.setText("示范诊所门诊取号需取号密码，请关注手机预约短信或者挂号记录。在线支付无需取号！");//预约信息
        }
        else
		{
            m_propmt.setText("预约信息已发送到您的手机，结果以短信为准，请注意查收！\n如有疑问请拨打4000-000-000");//预约信息
        }

		// HAS_FSD: 0 只显示排班日期，1、2 另显示号源时段的起止时间
		if (m_regOrg != null && m_regOrg.getHAS_FSD() != null)
		{
			// HAS_FSD is compared as text; 0 shows only the duty date, 1 or 2 add the period's
			// start and end times, and any other value leaves m_time unchanged.
			if("0".equals(m_regOrg.getHAS_FSD() + ""))
			{
				m_time.setText(GetRegDate());
			}else if("1".equals(m_regOrg.getHAS_FSD() + "") || "2".equals(m_regOrg.getHAS_FSD() + ""))
			{
				// For a time in the form "yyyy-MM-dd HH:mm:ss", characters 10 to 15 are the space
				// plus HH:mm, giving "... HH:mm~ HH:mm"; a string shorter than 16 characters
				// throws StringIndexOutOfBoundsException.
				m_time.setText(GetRegDate() + "  " + (m_regDutyPeriod.getStartTime() + "").substring(10, 16) + "~" + (m_regDutyPeriod.getEndTime() + "").substring(10, 16));
			}
		}
		//机构的广告的入口接口
		UpdateAdList();
	}
	
	private void
    InitListener()
    {
    	// Only views that exist and are clickable get the activity as their listener; see
    	// SetOnClickListener.
    	SetOnClickListener(R.id.regsuccess_tv_gofinish);  //查询挂号记录和完成     
    	SetOnClickListener(R.id.regsuccess_tv_goregrecord);
    	SetOnClickListener(R.id.regsuccess_iv_advertimg);
    }
	
	private void
	InitAdapter()
	{
		
	}
	//轮播图广告
	public void
	UpdateAdList()
	{
		// Shown once for both requests; the ad and notes callbacks each call cancel when they
		// return.
		LoadingUtils.show(m_context);
		HashMap<String,Object> param = new HashMap<String, Object>();
		param.put("service", "advertService");
		param.put("method","getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "106");
		// Callbacks run only when the reply arrives, so the banner and notes text fill in after
		// the constructor has returned.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetAdListResult getAdListResult = GsonUtil.toGson(successResult, GetAdListResult.class);
				if (getAdListResult.getResult()!=null&&getAdListResult.getResult().equals("success"))
				{
					if (getAdListResult.getRows() != null)
					{
						// A missing or empty row list leaves m_adListResult and the banner exactly
						// as they were.
						if (getAdListResult.getRows().size() > 0) {
							if(m_adListResult != null)
							{
								m_adListResult.clear();
							}
							m_adListResult.addAll(getAdListResult.getRows());
							// Five seconds between slides.
							m_advertimg.setDelayTime(5000);
							m_advertimg.setImages(showListImgUrl())
									.setBannerStyle(1)
									.setImageLoader(new GlideImageLoader())
									.setIndicatorGravity(6)
									.setOnBannerListener(new OnBannerListener() {
										@Override
										public void OnBannerClick(int position) {
											// position indexes m_adListResult, whose order matches
											// the URLs from showListImgUrl.
											if (m_context.m_initactivity.m_adListResult != null) {
												RowsBean obj = m_context.m_initactivity.m_adListResult.get(position);
												if (obj != null) {
													AdviewGotoUtils.AdViewGoTo(m_context, obj, null);
												}
											}
										}
									})
									.start();
						}
					}
				}
				else if(!TextUtils.isEmpty(getAdListResult.getInfo()))
				{
					Toast.makeText(m_context, getAdListResult.getInfo(), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onError(Throwable e) {
				// Errors only hide the loader; the banner stays empty.
				LoadingUtils.cancel();
			}
		});
		//加载底部提示信息
		UpdateOrgNotes();
	}

	//底部提示信息服务
	public void
	UpdateOrgNotes()
	{
		HashMap<String,Object> param = new HashMap<String, Object>();
		param.put("service","newsService");
		param.put("method","getMcNotes");
		param.put("orgId",m_regOrg.getORG_ID());
		param.put("notesTypeCode","regNotice");
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				// Also cancels the shared loader, in case this reply arrives after the advert
				// reply.
				LoadingUtils.cancel();
			    GetOrgNotesResult getOrgNotesResult = GsonUtil.toGson(successResult, GetOrgNotesResult.class);
				if (getOrgNotesResult.getResult()!=null&&getOrgNotesResult.getResult().equals("success"))
				{
					if(getOrgNotesResult.getNotes() != null)
					{
						if(getOrgNotesResult.getNotes().size() > 0)
						{
							 // Only the first note is used.
							 GetOrgNotesResult.NotesBean obj=getOrgNotesResult.getNotes().get(0);
							 if(obj != null)
							 {
								 // NOTES_TEXT is parsed as HTML, so markup in the note is rendered
								 // rather than shown literally.
								 m_promptbottom.setText(Html.fromHtml(obj.getNOTES_TEXT()));
							 }
							 else
							 {
								 // The default string applies only when the first element is null;
								 // an empty list leaves the text as set in the layout.
								 m_promptbottom.setText(m_context.getResources().getString(R.string.regsuccess_promptbottom));
							 }
						}
					}
				}
				else if(!TextUtils.isEmpty(getOrgNotesResult.getInfo()))
				{
					Toast.makeText(m_context, getOrgNotesResult.getInfo(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
			}
		});
	}
	/**
	 * Builds the date label from m_regDuty and skips any part that is null. DUTY_DATE has "-"
	 * replaced by "/" and is cut to 10 characters, then the weekday name for WEEKDAY_ID 0 (Sunday)
	 * to 6 is added, then PERIOD_NAME. Example: "yyyy-MM-dd HH:mm" with WEEKDAY_ID 1 gives
	 * "yyyy/MM/dd  周一  " followed by the period name. A date shorter than 10 characters throws.
	 */
	public String
	GetRegDate()
	{
		String strRegDate = "";

		if(m_regDuty.getDUTY_DATE() != null)
		{
			strRegDate += (m_regDuty.getDUTY_DATE() + "").replaceAll("-", "/").substring(0,10);
		}
		if(m_regDuty.getWEEKDAY_ID() != null)
		{
			// Matched on the string form; any value outside 0 to 6 adds nothing.
			switch(m_regDuty.getWEEKDAY_ID() + "")
			{
			case "0" :
				strRegDate += "  周日  ";
				break;
			case "1" :
				strRegDate += "  周一  ";
				break;
			case "2" :
				strRegDate += "  周二  ";
				break;
			case "3" :
				strRegDate += "  周三  ";
				break;
			case "4" :
				strRegDate += "  周四  ";
				break;
			case "5" :
				strRegDate += "  周五  ";
				break;
			case "6" :
				strRegDate += "  周六  ";
				break;
			}
		}
		if(m_regDuty.getPERIOD_NAME() != null)
		{
			strRegDate += m_regDuty.getPERIOD_NAME();
		}

		return strRegDate;
	}

	
	/**
	 * Registers the activity itself as listener, so clicks reach RegSuccessActivity.onClick; ids
	 * not found or views not clickable get no listener.
	 */
	private void
	SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		
		if(view != null)
		{
			if(view.isClickable())
			{ 
				view.setOnClickListener(m_context);
			}
		}
	}

	/**
	 * Yields one URL per advert row in list order, each IMAGE_URL prefixed with a fixed host; an
	 * empty list gives no images.
	 */
	public List<String>	showListImgUrl( ) {
        List<String>	img = new ArrayList<>();
		for (int i = 0; i < m_context.m_initactivity.m_adListResult .size(); i++) {
			img.add("http://www.healthapp.example" +  m_context.m_initactivity.m_adListResult.get(i).getIMAGE_URL());
		}
		return img;
	}


	/**
	 * The banner calls displayImage for each URL; Glide loads it with the application context, so
	 * the load is not tied to this activity's lifecycle.
	 */
	public  class GlideImageLoader extends ImageLoader {
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			//Glide 加载图片简单用法
			Glide.with(context.getApplicationContext()).load(path).into(imageView);
		}
	}
}
