/*
 * Loads the user's cards into the list screen ten at a time. Each request runs on a new thread
 * through UpdateCardList, which leaves the page in cardList, the reply status in cardresult and
 * the full count in total. A message then has handler on the main thread append the page to
 * cardshowlist and refresh the list. The first message sets the adapter or shows the empty layout.
 * Later pages are requested by the scroll listener when the list stops at its last row, and
 * canflash keeps only one page load in flight at a time.
 */
package com.garvevo.ui.my.cardcenter.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.CardCenterAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	public CardCenterMainActivity m_context = null;
	/******************卡券类型数据解析过程用到的数值*****************/
	public int total = 0;  // 订单总条数
	/**
	 * Offset of the next page. After each append it is set to the number of rows already in
	 * cardshowlist, so with 10 rows shown the next request asks for rows 10 to 20.
	 */
	public int startp = 0; // 开始的订单 
	public int endp = 0;   // 结束的订单 
	public float scrollY = 0; // 滚动条滚到哪里了
	public int topvisiableitempos = 0;
	public JSONArray cardshowlist = null;  // 显示的数据楼源
	/**
	 * Cleared before a page thread starts and set again in handler after the page is appended, so
	 * idle scroll events in between start no second request.
	 */
	public boolean canflash = true; // 能否继续读取数据
	/******************卡券类型数据解析过程用到的数值*****************/
	public TextView m_type = null;
	public CardCenterAdapter ccadapter = null;
	public ListView m_cardlistview = null;
	
	public String	cardresult = null;
	public String	cardinfo = null;
	/**
	 * Replaced by each UpdateCardList call and read by handler on the main thread after the
	 * matching message.
	 */
	public JSONArray cardList = null;
	public String cardcount = null;
	public InitActivity(CardCenterMainActivity context) {
		m_context = context;
		
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		cardshowlist = new JSONArray();
		m_cardlistview = (ListView) m_context.findViewById(R.id.cardcentermain_lv_listview);
		ccadapter = new CardCenterAdapter(m_context);
		// The first page starts at offset 0. Message CardCenterMain_UpdateCardList hands the reply to the main-thread
		// handler.
		new Thread() {
			public void run() {
				UpdateCardList(startp);
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.CardCenterMain_UpdateCardList);  
			}
		}.start();
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.cardcentermain_iv_back);
		m_cardlistview.setOnItemClickListener(m_context);
		m_cardlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Fires only when scrolling stops with the final row of the adapter visible.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// Page size is 10. With total 25: startp 10 takes the CardCenterMain_ADDAntherTen branch, startp
						// 20 takes the CardCenterMain_ADDLeftItem last-page branch, and startp 25 only shows the
						// all-loaded toast.
						if (startp >= total) {
							Toast.makeText(m_context, "已经加载了所有订单...", Toast.LENGTH_SHORT).show();
						}else if (startp + 10 > total) {
							if (canflash) {
								canflash = false;
								m_context.m_dataloading.show();
								new Thread() {
									public void run() {
										UpdateCardList(startp);
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.CardCenterMain_ADDLeftItem); 
									}
								}.start();
							}
						}else if (canflash) {
							canflash = false;
							m_context.m_dataloading.show();
							new Thread() {
								public void run() {
									UpdateCardList(startp);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.CardCenterMain_ADDAntherTen); 
								}
							}.start();
						}
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
						topvisiableitempos = firstVisibleItem;
			}
		});
	}
	private void InitAdapter() {
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@SuppressLint("UseValueOf")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.CardCenterMain_UpdateCardList:
				CommonMethod.SystemOutLog("-----CardCenterMain_UpdateCardList-----",null);
				if(cardresult != null && cardresult.equals("success")){ //信息拉取成功了，获取信息成功
					//将获取到的订单数据导入到订单显示用的数据中
					for(int i = 0;  i < cardList.length() ; i++){  
						cardshowlist.put((JSONObject) cardList.opt(i));
					}
					// When the first page is empty the adapter is never set, and startp stays 0.
					if (cardshowlist.length() > 0) {
						//初始化当前类型订单的适配器
						InitCardListViewAdapter();
						m_context.LayoutShowOrHide(R.id.cardcentermain_lv_listview, true);
						m_context.LayoutShowOrHide(R.id.cardcentermain_rl_listviewimglayout, false);
					}else {
						//无数据，显示空空
						m_context.LayoutShowOrHide(R.id.cardcentermain_lv_listview, false);
						m_context.LayoutShowOrHide(R.id.cardcentermain_rl_listviewimglayout, true);
					}
				}else {
					m_context.LayoutShowOrHide(R.id.cardcentermain_lv_listview, false);
					m_context.LayoutShowOrHide(R.id.cardcentermain_rl_listviewimglayout, true);
					//卡券信息拉取完成 关闭等待提示
					if (m_context.m_dataloading.isShowing()) {
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			case ConstDefault.HandlerMessage.CardCenterMain_ADDLeftItem:   
				// total - startp is read before InitCardListViewAddAdapter moves startp, so with
				// total 25 and startp 20 the toast reports 5 new cards.
				Toast.makeText(m_context, "新加载" + (total - startp) + "个卡券信息,已经是全部卡券了...", Toast.LENGTH_SHORT).show();
				//将获取到的订单数据导入到订单显示用的数据中
				for(int i = 0;  i < cardList.length() ; i++){  
					cardshowlist.put((JSONObject) cardList.opt(i));
				}
				//订单显示刷新
				InitCardListViewAddAdapter();
				canflash = true;
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			case ConstDefault.HandlerMessage.CardCenterMain_ADDAntherTen:
				Toast.makeText(m_context, "新加载" + 10 + "个卡券信息...", Toast.LENGTH_SHORT).show();
				//将获取到的订单数据导入到订单显示用的数据中
				for(int i = 0;  i < cardList.length() ; i++){  
					cardshowlist.put((JSONObject) cardList.opt(i));
				}
				//订单显示刷新
				InitCardListViewAddAdapter();
				canflash = true;
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				break;
			default:
				break;
			}
		}
    };
    
    //根据索引更新存放扫描到卡券信息的数组
	public void UpdateCardList(int startp){
		// Starts as an empty array so that a null reply or a failed call appends nothing in
		// handler.
		cardList = new JSONArray();
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("service","productService");
		params.put("method",  "getVirtualProductsByUserID");
		params.put("userId", ""+ApplicationConfig.loginUser.get("USER_ID"));
		// MIN_ROWS and MAX_ROWS span ten rows from the given offset, for example 10 and 20 for the
		// second page.
		params.put("MIN_ROWS",""+startp);
		params.put("MAX_ROWS",""+(startp+10));
		String resultMap = RegAction.callMethod(params);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if(resultMap != null){
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				cardresult = "" + jsonObject.opt("result");
				if(cardresult.equals("success") ){ //信息拉取成功了，获取信息成功
					CommonMethod.SystemOutLog("cardresult",cardresult);
					cardList = (JSONArray) jsonObject.opt("resultMapList");
					CommonMethod.SystemOutLog("cardList",cardList);
					
					cardcount = "" + jsonObject.opt("resultCount");
					// Read by the scroll listener to choose between loading ten more, loading the
					// last partial page, or showing only the all-loaded toast.
					total = Integer.valueOf(cardcount);
					CommonMethod.SystemOutLog("total",total);
				}else if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL){ //信息拉取失败了，返回失败的原因
					cardinfo = "" + jsonObject.opt("info");
					CommonMethod.SystemOutLog("cardinfo",cardinfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	//第一次进入初始化adapter
	public void InitCardListViewAdapter() {
		//初始化adapter
		m_cardlistview.setAdapter(ccadapter);
		m_cardlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		//初始化需要的数据 startp
		startp = cardshowlist.length();
		CommonMethod.SystemOutLog("startp",startp);
	}
	//刷新添加adapter
	public void InitCardListViewAddAdapter() {
		// The adapter was already set on the first load, so later pages only need a data-changed
		// refresh.
		ccadapter.notifyDataSetChanged();
		//重新初始化需要的数据 startp
		startp = cardshowlist.length();
		CommonMethod.SystemOutLog("startp",startp);
	}

	private void SetOnClickListener(int resId){
		View view = m_context.findViewById(resId);
		if(view != null && view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
