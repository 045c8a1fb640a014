/*
 * Runs the two paged record lists on the RegRecordActivity screen: appointment records and today's
 * registrations. Worker threads call RegAction.callMethod for a window of up to ten rows, parse
 * the JSON reply into this object's public fields, and then post a message to handler. The handler
 * runs on the thread that built this object. It appends the fetched rows to regshowlist or
 * todayregshowlist, refreshes the adapter and moves the paging offset forward. Scrolling to the
 * last row loads the next page, a cancellation chains to an SMS call and then a reload from offset
 * 0, and a staff lookup opens the evaluation screen. Each worker finishes its Update* call before
 * sending its message, so the handler only reads fields that call has written.
 */
package com.garvevo.ui.my.regrecord.recordlist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.RegRecordListAdapter;
import com.garvevo.adapters.TodayRegRecordListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.staff.evaluate.StaffEvaluateActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the shared state for both lists. Worker threads write the result fields, and the handler
 * reads them once the matching message arrives.
 */
public class InitActivity {

	/**
	 * Static, so one value is shared by every instance. An empty string means the two record
	 * queries send no orgId parameter.
	 */
	public static String orgid="";
	
	public static int inway=ConstDefault.Constant.RegModeWayInit;
	
	/**
	 * Supplies the views, the m_dataloading dialog, item click handling, LayoutShowOrHide and
	 * navigation through go.
	 */
	public RegRecordActivity m_context=null;
	
	public int modechoose=ConstDefault.Constant.RegMode;
	
	/**
	 * Each value is turned into a string before it is sent. regtype goes out as the condition
	 * parameter and regstatus as isused, which UpdateRegRecord maps to a status list.
	 */
	public int regtype=ConstDefault.Constant.MeForMe;
	public int regstatus=ConstDefault.Constant.RegSuccess;
	
	public int todayregtype=ConstDefault.Constant.MeForMe;
	public int todayregstatus=ConstDefault.Constant.TodayRegSuccess;
	
	public TextView m_regmode=null;
	public TextView m_todayregmode=null;

	/**
	 * regtotal is the server's regCount. regstartp is the number of rows already in regshowlist
	 * and becomes MIN_ROWS for the next page.
	 */
	public int regtotal=0;
	public int regstartp=0;
	public int regendp=0;
	
	public float regscrollY=0.0f;
	
	/**
	 * Kept up to date by the list's onScroll callback with the index of the first visible row.
	 */
	public int regtopvisiableitempos=0;
	
	/**
	 * True when no scroll-triggered page load is running. It is cleared before a worker starts and
	 * set again in the handler.
	 */
	public boolean regcanflash=true;

	public RegRecordListAdapter rrladapter=null;
	public ListView m_regrecordlistview=null;
	
	/**
	 * Written by UpdateRegRecord on a worker thread. The handler reads them only after the worker
	 * posts its message.
	 */
	public String regresult=null,reginfo=null;

	/**
	 * regList holds only the page just fetched. regshowlist accumulates every row shown so far,
	 * and its length drives regstartp.
	 */
	public JSONArray regList=null,regshowlist=null;
	
	public String regcount=null;
	
	/**
	 * Index into regshowlist of the row being evaluated. The RegRecord_UpdateStaff handler reads
	 * it to find that row's REG_ID.
	 */
	public int regevaluatepos=0;
	
	public int todayregevaluatepos=0;
	
	/**
	 * Counterparts of the appointment paging fields, used only by the today list, its scroll
	 * listener and the TodayRegRecord_* handlers.
	 */
	public int todayregtotal=0;
	public int todayregstartp=0;
	public int todayregendp=0;
	
	public float todayregscrollY=0.0f;
	
	public int todayregtopvisiableitempos=0;
	
	public boolean todayregcanflash=true;
	
	public TodayRegRecordListAdapter trrladapter=null;
	public ListView m_todayregrecordlistview=null;
	
	public String todayregresult=null,todayreginfo=null;

	public JSONArray todayregList=null,todayregshowlist=null;
	
	public String todayregcount=null;
	
