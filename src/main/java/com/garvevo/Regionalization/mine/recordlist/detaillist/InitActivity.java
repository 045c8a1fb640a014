/*
 * Fills a registration-record detail screen from the JSON record that the hosting
 * RegDetailActivity keeps in m_regrecord. The constructor looks up the views. InitData then reads
 * each key with opt, formats the text, shows or hides rows through the activity's
 * LayoutShowOrHide, adds the fees into a total and decides whether the refund area appears. For
 * some records a worker thread writes a QR image of HIS_USER_ID to a file, and the handler loads
 * that file into the image view when its message arrives. Clicks on selected views go back to the
 * activity, so the activity's record and layout must already exist when this object is built.
 */
package com.garvevo.Regionalization.mine.recordlist.detaillist;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.views.ListViewExtend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds references to the detail screen's views and fills them once, in its constructor. Every
 * record value is read from m_context.m_regrecord, and the object keeps no other copy of the data.
 */
public class InitActivity{
	/**
	 * The owning activity supplies the views and the record, hides or shows rows through
	 * LayoutShowOrHide, and acts as the click listener for every view wired in InitListener.
	 */
	public RegDetailActivity m_context = null;
	
	
	
	public TextView m_org = null;
	public TextView m_dep = null;
	public TextView m_addr = null;
	public TextView m_staff = null;
	public TextView m_regnum = null;
	public TextView m_casenum = null;
	public TextView m_ordertime = null;
	public TextView m_regtime = null;
	public TextView m_createtime = null;
	public TextView m_regusername = null;
	public TextView m_regwayname = null;
	public TextView m_regstatus = null;
	public TextView m_regpassword = null;
	public TextView m_canceltime = null;
	public TextView m_username = null;
	public TextView m_warrantnum = null;
	public TextView m_callphone = null;
	public TextView m_paywayname = null;
	public TextView m_paynum = null;
	public TextView m_regfee = null;
	public TextView m_relieffee = null;
	public TextView m_servicefee = null;
	public TextView m_totelfee = null;
	public TextView m_missfee = null;
	public TextView m_ckfee = null;
	public TextView m_regpasswordtitle = null;
	public ImageView m_cksign = null;
	public ListViewExtend m_ckfeelistview = null;
	public ImageView m_qrcodeimg = null;
	
	
	/**
	 * Field initializers, including handler, run before this body, so the QR thread that InitData
	 * may start always has a handler to post to. InitData runs first and fills every view field
	 * before the listeners are attached.
	 */
	public InitActivity(RegDetailActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Works through the record one block at a time. Each block sets a view's text and switches its
	 * row, and usually the divider line under it, on or off. A missing key is detected by opt
	 * returning null. Numeric values are read by turning the value into a string and parsing it as
	 * a double.
	 */
	private void InitData()
	{
		
		m_org = (TextView) m_context.findViewById(R.id.regdetail_tv_orgcontent);
		m_dep = (TextView) m_context.findViewById(R.id.regdetail_tv_depcontent);
		m_addr = (TextView) m_context.findViewById(R.id.regdetail_tv_addrcontent);
		m_staff = (TextView) m_context.findViewById(R.id.regdetail_tv_staffcontent);
		m_regnum = (TextView) m_context.findViewById(R.id.regdetail_tv_regnumcontent);
		m_casenum = (TextView) m_context.findViewById(R.id.regdetail_tv_casenumcontent);
		m_ordertime = (TextView) m_context.findViewById(R.id.regdetail_tv_ordercontent);
		m_regtime = (TextView) m_context.findViewById(R.id.regdetail_tv_regtimecontent);
		m_createtime = (TextView) m_context.findViewById(R.id.regdetail_tv_createtimecontent);
		m_regusername = (TextView) m_context.findViewById(R.id.regdetail_tv_regusernamecontent);
		m_regwayname = (TextView) m_context.findViewById(R.id.regdetail_tv_regwaynamecontent);
		m_regstatus = (TextView) m_context.findViewById(R.id.regdetail_tv_regstatuscontent);
		m_regpassword = (TextView) m_context.findViewById(R.id.regdetail_tv_regpasswordcontent);
		m_canceltime = (TextView) m_context.findViewById(R.id.regdetail_tv_regcanceltimecontent);
		m_username = (TextView) m_context.findViewById(R.id.regdetail_tv_usernamecontent);
		m_warrantnum = (TextView) m_context.findViewById(R.id.regdetail_tv_warrantnumcontent);
		m_callphone = (TextView) m_context.findViewById(R.id.regdetail_tv_callphonecontent);
		m_paywayname = (TextView) m_context.findViewById(R.id.regdetail_tv_paywaynamecontent);
		m_regfee = (TextView) m_context.findViewById(R.id.regdetail_tv_regfeecontent);
		
		m_ckfee = (TextView) m_context.findViewById(R.id.regdetail_tv_ckfeecontent);
		m_cksign = (ImageView) m_context.findViewById(R.id.regdetail_iv_ckfeesign);
		
		m_ckfeelistview = (ListViewExtend) m_context.findViewById(R.id.regdetail_cv_ckfeelistview);

		m_servicefee = (TextView) m_context.findViewById(R.id.regdetail_tv_servicefeecontent);
		m_relieffee = (TextView) m_context.findViewById(R.id.regdetail_tv_relieffeecontent);
		m_missfee = (TextView) m_context.findViewById(R.id.regdetail_tv_missfeecontent);
		m_totelfee = (TextView) m_context.findViewById(R.id.regdetail_tv_totalfeecontent);
		
		m_regpasswordtitle = (TextView) m_context.findViewById(R.id.regdetail_tv_regpasswordtitle);
		
		
		m_qrcodeimg = (ImageView) m_context.findViewById(R.id.regdetail_iv_qrcodeimg);
		
		/*保险费大于0时才显示保险标题*/
		if (m_context.m_regrecord.opt("BX_FEE")!=null) {
			if (Double.valueOf((""+m_context.m_regrecord.opt("BX_FEE")))>0) {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, true);
				
			}else {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, false);
			}
		}else {
			m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, false);
		}
		
		
		/*二维码*/
		if (m_context.m_regrecord.opt("HIS_USER_ID")!=null && m_context.m_regrecord.opt("IS_USED")!=null  && (""+m_context.m_regrecord.opt("IS_USED")).equals("0")) {
			if (m_context.m_regrecord.opt("ORG_ID")!=null&&"1".equals(""+m_context.m_regrecord.opt("ORG_ID"))) {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_qrcodelayout, true);
				// The current time in milliseconds goes into the file name, so each screen build
				// writes a new file rather than reusing an earlier one.
				filePath = "/sdcard/ystEr"+System.currentTimeMillis()+".jpg";
				// The QR bitmap is written to a file off the UI thread. Message RegDetail_CreateImage is always
				// sent afterwards, and the handler decodes the file only when success is true.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// Encodes HIS_USER_ID as a 400 by 400 image at filePath. The returned flag
						// is stored in success, which the handler checks before decoding the file.
						success = QRCodeUtil.createQRImage(""+
								m_context.m_regrecord.opt("HIS_USER_ID")
								,400, 400, 
								null, 
								filePath);
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDetail_CreateImage);
					}
				}).start();
			}else {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_qrcodelayout, false);
			}
		}else {
			m_context.LayoutShowOrHide(R.id.regdetail_rl_qrcodelayout, false);
		}
		
		
		m_org.setText(""+ m_context.m_regrecord.opt("ORG_NAME"));
		m_dep.setText(""+ m_context.m_regrecord.opt("DEP_NAME"));
		
		// The address row needs a key that is present and non-empty. Otherwise the text is cleared
		// and both the row and its divider are hidden.
		if(m_context.m_regrecord.opt("STAFF_ADDR")!=null && !TextUtils.isEmpty(""+ m_context.m_regrecord.opt("STAFF_ADDR"))){	
			m_addr.setText(""+ m_context.m_regrecord.opt("STAFF_ADDR"));
			m_context.LayoutShowOrHide(R.id.regdetail_rl_addrlayout, true);
			m_context.LayoutShowOrHide(R.id.regdetail_v_addrline, true);
		}else{
			m_addr.setText("");
			m_context.LayoutShowOrHide(R.id.regdetail_rl_addrlayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_addrline, false);
		}
		
		m_staff.setText(""+ m_context.m_regrecord.opt("STAFF_NAME"));
		// The registration number row is shown only for ORG_ID 1987, and only when REG_NUMBER is
		// present.
		if(m_context.m_regrecord.opt("REG_NUMBER")!=null && (""+m_context.m_regrecord.opt("ORG_ID")).equals("1987")){	
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regnumlayout, true);
			m_context.LayoutShowOrHide(R.id.regdetail_v_regnumline, true);
			m_regnum.setText(""+ m_context.m_regrecord.opt("REG_NUMBER"));
		}else{
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regnumlayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_regnumline, false);
			m_regnum.setText("");
		}
		//预约时间
		if(m_context.m_regrecord.opt("PERIOD_START_TIME")==null){
			
			// Starts as the current time, so if ORDER_TIME fails to parse, the displayed date is
			// today's. SimpleDateFormat.parse reads only the yyyy-MM-dd prefix, so any time part
			// that follows it is ignored.
			Date orderdate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				orderdate = sdf.parse(""+ m_context.m_regrecord.opt("ORDER_TIME"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(m_context.m_regrecord.opt("PERIOD_NAME")!=null){
				m_ordertime.setText(sdf.format(orderdate)+" "+ m_context.m_regrecord.opt("PERIOD_NAME"));
			}else{
				m_ordertime.setText(sdf.format(orderdate)+" ");
			}
			
		}else if(m_context.m_regrecord.opt("PERIOD_START_TIME")!=null&&m_context.m_regrecord.opt("PERIOD_END_TIME")!=null){
			
			Date orderdate = new Date();
			String startdate = "";
			String enddate = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				startdate = ""+ m_context.m_regrecord.opt("PERIOD_START_TIME");
				enddate = ""+ m_context.m_regrecord.opt("PERIOD_END_TIME");
				orderdate = sdf.parse(""+ m_context.m_regrecord.opt("ORDER_TIME"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			
			// Characters 11 to 15 of a value shaped yyyy-MM-dd HH:mm:ss are the hour and minute. A
			// start of "... 08:30:00" and an end of "... 09:00:00" therefore produce "08:30 ~
			// 09:00".
			m_ordertime.setText(sdf.format(orderdate)+" "+ m_context.m_regrecord.opt("PERIOD_NAME")+" "+startdate.substring(11, 16)+" ~ "+enddate.substring(11, 16));
		}
		
		
		// The registration-time row is considered only when IS_USED is "1". It stays hidden when
		// there is no PERIOD_START_TIME.
		if ((""+ m_context.m_regrecord.opt("IS_USED")).equals("1")) {
			if(m_context.m_regrecord.opt("PERIOD_START_TIME")==null){
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimelayout, false);
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimeline, false);
			}else if(""+ m_context.m_regrecord.opt("PERIOD_START_TIME")!=null&&""+ m_context.m_regrecord.opt("PERIOD_END_TIME")!=null){
				
				Date orderdate = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					orderdate = sdf.parse(""+ m_context.m_regrecord.opt("ORDER_TIME"));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// Joins the date, PERIOD_NAME and PERIOD_REG_TIME with no separators between them,
				// and leaves out either part whose key is missing.
				String time = "";
				if (sdf.format(orderdate)!=null) {
					time = time + sdf.format(orderdate);
				}
				
				if(m_context.m_regrecord.opt("PERIOD_NAME")!=null){
					time = time +m_context.m_regrecord.opt("PERIOD_NAME");
				}
				
				if(m_context.m_regrecord.opt("PERIOD_REG_TIME")!=null){
					time = time + m_context.m_regrecord.opt("PERIOD_REG_TIME");
				}
				
				m_regtime.setText(time);
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimelayout, true);
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimeline, true);
			}
			
			
		}else{
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimelayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimeline, false);
		}
		
		m_createtime.setText(""+ m_context.m_regrecord.opt("CREATE_TIME"));
		
		if(m_context.m_regrecord.opt("OP_USER_NAME")!=null){
			m_regusername.setText(""+ m_context.m_regrecord.opt("OP_USER_NAME"));
		}else{
			// Shows a placeholder label when no operator name is recorded.
			m_regusername.setText("暂无");
		}
		
		m_regwayname.setText(""+ m_context.m_regrecord.opt("REG_WAY_NAME"));
		
		// Maps IS_USED codes to status labels. "0", "1" and "4" share one label, and "2" and "R"
		// share another. Any code not listed here leaves the status text as it was in the layout.
		if((""+ m_context.m_regrecord.opt("IS_USED")).equals("E")){
			m_regstatus.setText("预约失败");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("U")){
			m_regstatus.setText("待支付");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("0")){
			m_regstatus.setText("预约成功");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("1")){
			m_regstatus.setText("预约成功");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("2")){
			m_regstatus.setText("取消预约");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("3")){
				m_regstatus.setText("已过期");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("4")){
				m_regstatus.setText("预约成功");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("R")){
				m_regstatus.setText("取消预约");
		}else if((""+ m_context.m_regrecord.opt("IS_USED")).equals("W")){
				m_regstatus.setText("待确认");
		}
		
		
		// HIS_USER_ID appears in one of two rows. For ORG_ID 1987 it appears as the case number.
		// For any other organisation it appears in the password row, whose title changes for
		// ORG_ID 108. Without HIS_USER_ID both rows are hidden and the title is reset.
		if(m_context.m_regrecord.opt("HIS_USER_ID")!=null){
			
			if((""+ m_context.m_regrecord.opt("ORG_ID")).equals("1987")){
				//ORG_ID为1987时,显示病历号
				m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, true);
				m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, true);
				
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, false);
				m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, false);
				
				m_casenum.setText(""+ m_context.m_regrecord.opt("HIS_USER_ID"));
				m_regpassword.setText("");
			}else{
				//显示为其他医院,显示取号密码
				
				m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, false);
				m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, false);
				
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, true);
				m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, true);
				
				m_regpassword.setText(""+ m_context.m_regrecord.opt("HIS_USER_ID"));
				m_casenum.setText("");
				if((""+ m_context.m_regrecord.opt("ORG_ID")).equals("108")){
					m_regpasswordtitle.setText("预约号：");
				}else{
					m_regpasswordtitle.setText("取号密码：");
				}
			}
			
		}else{
			
			m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, false);
			
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, false);
			
			m_regpassword.setText("");
			m_casenum.setText("");
			m_regpasswordtitle.setText("取号密码：");
			
		}
		
		// The cancel time row appears only when IS_USED is "2" and CANCEL_TIME is present.
		if((""+ m_context.m_regrecord.opt("IS_USED")).equals("2")){
			if (m_context.m_regrecord.opt("CANCEL_TIME")!=null) {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regcanceltimelayout, true);
				m_context.LayoutShowOrHide(R.id.regdetail_v_regcanceltimeline, true);
				m_canceltime.setText(""+ m_context.m_regrecord.opt("CANCEL_TIME"));
			}else{
				m_context.LayoutShowOrHide(R.id.regdetail_rl_regcanceltimelayout, false);
				m_context.LayoutShowOrHide(R.id.regdetail_v_regcanceltimeline, false);
				m_canceltime.setText("");
			}
		}else{
			m_context.LayoutShowOrHide(R.id.regdetail_rl_regcanceltimelayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_regcanceltimeline, false);
			m_canceltime.setText("");
		}
		
		
		m_username.setText(""+ m_context.m_regrecord.opt("USER_NAME"));
		
		m_warrantnum.setText(""+ m_context.m_regrecord.opt("WARRANT_NUM"));
		
		m_callphone.setText(""+ m_context.m_regrecord.opt("CALL_PHONE"));
		
		m_paywayname.setText(""+ m_context.m_regrecord.opt("PAY_WAY_NAME"));
		
		// The registration fee is shown as an absolute value with two decimals, so "-12.5" becomes
		// "12.50元". IS_PAY "2" adds the pay-at-hospital suffix. An IS_PAY value other than "1" or
		// "2" leaves the fee text unset.
		if (m_context.m_regrecord.opt("GHZLF")!=null) {
			
			
			if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("1")){
				m_regfee.setText(
						
						String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("GHZLF"))))+"元"
						);
			}else if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("2")){
				
				m_regfee.setText(
						
						String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("GHZLF"))))+"元(到院支付)"
						);
			}
			
		}else{
			
			if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("1")){
				m_regfee.setText("0.00元");
			}else if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("2")){
				m_regfee.setText("0.00元(到院支付)");
			}
		}
		
		
		// The relief fee keeps its sign, unlike the other fees. A value of exactly zero is shown
		// as 0.00 and its row is hidden.
		if (m_context.m_regrecord.opt("JMF")!=null) {
			m_relieffee.setText(String.format("%.2f",Double.parseDouble(""+ m_context.m_regrecord.opt("JMF")))+"元");
			
			if (Double.parseDouble(""+ m_context.m_regrecord.opt("JMF"))!=0) {
				m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, true);
				m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, true);
			}else{
				m_relieffee.setText("0.00元");
				m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, false);
				m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, false);
			}
			
		}else{
			m_relieffee.setText("0.00元");
			m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, false);
		}
		
		
		// The service fee uses its absolute value, and a missing key shows 0.00.
		if (m_context.m_regrecord.opt("YSTFWF")!=null) {
			m_servicefee.setText(String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("YSTFWF"))))+"元");
		}else{
			m_servicefee.setText("0.00元");
		}
		CommonMethod.SystemOutLog("bxfee", m_context.m_regrecord.opt("BX_FEE"));
		/* 保险应该总是显示的 */
			if (m_context.m_regrecord.opt("BX_FEE")!=null) {
				m_missfee.setText(String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("BX_FEE"))))+"元");
			}else{
				m_missfee.setText("0.00元");
			}
	
		
		
		
		
		// This first setText is the result only when IS_PAY is neither "1" nor "2". The two
		// branches below overwrite it and add the pay-at-hospital suffix for "2".
		if (m_context.m_regrecord.opt("CK_FEE")!=null) {
			m_ckfee.setText(String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("CK_FEE"))))+"元");
			
			if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("1")){
				m_ckfee.setText(
						
						String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("CK_FEE"))))+"元"
						);
			}else if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("2")){
				
				m_ckfee.setText(
						String.format("%.2f",Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("CK_FEE"))))+"元(到院支付)"
						);
			}
			
		}else{
			
			if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("1")){
				m_ckfee.setText("0.00元");
			}else if((""+ m_context.m_regrecord.opt("IS_PAY")).equals("2")){
				m_ckfee.setText("0.00元(到院支付)");
			}
			
		}
		
		
		
		
		// The total's parts are gathered here, and each part is zero when its key is missing.
		// Every part except jmf is taken as an absolute value.
		double hs = 0;
		if (m_context.m_regrecord.opt("GHZLF")!=null) {
			hs =Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("GHZLF")));
		}
		
		double ad = 0;
		if (m_context.m_regrecord.opt("YSTFWF")!=null) {
			ad =Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("YSTFWF")));
		}
		
		double jmf = 0;
		if (m_context.m_regrecord.opt("JMF")!=null) {
			jmf = Double.parseDouble(""+ m_context.m_regrecord.opt("JMF"));
		}
		
		
		/* 保险应该总是显示的 */
		double miss = 0;
		// The insurance row and its divider are shown in both branches. Only the amount added to
		// the total depends on BX_FEE.
		if (m_context.m_regrecord.opt("BX_FEE")!=null) {
			miss = Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("BX_FEE")));
			m_context.LayoutShowOrHide(R.id.regdetail_rl_missfeelayout, true);
			m_context.LayoutShowOrHide(R.id.regdetail_v_missfeeline, true);
		}else{
			miss=0;
			m_context.LayoutShowOrHide(R.id.regdetail_rl_missfeelayout, true);
			m_context.LayoutShowOrHide(R.id.regdetail_v_missfeeline, true);
		}
		
		
		double ck = 0;
		
		// The check-up fee counts toward the total, and its row appears, only when CK_FEE parses
		// to more than zero. Its detail list and divider are hidden in both branches.
		if (m_context.m_regrecord.opt("CK_FEE")!=null&&Double.parseDouble(""+ m_context.m_regrecord.opt("CK_FEE"))>0) {

			ck =Math.abs(Double.parseDouble(""+ m_context.m_regrecord.opt("CK_FEE")));
			
			m_context.LayoutShowOrHide(R.id.regdetail_rl_ckfeelayout, true);
			m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeeline, true);
			m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);
			JSONArray jsarray = null;
			try {
				// CK_LIST is read as the text of a JSON array. If parsing fails, jsarray stays
				// null and the adapter gets an empty list.
				jsarray = new JSONArray(""+ m_context.m_regrecord.opt("CK_LIST"));
				CommonMethod.SystemOutLog("jsarray", jsarray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

			if(jsarray!=null){
				for (int i = 0; i < jsarray.length(); i++) {
					// Each element is expected to be an object with name and price keys. The price
					// becomes an absolute value with two decimals and the 元 suffix.
					JSONObject td = (JSONObject) jsarray.opt(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					map.put("name", td.opt("name")+"");
					map.put("price", String.format("%.2f", Math.abs(Double.parseDouble(""+td.opt("price"))))+"元");
					
					listItem.add(map);
				}
			}

			// 创建一个适配器
			SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem,
					R.layout.list_todayregrecorddetaillistitem,
					new String[] { "name", "price" }, new int[] { R.id.name,
							R.id.price });
			// SimpleAdapter binds each map's "name" and "price" entries to R.id.name and
			// R.id.price in every row of the item layout.
			m_ckfeelistview.setAdapter(listItemAdapter);
			// Runs after setAdapter, so the items are already attached to the list view when the
			// helper is called.
			CommonMethod.setListViewHeightBasedOnChildren(m_ckfeelistview);
		
		}else{
			m_context.LayoutShowOrHide(R.id.regdetail_rl_ckfeelayout, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeeline, false);
			m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
			m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);
		}
			
		// For example, GHZLF 10, YSTFWF 2, no BX_FEE, CK_FEE 0 and JMF -3 give 10 + 2 + 0 + 0 - 3
		// = 9, shown as "9.00元".
		double total = hs + ad + miss + ck+jmf;
		m_totelfee.setText(String.format("%.2f",total)+"元");
		
		
		
		
	
		
		// Refunds are considered only for IS_USED "0". BACKNUMBER must not be "0", and IsSpecial
		// must return false for the record's rank and way code.
		if ((m_context.m_regrecord.opt("IS_USED") != null)
				&& ("" + m_context.m_regrecord.opt("IS_USED")).equals("0")) {
			
			if (!("" + m_context.m_regrecord.opt("BACKNUMBER")).equals("0")
					&& !IsSpecial(""
							+ m_context.m_regrecord.opt("REG_WAY_RANK"),
							"" + m_context.m_regrecord.opt("REG_WAY_CODE"))) {
					Date date = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					sdf.format(date);
					// Compares today's date with the first ten characters of ORDER_TIME. On the
					// same day only the refund button is hidden; on any other day the whole refund
					// layout is shown.
					if (sdf.format(date).equals(
							("" + m_context.m_regrecord.opt("ORDER_TIME"))
									.substring(0, 10))) {
						m_context.LayoutShowOrHide(R.id.regdetail_bu_refund, false);
						CommonMethod.SystemOutLog("---当天不能退号---", null);
					} else
						m_context.LayoutShowOrHide(R.id.regdetail_ll_refundlayout, true);
				} else {
					m_context.LayoutShowOrHide(R.id.regdetail_ll_refundlayout, false);
					CommonMethod.SystemOutLog("---特殊不能退---", null);
				}
			}else {
				m_context.LayoutShowOrHide(R.id.regdetail_ll_refundlayout, false);
				CommonMethod.SystemOutLog("---特殊不能退---", null);
			}
		
		
	}
	
	
	/*
	 * 判断是否特殊限制
	 */
	private boolean IsSpecial(String rank, String code){
		
		boolean result = false;
		
		if (1==Integer.parseInt(rank) || code.contains("YDWX") || code.contains("YKT") || code.contains("NSH")) {
			result = true;
		}
		CommonMethod.SystemOutLog("result", result);
		return result;
	}
	
	/**
	 * Attaches the activity as click listener to the back button, the refund button and three
	 * rows. The activity's own onClick tells them apart by view.
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.regdetail_iv_back);
		SetOnClickListener(R.id.regdetail_bu_refund);
		
		SetOnClickListener(R.id.regdetail_rl_qrcodelayout);
		SetOnClickListener(R.id.regdetail_rl_ckfeelayout);
		SetOnClickListener(R.id.regdetail_rl_insurancetitlelayoutlayout);
	}
	
	private void InitAdapter()
	{
		
	}
	
	/**
	 * A view that is not found, or that is not clickable in its layout, gets no listener, and no
	 * error is raised.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if(view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	/**
	 * Uses the looper of the thread that builds this object. Only RegDetail_CreateImage is
	 * handled: the QR file is decoded into the image view when the worker reported success, and
	 * any other message is ignored.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case ConstDefault.HandlerMessage.RegDetail_CreateImage:
				if(success){
                    m_qrcodeimg.setImageBitmap(BitmapFactory.decodeFile(filePath));
				}
				break;
			}
			
		}
	};
	
    /**
     * All field initializers, these included, run before the constructor body, so these defaults
     * are set before InitData starts the QR thread and do not overwrite what it writes. Both are
     * written on the worker side or before the RegDetail_CreateImage message is sent, and read only when that
     * message is handled.
     */
    public boolean success = false; 
    public String filePath = "";
	
	
}
