/*
 * Fills the detail screen for one registration record. The constructor binds to a
 * TodayRegDetailActivity and runs InitData, InitListener and the empty InitAdapter in that order.
 * Each of them reads the static JSON record m_todayregrecord, which must be set before
 * construction. InitData looks up every view, writes each record field as text, shows or hides
 * rows through the activity's LayoutShowOrHide, builds the processing-fee list, sums the total and
 * decides whether the refund area appears. When the record qualifies, a worker thread writes a QR
 * image file, sets success and posts a message, and handler then decodes that file into
 * m_qrcodeimg.
 */
package com.garvevo.ui.my.regrecord.todaydetaillist;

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
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.ListViewExtend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.QRCodeUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	//-------------------------------------------------------------------------------
	//
	//	字段定义
	//
	//-------------------------------------------------------------------------------		
	//context上下文
	public TodayRegDetailActivity m_context = null;
	//医院
	public TextView m_org = null;
	//科室
	public TextView m_dep = null;
	//地址
	public TextView m_addr = null;
	//医生
	public TextView m_staff = null;
	//号序
	public TextView m_regnum = null;
	//病历号
	public TextView m_casenum = null;
	//预约时间
	public TextView m_ordertime = null;
	//就诊时间
	public TextView m_regtime = null;
	//创建时间
	public TextView m_createtime = null;
	//操作人员
	public TextView m_regusername = null;
	//预约类型
	public TextView m_regwayname = null;
	//预约状态
	public TextView m_regstatus = null;
	//预约单号/取号密码
	public TextView m_regpassword = null;
	//取消时间
	public TextView m_canceltime = null;
	//姓名
	public TextView m_username = null;
	//证件号
	public TextView m_warrantnum = null;
	//联系方式
	public TextView m_callphone = null;
	//支付方式
	public TextView m_paywayname = null;
	//挂号费
	public TextView m_regfee = null;
	//减免费
	public TextView m_relieffee = null;
	//服务费
	public TextView m_servicefee = null;
	//总费用
	public TextView m_totelfee = null;
	//爽约费
	public TextView m_missfee = null;
	//处理费
	public TextView m_ckfee = null;
	//取号密码
	public TextView m_regpasswordtitle = null;
	//处理费标记
	public ImageView m_cksign = null;
	//处理费清单
	public ListViewExtend m_ckfeelistview = null;
	//二维码图片
	public ImageView m_qrcodeimg = null;
	//二维码是否生成
	public boolean success = false;
	//二维码文件路径
	public String filePath = "";
	/**
	 * Record this screen displays. It is static, so every instance shares it, and it has to be
	 * assigned before the constructor runs because InitData calls opt on it at once. opt returns
	 * null for a missing key, and "" + null becomes the text "null", which IsSpecial tests for.
	 */
	public static JSONObject m_todayregrecord = null;
	
	//-------------------------------------------------------------------------------
	//
	//	类构造器
	//
	//-------------------------------------------------------------------------------	
	public InitActivity(TodayRegDetailActivity context)
	{
		// Instance field initializers, handler included, have already run when this body starts,
		// so handler exists before InitData starts the QR worker that posts to it.
		m_context = context;
		//初始化界面控件数据
		InitData();
		//初始化界面控件的监听事件
		InitListener();
		//初始化界面控件的适配器
		InitAdapter();
	}

	//-------------------------------------------------------------------------------
	//
	//	初始化数据
	//
	//-------------------------------------------------------------------------------	
	private void InitData() 
	{	
		CommonMethod.SystemOutLog("m_todayregrecord", m_todayregrecord);
		//医院
		m_org = (TextView) m_context.findViewById(R.id.todayregdetail_tv_orgcontent);
		//科室
		m_dep = (TextView) m_context.findViewById(R.id.todayregdetail_tv_depcontent);
		//地址
		m_addr = (TextView) m_context.findViewById(R.id.todayregdetail_tv_addrcontent);
		//医生
		m_staff = (TextView) m_context.findViewById(R.id.todayregdetail_tv_staffcontent);
		//号序
		m_regnum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regnumcontent);
		//病历号
		m_casenum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_casenumcontent);
		//预约时间
		m_ordertime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_ordercontent);
		//就诊时间
		m_regtime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regtimecontent);
		//创建时间
		m_createtime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_createtimecontent);
		//操作人员
		m_regusername = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regusernamecontent);
		//预约类型
		m_regwayname = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regwaynamecontent);
		//预约状态
		m_regstatus = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regstatuscontent);
		//预约单号/取号密码
		m_regpassword = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regpasswordcontent);
		//取消时间
		m_canceltime = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regcanceltimecontent);
		//姓名
		m_username = (TextView) m_context.findViewById(R.id.todayregdetail_tv_usernamecontent);
		//证件号
		m_warrantnum = (TextView) m_context.findViewById(R.id.todayregdetail_tv_warrantnumcontent);
		//联系方式
		m_callphone = (TextView) m_context.findViewById(R.id.todayregdetail_tv_callphonecontent);
		//支付方式
		m_paywayname = (TextView) m_context.findViewById(R.id.todayregdetail_tv_paywaynamecontent);
		//挂号费
		m_regfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regfeecontent);
		//减免费
		m_relieffee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_relieffeecontent);
		//服务费
		m_servicefee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_servicefeecontent);
		//爽约费
		m_missfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_missfeecontent);
		//处理费
		m_ckfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_ckfeecontent);
		//处理费标记
		m_cksign = (ImageView) m_context.findViewById(R.id.todayregdetail_iv_ckfeesign);
		//处理费清单
		m_ckfeelistview = (ListViewExtend) m_context.findViewById(R.id.todayregdetail_cv_ckfeelistview);
		//总费用
		m_totelfee = (TextView) m_context.findViewById(R.id.todayregdetail_tv_totalfeecontent);
		//取号密码
		m_regpasswordtitle = (TextView) m_context.findViewById(R.id.todayregdetail_tv_regpasswordtitle);
		//二维码图片
		m_qrcodeimg = (ImageView) m_context.findViewById(R.id.todayregdetail_iv_qrcodeimg);
		
		//二维码显示条件：HIS编号HisUserId有值、预约有效、机构ID为1
		if(null != m_todayregrecord.opt("HIS_USER_ID") && null != m_todayregrecord.opt("IS_USED") && ("" + m_todayregrecord.opt("IS_USED")).equals("0") 
				&& m_todayregrecord.opt("ORG_ID") != null && "1".equals("" + m_todayregrecord.opt("ORG_ID")))
		{
			//进行二维码的生成
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_qrcodelayout, true);
			//创建目录文件
			File newsFile = new File(ApplicationConfig.qrcodepicsavePath);
			// Prepares the QR folder: it is created when missing, then cleared of earlier images
			// so that only the file about to be written is left.
			if (!newsFile.exists())
			{
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				// A failed mkdirs is only logged; execution continues and the later steps run
				// against a folder that may not exist.
				if (!newsFile.mkdirs())
				{
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}	
			// listFiles returns null when the path is not a readable directory, for example after
			// a failed mkdirs, and the null check then skips the cleanup.
			File[] oldFiles = newsFile.listFiles();
			if (oldFiles != null)
			{
				for (File oldFile : oldFiles)
				{
					// Only names of the form qr_todayregdetail_small<digits>.jpg are removed, such
					// as qr_todayregdetail_small42.jpg. This is the pattern the new filePath below
					// follows, and other files in the folder are kept.
					if (oldFile.getName().matches("qr_todayregdetail_small[0-9]+\\.jpg"))
					{
						// The result of delete is ignored, so a file that cannot be removed simply
						// stays.
						oldFile.delete();
					}
				}
			}
			//生成文件路径+文件名
			filePath = ApplicationConfig.qrcodepicsavePath + File.separator + "qr_todayregdetail_small" + System.currentTimeMillis() + ".jpg";
			// The QR image is built off the UI thread. The worker only writes success and then
			// posts message TodayRegDetail_CreateImage; the image is applied in handleMessage, not here.
			new Thread(new Runnable()
			{
				// filePath is assigned before start(), and Thread.start orders that write before
				// run, so the worker reads the final path. The QR content is the HIS_USER_ID text,
				// drawn at 400 by 400.
				@Override
				public void run()
				{
					//生成二维码图片
					success = QRCodeUtil.createQRImage("" + m_todayregrecord.opt("HIS_USER_ID"), 400, 400, null, filePath);
					// TodayRegDetail_CreateImage must match the case in handleMessage, or the generated image is never
					// shown.
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.TodayRegDetail_CreateImage);
				}
			}).start();
		}
		else
		{
			//不显示二维码图片
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_qrcodelayout, false);
		}
		
		//医院
		m_org.setText("" + m_todayregrecord.opt("ORG_NAME"));
		//科室
		m_dep.setText("" + m_todayregrecord.opt("DEP_NAME"));
		//地址
		if (m_todayregrecord.opt("STAFF_ADDR") != null && !TextUtils.isEmpty("" + m_todayregrecord.opt("STAFF_ADDR")))
		{
			// The address row and its divider are visible only when STAFF_ADDR is present and its
			// text is non-empty. Otherwise both are hidden and the text is cleared.
			m_addr.setText("" + m_todayregrecord.opt("STAFF_ADDR"));
			//显示行
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_addrlayout, true);
			//显示线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_addrline, true);
		}
		else
		{
			m_addr.setText("");
			//隐藏行
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_addrlayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_addrline, false);
		}
		//医生
		m_staff.setText("" + m_todayregrecord.opt("STAFF_NAME"));
		//号序
		if (m_todayregrecord.opt("REG_NUMBER") != null)
		{
			//机构1987显示号序
			if (("" + m_todayregrecord.opt("ORG_ID")).equals("1987"))
			{
				//显示行
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regnumlayout, true);
				//显示线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_regnumline, true);
				//创建值
				m_regnum.setText("" + m_todayregrecord.opt("REG_NUMBER"));
			}
			else if (("" + m_todayregrecord.opt("ORG_ID")).equals("116"))
			{
				//显示行
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regnumlayout, true);
				//显示线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_regnumline, true);
				//创建值
				m_regnum.setText("" + m_todayregrecord.opt("REG_NUMBER"));
			}
		}
		else
		{
			//隐藏行
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regnumlayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_regnumline, false);
			// This else runs only when REG_NUMBER is missing. If a number is present but ORG_ID is
			// neither 1987 nor 116, neither branch above touches the row, so it keeps the layout's
			// own visibility and m_regnum stays unset.
			m_regnum.setText("");
		}
		// HIS_USER_ID fills exactly one of two rows: the case-number row for ORG_ID 1987,
		// otherwise the pickup-password row. That row's title reads 预约号： for ORG_ID 108 and 取号密码：
		// for other orgs. The unused row is hidden and its text cleared, and with no HIS_USER_ID
		// both rows are hidden.
		if (m_todayregrecord.opt("HIS_USER_ID") != null)
		{
			//机构1987显示病历号
			if (("" + m_todayregrecord.opt("ORG_ID")).equals("1987"))
			{
				//显示
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout, true);
				//显示线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline, true);
				//隐藏
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout, false);
				//隐藏线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline, false);
				//创建值
				m_casenum.setText("" + m_todayregrecord.opt("HIS_USER_ID"));
				//创建值
				m_regpassword.setText("");
			}
			else
			{
				//隐藏
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout, false);
				//隐藏线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline, false);
				//显示
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout, true);
				//显示线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline, true);
				//创建值
				m_regpassword.setText("" + m_todayregrecord.opt("HIS_USER_ID"));
				//创建值
				m_casenum.setText("");
				
				//机构108显示预约号
				if (("" + m_todayregrecord.opt("ORG_ID")).equals("108"))
				{
					m_regpasswordtitle.setText("预约号：");
				}
				else
				{
					m_regpasswordtitle.setText("取号密码：");
				}
			}
		}
		else
		{
			//隐藏
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_casenumlayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_casenumline, false);
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regpasswordlayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_regpasswordline, false);
			//创建值
			m_regpassword.setText("");
			//创建值
			m_casenum.setText("");
			// The title falls back to the default label here even though its row is hidden.
			m_regpasswordtitle.setText("取号密码：");
		}
		//预约时间：日期+时段，有开始结束时间时追加时间段
		if (m_todayregrecord.opt("PERIOD_START_TIME") == null)
		{
			// orderdate starts as the current time, so when ORDER_TIME does not parse as
			// yyyy-MM-dd the exception is only printed and today's date is shown. DateFormat.parse
			// reads from the start of the text, so an ORDER_TIME with a time after the date still
			// parses and only its date part is used.
			Date orderdate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try
			{
				orderdate = sdf.parse("" + m_todayregrecord.opt("ORDER_TIME"));
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			
			m_ordertime.setText(sdf.format(orderdate) + " " + m_todayregrecord.opt("PERIOD_NAME"));
		}
		else if (m_todayregrecord.opt("PERIOD_START_TIME") != null && m_todayregrecord.opt("PERIOD_END_TIME") != null)
		{
			// This needs both PERIOD_START_TIME and PERIOD_END_TIME. If the start exists but the
			// end is absent, neither branch runs and m_ordertime keeps its layout text.
			Date orderdate = new Date();
			String startdate = "";
			String enddate = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try
			{
				startdate = "" + m_todayregrecord.opt("PERIOD_START_TIME");
				enddate = "" + m_todayregrecord.opt("PERIOD_END_TIME");
				orderdate = sdf.parse("" + m_todayregrecord.opt("ORDER_TIME"));
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			
			// substring(11, 16) takes characters 11 to 15, the HH:mm part of a value laid out as
			// yyyy-MM-dd HH:mm:ss. Both values therefore need at least 16 characters. For example,
			// a start of ...08:30:00 and an end of ...11:30:00 give "date PERIOD_NAME 08:30 ~
			// 11:30".
			m_ordertime.setText(sdf.format(orderdate) + " " + m_todayregrecord.opt("PERIOD_NAME") + " " + startdate.substring(11, 16) + " ~ " + enddate.substring(11, 16));
		}
		//-----隐藏就诊时间显示
		if (("" + m_todayregrecord.opt("IS_USED")).equals("1"))
		{
			// The visit-time row ends up hidden for every IS_USED value. m_regtime is filled first
			// only when IS_USED is 1 and PERIOD_START_TIME exists, with the date, PERIOD_NAME and
			// PERIOD_REG_TIME.
			if (m_todayregrecord.opt("PERIOD_START_TIME") == null)
			{
				//隐藏
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout, false);
				//隐藏线
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline, false);
			}	
			else if ("" + m_todayregrecord.opt("PERIOD_START_TIME") != null && "" + m_todayregrecord.opt("PERIOD_END_TIME") != null)
			{
				Date orderdate = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try
				{
					orderdate = sdf.parse("" + m_todayregrecord.opt("ORDER_TIME"));
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				m_regtime.setText(sdf.format(orderdate) + " " + m_todayregrecord.opt("PERIOD_NAME") + " " + m_todayregrecord.opt("PERIOD_REG_TIME"));
				//隐藏
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout, false);
				//隐藏线
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline, false);
			}
		}
		else
		{
			//隐藏
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimelayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regtimeline, false);
		}	
		// CREATE_TIME is shown as the raw text of the record, with no date formatting.
		m_createtime.setText("" + m_todayregrecord.opt("CREATE_TIME"));
		//操作人员
		if (m_todayregrecord.opt("OP_USER_NAME") != null)
		{
			m_regusername.setText("" + m_todayregrecord.opt("OP_USER_NAME"));
		}
		else
		{
			// Without OP_USER_NAME, the placeholder 暂无 is shown.
			m_regusername.setText("暂无");
		}
		m_regwayname.setText("" + m_todayregrecord.opt("REG_WAY_NAME"));
		//预约状态
		if (("" + m_todayregrecord.opt("IS_USED")).equals("E"))
		{
			// IS_USED maps to a status label: E failed, U awaiting payment, 0, 1 and 4 success, 2
			// and R cancelled, W awaiting confirmation. Any other value matches no branch, and
			// m_regstatus keeps its layout text.
			m_regstatus.setText("预约失败");
		}
		else if (("" + m_todayregrecord.opt("IS_USED")).equals("U"))
		{
			m_regstatus.setText("待支付");
		}
		else if (("" + m_todayregrecord.opt("IS_USED")).equals("0"))
		{
			m_regstatus.setText("预约成功");
		}
		else if (("" + m_todayregrecord.opt("IS_USED")).equals("1"))
		{
			m_regstatus.setText("预约成功");
		}
		else if  (("" + m_todayregrecord.opt("IS_USED")).equals("2"))
		{
			m_regstatus.setText("取消预约");
		}
		else if (("" + m_todayregrecord.opt("IS_USED")).equals("4"))
		{
			m_regstatus.setText("预约成功");
		}
		else if  (("" + m_todayregrecord.opt("IS_USED")).equals("R"))
		{
			m_regstatus.setText("取消预约");
		}
		else if (("" + m_todayregrecord.opt("IS_USED")).equals("W"))
		{
			m_regstatus.setText("待确认");
		}
		//------------隐藏“取消预约行”------------
		if (("" + m_todayregrecord.opt("IS_USED")).equals("2") && m_todayregrecord.opt("CANCEL_TIME") != null)
		{
			//显示
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regcanceltimelayout, true);
			//显示线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_regcanceltimeline, true);
			// The cancel-time row appears only for IS_USED 2 with a CANCEL_TIME present. Status R
			// also reads 取消预约 above, but this row stays hidden for it.
			m_canceltime.setText("" + m_todayregrecord.opt("CANCEL_TIME"));
		}
		else
		{
			//隐藏
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_regcanceltimelayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_regcanceltimeline, false);
			m_canceltime.setText("");
		}
		// Personal details are copied as text with no formatting.
		m_username.setText("" + m_todayregrecord.opt("USER_NAME"));
		m_warrantnum.setText("" + m_todayregrecord.opt("WARRANT_NUM"));
		m_callphone.setText("" + m_todayregrecord.opt("CALL_PHONE"));
		m_paywayname.setText("" + m_todayregrecord.opt("PAY_WAY_NAME"));
		if (m_todayregrecord.opt("GHF") != null)
		{
			double ghf = Double.parseDouble("" + m_todayregrecord.opt("GHF"));
			if (m_todayregrecord.opt("ZLF") != null)
			{
				double zlf = Double.parseDouble("" + m_todayregrecord.opt("ZLF"));
				// Math.abs is applied to the sum of GHF and ZLF. For example, GHF 10 and ZLF 5
				// show 15.00元, while GHF -10 and ZLF 5 show abs(-5) = 5.00元. The total below
				// instead adds abs(GHF) and abs(ZLF) separately.
				m_regfee.setText(String.format("%.2f", Math.abs(ghf + zlf)) + "元");
			}
			else
			{
				m_regfee.setText(String.format("%.2f", Math.abs(ghf)) + "元");
			}
		}
		else if (m_todayregrecord.opt("ZLF") != null)
		{
			double zlf = Double.parseDouble("" + m_todayregrecord.opt("ZLF"));
			m_regfee.setText(String.format("%.2f", Math.abs(zlf)) + "元");
		}
		else
		{
			m_regfee.setText("0.00元");
		}
		if (m_todayregrecord.opt("JMF") != null)
		{
			// JMF keeps its sign in the text. The row is shown only for a non-zero value, and a
			// zero or missing JMF hides the row and writes 0.00元.
			m_relieffee.setText(String.format("%.2f", Double.parseDouble("" + m_todayregrecord.opt("JMF"))) + "元");
			//只有减免费不为0时才显示，其他隐藏
			if (Double.parseDouble("" + m_todayregrecord.opt("JMF")) != 0)
			{
				//显示减免费
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, true);
				//显示线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, true);
			}
			else
			{
				//0.00
				m_relieffee.setText("0.00元");
				//隐藏减免费
				m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, false);
				//隐藏线
				m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, false);
			}
		}
		else
		{
			m_relieffee.setText("0.00元");
			//隐藏减免费
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_relieffeelayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_relieffeeline, false);
		}
		if (m_todayregrecord.opt("AD_FEE") != null)
		{
			// Service, missed-appointment and processing fees are shown as absolute values with
			// two decimals, or 0.00元 when the key is absent.
			m_servicefee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_todayregrecord.opt("AD_FEE")))) + "元");
		}
		else
		{
			m_servicefee.setText("0.00元");
		}
		
		CommonMethod.SystemOutLog("bxfee", m_todayregrecord.opt("BX_FEE"));
		if (m_todayregrecord.opt("BX_FEE") != null)
		{
			m_missfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_todayregrecord.opt("BX_FEE")))) + "元");
		}
		else
		{
			m_missfee.setText("0.00元");
		}
		
		//----处理费
		if (m_todayregrecord.opt("CK_FEE") != null)
		{
			m_ckfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_todayregrecord.opt("CK_FEE")))) + "元");
		}
		else
		{
			m_ckfee.setText("0.00元");
		}
		
		//统计总费用显示
		double hs = 0;
		// The total accumulators start at 0, so an absent key adds nothing. HS_FEE and QTF count
		// only toward the total; no row of their own is filled here.
		double ad = 0;
		double glf = 0;
		double zlf = 0;
		double jmf = 0;
		double qtf = 0;
		double ck = 0;
		double miss = 0;
		if (m_todayregrecord.opt("HS_FEE") != null)
		{
			hs = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("HS_FEE")));
		}
		//服务费
		if (m_todayregrecord.opt("AD_FEE") != null)
		{
			ad = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("AD_FEE")));
		}
		//挂号费
		if (m_todayregrecord.opt("GHF") != null)
		{
			glf = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("GHF")));
		}
		//诊疗费
		if (m_todayregrecord.opt("ZLF") != null)
		{
			zlf = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("ZLF")));
		}
		//减免费
		if (m_todayregrecord.opt("JMF") != null)
		{
			// JMF is the one amount added without Math.abs, so its sign carries into the total.
			jmf = Double.parseDouble("" + m_todayregrecord.opt("JMF"));
		}
		//其他费
		if (m_todayregrecord.opt("QTF") != null)
		{
			qtf = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("QTF")));
		}
		//爽约费显示
		if (m_todayregrecord.opt("BX_FEE") != null)
		{
			// The missed-appointment row shows whenever BX_FEE is present, including a zero value.
			miss = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("BX_FEE")));
			//显示爽约费
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_missfeelayout, true);
			//显示线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_missfeeline, true);
		}
		else
		{
			//隐藏爽约费
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_missfeelayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_missfeeline, false);
		}
		
		//----处理费显示
		if (null != m_todayregrecord.opt("CK_FEE") && Double.parseDouble("" + m_todayregrecord.opt("CK_FEE")) > 0)
		{
			//处理费
			ck = Math.abs(Double.parseDouble("" + m_todayregrecord.opt("CK_FEE")));
			//显示处理费
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_ckfeelayout, true);
			//显示线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeeline, true);
			//隐藏处理费清单
			m_context.LayoutShowOrHide(R.id.todayregdetail_cv_ckfeelistview, false);
			//隐藏处理费清单线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeelistviewline, false);
			// CK_LIST is parsed from its string form. An array value re-parses as the same array,
			// while a missing key gives the text null, which the JSONArray constructor rejects. In
			// that case the exception is printed, jsarray stays null and the loop adds no rows.
			JSONArray jsarray = null;
			try
			{
				jsarray = new JSONArray("" + m_todayregrecord.opt("CK_LIST"));
				CommonMethod.SystemOutLog("jsarray", jsarray);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			ArrayList<HashMap<String, Object>> listItem  = new ArrayList<HashMap<String,Object>>();
			for (int i = 0; jsarray != null && i < jsarray.length(); i++)
			{
				// Each element is cast to JSONObject and its price must parse as a number. The
				// price is shown as an absolute value with two decimals, for example -8 becomes
				// 8.00元.
				JSONObject td = (JSONObject) jsarray.opt(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", "" + td.opt("name"));			
				map.put("price", String.format("%.2f", Math.abs(Double.parseDouble("" + td.opt("price")))) + "元");
				listItem.add(map);
			}
			// The map keys name and price bind to R.id.name and R.id.price in
			// list_todayregrecorddetaillistitem. The list view itself was hidden above, even
			// though it is filled here.
			SimpleAdapter listItemAdapter  = new SimpleAdapter(m_context, listItem,R.layout.list_todayregrecorddetaillistitem,	
					new String[] {"name", "price"},new int[] {R.id.name,R.id.price  }	);
			m_ckfeelistview.setAdapter(listItemAdapter);	
			//手动设置ListView高度
			CommonMethod.setListViewHeightBasedOnChildren(m_ckfeelistview);
		}
		else
		{
			//隐藏处理费
			m_context.LayoutShowOrHide(R.id.todayregdetail_rl_ckfeelayout, false);
			//隐藏线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeeline, false);
			//隐藏处理费清单
			m_context.LayoutShowOrHide(R.id.todayregdetail_cv_ckfeelistview, false);
			//隐藏处理费清单线
			m_context.LayoutShowOrHide(R.id.todayregdetail_v_ckfeelistviewline, false);
		}
		//创建总费用
		double total = hs + ad + glf + zlf + qtf + miss + ck + jmf;
		// Example: GHF 10, ZLF 5, AD_FEE 2, BX_FEE 1 and JMF -3, with no other fees, give
		// 10+5+2+1-3 = 15, shown as 15.00元. A CK_FEE of zero or below leaves ck at 0, so it adds
		// nothing to the total while m_ckfee still shows its absolute value.
		m_totelfee.setText(String.format("%.2f", total) + "元");
		
		//判断是否显示退款：预约有效、非特殊类型、允许当天取消，且距开始时间超过5分钟
		if (("" + m_todayregrecord.opt("IS_USED")).equals("0") && !IsSpecial("" + m_todayregrecord.opt("REG_WAY_RANK"), "" + m_todayregrecord.opt("REG_WAY_CODE"))
				&& m_todayregrecord.opt("REG_TODAY_CANCEL") != null && ("" + m_todayregrecord.opt("REG_TODAY_CANCEL")).equals("Y"))
		{
			// The refund offer also depends on PERIOD_START_TIME_STR. Without it, the refund
			// layout is hidden.
			if (m_todayregrecord.opt("PERIOD_START_TIME_STR") != null)
			{
				Date date = new Date();
				CommonMethod.SystemOutLog("date", date);
				// Date(String) uses the legacy Date.parse rules and throws
				// IllegalArgumentException for text it cannot read.
				Date startdate = new Date("" + m_todayregrecord.opt("PERIOD_START_TIME_STR"));
				CommonMethod.SystemOutLog("startdate", startdate);
				// 1*5*60*1000 = 300000 ms, which is five minutes. If the start is 10 minutes away,
				// now+5 min is before the start and the refund layout is shown. If it is 3 minutes
				// away, the test is true and the button todayregdetail_bu_refund is hidden. The
				// other branches set the todayregdetail_ll_refundlayout container instead.
				if (date.getTime() + 1 * 5 * 60 * 1000 > startdate.getTime())
				{
					//不显示按钮
					m_context.LayoutShowOrHide(R.id.todayregdetail_bu_refund, false);	
					CommonMethod.SystemOutLog("---小于5分钟不能退---", null);
				}
				else
				{
					//显示退款
					m_context.LayoutShowOrHide(R.id.todayregdetail_ll_refundlayout, true);	
				}
			}
			else
			{
				//不显示退款
				m_context.LayoutShowOrHide(R.id.todayregdetail_ll_refundlayout, false);		
				CommonMethod.SystemOutLog("---没有开始时间不能退---", null);
			}
		}
		else
		{
			//不显示退款
			m_context.LayoutShowOrHide(R.id.todayregdetail_ll_refundlayout, false);
			// This branch is reached when any outer condition fails: IS_USED is not 0, the way is
			// special, or REG_TODAY_CANCEL is missing or not Y.
			CommonMethod.SystemOutLog("---特殊不能退---", null);
		}	
	}

	//-------------------------------------------------------------------------------
	//
	//	判断是否是不能退款的类型
	//
	//-------------------------------------------------------------------------------
	private boolean IsSpecial(String regwayrank, String regwaycode)
	{
		// InitData calls this once, passing REG_WAY_RANK and REG_WAY_CODE as text, and a true
		// result keeps the refund area hidden. For example, rank 1 gives true, rank 2 with a code
		// containing YKT gives true, and rank 2 with none of the markers gives false.
		boolean result = false;
		// REG_WAY_RANK must be integer text, except "null" from a missing key, which counts as no
		// rank. Rank 1, or a way code containing any of the three markers, counts as non-refundable.
		if ((!"null".equals(regwayrank) && 1 == Integer.parseInt(regwayrank)) || regwaycode.contains("YDWX") || regwaycode.contains("YKT") || regwaycode.contains("NSH"))
		{
			//特殊类型不能退款
			result = true;
		}
		else
		{
			result = false;
		}
		CommonMethod.SystemOutLog("result", result);
		return result;
	}

	//-------------------------------------------------------------------------------
	//
	//	初始化监听
	//
	//-------------------------------------------------------------------------------	
	private void InitListener()
	{
		//设置“返回”的监听
		SetOnClickListener(R.id.todayregdetail_iv_back);
		//设置“退款”的监听
		SetOnClickListener(R.id.todayregdetail_bu_refund);
		//设置“二维码”的监听
		SetOnClickListener(R.id.todayregdetail_rl_qrcodelayout);	
		//设置“处理费”的监听
		SetOnClickListener(R.id.todayregdetail_rl_ckfeelayout);	
	}
	
	//-------------------------------------------------------------------------------
	//
	//	初始化适配器
	//
	//-------------------------------------------------------------------------------	
	private void InitAdapter() 
	{
		
	}	
	
	//-------------------------------------------------------------------------------
	//
	//	设置监听事件
	//
	//-------------------------------------------------------------------------------		
	private void SetOnClickListener(int id)
	{
		// Only a view found in the activity's layout that is already clickable gets a listener. A
		// missing id or a non-clickable view is skipped without notice, so its clicks are not
		// routed.
		View view = (View) m_context.findViewById(id);
		//判断控件View是否有效
		if (view != null && view.isClickable())
		{
    		// The activity itself is passed as the listener, so TodayRegDetailActivity has to
    		// implement View.OnClickListener for this to compile.
    		view.setOnClickListener(m_context);
    	} 
	}
	
	// -------------------------------------------------------------
	// 
	// 异步处理结果
	// 
	// -------------------------------------------------------------
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// The no-argument Handler binds to the looper of the thread that constructs InitActivity.
		// handleMessage therefore runs on that thread, which is why the bitmap is set here and not
		// in the worker.
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				//二维码生成完成
				case ConstDefault.HandlerMessage.TodayRegDetail_CreateImage:
					// success is written by the worker before it posts TodayRegDetail_CreateImage, so it is final by the
					// time this runs. If generation failed, the image view keeps whatever it had.
					if (success)
					{
						//创建二维码
						m_qrcodeimg.setImageBitmap(BitmapFactory.decodeFile(filePath));	
					}
					break;				
				// Other message codes are ignored.
				default:
					break;
			}
		}
	};	
}
