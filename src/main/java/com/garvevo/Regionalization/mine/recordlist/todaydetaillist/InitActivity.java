/*
 * Fills the detail screen of one registration record held by TodayRegDetailActivity
 * (m_todayregrecord, a JSONObject) and drives cancelling that registration. The constructor looks
 * up the views, writes each record field into them, and shows or hides each row through the
 * activity's LayoutShowOrHide. Fees are formatted to two decimals and summed into a total. A QR
 * image may be rendered on a worker thread and handed back through the handler field. Cancelling
 * is a chain of network calls: the cancel request, then a message record, then an SMS, after which
 * the activity finishes with result code 4.
 */
package com.garvevo.Regionalization.mine.recordlist.todaydetaillist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.ListViewExtend;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no record data of its own; every value is read again from m_context.m_todayregrecord each
 * time it is needed, so the record must be populated before this object is built.
 */
public class InitActivity {

	/**
	 * Owning activity, used for view lookups, the record, network calls through getData, and
	 * finishing the screen.
	 */
	public TodayRegDetailActivity m_context = null;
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
     * Written by the QR worker thread and read by handler once the worker posts its message, so
     * the image is decoded only after the file write has returned.
     */
    public boolean success = false;
    public String filePath = "";

    /**
     * Response state shared between calls: UpdateCancelReg writes result, info, mobile and
     * content, and UpdateSms later sends mobile and content, so UpdateSms depends on a prior
     * successful cancel.
     */
    public String result = null;
    public String info = null;
    public String mobile = null;
    public String content = null;

