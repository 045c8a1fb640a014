/*
 * Loads the logged-in user's orders from a remote service ten rows at a time and shows them in the
 * order screen's list. Each fetch runs UpdateOrder on a new thread, which stores the reply in the
 * shared fields orderresult, orderList and total, then posts a message. The Handler reads those
 * fields on its own thread, appends the rows to ordershowlist and resets startp to the number of
 * rows now held. The first page is fetched during construction, and later pages are fetched when
 * the list is scrolled to its last row, with canflash allowing only one scroll-triggered request
 * at a time.
 */
package com.garvevo.ui.my.myorders.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.MyOrdersAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity {
	
	/**
	 * Owning screen that supplies the views, the loading dialog, the click listeners and the
	 * show/hide helper.
	 */
	public MyOrdersMainActivity m_context = null ;
	
	/**
	 * Row count reported by the service as resultCount for the current query; it is compared with
	 * startp to decide whether more pages exist.
	 */
	public int total				=	0 ;
	
	/**
	 * Number of rows already appended to ordershowlist, and also the offset sent as MIN_ROWS for
	 * the next page.
	 */
	public int startp				=	0 ;
	
	public int endp					=	0 ;
	
	public float scrollY			=	0 ;
	
	public int topvisiableitempos	=	0 ;
	
	public JSONArray ordershowlist	=	null ;
	
	/**
	 * Cleared when a scroll starts a fetch and set again by the handler once that page is
	 * appended, so scroll-to-end events during a fetch start no second request.
	 */
	public boolean canflash			=	true ;
	
	public TextView m_type			=	null ;
	
	/**
	 * Static, so its value is shared by every instance; it selects which product codes the query
	 * sends.
	 */
	public static int commoditytype	=	ConstDefault.Constant.AllOrder ;
	
	public MyOrdersAdapter moadapter					=		null ;
	
	public ListView m_orderlistview						=		null ;
	
	/**
	 * The call order matters because InitData starts the first fetch. The handler field is already
	 * set at this point, since field initializers run before the constructor body.
	 */
	public InitActivity(MyOrdersMainActivity context) {
		this.m_context	=	context ;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
		
	}
	
	private void InitData() {
		ordershowlist	=	new JSONArray() ;
		
		m_orderlistview	=	(ListView) m_context.findViewById(R.id.myordersmain_lv_listview) ;
		
		m_type	=	(TextView) m_context.findViewById(R.id.myordersmain_tv_type) ;
		
		moadapter	=	new MyOrdersAdapter(m_context) ;
		
		// The handler's MyOrdersMain_UpdateOrder case dismisses this dialog.
		m_context.m_dataloading.show() ;
		
		new Thread() {
			@SuppressWarnings("static-access")
			public void run() {
				UpdateOrder(commoditytype, startp) ;
				// first page loaded
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder) ;
			};
		}.start() ;
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.myordersmain_iv_back) ;
		
		SetOnClickListener(R.id.myordersmain_tv_type) ;
		
		m_orderlistview.setOnItemClickListener(m_context) ;
		
		m_orderlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Paging starts only when scrolling stops and the last row is visible.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& (view.getLastVisiblePosition() == view.getCount() - 1)) {
					if(startp>=total) {
						Toast.makeText(m_context, "已经加载了所有订单...", Toast.LENGTH_SHORT).show() ;
						return ;
					}else {
						// With total 25 and startp 20, 30 > 25, so this fetch is treated as the
						// last page (ADDLeftItem). With startp 10 the fetch takes the ten-row
						// path. With total 20 and startp 10, 20 is not > 20, so it also takes the
						// ten-row path.
						if(startp+10>total) {
							if (canflash) {
								canflash = false;
								m_context.m_dataloading.show() ;
								new Thread() {
									public void run() {
										UpdateOrder(commoditytype, startp) ;
										// last page loaded
										handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_ADDLeftItem) ;
									};
								}.start();
							}
							return ;
						}
					}
					if (canflash) {
						canflash = false;
						m_context.m_dataloading.show() ;
						new Thread() {
							public void run() {
								UpdateOrder(commoditytype, startp) ;
								// next page loaded
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyOrdersMain_ADDAntherTen) ;
							};
						}.start();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				topvisiableitempos	=	firstVisibleItem;	
			}
		});
	}
	
	private void InitAdapter() {
		
	}
	
	/**
	 * Makes a blocking service call, so callers run it on a worker thread. The parameter startp
	 * shadows the field of the same name. For example, startp 20 sends MIN_ROWS "20" and MAX_ROWS
	 * "30".
	 */
	public void UpdateOrder(int type,int startp){
		
		// Cleared first so that a null reply or a parse error leaves it null, which the handler
		// treats as failure.
		orderresult	=	null ;
		
		Map<String, Object>	param =	new HashMap<String, Object>();
		param.put("service", "productService");
		param.put("method", "getProductOrderByCondition");
		param.put("userId", ApplicationConfig.loginUser.get("USER_ID")+"");
		// AllOrder sends the whole list under "codes", and each other known type sends a single
		// "code". A type that matches none of them sends neither key.
		if (type == ConstDefault.Constant.AllOrder) {//查询所有的产品
			ArrayList<String> typeall	=	new ArrayList<String>() ;
			typeall.add("SHOP_JSYP");
			typeall.add("SHOP_MYYP");
			typeall.add("SHOP_YLQX");
			typeall.add("PZ");
			typeall.add("BX_SR");
			typeall.add("BX_LR");
			typeall.add("BX_CR");
			typeall.add("BX_YL");
			typeall.add("YSFW_SER");
			typeall.add("YSFW_SER_TC");
			param.put("codes",typeall);
		} else {
			if (ConstDefault.Constant.ContraceptivesOrder==type) {
				param.put("code","SHOP_JSYP");
			}
			if (ConstDefault.Constant.MaternalOrder==type) {
				param.put("code","SHOP_MYYP");
			}
			if (ConstDefault.Constant.ApparatusOrder==type) {
				param.put("code","SHOP_YLQX");
			}
			if (ConstDefault.Constant.AccompanyOrder==type) {
				param.put("code","PZ");
			}
		}
		
		param.put("MIN_ROWS",startp+"");
		param.put("MAX_ROWS",(startp+10)+"");
		
		String resultMap = RegAction.callMethod(param);
		
		CommonMethod.SystemOutLog("resultMap", resultMap) ;

		if(resultMap!=null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resultMap);
				
				// Appending "" turns a missing result into the text "null", so the success check
				// fails instead of throwing.
				orderresult	=	jsonObject.opt("result")+"" ;
				
				if(orderresult.equals("success")) {
					
					CommonMethod.SystemOutLog("orderresult", orderresult) ;
					
					orderList	=	(JSONArray) jsonObject.opt("resultMapList") ;
					
					CommonMethod.SystemOutLog("orderList", orderList) ;
					
					ordercount	=	jsonObject.opt("resultCount")+"" ;
					
					// Set only on success; after a failed reply, total keeps its previous value.
					total	=	Integer.valueOf(ordercount) ;
					
					CommonMethod.SystemOutLog("total", total) ;
					
				}else {
					if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL) {
						orderinfo	=	jsonObject.opt("info")+"" ;
						
						CommonMethod.SystemOutLog("orderinfo", orderinfo) ;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	public JSONArray orderList	=	null ;
	
	public String ordercount	=	null ;
	
	public String orderinfo		=	null ;
	
	public String orderresult	=	null ;
	
	/**
	 * Created during field initialization, so it is bound to the looper of the thread that
	 * constructs this object. All three cases dismiss the loading dialog, and the two paging cases
	 * also re-enable canflash.
	 */
	@SuppressLint("HandlerLeak") 
	public	Handler handler	=	new Handler() { 
		
		@SuppressWarnings({ "deprecation", "static-access" })
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.MyOrdersMain_ADDLeftItem://加载所有内容
				// The count is computed before InitOrderListViewAddAdapter advances startp. For
				// example, total 25 and startp 20 shows 5.
				Toast.makeText(m_context, "新加载"+(total-startp)+"个订单,已经是全部订单了...", Toast.LENGTH_SHORT).show() ;
				if(orderresult!=null&&orderresult.equals("success")) {
					for (int i = 0; i < orderList.length(); i++) {
						ordershowlist.put(((JSONObject) orderList.opt(i))) ;
					}
				}
				InitOrderListViewAddAdapter() ;
				canflash = true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss() ;
				break;

			case ConstDefault.HandlerMessage.MyOrdersMain_ADDAntherTen://加载内容
				Toast.makeText(m_context, "新加载10个订单...", Toast.LENGTH_SHORT).show() ;
				if(orderresult!=null&&orderresult.equals("success")) {
					for (int i = 0; i < orderList.length(); i++) {
						ordershowlist.put(((JSONObject) orderList.opt(i))) ;
					}
				}
				InitOrderListViewAddAdapter() ;
				canflash = true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss() ;
				break;
				
			case ConstDefault.HandlerMessage.MyOrdersMain_UpdateOrder:
				CommonMethod.SystemOutLog("-----MyOrdersMain_UpdateOrder-----", null);
				if(orderresult!=null&&orderresult.equals("success")) {
					for (int i = 0; i < orderList.length(); i++) {
						ordershowlist.put(((JSONObject) orderList.opt(i))) ;
					}
					// A successful reply with no rows shows the placeholder image layout instead
					// of the list.
					if(ordershowlist.length()>0) {
						InitOrderListViewAdapter();
						
						m_context.LayoutShowOrHide(R.id.myordersmain_lv_listview, true) ;
						m_context.LayoutShowOrHide(R.id.myordersmain_rl_listviewimglayout, false) ;
					}else {
						m_context.LayoutShowOrHide(R.id.myordersmain_lv_listview, false) ;
						m_context.LayoutShowOrHide(R.id.myordersmain_rl_listviewimglayout, true) ;
					}
				}else {
					m_context.LayoutShowOrHide(R.id.myordersmain_lv_listview, false) ;
					m_context.LayoutShowOrHide(R.id.myordersmain_rl_listviewimglayout, true) ;
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss() ;
				break;
				
			default:
				break;
			}
	};
	};
	
	/**
	 * Attaches the adapter on the first load only; later pages call notifyDataSetChanged through
	 * InitOrderListViewAddAdapter instead.
	 */
	public void InitOrderListViewAdapter() {
		m_orderlistview.setAdapter(moadapter) ;
		
		m_orderlistview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE) ;
		
		startp	=	ordershowlist.length() ;
		
		CommonMethod.SystemOutLog("startp", startp) ;
	}
	
	public void InitOrderListViewAddAdapter() {
		moadapter.notifyDataSetChanged() ;
		
		startp	=	ordershowlist.length() ;
		
		CommonMethod.SystemOutLog("startp", startp) ;
	}
	
	/**
	 * Attaches the screen as listener only when the view exists and is clickable; otherwise it
	 * does nothing.
	 */
	private void SetOnClickListener(int layoutid) {
		View layoutview = m_context.findViewById(layoutid) ;
		if (null != layoutview && layoutview.isClickable()) {
			layoutview.setOnClickListener(m_context) ;
		}
	}
}
