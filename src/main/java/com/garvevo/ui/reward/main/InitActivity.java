/*
 * Builds the reward screen for a RewardMainActivity and runs its three requests to the rewards
 * service. The constructor binds the widgets and fills the staff header from the static m_staff,
 * so m_staff must be set before construction. A worker thread calls UpdateRewardData,
 * UpdateRewardList or UpdateRewards, each of which stores the reply in fields and then posts a
 * message. The handler reads those fields on the UI thread. The static inway decides whether the
 * header text and the request parameters are fixed or come from the staff record. When addRewards
 * succeeds, the handler copies the reply values into the pay-way InitActivity statics and opens
 * RewardPayWayActivity.
 */
package com.garvevo.ui.reward.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RewardMainListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.reward.payway.RewardPayWayActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	public RewardMainActivity m_context = null;
	public RelativeLayout m_thumbsuplayout = null, m_flowerslayout = null, m_bannerlayout = null, m_goldlayout = null;
	public ImageView m_staffimg = null;
	public TextView m_staffname = null, m_stafflevel = null;
	public ImageView m_thumbsupimg = null, m_flowersimg = null, m_bannerimg = null, m_goldimg = null;
	public TextView m_thumbsup = null, m_flowers = null, m_banner = null, m_gold = null;
	public TextView m_staffprompt = null;
	
	/**
	 * Index into the parallel lists totalprice and baseid that UpdateRewards sends. The default 0
	 * picks the first reward level, which is also the one the handler shows first.
	 */
	public int choose = 0;
	public TextView m_staffpromptinfo = null;
	public TextView m_totalprice = null;
	
	/**
	 * Static staff record, read by InitData during construction and by every request method.
	 * InitData dereferences it without a check, so it must be non-null before the constructor
	 * runs.
	 */
	public static JSONObject m_staff = null;
	
	
	/**
	 * When 2, the header uses fixed texts and the requests send only staffId. UpdateRewardList
	 * also sends staffUserId for 0 and 1. UpdateRewards does the same for every value other than
	 * 2.
	 */
	public static int inway = 0;
	/**
	 * Parallel lists, filled by the handler with one entry per reward level at the same index i,
	 * so totalprice.get(k), baseid.get(k) and prompt.get(k) describe one level.
	 */
	public ArrayList<String> totalprice = null;
	public ArrayList<String> baseid = null;
	public ArrayList<String> prompt = null;
	/**
	 * Reply fields written by UpdateRewards on a worker thread and read by the
	 * RewardMain_UpdateRewards case.
	 */
	public String addrewardsresult = null;
	public String addrewardsinfo = null;
	public String addrewardsid = null;
	public String amount = null;
	public String staffuserid = null;
	public String staffid = null;
	
	public RewardMainListAdapter rmladapter = null;
	public ListView m_rewardlistview = null;
	
	public String rewardresult = null;
	public String rewardinfo = null;
	public JSONArray rewardlist = null;
	
	public String rewarddataresult = null;
	public String rewarddatainfo = null;
	public JSONArray rewarddatalist = null;
	
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	
	/**
	 * InitData has to run first, because it binds the views and builds the lists that the
	 * listeners and the later handler cases use.
	 */
	public InitActivity(RewardMainActivity context)
	{
		this.m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		m_thumbsuplayout = (RelativeLayout) m_context.findViewById(R.id.rewardmain_rl_thumbsuplayout);
		m_flowerslayout = (RelativeLayout) m_context.findViewById(R.id.rewardmain_rl_flowerslayout);
		m_bannerlayout = (RelativeLayout) m_context.findViewById(R.id.rewardmain_rl_bannerlayout);
		m_goldlayout = (RelativeLayout) m_context.findViewById(R.id.rewardmain_rl_goldlayout);
		
		m_staffpromptinfo = (TextView) m_context.findViewById(R.id.rewardmain_tv_staffpromptinfo);
		m_totalprice = (TextView) m_context.findViewById(R.id.rewardmain_tv_totalprice);

		m_staffimg = (ImageView) m_context.findViewById(R.id.rewardmain_iv_staffimg);
		m_staffname = (TextView) m_context.findViewById(R.id.rewardmain_tv_staffname);
		m_stafflevel = (TextView) m_context.findViewById(R.id.rewardmain_tv_stafflevel);
		m_staffprompt = (TextView) m_context.findViewById(R.id.rewardmain_tv_staffprompt);
		
		m_thumbsupimg = (ImageView) m_context.findViewById(R.id.rewardmain_iv_thumbsupimg);
		m_flowersimg = (ImageView) m_context.findViewById(R.id.rewardmain_iv_flowersimg);
		m_bannerimg = (ImageView) m_context.findViewById(R.id.rewardmain_iv_bannerimg);
		m_goldimg = (ImageView) m_context.findViewById(R.id.rewardmain_iv_goldimg);
		
		m_thumbsup = (TextView) m_context.findViewById(R.id.rewardmain_tv_thumbsup);
		m_flowers = (TextView) m_context.findViewById(R.id.rewardmain_tv_flowers);
		m_banner = (TextView) m_context.findViewById(R.id.rewardmain_tv_banner);
		m_gold = (TextView) m_context.findViewById(R.id.rewardmain_tv_gold);
		
		m_rewardlistview = (ListView) m_context.findViewById(R.id.rewardmain_lv_rewardlist);
		
		rewardlist = new JSONArray();
		
		// Created once here, but attached to the list view only by InitRewardList after a
		// non-empty list arrives.
		rmladapter = new RewardMainListAdapter(m_context,m_rewardlistview);
		
		totalprice = new ArrayList<String>();
		baseid = new ArrayList<String>();
		prompt = new ArrayList<String>();
		
		imageLoader = ImageLoader.getInstance();
		// The same staff placeholder covers loading, an empty URI and a failure. Images are cached
		// in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_staffimg)             //设置图片在下载期间显示的图片   
        .showImageForEmptyUri(R.drawable.common_staffimg)           //设置图片Uri为空或是错误的时候显示的图片   
        .showImageOnFail(R.drawable.common_staffimg)                //设置图片加载/解码过程中错误时候显示的图片
        .considerExifParams(true)									//是否考虑JPEG图像EXIF参数（旋转，翻转）  
        .cacheInMemory(true)                                   		//设置下载的图片是否缓存在内存中   
        .cacheOnDisk(true)                                     		//设置下载的图片是否缓存在SD卡中   
        .imageScaleType(ImageScaleType.NONE)  						//设置图片以如何的编码方式显示   
        .bitmapConfig(Bitmap.Config.RGB_565)						//设置图片的解码类型   
        .delayBeforeLoading(100)  									//int delayInMillis为你设置的下载前的延迟时间  
        .build();                                                  	//创建配置过得DisplayImageOption对象
        
		// opt returns null for a missing key, and then the placeholder is set directly. Otherwise
		// the icon path is appended to the host, with a width=100 query parameter.
		if (m_staff.opt("STAFF_ICON") != null)
		{
			String newUrl = "http://www.medportal.example" + m_staff.opt("STAFF_ICON") + "?width=100";
			imageLoader.displayImage(newUrl,m_staffimg, options);
		}
		else
		{
			m_staffimg.setImageResource(R.drawable.common_staffimg);
		}
		
		if (inway == 2)
		{
			m_staffname.setText("云信医生");
			m_stafflevel.setText("医事通全科医生");
			m_staffprompt.setText("感谢云信医生无私奉献");
		}
		else
		{		
			// opt returns Object, so the values are cast to String for setText.
			m_staffname.setText((String)m_staff.opt("STAFF_NAME"));
			m_stafflevel.setText((String)m_staff.opt("STAFF_TYPE_NAME"));
			m_staffprompt.setText("感谢" + m_staff.opt("STAFF_NAME") + "医生无私奉献");
		}
	}
	
	private void InitListener()
	{
		// Each listener is attached only if the view exists and is clickable. Clicks go to
		// m_context, which passes them on to EventActivity.
		SetOnClickListener(R.id.rewardmain_iv_back);
		
		SetOnClickListener(R.id.rewardmain_rl_thumbsuplayout);
		SetOnClickListener(R.id.rewardmain_rl_flowerslayout);
		SetOnClickListener(R.id.rewardmain_rl_bannerlayout);
		SetOnClickListener(R.id.rewardmain_rl_goldlayout);
		
		SetOnClickListener(R.id.rewardmain_bu_gopay);
	}
	
	private void InitAdapter()
	{
		
	}
		
	/**
	 * The Handler is built during field initialisation, on the thread that constructs this object.
	 * RewardMainActivity does that in onCreate, so handleMessage runs on the UI thread and can
	 * touch the views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// On success, the reply values reach the pay-way screen through its static fields
			// before that screen is started. On failure, a toast appears only if the server sent
			// an info text. The loading dialog is closed in both cases.
			case ConstDefault.HandlerMessage.RewardMain_UpdateRewards:
				if(addrewardsresult != null && addrewardsresult.equals("success"))
				{
					com.garvevo.ui.reward.payway.InitActivity.inway = inway;
					com.garvevo.ui.reward.payway.InitActivity.rewardsid = addrewardsid;
					com.garvevo.ui.reward.payway.InitActivity.staffuserid = staffuserid;
					com.garvevo.ui.reward.payway.InitActivity.totalprice = amount;
					m_context.go(RewardPayWayActivity.class);
				}
				else
				{
					if(addrewardsinfo != null)
					{
						Toast.makeText(m_context, addrewardsinfo,Toast.LENGTH_SHORT).show();
					}
				}
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				
				break;
			// Follows UpdateRewardData. On success the loading dialog stays up while a second
			// worker fetches the list, and RewardMain_UpdateRewardList dismisses it.
			case ConstDefault.HandlerMessage.RewardMain_UpdateRewardData: 
				if(rewarddataresult != null && rewarddataresult.equals("success"))
				{
					if(rewarddatalist != null && rewarddatalist.length() > 0)
					{
						// For two levels priced 5 and 10, totalprice becomes ["5","10"]. A missing
						// key turns into the string "null", because "" + null gives "null".
						for (int i = 0; i < rewarddatalist.length(); i++)
						{
							JSONObject obj = (JSONObject) rewarddatalist.opt(i);
							
							totalprice.add("" + obj.opt("PRICE"));
							baseid.add("" + obj.opt("REWARDS_BASE_ID"));
							prompt.add("" + obj.opt("EVALUATION"));
						}
						
						// The first level is shown by default, which matches choose = 0.
						m_staffpromptinfo.setText(prompt.get(0));
						
						String str = "心意金额:" + totalprice.get(0) + "元";
						CommonMethod.SystemOutLog("str", str);
				        SpannableStringBuilder builder = new SpannableStringBuilder(str); 
				        ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(0xFF, 0x9A, 0x00)); 
				        // The prefix before the price is 5 characters long, so the span runs from
				        // index 5 up to the currency character and colours only the amount. For
				        // price "5", str has 7 characters, end = 6, and only index 5 is coloured.
				        int end = str.indexOf("元");
				        //用处理后的字符串显示
				        builder.setSpan(SpecialSpan, 5, end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						m_totalprice.setText(builder);
						
						CommonMethod.SystemOutLog("=========================", null);
						
						// The list is fetched only when levels exist. The break below skips the
						// dismiss, so the dialog stays open until RewardMain_UpdateRewardList
						// closes it.
						Thread t = new Thread()
						{
							@Override
							public void run()
							{
								UpdateRewardList();
								
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.RewardMain_UpdateRewardList);
							}
						};
						t.start();
						break;
					}
				}
				else
				{
					if(rewarddatainfo != null)
					{
						Toast.makeText(m_context, rewarddatainfo,Toast.LENGTH_SHORT).show();
					}
				}
				// No tip levels: no list fetch follows, so the dialog is closed here.
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			// A failed or empty reply hides the list and shows the image layout instead.
			case ConstDefault.HandlerMessage.RewardMain_UpdateRewardList: 
				if(rewardresult != null && rewardresult.equals("success"))
				{
					if(rewardlist != null && rewardlist.length() > 0)
					{
						InitRewardList();
						m_context.LayoutShowOrHide(R.id.rewardmain_lv_rewardlist, true);
						m_context.LayoutShowOrHide(R.id.rewardmain_rl_listviewimglayout, false);
					}
					else
					{
						m_context.LayoutShowOrHide(R.id.rewardmain_lv_rewardlist, false);
						m_context.LayoutShowOrHide(R.id.rewardmain_rl_listviewimglayout, true);
					}
				}
				else
				{
					m_context.LayoutShowOrHide(R.id.rewardmain_lv_rewardlist, false);
					m_context.LayoutShowOrHide(R.id.rewardmain_rl_listviewimglayout, true);
				}
				
				if(m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break ;
			}
		}
	};
	
	/**
	 * Blocking network call, so it runs off the UI thread. Reply fields are stored for message
	 * RewardMain_UpdateRewards to read.
	 */
	public void UpdateRewards()
	{
		// All parameters are sent as strings. The reply is parsed into the addrewards fields. If
		// callMethod returns null, those fields keep whatever values they held before.
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "rewardsService");
		param.put("method", "addRewards");
		
		param.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
		if (inway == 2)
		{
			param.put("staffId", "" + m_staff.opt("STAFF_ID"));
		}
		else
		{
			if (m_staff.opt("USER_ID") != null)
			{
				param.put("staffUserId", "" + m_staff.opt("USER_ID"));
			}
			param.put("staffId", "" + m_staff.opt("STAFF_ID"));
		}
		
		// choose must be below the size of the lists, which are filled only after a successful
		// RewardMain_UpdateRewardData; otherwise get throws IndexOutOfBoundsException.
		param.put("rewardsBaseId", baseid.get(choose));
		param.put("amount", totalprice.get(choose));
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				
				// A missing "result" key gives the string "null", so the equals check below fails
				// and the error branch runs.
				addrewardsresult = "" + jsonObject.opt("result");
				
				if(addrewardsresult.equals("success"))
				{
					CommonMethod.SystemOutLog("addrewardsresult", addrewardsresult);

					addrewardsid = "" + jsonObject.opt("rewardsId");
					CommonMethod.SystemOutLog("addrewardsid", addrewardsid);
					
					amount = "" + jsonObject.opt("amount");
					CommonMethod.SystemOutLog("amount", amount);
					
					staffuserid = "" + jsonObject.opt("staffUserId");
					CommonMethod.SystemOutLog("staffuserid", staffuserid);
					
					staffid = "" + jsonObject.opt("staffId");
					CommonMethod.SystemOutLog("staffid", staffid);
				}
				else
				{
					// Info is stored only when it is present and is not JSON null; otherwise the
					// previous addrewardsinfo stays as it was.
					if((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
					{
						addrewardsinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("addrewardsinfo", addrewardsinfo);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void UpdateRewardList()
	{
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "rewardsService");
		param.put("method", "getRewards");
		
		// An inway outside 0 to 2 adds no staff id at all.
		switch (inway)
		{
		case 0:
		case 1:
			if (m_staff.opt("USER_ID") != null)
			{
				param.put("staffUserId", "" + m_staff.opt("USER_ID"));
			}
			param.put("staffId", "" + m_staff.opt("STAFF_ID"));
			
			break;
		case 2:
			param.put("staffId", "" + m_staff.opt("STAFF_ID"));
			
			break;
		}
		
		// Paging bounds for the request, sent as strings like every other parameter.
		param.put("MIN_ROWS", "" + 0);
		param.put("MAX_ROWS", "" + 5);
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				
				rewardresult = "" + jsonObject.opt("result");
				
				if(rewardresult.equals("success"))
				{
					CommonMethod.SystemOutLog("rewardresult", rewardresult);

					// If the key is missing, rewardlist becomes null, which RewardMain_UpdateRewardList treats like an
					// empty list.
					rewardlist = (JSONArray) (jsonObject.opt("resultMapList"));
					CommonMethod.SystemOutLog("rewardlist", rewardlist);
				}
				else
				{
					if((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
					{
						rewardinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("rewardinfo", rewardinfo);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Fetches the reward levels. These do not depend on the staff member. They are sorted by
	 * SORT_RANK ascending, so index 0 is the lowest rank.
	 */
	public void UpdateRewardData()
	{
		Map<String,Object> param = new HashMap<String, Object>();
		param.put("service", "rewardsService");
		param.put("method", "getRewardsBases");
		
		param.put("ORDER_BY_MENU", "REWARDS_BASE.SORT_RANK");
		param.put("ORDER_BY_DESC", "ASC");
		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		
		if(resultMap != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				rewarddataresult = "" + jsonObject.opt("result");
				
				if(rewarddataresult.equals("success"))
				{
					CommonMethod.SystemOutLog("rewarddataresult", rewarddataresult);

					// A missing key gives null, and the handler then skips the loop and closes the
					// dialog.
					rewarddatalist = (JSONArray) (jsonObject.opt("resultMapList"));
					CommonMethod.SystemOutLog("rewarddatalist", rewarddatalist);
				}
				else
				{
					if((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
					{
						rewarddatainfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("rewarddatainfo", rewarddatainfo);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void InitRewardList()
	{
		m_rewardlistview.setAdapter(rmladapter);
	}
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Views that are missing or not clickable are skipped without error.
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