	/**
	 * Runs InitData, InitListener and InitAdapter in that order. The activity must already have
	 * set its content view, since findViewById returns null otherwise and the first setText would
	 * throw NullPointerException.
	 */
	public InitActivity(TodayRegDetailActivity context) {
		m_context = context;

		// init
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * Binds the views and then applies the record field by field; each optional field has a show
	 * branch and a hide branch, so a row's visibility always matches the record that was last
	 * applied.
	 */
	private void InitData() {
		m_org = (TextView) m_context.findViewById(R.id.todayregdetail_tv_orgcontent);
		m_dep = (TextView) m_context.findViewById(R.id.todayregdetail_tv_depcontent);
		m_addr = (TextView) m_context.findViewById(R.id.todayregdetail_tv_addrcontent);
		m_staff = (TextView) m_context.findViewById(R.id.todayregdetail_tv_staffcontent);
		m_regnum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regnumcontent);
		m_casenum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_casenumcontent);
		m_ordertime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_ordercontent);
		m_regtime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regtimecontent);
		m_createtime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_createtimecontent);
		m_regusername = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regusernamecontent);
		m_regwayname = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regwaynamecontent);
		m_regstatus = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regstatuscontent);
		m_regpassword = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regpasswordcontent);
		m_canceltime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regcanceltimecontent);
		m_username = (TextView) m_context.findViewById(R.id.todayregdetail_tv_usernamecontent);
		m_warrantnum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_warrantnumcontent);
		m_callphone = (TextView) m_context.findViewById(R.id.todayregdetail_tv_callphonecontent);
		m_paywayname = (TextView) m_context.findViewById(R.id.todayregdetail_tv_paywaynamecontent);
		m_regfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regfeecontent);
		m_relieffee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_relieffeecontent);
		m_servicefee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_servicefeecontent);
		m_missfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_missfeecontent);
		m_ckfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_ckfeecontent);
        m_cksign = (ImageView) m_context.findViewById(R.id.todayregdetail_iv_ckfeesign);
        m_ckfeelistview = (ListViewExtend) m_context.findViewById(R.id.todayregdetail_cv_ckfeelistview);
        m_totelfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_totalfeecontent);
		m_regpasswordtitle = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regpasswordtitle);
        m_qrcodeimg = (ImageView)m_context.findViewById(R.id.todayregdetail_iv_qrcodeimg);
		// The QR row appears only when HIS_USER_ID is present, IS_USED is "0" and ORG_ID reads
		// "1"; in every other case it is hidden and no thread is started.
		if(m_context.m_todayregrecord.opt("HIS_USER_ID") != null && m_context.m_todayregrecord.opt("IS_USED") != null && ((""+m_context.m_todayregrecord.opt("IS_USED")).equals("0") &&
                m_context.m_todayregrecord.opt("ORG_ID") != null && "1".equals(""+m_context.m_todayregrecord.opt("ORG_ID")))){
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_qrcodelayout, true);
            // Uses the current millisecond count in the file name, so each screen opening writes
            // its own file in the app cache directory.
            filePath = new File(m_context.getCacheDir(), "ystEr"+System.currentTimeMillis()+".jpg").getAbsolutePath();
            // The image is generated off the UI thread; handler already exists here because Java
            // runs field initializers before the constructor body.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Encodes HIS_USER_ID as a 400 by 400 image at filePath, then posts the
                    // message whether or not generation succeeded; the handler checks success
                    // before decoding.
                    success = QRCodeUtil.createQRImage("" + m_context.m_todayregrecord.opt("HIS_USER_ID"), 400, 400, null, filePath);
                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegDetail_CreateImage);
                }
            }).start();
        }else {
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_qrcodelayout, false);
        }

		m_org.setText("" + m_context.m_todayregrecord.opt("ORG_NAME"));// 医院名称
		m_dep.setText("" + m_context.m_todayregrecord.opt("DEP_NAME"));// 科室名称
        // The address row and its divider are shown only for a present, non-empty STAFF_ADDR;
        // otherwise both are hidden and the text is cleared.
        if(m_context.m_todayregrecord.opt("STAFF_ADDR") != null && !TextUtils.isEmpty(""+m_context.m_todayregrecord.opt("STAFF_ADDR"))) {
            m_addr.setText(""+m_context.m_todayregrecord.opt("STAFF_ADDR"));// STAFF_ADDR
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_addrlayout, true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_addrline, true);
        }else{
            m_addr.setText("");// STAFF_ADDR
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_addrlayout, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_addrline, false);
        }
		m_staff.setText("" + m_context.m_todayregrecord.opt("STAFF_NAME"));// 医生名称
        // The registration-number row is used only when ORG_ID reads "1987"; for every other
        // organisation it stays hidden even if REG_NUMBER exists.
        if(m_context.m_todayregrecord.opt("REG_NUMBER") != null && ("" + m_context.m_todayregrecord.opt("ORG_ID")).equals("1987")) {
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regnumlayout,true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regnumline,true);
            m_regnum.setText(""+m_context.m_todayregrecord.opt("REG_NUMBER"));// REG_NUMBER
        }else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regnumlayout,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regnumline,false);
            m_regnum.setText("");// REG_NUMBER
        }

		// Without PERIOD_START_TIME the order line is the date plus PERIOD_NAME. If ORDER_TIME
		// does not parse, orderdate keeps its new Date() value, so today's date is shown instead.
		if(m_context.m_todayregrecord.opt("PERIOD_START_TIME") == null){
			Date orderdate = new Date();
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
	        try {
	        	orderdate = sdf.parse("" + m_context.m_todayregrecord.opt("ORDER_TIME"));//订单日期
			} catch (ParseException e) {
				e.printStackTrace();
			}
			m_ordertime.setText(sdf.format(orderdate)+" "+m_context.m_todayregrecord.opt("PERIOD_NAME"));//无班期时间时显示日期+班期名称
		}else{
			// With a start time the line needs an end time too; if PERIOD_END_TIME is missing,
			// neither branch writes and the view keeps its layout text.
			if(m_context.m_todayregrecord.opt("PERIOD_START_TIME") != null && m_context.m_todayregrecord.opt("PERIOD_END_TIME") != null){
				Date orderdate = new Date();
                String startdate = "";
				String enddate = "";
				SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
				try {
                    startdate = ""+m_context.m_todayregrecord.opt("PERIOD_START_TIME");
					enddate = ""+m_context.m_todayregrecord.opt("PERIOD_END_TIME");
					orderdate = sdf.parse("" + m_context.m_todayregrecord.opt("ORDER_TIME"));//订单日期
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// substring(11, 16) takes the HH:mm part of a "yyyy-MM-dd HH:mm..." value, e.g.
				// "08:30", giving "<date> <period> 08:30 ~ 09:00". A value shorter than 16
				// characters throws StringIndexOutOfBoundsException.
				m_ordertime.setText(sdf.format(orderdate)+" "+m_context.m_todayregrecord.opt("PERIOD_NAME")+" "+startdate.substring(11, 16)+" ~ "+enddate.substring(11, 16));//订单时间
			}
		}

        // The separate registration-time row is filled only for IS_USED "1" with a start time; all
        // other states hide it.
        if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("1")) {
            if(m_context.m_todayregrecord.opt("PERIOD_START_TIME") == null){
                m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout,false);
                m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline,false);
            }else{
                if(""+m_context.m_todayregrecord.opt("PERIOD_START_TIME") != null && ""+m_context.m_todayregrecord.opt("PERIOD_END_TIME") != null){
                    Date orderdate = new Date();
                    SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        orderdate = sdf.parse("" + m_context.m_todayregrecord.opt("ORDER_TIME"));//订单日期
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Joins the order date, PERIOD_NAME and PERIOD_REG_TIME with no separators
                    // between them, skipping any missing part.
                    String time = "";
                    if(sdf.format(orderdate) != null) {
                        time = sdf.format(orderdate);
                    }
                    if(m_context.m_todayregrecord.opt("PERIOD_NAME") != null) {
                        time += m_context.m_todayregrecord.opt("PERIOD_NAME");
                    }
                    if(m_context.m_todayregrecord.opt("PERIOD_REG_TIME") != null) {
                        time += m_context.m_todayregrecord.opt("PERIOD_REG_TIME");
                    }
                    m_regtime.setText(time);
                    m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout,true);
                    m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline,true);
                }
            }
        }else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline,false);
        }
		m_createtime.setText("" + m_context.m_todayregrecord.opt("CREATE_TIME"));//挂号时间
        // A missing OP_USER_NAME shows a fixed placeholder text instead of the word null.
        if(m_context.m_todayregrecord.opt("OP_USER_NAME") != null) {
            m_regusername.setText("" + m_context.m_todayregrecord.opt("OP_USER_NAME"));
        }else{
            m_regusername.setText("暂无");
        }
		m_regwayname.setText("" + m_context.m_todayregrecord.opt("REG_WAY_NAME"));// 挂号方式
        // Maps the IS_USED code to a status label: "0", "1" and "4" share one label, "2" and "R"
        // share another, and "E", "U" and "W" each have their own. Any other code leaves the
        // view's text unchanged.
        if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("E")){
            m_regstatus.setText("预约失败");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("U")){
            m_regstatus.setText("待支付");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("0")){
            m_regstatus.setText("预约成功");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("1")){
            m_regstatus.setText("预约成功");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("2")) {
            m_regstatus.setText("取消预约");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("4")) {
            m_regstatus.setText("预约成功");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("R")){
            m_regstatus.setText("取消预约");
        }else if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("W")){
            m_regstatus.setText("待确认");
        }

        // The refund section needs three conditions: PERIOD_START_TIME, converted by DateUtil with
        // the year-to-minute pattern, is more than 300000 ms (five minutes) after now; ORG_ID
        // equals the string "108"; and IS_USED is "0". Otherwise it is hidden.
        if(""+m_context.m_todayregrecord.opt("ORDER_TIME") != null && System.currentTimeMillis() + 300000< DateUtil.date2TimeStamp(""+m_context.m_todayregrecord.opt("PERIOD_START_TIME"), DateStyle.YYYY_MM_DD_HH_MM.getValue())&&"108".equals(m_context.m_todayregrecord.opt("ORG_ID"))){
            if("0".equals(""+m_context.m_todayregrecord.opt("IS_USED"))) {
                m_context.findViewById(R.id.todayregdetail_ll_refundlayout).setVisibility(View.VISIBLE);
            }else{
                m_context.findViewById(R.id.todayregdetail_ll_refundlayout).setVisibility(View.GONE);
            }
        }else{
            m_context.findViewById(R.id.todayregdetail_ll_refundlayout).setVisibility(View.GONE);
        }
        // The refund button's listener is set even when the section is hidden; clicking opens a
        // confirm dialog, and only its positive button starts the cancel chain.
        m_context.findViewById(R.id.todayregdetail_bu_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethod.SystemOutLog("-----退号-----", null);
                AlertDialog.Builder confirmRefund = new AlertDialog.Builder(m_context);
                confirmRefund.setTitle("确认退号?");                         //设置对话框标题
                confirmRefund.setMessage("您确定要退号吗?");                 //设置要显示的信息
                confirmRefund.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading indicator shown here is cancelled by the later steps of the
                        // chain, in UpdateCancelReg on a reported failure, or in addMsg or
                        // UpdateSms.
                        LoadingUtils.show(m_context);
                        UpdateCancelReg();
                    }
                });                                        //设置确定按钮
                confirmRefund.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();    //关闭alertDialog
                    }
                });                                                //设置取消按钮
                confirmRefund.show();
            }
        });

		// HIS_USER_ID is shown as a case number for ORG_ID "1987" and as a password-style value
		// for other organisations; only one of the two rows is visible at a time.
		if(m_context.m_todayregrecord.opt("HIS_USER_ID") != null){
			if(("" + m_context.m_todayregrecord.opt("ORG_ID")).equals("1987")){
	            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout,true);
	            m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline,true);//病历号
	            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout,false);
	            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline,false);
				m_casenum.setText("" + m_context.m_todayregrecord.opt("HIS_USER_ID"));
				m_regpassword.setText("");
			}else{
	            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout,false);
	            m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline,false);
	            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout,true);//rl
	            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline,true);//line
	    		m_regpassword.setText("" + m_context.m_todayregrecord.opt("HIS_USER_ID"));
				m_casenum.setText("");
				// Only the row title changes for ORG_ID "108"; the value is still HIS_USER_ID.
				if(("" + m_context.m_todayregrecord.opt("ORG_ID")).equals("108")){
					m_regpasswordtitle.setText("预约号：");
				}else{
					m_regpasswordtitle.setText("取号密码：");
				}
			}
		}else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline,false);
			m_regpassword.setText("");
			m_casenum.setText("");
			m_regpasswordtitle.setText("取号密码：");
		}

		// The cancel-time row needs both IS_USED "2" and a CANCEL_TIME; code "R" shares the
		// cancelled status label but never shows this row.
		if(("" + m_context.m_todayregrecord.opt("IS_USED")).equals("2") && m_context.m_todayregrecord.opt("CANCEL_TIME") != null){
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regcanceltimelayout,true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regcanceltimeline,true);//CANCEL_TIME
			m_canceltime.setText("" +m_context.m_todayregrecord.opt("CANCEL_TIME"));//退号时显示取消时间
		}else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regcanceltimelayout,false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_regcanceltimeline,false);
			m_canceltime.setText("");
		}

		m_username.setText("" + m_context.m_todayregrecord.opt("USER_NAME"));//就诊人
		m_warrantnum.setText("" + m_context.m_todayregrecord.opt("WARRANT_NUM"));//证件号
		m_callphone.setText("" +m_context.m_todayregrecord.opt("CALL_PHONE"));//联系电话
        m_paywayname.setText("" + m_context.m_todayregrecord.opt("PAY_WAY_NAME"));

        // The registration fee is GHF and ZLF added together, or whichever one is present, or
        // "0.00元" when neither is. A non-numeric value makes parseDouble throw
        // NumberFormatException and aborts the constructor.
        if (m_context.m_todayregrecord.opt("GHF") != null) {
            double ghf = Double.parseDouble("" + m_context.m_todayregrecord.opt("GHF"));
            if (m_context.m_todayregrecord.opt("ZLF") != null) {
                double zlf = Double.parseDouble("" + m_context.m_todayregrecord.opt("ZLF"));
                double regfee = ghf + zlf;
                // The sign is dropped after adding: GHF 5 and ZLF 10 give 15, shown as "15.00元".
                m_regfee.setText(String.format("%.2f", Math.abs(regfee)) + "元");
            } else {
                m_regfee.setText(String.format("%.2f", Math.abs(ghf)) + "元");
            }
        } else if (m_context.m_todayregrecord.opt("ZLF") != null) {
            double zlf = Double.parseDouble("" + m_context.m_todayregrecord.opt("ZLF"));
            m_regfee.setText(String.format("%.2f", Math.abs(zlf)) + "元");
        }else{
            m_regfee.setText("0.00元");
        }
        // JMF keeps its sign in the text, unlike the other fees, and its row is shown only when
        // the value is non-zero; a zero value hides the row and resets the text to "0.00元".
        if (m_context.m_todayregrecord.opt("JMF") != null) {
            m_relieffee.setText(String.format("%.2f", Double.parseDouble("" + m_context.m_todayregrecord.opt("JMF"))) + "元");
            if(Double.parseDouble("" + m_context.m_todayregrecord.opt("JMF")) != 0){
                m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, true);
                m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, true);
            }else{
                m_relieffee.setText("0.00元");
                m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, false);
                m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, false);
            }
        }else {
            m_relieffee.setText("0.00元");
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, false);
        }

        // AD_FEE, BX_FEE and CK_FEE each show their absolute value, or "0.00元" when missing; the
        // visibility of the BX_FEE and CK_FEE rows is decided further down.
        if (m_context.m_todayregrecord.opt("AD_FEE") != null) {
            m_servicefee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("AD_FEE")))) + "元");
        }else{
            m_servicefee.setText("0.00元");
        }

        CommonMethod.SystemOutLog("bxfee",m_context.m_todayregrecord.opt("BX_FEE"));
        if (m_context.m_todayregrecord.opt("BX_FEE") != null) {
            m_missfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("BX_FEE")))) + "元");
        }else{
            m_missfee.setText("0.00元");
        }

        if (m_context.m_todayregrecord.opt("CK_FEE") != null) {
            m_ckfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("CK_FEE")))) + "元");
        }else{
            m_ckfee.setText("0.00元");
        }

		// Accumulators for the total; each stays 0 when its field is missing.
		double hs = 0;
		double ad = 0;
		double glf = 0;
		double zlf = 0;
		double qtf = 0;
		double miss = 0;
		double ck = 0;
		double jmf = 0;

		if (m_context.m_todayregrecord.opt("HS_FEE") != null) {
			hs = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("HS_FEE")));
		}

		if (m_context.m_todayregrecord.opt("AD_FEE") != null) {
			ad = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("AD_FEE")));
		}

		if (m_context.m_todayregrecord.opt("GHF") != null) {
			glf = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("GHF")));
		}

		if (m_context.m_todayregrecord.opt("ZLF") != null) {
			zlf = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("ZLF")));
		}

		// JMF alone is added with its sign, so a negative value lowers the total while every other
		// fee is added as an absolute value.
		if (m_context.m_todayregrecord.opt("JMF") != null) {
			jmf = Double.parseDouble("" + m_context.m_todayregrecord.opt("JMF"));
		}

		if (m_context.m_todayregrecord.opt("QTF") != null) {
			qtf = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("QTF")));
		}

		// The BX_FEE row is shown whenever the field exists, including a zero value.
		if (m_context.m_todayregrecord.opt("BX_FEE") != null) {
			miss = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("BX_FEE")));
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_missfeelayout, true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_missfeeline, true);
		}else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_missfeelayout, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_missfeeline, false);
        }
		// CK_FEE counts toward the total and shows its row only when it is greater than zero. Its
		// item list view and divider are hidden here in both branches.
		if (m_context.m_todayregrecord.opt("CK_FEE") != null && Double.parseDouble("" + m_context.m_todayregrecord.opt("CK_FEE"))>0) {
			ck = Math.abs(Double.parseDouble("" + m_context.m_todayregrecord.opt("CK_FEE")));
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_ckfeelayout, true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeeline, true);
            m_context.LayoutShowOrHide(R.id.todayregdetail_cv_ckfeelistview, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeelistviewline, false);
		    //CK_LIST
            JSONArray jsarray = null;
            try {
                // CK_LIST is read as the text of a JSON array; if it does not parse, jsarray stays
                // null and the loop adds no rows.
                jsarray = new JSONArray(""+m_context.m_todayregrecord.opt("CK_LIST"));
                CommonMethod.SystemOutLog("jsarray",jsarray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
            // Each element must be a JSON object, or the cast throws ClassCastException; a price
            // that is not numeric throws NumberFormatException.
            for (int i = 0; jsarray != null && i < jsarray.length(); i++) {
                JSONObject td = (JSONObject)jsarray.opt(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", ""+td.opt("name"));
                // Prices are stored already formatted, e.g. a price of -3.5 becomes "3.50元".
                map.put("price", String.format("%.2f",Math.abs(Double.parseDouble("" + td.opt("price")))) + "元");
                listItem.add(map);
            }
            // Maps the "name" and "price" keys to the R.id.name and R.id.price views of each row
            // layout.
            SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,
                    listItem,
                    R.layout.list_todayregrecorddetaillistitem,
                    new String[] { "name", "price"},
                    new int[] {R.id.name,R.id.price});
            m_ckfeelistview.setAdapter(listItemAdapter);
            // Runs after setAdapter so that it sees the new rows.
            CommonMethod.setListViewHeightBasedOnChildren(m_ckfeelistview);
        }else{
            m_context.LayoutShowOrHide(R.id.todayregdetail_rl_ckfeelayout, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeeline, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_cv_ckfeelistview, false);
            m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeelistviewline, false);
        }

		// Example: HS_FEE missing, AD_FEE 2, GHF 5, ZLF 10, JMF -3, other fees missing, CK_FEE 0
		// gives 2 + 5 + 10 - 3 = 14, shown as "14.00元".
		double totalfee = hs + ad + glf + zlf + qtf + miss + ck + jmf;
		m_totelfee.setText(String.format("%.2f", totalfee) + "元");
	}

	/**
	 * Returns true when rank parses to 1 or code contains any one of "YDWX", "YKT" or "NSH". A
	 * non-numeric rank throws NumberFormatException, and a null code throws only when rank is not
	 * 1.
	 */
	private boolean IsSpecial(String rank, String code) {
		boolean result = false;
        if(1 == Integer.parseInt(rank)){
        	result = true;
        }else if(code.contains("YDWX")){
        	result = true;
        }else if(code.contains("YKT")){
        	result = true;
        }else if(code.contains("NSH")){
        	result = true;
        }
        CommonMethod.SystemOutLog("result", result);
		return result;
	}

	/**
	 * The back button, QR row and CK fee row route their clicks to the activity's own onClick.
	 */
	private void InitListener() {
		SetOnClickListener(R.id.todayregdetail_iv_back);
        SetOnClickListener(R.id.todayregdetail_rl_qrcodelayout);
        SetOnClickListener(R.id.todayregdetail_rl_ckfeelayout);
	}

	private void InitAdapter() {

	}

	/**
	 * Attaches the listener only when the view exists and is clickable, so a view whose layout
	 * leaves clickable false gets no listener.
	 */
	private void SetOnClickListener(int id) {
		View view = (View) m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}

    // shows the QR code image once the background thread has written it
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        // Runs on the looper of the thread that built this object; only the image-created message
        // is handled, and any other what value is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.TodayRegDetail_CreateImage:
                    // When generation failed nothing is decoded, and the image view keeps its
                    // layout content.
                    if(success){
                        m_qrcodeimg.setImageBitmap(BitmapFactory.decodeFile(filePath));
                    }
                    break;
            }
        }
    };

	/**
	 * First step of the cancel chain: asks regTodayService.cancelTodayReg to cancel the record
	 * identified by REG_UNIQUE_ID, with isCallHis set to "Y".
	 */
	public void UpdateCancelReg(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regTodayService");
		param.put("method", "cancelTodayReg");
		param.put("isCallHis", "Y");
		param.put("backReason", "用户退号");
		param.put("regUniqueId", ""+m_context.m_todayregrecord.opt("REG_UNIQUE_ID"));
		// onError has an empty body, so a network failure here leaves the loading indicator
		// showing and the screen open.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
                try {
                    JSONObject jsonObject = new JSONObject(successResult);
                    result = ""+jsonObject.opt("result");
                    // Only a result of "success" stores mobile and content for UpdateSms; any
                    // other result stores info, and only when the field is neither missing nor
                    // JSON null.
                    if(result.equals("success")){
                        CommonMethod.SystemOutLog("result",result);
                        mobile = ""+jsonObject.opt("mobile");
                        CommonMethod.SystemOutLog("mobile",mobile);
                        content = ""+jsonObject.opt("content");
                    }else{
                        // The JSONObject.NULL check keeps a JSON null from becoming the text
                        // "null" in the toast.
                        if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
                            info = "" + jsonObject.opt("info");
                            CommonMethod.SystemOutLog("info", info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success continues to addMsg with the loading indicator still showing; a failure
                // with an info message shows it as a toast and cancels the indicator.
                if(result != null && result.equals("success")){
                    Toast.makeText(m_context, "退号成功", Toast.LENGTH_SHORT).show();
                    addMsg();
                }else if(info != null){
                    Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
                    LoadingUtils.cancel();
                }
			}
			@Override
			public void onError(Throwable e) {
			}
		});
	}

    /**
     * Second step: records the cancellation as a message for the current user, then moves on to
     * the SMS step on success, or finishes the screen with result code 4 on either error callback.
     */
    private void addMsg() {
		HashMap<String, Object> msgMap = new HashMap<String, Object>();
		msgMap.put("service", "consultService");
		msgMap.put("method", "addMsg");
		msgMap.put("srcType", "26");
		msgMap.put("srcId", m_context.m_todayregrecord.opt("REG_ID"));
		msgMap.put("status", "C");
		msgMap.put("msgTitle", "今日挂号");
		msgMap.put("userId", UserUtil.get(m_context).getUSER_ID());
		msgMap.put("msgContent", "退号成功");

		Map<String, Object> detailMap = new HashMap<String, Object>();
		detailMap.put("orgName", m_context.m_todayregrecord.opt("ORG_NAME"));
		detailMap.put("depName", m_context.m_todayregrecord.opt("DEP_NAME"));
		detailMap.put("staffName", m_context.m_todayregrecord.opt("STAFF_NAME"));

        String startdate = "";
        // The "HH:mm-HH:mm" suffix is added only when both times are non-empty; toString is called
        // on each opt result, so PERIOD_START_TIME, PERIOD_END_TIME, ORDER_TIME and PERIOD_NAME
        // must all be present or a NullPointerException is thrown.
        if(m_context.m_todayregrecord.opt("PERIOD_START_TIME").toString() != null && !"".equals(m_context.m_todayregrecord.opt("PERIOD_START_TIME").toString()) &&
                !"".equals(m_context.m_todayregrecord.opt("PERIOD_END_TIME").toString())){
            startdate = m_context.m_todayregrecord.opt("PERIOD_START_TIME").toString().substring(11, 16)+"-"+m_context.m_todayregrecord.opt("PERIOD_END_TIME").toString().substring(11, 16);
        }
        // orderTime is the ORDER_TIME value converted by DateUtil to the year-month-day pattern,
        // followed by PERIOD_NAME and the time range, with no separators between them.
        detailMap.put("orderTime", DateUtil.stringToStr(m_context.m_todayregrecord.opt("ORDER_TIME").toString(), DateStyle.YYYY_MM_DD.getValue()).toString()+m_context.m_todayregrecord.opt("PERIOD_NAME").toString()+startdate);
        detailMap.put("regUniqueId", m_context.m_todayregrecord.opt("REG_UNIQUE_ID"));
		// The cancel time sent is the current device time in the year-to-second pattern, not a
		// time returned by the server.
		detailMap.put("cancelTime",DateUtil.TimeStamp2date(System.currentTimeMillis(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
		msgMap.put("detailMap", detailMap);

		// Uses the typed getData overload, whose listener has two onError variants; both are
		// handled the same way here.
		m_context.getData(msgMap, BaseResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
                // The loading indicator stays up until UpdateSms finishes, so it is cancelled
                // exactly once on this path.
                UpdateSms();
			}

			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}
			@Override
			public void onError() {
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}
		});
	}

	/**
	 * Last step: submits an SMS through smsService.inputSms, using the mobile and content saved by
	 * UpdateCancelReg. Success and both error callbacks all cancel the indicator and finish with
	 * result code 4.
	 */
	public void UpdateSms(){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("service", "smsService");
		param.put("method", "inputSms");
		param.put("USERNAME", "YOUR_SMS_USERNAME");
		param.put("PASSWORD", "YOUR_SMS_PASSWORD");
		// mobile and content are still null if the cancel response lacked them, so this call must
		// follow a successful UpdateCancelReg.
		param.put("TELEPHONE", mobile);
		param.put("CONTENT",content);
		param.put("RE_SOURCE", CommonConfig.REGWAYCODELOGGER);
		m_context.getData(param, BaseResult.class, new BaseActivity.onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				// Result code 4 is set on every outcome of this call, so the caller sees the same
				// code whether or not the SMS went through.
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}
			@Override
			public void onError(Throwable e) {
				LoadingUtils.cancel();
				m_context.setResult(4);
				m_context.finish();
			}

            @Override
            public void onError() {
                LoadingUtils.cancel();
                m_context.setResult(4);
                m_context.finish();
            }
        });
	}
}