	/**
	 * Filled by UpdateStaff and shared by both staff handlers, so only one staff lookup should be
	 * running at a time.
	 */
	public String stafflistresult=null,stafflistinfo=null;
	
	public Integer stafflistcount=null;
	
	public JSONArray stafflist=null;
	
	/**
	 * result and info come from UpdateCancelReg. mobile and content are the recipient and text
	 * that UpdateSms sends next.
	 */
	public String result=null,info=null;
	public String mobile=null,content=null;
	
	/**
	 * Outcome of UpdateSms. smsinfo is taken from the reply's message key.
	 */
	public String smsresult=null,smsinfo=null;
	public String smscontent=null;
	
	/**
	 * Today counterparts, written by UpdateCancelTodayReg and UpdateTodaySms.
	 */
	public String todayresult=null,todayinfo=null;
	public String todaymobile=null,todaycontent=null;
	
	public String todaysmsresult=null,todaysmsinfo=null;
	public String todaysmscontent=null;
	
	/**
	 * Order matters here: InitData looks up the list views, and InitListener dereferences them.
	 * Adapters are not created at this point; the handler creates them on the first successful
	 * load.
	 */
	public InitActivity(RegRecordActivity context){
		m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData(){
		// Starts both display lists empty, so the first handler message can append to them without
		// a null check.
		regshowlist=new JSONArray();
		todayregshowlist=new JSONArray();
		m_regrecordlistview=(ListView) m_context.findViewById(R.id.regrecord_lv_regrecordlistview);
		m_todayregrecordlistview=(ListView) m_context.findViewById(R.id.regrecord_lv_todayregrecordlistview);
		m_regmode=(TextView) m_context.findViewById(R.id.regrecord_tv_regmode);
		m_todayregmode=(TextView) m_context.findViewById(R.id.regrecord_tv_todayregmode);
	}
	
	private void InitListener(){
		// Goes through SetOnClickListener, which skips ids that are missing or not clickable.
		SetOnClickListener(R.id.regrecord_iv_back);
		SetOnClickListener(R.id.regrecord_tv_regmode);
		SetOnClickListener(R.id.regrecord_tv_todayregmode);
		SetOnClickListener(R.id.regrecord_rl_regrecordtypelayout);
		SetOnClickListener(R.id.regrecord_rl_regrecordstatuslayout);
		SetOnClickListener(R.id.regrecord_rl_todayregrecordtypelayout);
		SetOnClickListener(R.id.regrecord_rl_todayregrecordstatuslayout);
		m_regrecordlistview.setOnItemClickListener(m_context);
		m_todayregrecordlistview.setOnItemClickListener(m_context);
		// Starts a page load when scrolling stops with the last row visible.
		m_regrecordlistview.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Example: with 10 rows loaded, getCount() is 10, so a load starts only once
				// position 9 is the last one visible.
				if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1){
					// At or past the server total there is nothing left to load. Otherwise, fewer
					// than ten remaining rows means this is the final partial page. Example: with
					// total 25 and offset 20, 20+10>25, so RegRecord_ADDLeftItem is sent and its toast reports 5
					// new rows.
					if(regstartp>=regtotal)
						Toast.makeText(m_context, "已经加载了所有预约挂号记录...", Toast.LENGTH_SHORT).show();
					else if(regstartp+10>regtotal){
						// regcanflash blocks a second load while one is running. Only the handlers
						// for RegRecord_ADDAntherTen, RegRecord_ADDLeftItem, RegRecord_UpdateStaff and TodayRegRecord_UpdateStaff set it back to true.
						if(regcanflash){
							// The flag is cleared on the main thread before the worker starts, so
							// a second idle event during the load does nothing.
							regcanflash=false;
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									// Clearing regresult first makes the handler skip the append
									// if callMethod returns null, instead of acting on the
									// previous call's success.
									regresult=null;
									// String concatenation turns a missing USER_ID into the text
									// "null" rather than throwing.
									UpdateRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", regtype+"", regstatus+"",regstartp);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_ADDLeftItem);
								};
							}.start();
						}
					}else{
						if(regcanflash){
							regcanflash=false;
							m_context.m_dataloading.show();
							// Same request as the partial-page branch. Only the message differs,
							// and that picks which toast the handler shows.
							new Thread(){
								public void run() {
									regresult=null;
									UpdateRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", regtype+"", regstatus+"",regstartp);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_ADDAntherTen);
								};
							}.start();
						}
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				regtopvisiableitempos=firstVisibleItem;
			}
		});
		// Mirrors the appointment listener, using the today fields and the TodayRegRecord_*
		// messages.
		m_todayregrecordlistview.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1){
					// Same three-way choice as the appointment list: everything loaded, final
					// partial page, or a full page of ten.
					if(todayregstartp>=todayregtotal)
						Toast.makeText(m_context, "已经加载了所有今日挂号记录...", Toast.LENGTH_SHORT).show();
					else if(todayregstartp+10>todayregtotal){
						if(todayregcanflash){
							todayregcanflash=false;
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									todayregresult=null;
									UpdateTodayRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", todayregtype+"", todayregstatus+"",todayregstartp);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_ADDLeftItem);
								};
							}.start();
						}
					}else{
						if(todayregcanflash){
							todayregcanflash=false;
							m_context.m_dataloading.show();
							new Thread(){
								public void run() {
									todayregresult=null;
									UpdateTodayRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", todayregtype+"", todayregstatus+"",todayregstartp);
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_ADDAntherTen);
								};
							}.start();
						}
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				todayregtopvisiableitempos=firstVisibleItem;
			}
		});
	}
	
	private void InitAdapter(){
	}
	/**
	 * An anonymous Handler created with no Looper argument. It binds to the looper of the thread
	 * that constructs this object, and it holds a reference to this object.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {	
		@Override
		public void handleMessage(Message msg){
			switch (msg.what) {
			// appointment records: first load finished
			case ConstDefault.HandlerMessage.RegRecord_UpdateRecord:
				CommonMethod.SystemOutLog("-----RegRecord_UpdateRecord-----", null);
				// Rows are appended only when the call succeeded. A failure with no info text
				// shows no toast, but the dialog is still dismissed below.
				if(regresult!=null&&regresult.equals("success")){
					if(regList!=null&&regList.length()>0){
						for(int i=0;i<regList.length();i++){
							// opt returns Object, so each element is cast. The adapter sees these
							// rows once it is attached or notified.
							regshowlist.put((JSONObject) regList.opt(i));
						}
						if(regshowlist.length()>0){
							// The first success creates the adapter and attaches it, which also
							// sets regstartp. Later successes, such as the reload after a
							// cancellation, only notify and reset the offset.
							if(rrladapter==null){
								rrladapter=new RegRecordListAdapter(m_context, m_context);
								InitRegRecordListViewAdapter();
							}else{
								rrladapter.notifyDataSetChanged();
								regstartp=regshowlist.length();
							}
							// Shows the list and hides the placeholder image layout. The else
							// branches below do the opposite when there are no rows.
							m_context.LayoutShowOrHide(R.id.regrecord_lv_regrecordlistview, true);
							m_context.LayoutShowOrHide(R.id.regrecord_rl_regrecordlistviewimglayout, false);
						}else{
							m_context.LayoutShowOrHide(R.id.regrecord_lv_regrecordlistview, false);
							m_context.LayoutShowOrHide(R.id.regrecord_rl_regrecordlistviewimglayout, true);
						}
					}else{
						m_context.LayoutShowOrHide(R.id.regrecord_lv_regrecordlistview, false);
						m_context.LayoutShowOrHide(R.id.regrecord_rl_regrecordlistviewimglayout, true);
					}
				}else if(reginfo!=null)
					Toast.makeText(m_context, reginfo, Toast.LENGTH_SHORT).show();
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// appointment records: last partial page loaded on scroll
			case ConstDefault.HandlerMessage.RegRecord_ADDLeftItem:
				// The toast count is computed before InitRegRecordListViewAddAdapter moves
				// regstartp to the new list length.
				if(regresult!=null&&regresult.equals("success")&&regList!=null){
					Toast.makeText(m_context, "新加载"+(regtotal-regstartp)+"条数据,已经是全部数据了...", Toast.LENGTH_SHORT).show();
					for(int i=0;i<regList.length();i++){
						regshowlist.put((JSONObject) regList.opt(i));
					}
					// Notifies the adapter and moves regstartp to the new row count, so the next
					// scroll asks for the rows after these.
					InitRegRecordListViewAddAdapter();
				}
				// Reset on both success and failure, so the user can scroll again to retry.
				regcanflash=true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// appointment records: full page loaded on scroll
			case ConstDefault.HandlerMessage.RegRecord_ADDAntherTen:
				if(regresult!=null&&regresult.equals("success")&&regList!=null){
					Toast.makeText(m_context, "新加载10条数据...", Toast.LENGTH_SHORT).show();
					for(int i=0;i<regList.length();i++){
						regshowlist.put((JSONObject) regList.opt(i));
					}
					InitRegRecordListViewAddAdapter();
				}
				regcanflash=true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// today's records: first load finished
			case ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord:
				CommonMethod.SystemOutLog("-----TodayRegRecord_UpdateRecord-----", null);
				// Same flow as RegRecord_UpdateRecord, applied to the today list, its adapter and
				// its placeholder layout.
				if(todayregresult!=null&&todayregresult.equals("success")){
					if(todayregList!=null&&todayregList.length()>0){
						for(int i=0;i<todayregList.length();i++){
							todayregshowlist.put((JSONObject) todayregList.opt(i));
						}
						if(todayregshowlist.length()>0){
							// Creates and attaches the today adapter the first time. After that it
							// only notifies and resets todayregstartp.
							if(trrladapter==null){
								trrladapter=new TodayRegRecordListAdapter(m_context, m_context);
								InitTodayRegRecordListViewAdapter();
							}else{
								trrladapter.notifyDataSetChanged();
								todayregstartp=todayregshowlist.length();
							}
							m_context.LayoutShowOrHide(R.id.regrecord_lv_todayregrecordlistview, true);
							m_context.LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlistviewimglayout, false);
						}else{
							m_context.LayoutShowOrHide(R.id.regrecord_lv_todayregrecordlistview, false);
							m_context.LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlistviewimglayout, true);
						}
					}else{
						m_context.LayoutShowOrHide(R.id.regrecord_lv_todayregrecordlistview, false);
						m_context.LayoutShowOrHide(R.id.regrecord_rl_todayregrecordlistviewimglayout, true);
					}
				}else if(todayreginfo!=null)
					Toast.makeText(m_context, todayreginfo, Toast.LENGTH_SHORT).show();
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// today's records: last partial page loaded on scroll
			case ConstDefault.HandlerMessage.TodayRegRecord_ADDLeftItem:
				// todayregtotal-todayregstartp is read before the offset advances. Example: total
				// 13 and offset 10 gives 3.
				if(todayregresult!=null&&todayregresult.equals("success")&&todayregList!=null){
					Toast.makeText(m_context, "新加载"+(todayregtotal-todayregstartp)+"条数据,已经是全部数据了...", Toast.LENGTH_SHORT).show();
					for(int i=0;i<todayregList.length();i++){
						todayregshowlist.put((JSONObject) todayregList.opt(i));
					}
					InitTodayRegRecordListViewAddAdapter();
				}
				todayregcanflash=true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// today's records: full page loaded on scroll
			case ConstDefault.HandlerMessage.TodayRegRecord_ADDAntherTen:
				if(todayregresult!=null&&todayregresult.equals("success")&&todayregList!=null){
					Toast.makeText(m_context, "新加载10条数据...", Toast.LENGTH_SHORT).show();
					for(int i=0;i<todayregList.length();i++){
						todayregshowlist.put((JSONObject) todayregList.opt(i));
					}
					InitTodayRegRecordListViewAddAdapter();
				}
				todayregcanflash=true;
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// appointment cancelled
			case ConstDefault.HandlerMessage.RegRecord_UpdateCancelReg:
				CommonMethod.SystemOutLog("-----RegDetail_UpdateCancelReg-----", null);
				// On success the loading dialog is left showing, because the SMS call and the
				// reload that follow continue the same operation.
				if(result!=null&&result.equals("success")){
					Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
					// A successful cancel chains to UpdateSms, which sends the mobile and content
					// returned by UpdateCancelReg. The SMS result arrives as RegDetail_UpdateSms.
					new Thread(){
						public void run() {
							UpdateSms();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDetail_UpdateSms);
						};
					}.start();
				}else{
					// On failure the chain stops here and the dialog is closed.
					if(info!=null)
						Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			// appointment cancellation SMS sent
			case ConstDefault.HandlerMessage.RegDetail_UpdateSms:
				CommonMethod.SystemOutLog("-----RegDetail_UpdateCancelReg-----", null);
				// The failure branch reads smsinfo, which UpdateSms fills from the reply's message
				// key.
				if(smsresult!=null&&smsresult.equals("success")){
					// After the cancellation SMS succeeds, the list restarts from row 0 with an
					// empty regshowlist, and the reload ends in RegRecord_UpdateRecord just as a first load does.
					// The loading dialog stays up through this chain and is dismissed by RegRecord_UpdateRecord or
					// by a failure branch.
					regstartp=0;
					// rrladapter is already set at this point, so RegRecord_UpdateRecord takes its
					// notifyDataSetChanged branch and resets regstartp from the new list's length.
					regList=null;
					regshowlist=null;
					regshowlist=new JSONArray();
					new Thread(){
						public void run() {
							UpdateRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", regtype+"", regstatus+"",regstartp);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegRecord_UpdateRecord);
						};
					}.start();
				}else{
					if(smsinfo!=null)
						Toast.makeText(m_context, smsinfo, Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			// today's registration cancelled
			case ConstDefault.HandlerMessage.RegRecord_UpdateCancelTodayReg:
				CommonMethod.SystemOutLog("-----TodayRegRecord_UpdateCancelReg-----", null);
				// Same cancel, SMS and reload chain as for appointments, using the today fields
				// and messages.
				if(todayresult!=null&&todayresult.equals("success")){
					Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
					new Thread(){
						public void run() {
							UpdateTodaySms();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDetail_UpdateTodaySms);
						};
					}.start();
				}else{
					if(todayinfo!=null)
						Toast.makeText(m_context, todayinfo, Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			// today's cancellation SMS sent
			case ConstDefault.HandlerMessage.RegDetail_UpdateTodaySms:
				CommonMethod.SystemOutLog("-----RegDetail_UpdateCancelReg-----", null);
				// On success the today list restarts from offset 0. On failure todaysmsinfo is
				// shown and the dialog closed.
				if(todaysmsresult!=null&&todaysmsresult.equals("success")){
					// Same restart as for appointments: offset 0 and an empty todayregshowlist,
					// then the reload reports as TodayRegRecord_UpdateRecord.
					todayregstartp=0;
					todayregList=null;
					todayregshowlist=null;
					todayregshowlist=new JSONArray();
					new Thread(){
						public void run() {
							UpdateTodayRegRecord(ApplicationConfig.loginUser.get("USER_ID")+"", todayregtype+"", todayregstatus+"",todayregstartp);
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegRecord_UpdateRecord);
						};
					}.start();
				}else{
					if(todaysmsinfo!=null)
						Toast.makeText(m_context, todaysmsinfo, Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloading.isShowing())
						m_context.m_dataloading.dismiss();
				}
				break;
			// doctor loaded for evaluating an appointment
			case ConstDefault.HandlerMessage.RegRecord_UpdateStaff:
				// All three outcomes set regcanflash back to true and close the dialog below.
				if(stafflistresult!=null&&stafflistresult.equals("success")){
					if(stafflist!=null&&stafflist.length()>0){
						// Only the first staff entry is used, even if the reply lists more.
						JSONObject item=(JSONObject) stafflist.opt(0);
						// regevaluatepos must index a row still present in regshowlist. The row's
						// REG_ID and the staff entry are handed over through static fields of the
						// evaluate screen before it is opened. m_inway is Reg here and Today_Reg for today's
						// registrations.
						JSONObject reg=(JSONObject) m_context.m_initactivity.regshowlist.opt(regevaluatepos);
						com.garvevo.ui.staff.evaluate.InitActivity.m_inway=ConstDefault.Constant.Reg;
						com.garvevo.ui.staff.evaluate.InitActivity.m_staff=item;
						com.garvevo.ui.staff.evaluate.InitActivity.m_srcid=reg.opt("REG_ID")+"";
						m_context.go(StaffEvaluateActivity.class);
						// Set after go() is called, so paging is allowed again when the user
						// returns to this screen.
						regcanflash=true;
					}else{
						regcanflash=true;
						Toast.makeText(m_context, "没有找到相应的医生", Toast.LENGTH_SHORT).show();
					}
				}else{
					regcanflash=true;
					if(stafflistinfo!=null)
						Toast.makeText(m_context, stafflistinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;
			// doctor loaded for evaluating today's registration
			case ConstDefault.HandlerMessage.TodayRegRecord_UpdateStaff:
				// Mirrors RegRecord_UpdateStaff but reads todayregshowlist at todayregevaluatepos
				// and passes Today_Reg.
				if(stafflistresult!=null&&stafflistresult.equals("success")){
					if(stafflist!=null&&stafflist.length()>0){
						JSONObject item=(JSONObject) stafflist.opt(0);
						JSONObject reg=(JSONObject) m_context.m_initactivity.todayregshowlist.opt(todayregevaluatepos);
						com.garvevo.ui.staff.evaluate.InitActivity.m_inway=ConstDefault.Constant.Today_Reg;
						com.garvevo.ui.staff.evaluate.InitActivity.m_staff=item;
						com.garvevo.ui.staff.evaluate.InitActivity.m_srcid=reg.opt("REG_ID")+"";
						m_context.go(StaffEvaluateActivity.class);
						todayregcanflash=true;
					}else{
						todayregcanflash=true;
						Toast.makeText(m_context, "没有找到相应的医生", Toast.LENGTH_SHORT).show();
					}
				}else{
					todayregcanflash=true;
					if(stafflistinfo!=null)
						Toast.makeText(m_context, stafflistinfo, Toast.LENGTH_SHORT).show();
				}
				if(m_context.m_dataloading.isShowing())
					m_context.m_dataloading.dismiss();
				break;			
			default:break;
			}
		}
	};
	
	/**
	 * Makes a blocking remote call, so it runs only on worker threads. It asks for rows from
	 * startp to startp+10. Example: startp 20 sends MIN_ROWS "20" and MAX_ROWS "30".
	 */
	public void UpdateRegRecord(String conditionuser,String condition,String isused,int startp){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getReg");
		param.put("conditionUser", conditionuser);
		param.put("condition", condition);
		// Only the appointment query sends this flag. The today query has no counterpart.
		param.put("recentCreateTime", "Y");
		if(!TextUtils.isEmpty(orgid))
			param.put("orgId", orgid);
		// isused "0" sends the list 0,1,4 and "1" sends 2,R. "2" and any other value leave
		// isUsedList out, so no status filter is applied.
		if(isused.equals("0"))
			param.put("isUsedList", "0,1,4");
		else if(isused.equals("1"))
			param.put("isUsedList", "2,R");
		else if(isused.equals("2"));
		param.put("MIN_ROWS", startp+"");
		param.put("MAX_ROWS", (startp+10)+"");
		// A null reply leaves every result field as it was. Callers clear regresult first so that
		// this case reads as a failure.
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				// A missing result key becomes the text "null", which fails the success check.
				regresult=jsonObject.opt("result")+"";
				if(regresult.equals("success")){
					CommonMethod.SystemOutLog("regresult", regresult);
					// optJSONArray returns null when the key is absent, and the handlers check for
					// that before appending.
					regList=jsonObject.optJSONArray("regList");
					CommonMethod.SystemOutLog("regList", regList);
					regcount=jsonObject.opt("regCount")+"";
					// Updating regtotal here is what lets the scroll listener decide between a
					// full page, a partial page and "all loaded".
					regtotal=Integer.valueOf(regcount);
					CommonMethod.SystemOutLog("regcount", regcount);
				}else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
					reginfo=jsonObject.opt("info")+"";
					CommonMethod.SystemOutLog("reginfo", reginfo);
				}
			}
		} catch (JSONException e) {
			// A parse error is only printed. Fields set before the failing step keep their new
			// values.
			e.printStackTrace();
		}
	}
	
	/**
	 * Same paging as UpdateRecord, but it calls regTodayService, names the status filter isUsedStr
	 * and sends no recentCreateTime flag.
	 */
	public void UpdateTodayRegRecord(String conditionuser,String condition,String isused,int startp){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regTodayService");
		param.put("method", "getTodayReg");
		param.put("conditionUser", conditionuser);
		param.put("condition", condition);
		if(!TextUtils.isEmpty(orgid))
			param.put("orgId", orgid);
		// Same status mapping as UpdateRecord: "0" gives 0,1,4, "1" gives 2,R, and anything else
		// sends no filter.
		if(isused.equals("0"))
			param.put("isUsedStr", "0,1,4");
		else if(isused.equals("1"))
			param.put("isUsedStr", "2,R");
		else if(isused.equals("2"));
		param.put("MIN_ROWS", startp+"");
		param.put("MAX_ROWS", (startp+10)+"");
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				todayregresult=jsonObject.opt("result")+"";
				if(todayregresult.equals("success")){
					CommonMethod.SystemOutLog("todayregresult", todayregresult);
					todayregList=jsonObject.optJSONArray("regList");
					CommonMethod.SystemOutLog("todayregList", todayregList);
					todayregcount=jsonObject.opt("regCount")+"";
					// Sets todayregtotal, which the today scroll listener compares against
					// todayregstartp.
					todayregtotal=Integer.valueOf(todayregcount);
					CommonMethod.SystemOutLog("todayregcount", todayregcount);
				}else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
					todayreginfo=jsonObject.opt("info")+"";
					CommonMethod.SystemOutLog("todayreginfo", todayreginfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks up a staff member by id with status "C". Results go to stafflistresult and stafflist,
	 * or to stafflistinfo, for the RegRecord_UpdateStaff and TodayRegRecord_UpdateStaff handlers.
	 */
	public void UpdateStaff(String staffid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getStaff");
		param.put("staffId", staffid);
		param.put("status", "C");
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				stafflistresult=jsonObject.opt("result")+"";
				if(stafflistresult.equals("success")){
					CommonMethod.SystemOutLog("stafflistresult", stafflistresult);
					// The staff handlers read the first element of this array, so an empty array
					// leads to the not-found toast.
					stafflist=jsonObject.optJSONArray("staffList");
					CommonMethod.SystemOutLog("stafflist", stafflist);
					stafflistcount=(Integer) jsonObject.opt("doctorCount");
					CommonMethod.SystemOutLog("stafflistcount", stafflistcount);
				}else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
					stafflistinfo=jsonObject.opt("info")+"";
					CommonMethod.SystemOutLog("stafflistinfo", stafflistinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Must finish before UpdateSms, which sends the mobile and content stored here. The
	 * RegRecord_UpdateCancelReg handler reads result and info.
	 */
	public void UpdateCancelReg(String reguniqueid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "cancelReg");
		param.put("regUniqueId", reguniqueid);
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				result=jsonObject.opt("result")+"";
				if(result.equals("success")){
					CommonMethod.SystemOutLog("result", result);
					// Concatenating with an empty string turns a missing value into the text
					// "null", and that text would then be sent as the SMS number.
					mobile=jsonObject.opt("mobile")+"";
					CommonMethod.SystemOutLog("mobile", mobile);
					content=jsonObject.opt("content")+"";
				}else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
					info=jsonObject.opt("info")+"";
					CommonMethod.SystemOutLog("info", info);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends a fixed back reason and isCallHis "Y" with the id. The reply fields feed
	 * UpdateTodaySms and the RegRecord_UpdateCancelTodayReg handler.
	 */
	public void UpdateCancelTodayReg(String reguniqueid){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regTodayService");
		param.put("method", "cancelTodayReg");
		param.put("regUniqueId", reguniqueid);
		param.put("backReason", "用户退号");
		param.put("isCallHis", "Y");
		String resultMap=RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",resultMap);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				todayresult=jsonObject.opt("result")+"";
				if(todayresult.equals("success")){
					CommonMethod.SystemOutLog("result", todayresult);
					todaymobile=jsonObject.opt("mobile")+"";
					CommonMethod.SystemOutLog("todaymobile", todaymobile);
					todaycontent=jsonObject.opt("content")+"";
				}else if(jsonObject.opt("info")!=null&&jsonObject.opt("info")!=JSONObject.NULL){
					todayinfo=jsonObject.opt("info")+"";
					CommonMethod.SystemOutLog("todayinfo", todayinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the mobile and content left by UpdateCancelReg through smsService. Unlike the other
	 * calls, the failure text is read from the message key.
	 */
	public void UpdateSms(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		param.put("TELEPHONE", mobile);
		param.put("CONTENT", content);
		param.put("RE_SOURCE", "YSTADR");
		String resultMap=RegAction.callMethod(param);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				smsresult=jsonObject.opt("result")+"";
				// Success only logs. The handler reacts to smsresult by reloading the list.
				if(smsresult.equals("success")){
					CommonMethod.SystemOutLog("smsresult", smsresult);
				}else if(jsonObject.opt("message")!=null&&jsonObject.opt("message")!=JSONObject.NULL){
					smsinfo=jsonObject.opt("message")+"";
					CommonMethod.SystemOutLog("smsinfo", smsinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as UpdateSms, but it sends todaymobile and todaycontent and writes todaysmsresult and
	 * todaysmsinfo.
	 */
	public void UpdateTodaySms(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		param.put("TELEPHONE", todaymobile);
		param.put("CONTENT", todaycontent);
		param.put("RE_SOURCE", "YSTADR");
		String resultMap=RegAction.callMethod(param);
		try {
			if (resultMap != null) {
				JSONObject jsonObject = new JSONObject(resultMap);
				todaysmsresult=jsonObject.opt("result")+"";
				if(todaysmsresult.equals("success")){
					CommonMethod.SystemOutLog("todaysmsresult", todaysmsresult);
				}else if(jsonObject.opt("message")!=null&&jsonObject.opt("message")!=JSONObject.NULL){
					todaysmsinfo=jsonObject.opt("message")+"";
					CommonMethod.SystemOutLog("todaysmsinfo", todaysmsinfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called once, when the adapter is first created. Setting regstartp to the shown row count
	 * makes the next page start after them.
	 */
	public void InitRegRecordListViewAdapter(){
		m_regrecordlistview.setAdapter(rrladapter);
		m_regrecordlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		regstartp=regshowlist.length();
	}
	
	/**
	 * Used after appending a page. The adapter must already exist, which holds because the scroll
	 * listener only pages once rows are on screen.
	 */
	public void InitRegRecordListViewAddAdapter(){
		rrladapter.notifyDataSetChanged();
		regstartp=regshowlist.length();
	}
	
	public void InitTodayRegRecordListViewAdapter(){
		m_todayregrecordlistview.setAdapter(trrladapter);
		m_todayregrecordlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		todayregstartp=todayregshowlist.length();
	}
	
	/**
	 * Today counterpart of InitRegRecordListViewAddAdapter. It relies on trrladapter having been
	 * created by the first load.
	 */
	public void InitTodayRegRecordListViewAddAdapter(){
		trrladapter.notifyDataSetChanged();
		todayregstartp=todayregshowlist.length();
	}
	
	/**
	 * A view that is missing, or whose layout is not clickable, gets no listener. Clicks from the
	 * other views go to the activity's onClick.
	 */
	private void SetOnClickListener(int id){
		View view=m_context.findViewById(id);
		if(view!=null&&view.isClickable())
			view.setOnClickListener(m_context);
	}
}
