/*
 * Fills the registration-detail screen of RegDetailActivity from the static JSON record
 * m_regrecord, which must be set before this class is constructed because InitData reads it at
 * once. The constructor binds every view and then fills it. Each field is read with opt and turned
 * into text by string concatenation, so a missing key shows as "null". Row visibility goes through
 * the activity's LayoutShowOrHide. A worker thread writes a QR image file and posts a message to
 * handler, which loads that file on the constructing thread. Fee fields are also summed into the
 * total.
 */
package com.garvevo.ui.my.regrecord.detaillist;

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

/**
 * Builds no screen of its own: it looks up views inside the given activity and fills them from
 * m_regrecord, and that activity also receives the click events.
 */
public class InitActivity
{
	// 获取调用引用
	public RegDetailActivity m_context = null;
	// 预约的记录
	public static JSONObject m_regrecord = null;
	// 医院
	public TextView m_org = null;
	/**
	 * Like the other TextView fields, this one is bound once in InitData and filled from the
	 * matching key of m_regrecord.
	 */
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
	/**
	 * Label beside the HIS_USER_ID value, switched between "取号密码：" and "预约号：" depending on ORG_ID.
	 */
	public TextView m_regpasswordtitle = null;
	public ImageView m_cksign = null;
	/**
	 * Holds the CK_LIST detail rows, and its height is recalculated after the adapter is set.
	 */
	public ListViewExtend m_ckfeelistview = null;
	// 二维码图片
	public ImageView m_qrcodeimg = null;

	// 构造函数
	public InitActivity(RegDetailActivity context)
	{
		// 获取当前实例引用
		this.m_context = context;
		// 初始化数据
		InitData();
		// 初始化侦听器
		InitListener();
		// 初始化适配器
		InitAdapter();
	}

	// 初始化数据
	private void InitData()
	{
		// 打印数据
		CommonMethod.SystemOutLog("m_regrecord", InitActivity.m_regrecord);
		// 获取医院
		this.m_org = (TextView) this.m_context.findViewById(R.id.regdetail_tv_orgcontent);
		// 获取科室
		this.m_dep = (TextView) this.m_context.findViewById(R.id.regdetail_tv_depcontent);
		// 获取地址
		this.m_addr = (TextView) this.m_context.findViewById(R.id.regdetail_tv_addrcontent);
		// 获取医生
		this.m_staff = (TextView) this.m_context.findViewById(R.id.regdetail_tv_staffcontent);
		// 获取就诊序号
		this.m_regnum = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regnumcontent);
		// 就诊病历号码 
		this.m_casenum = (TextView) this.m_context.findViewById(R.id.regdetail_tv_casenumcontent);
		// 获取预约时间
		this.m_ordertime = (TextView) this.m_context.findViewById(R.id.regdetail_tv_ordercontent);
		// 获取就诊时间
		this.m_regtime = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regtimecontent);
		// 获取创建时间
		this.m_createtime = (TextView) this.m_context.findViewById(R.id.regdetail_tv_createtimecontent);
		// 操作人
		this.m_regusername = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regusernamecontent);
		// 获取预约来源
		this.m_regwayname = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regwaynamecontent);
		// 获取预约状态
		this.m_regstatus = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regstatuscontent);
		// 获取预约口令
		this.m_regpassword = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regpasswordcontent);
		// 获取退号时间
		this.m_canceltime = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regcanceltimecontent);
		// 获取就诊人
		this.m_username = (TextView) this.m_context.findViewById(R.id.regdetail_tv_usernamecontent);
		// 获取证件
		this.m_warrantnum = (TextView) this.m_context.findViewById(R.id.regdetail_tv_warrantnumcontent);
		// 获取号码
		this.m_callphone = (TextView) this.m_context.findViewById(R.id.regdetail_tv_callphonecontent);
		// 获取支付渠道
		this.m_paywayname = (TextView) this.m_context.findViewById(R.id.regdetail_tv_paywaynamecontent);
		// 获取挂号费
		this.m_regfee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regfeecontent);
		// 获取处方费
		this.m_ckfee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_ckfeecontent);
		// 诊查费展开标志
		this.m_cksign = (ImageView) this.m_context.findViewById(R.id.regdetail_iv_ckfeesign);
		// 诊查费列表
		this.m_ckfeelistview = (ListViewExtend) this.m_context.findViewById(R.id.regdetail_cv_ckfeelistview);
		// 获取服务费
		this.m_servicefee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_servicefeecontent);
		// 获取减免费
		this.m_relieffee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_relieffeecontent);
		// 获取保险费
		this.m_missfee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_missfeecontent);
		// 获取总费用
		this.m_totelfee = (TextView) this.m_context.findViewById(R.id.regdetail_tv_totalfeecontent);
		// 获取密码提示
		this.m_regpasswordtitle = (TextView) this.m_context.findViewById(R.id.regdetail_tv_regpasswordtitle);

		// 获取二维码图片
		this.m_qrcodeimg = (ImageView) this.m_context.findViewById(R.id.regdetail_iv_qrcodeimg);

		// 保险费是否显示
		if (m_regrecord.opt("BX_FEE") != null)
		{
			// Parses the string form of BX_FEE. For example "12.5" shows the insurance title row
			// and "0" hides it. A non-numeric value, including JSONObject.NULL ("null"), throws
			// NumberFormatException.
			if (Double.valueOf("" + m_regrecord.opt("BX_FEE")) > 0)
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, true);
			}
			else
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, false);
			}
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_insurancetitlelayoutlayout, false);
		}

		// 二维码是否显示
		if (m_regrecord.opt("HIS_USER_ID") == null
			|| m_regrecord.opt("IS_USED") == null
			|| !("" + m_regrecord.opt("IS_USED")).equals("0")
			|| m_regrecord.opt("ORG_ID") == null
			|| !"1".equals("" + m_regrecord.opt("ORG_ID")))
		{
			// The QR row is shown only when HIS_USER_ID exists, IS_USED is "0" and ORG_ID is "1".
			// Any other combination hides it and starts no image thread.
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_qrcodelayout, false);
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_qrcodelayout, true);

			// 判断目标文件所在的目录是否存在，如果不存在，则创建该目录
			File newsFile = new File(ApplicationConfig.qrcodepicsavePath);
			// If mkdirs fails, the failure is only logged and the code goes on, so the later image
			// write may fail and leave success false.
			if (!newsFile.exists())
			{
				// 如果目标文件所在目录不存在，则创建该目录
				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				// 创建目标目录
				if (!newsFile.mkdirs())
				{
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}

			// listFiles returns null when the path is not a readable directory, hence the guard.
			File[] oldFiles = newsFile.listFiles();
			if (oldFiles != null)
			{
				for (File oldFile : oldFiles)
				{
					// Deletes earlier QR images before a new name is made. The pattern needs at
					// least one digit, so "qr_regdetail_small123.jpg" is removed and
					// "qr_regdetail_small.jpg" is kept.
					if (oldFile.getName().matches("qr_regdetail_small[0-9]+\\.jpg"))
					{
						oldFile.delete();
					}
				}
			}

			// 二维码图片
			filePath = ApplicationConfig.qrcodepicsavePath + File.separator + "qr_regdetail_small" + System.currentTimeMillis() + ".jpg";

			// The image is written off the UI thread. The fields filePath and success are shared
			// with handler, and the message sent after the write is what tells handler the file is
			// ready.
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					// Encodes the HIS_USER_ID text into a 400 by 400 image at filePath. The
					// boolean result decides whether handler loads the file.
					success = QRCodeUtil.createQRImage("" + m_regrecord.opt("HIS_USER_ID"), 400, 400, null, filePath);
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.RegDetail_CreateImage);
				}
			}).start();
		}

		// 1.设置科室信息
		m_org.setText("" + m_regrecord.opt("ORG_NAME"));
		// Missing ORG_NAME or DEP_NAME shows the literal text "null" instead of hiding the row.
		m_dep.setText("" + m_regrecord.opt("DEP_NAME"));

		// 1、获取地址信息
		if (m_regrecord.opt("STAFF_ADDR") == null || TextUtils.isEmpty("" + m_regrecord.opt("STAFF_ADDR")))
		{
			// A missing or empty STAFF_ADDR hides both the address row and its separator line.
			m_addr.setText("");
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_addrlayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_addrline, false);
		}
		else
		{
			m_addr.setText("" + m_regrecord.opt("STAFF_ADDR"));
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_addrlayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_addrline, true);
		}

		// 1、获取医生
		m_staff.setText("" + m_regrecord.opt("STAFF_NAME"));

		// 1.设置就诊序号
		if (m_regrecord.opt("REG_NUMBER") != null)
		{
			// REG_NUMBER is shown only for ORG_ID "1987", or for "116" with IS_PAY "1". For any
			// other org the row's visibility and text are left as they were.
			if (( "" + m_regrecord.opt("ORG_ID")).equals("1987"))
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regnumlayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_regnumline, true);
				m_regnum.setText("" + m_regrecord.opt("REG_NUMBER"));
			}
			else if (( "" + m_regrecord.opt("ORG_ID")).equals("116") && ( "" + m_regrecord.opt("IS_PAY")).equals("1"))
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regnumlayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_regnumline, true);
				m_regnum.setText("" + m_regrecord.opt("REG_NUMBER"));
			}
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regnumlayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_regnumline, false);
			m_regnum.setText("");
		}

		// 1、设置预约口令或预约票据号
		if (m_regrecord.opt("HIS_USER_ID") != null)
		{
			// HIS_USER_ID is shown as the case number for ORG_ID "1987" and as the password for
			// other orgs. A "116" record whose IS_PAY is not "2" falls to the general branch
			// below.
			if (( "" + m_regrecord.opt("ORG_ID")).equals("1987"))
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, false);
				m_casenum.setText("" + m_regrecord.opt("HIS_USER_ID"));
				m_regpassword.setText("");
			}
			else if (( "" + m_regrecord.opt("ORG_ID")).equals("116") && ( "" + m_regrecord.opt("IS_PAY")).equals("2"))
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, true);
				m_regpassword.setText("" + m_regrecord.opt("HIS_USER_ID"));
				m_casenum.setText("");
				m_regpasswordtitle.setText("取号密码：");
			}
			else
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, true);
				m_regpassword.setText("" + m_regrecord.opt("HIS_USER_ID"));
				m_casenum.setText("");
				// Only ORG_ID "108" uses the "预约号：" label; every other org in this branch gets
				// "取号密码：".
				if (( "" + m_regrecord.opt("ORG_ID")).equals("108"))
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
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_casenumlayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_casenumline, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regpasswordlayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_regpasswordline, false);
			m_regpassword.setText("");
			m_casenum.setText("");
			m_regpasswordtitle.setText("取号密码：");
		}

		// 1.设置预约时间
		if (m_regrecord.opt("PERIOD_START_TIME") == null)
		{
			// Without period times, only the yyyy-MM-dd part of ORDER_TIME is shown, plus
			// PERIOD_NAME when present. DateFormat.parse reads only a leading prefix, so a
			// trailing time does not break it.
			Date orderdate = new Date();
			// 指定格式化格式,去掉时间的起始段和结束段的具体时分秒
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try
			{
				orderdate = sdf.parse("" + m_regrecord.opt("ORDER_TIME"));
			}
			catch (ParseException e)
			{
				// When ORDER_TIME cannot be parsed, orderdate keeps its initial value, so the
				// current date is displayed.
				e.printStackTrace();
			}

			if (m_regrecord.opt("PERIOD_NAME") != null )
			{
				m_ordertime.setText(sdf.format(orderdate) + " " + m_regrecord.opt("PERIOD_NAME"));
			}
			else
			{
				m_ordertime.setText(sdf.format(orderdate) + " ");
			}
		}
		else
		{
			// When PERIOD_START_TIME is present but PERIOD_END_TIME is missing, neither branch
			// sets m_ordertime.
			if (m_regrecord.opt("PERIOD_START_TIME") != null && m_regrecord.opt("PERIOD_END_TIME") != null)
			{
				Date orderdate = new Date();
				String startdate = "";
				String enddate = "";
				// 指定格式化格式,去掉时间的起始段和结束段的具体时分秒
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try
				{
					startdate = ("" + m_regrecord.opt("PERIOD_START_TIME"));
					enddate = ("" + m_regrecord.opt("PERIOD_END_TIME"));
					orderdate = sdf.parse("" + m_regrecord.opt("ORDER_TIME"));
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}

				// substring(11, 16) takes the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string. A
				// value shorter than 16 characters throws StringIndexOutOfBoundsException, and a
				// missing PERIOD_NAME prints "null".
				m_ordertime.setText(sdf.format(orderdate)
									+ " "
									+ m_regrecord.opt("PERIOD_NAME")
									+ " "
									+ startdate.substring(11, 16)
									+ " ~ "
									+ enddate.substring(11, 16));
			}
		}

		// 1.设置就诊时间
		if (( "" + m_regrecord.opt("IS_USED")).equals("1") && m_regrecord.opt("PICKUP_TIME") != null)
		{
			m_regtime.setText("" + m_regrecord.opt("PICKUP_TIME"));
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimelayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimeline, true);
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimelayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regtimeline, false);
		}

		// 1.设置创建时间
		m_createtime.setText("" + m_regrecord.opt("CREATE_TIME"));

		// 1.设置操作人
		if (m_regrecord.opt("OP_USER_NAME") != null)
		{
			m_regusername.setText("" + m_regrecord.opt("OP_USER_NAME"));
		}
		else
		{
			// Shown when no operator name is present.
			m_regusername.setText("暂无");
		}

		// 1.设置预约来源
		m_regwayname.setText("" + m_regrecord.opt("REG_WAY_NAME"));

		// 1.设置预约状态
		if (( "" + m_regrecord.opt("IS_USED")).equals("E"))
		{
			// Maps IS_USED codes to labels. "0", "1" and "4" all read as successful, and "2" and
			// "R" both read as cancelled. An unlisted code leaves the status text untouched.
			m_regstatus.setText("预约失败");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("U"))
		{
			m_regstatus.setText("待支付");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("0"))
		{
			m_regstatus.setText("预约成功");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("1"))
		{
			m_regstatus.setText("预约成功");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("2"))
		{
			m_regstatus.setText("取消预约");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("3"))
		{
			m_regstatus.setText("已过期");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("4"))
		{
			m_regstatus.setText("预约成功");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("R"))
		{
			m_regstatus.setText("取消预约");
		}
		else if (( "" + m_regrecord.opt("IS_USED")).equals("W"))
		{
			m_regstatus.setText("待确认");
		}

		// 1.设置退号时间
		if (( "" + m_regrecord.opt("IS_USED")).equals("2") && m_regrecord.opt("CANCEL_TIME") != null)
		{
			// The cancel time is shown only for IS_USED "2", not for "R", even though both read as
			// cancelled.
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regcanceltimelayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_regcanceltimeline, true);
			m_canceltime.setText("" + m_regrecord.opt("CANCEL_TIME"));
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_regcanceltimelayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_regcanceltimeline, false);
			m_canceltime.setText("");
		}

		// 1.设置就诊人
		m_username.setText("" + m_regrecord.opt("USER_NAME"));

		// 1.设置证件
		m_warrantnum.setText("" + m_regrecord.opt("WARRANT_NUM"));

		// 1.设置手机号
		m_callphone.setText("" + m_regrecord.opt("CALL_PHONE"));

		// 1.设置支付渠道
		m_paywayname.setText("" + m_regrecord.opt("PAY_WAY_NAME"));

		// 1.设置挂号费
		if (m_regrecord.opt("GHZLF") != null)
		{
			// Shows the absolute value to two decimals. For example GHZLF "-5" with IS_PAY "1"
			// gives "5.00元", and with IS_PAY "2" gives "5.00元(到院支付)". Any other IS_PAY leaves the
			// text unset.
			if (( "" + m_regrecord.opt("IS_PAY")).equals("1"))
			{
				m_regfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_regrecord.opt("GHZLF")))) + "元");
			}
			else if (( "" + m_regrecord.opt("IS_PAY")).equals("2"))
			{
				m_regfee.setText(String.format("%.2f",
												Math.abs(Double.parseDouble("" + m_regrecord.opt("GHZLF"))))
									+ "元"
									+ "(到院支付)");
			}
		}
		else
		{
			if (( "" + m_regrecord.opt("IS_PAY")).equals("1"))
			{
				m_regfee.setText("0.00" + "元");
			}
			else if (( "" + m_regrecord.opt("IS_PAY")).equals("2"))
			{
				m_regfee.setText("0.00" + "元" + "(到院支付)");
			}
		}

		// 1.设置减免费
		if (m_regrecord.opt("JMF") != null)
		{
			// Unlike the other fees, JMF keeps its sign here and in the total. A zero value hides
			// the row and its line.
			m_relieffee.setText(String.format("%.2f", Double.parseDouble("" + m_regrecord.opt("JMF"))) + "元");
			if (Double.parseDouble("" + m_regrecord.opt("JMF")) != 0)
			{
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, true);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, true);
			}
			else
			{
				m_relieffee.setText("0.00" + "元");
				this.m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, false);
				this.m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, false);
			}
		}
		else
		{
			m_relieffee.setText("0.00" + "元");
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_relieffeelayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_relieffeeline, false);
		}

		// 1.设置服务费
		if (m_regrecord.opt("YSTFWF") != null)
		{
			// The service fee is displayed as an absolute value; when it is missing, "0.00元" is
			// shown.
			m_servicefee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_regrecord.opt("YSTFWF")))) + "元");
		}
		else
		{
			m_servicefee.setText("0.00" + "元");
		}

		// 1.设置保险费
		CommonMethod.SystemOutLog("bxfee", m_regrecord.opt("BX_FEE"));
		if (m_regrecord.opt("BX_FEE") != null)
		{
			// BX_FEE is shown as an absolute value here, while its title row was already toggled
			// earlier by whether it is above zero.
			m_missfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_regrecord.opt("BX_FEE")))) + "元");
		}
		else
		{
			m_missfee.setText("0.00" + "元");
		}

		// 1.设置处方费
		if (m_regrecord.opt("CK_FEE") != null)
		{
			// 在任何情况下都显示总费用
			m_ckfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_regrecord.opt("CK_FEE"))))
							+ "元");
			// The amount set above stays when IS_PAY is neither "1" nor "2"; these branches only
			// rewrite it, adding the pay-at-hospital suffix for "2".
			if (( "" + m_regrecord.opt("IS_PAY")).equals("1"))
			{
				m_ckfee.setText(String.format("%.2f", Math.abs(Double.parseDouble("" + m_regrecord.opt("CK_FEE"))))
								+ "元");
			}
			else if (( "" + m_regrecord.opt("IS_PAY")).equals("2"))
			{
				m_ckfee.setText(String.format("%.2f",
												Math.abs(Double.parseDouble("" + m_regrecord.opt("CK_FEE"))))
									+ "元"
									+ "(到院支付)");
			}
		}
		else
		{
			if (( "" + m_regrecord.opt("IS_PAY")).equals("1"))
			{
				m_ckfee.setText("0.00" + "元");
			}
			else if (( "" + m_regrecord.opt("IS_PAY")).equals("2"))
			{
				m_ckfee.setText("0.00" + "元" + "(到院支付)");
			}
		}

		// 1.设置总费用
		double backhaddfee = 0.0;
		// 挂号费
		if (m_regrecord.opt("GHZLF") != null)
		{
			// Each total component starts at 0.0 and is replaced only when its key is present.
			// GHZLF, YSTFWF and BX_FEE add as absolute values, and JMF adds with its sign.
			backhaddfee = Math.abs(Double.parseDouble("" + m_regrecord.opt("GHZLF")));
		}
		// 服务费
		double backservicefee = 0.0;
		if (m_regrecord.opt("YSTFWF") != null)
		{
			backservicefee = Math.abs(Double.parseDouble("" + m_regrecord.opt("YSTFWF")));
		}
		// 减免费
		double backratefee = 0.0;
		if (m_regrecord.opt("JMF") != null)
		{
			backratefee = Double.parseDouble("" + m_regrecord.opt("JMF"));
		}
		// 保险费
		double backmissfee = 0.0;
		if (m_regrecord.opt("BX_FEE") != null)
		{
			backmissfee = Math.abs(Double.parseDouble("" + m_regrecord.opt("BX_FEE")));
			// Both branches show the insurance-fee row, so it is visible even when BX_FEE is
			// missing (it then shows 0.00元).
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_missfeelayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_missfeeline, true);
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_missfeelayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_missfeeline, true);
		}
		// 处方费，含有处方可能是负数哦。
		double backckfee = 0.0;
		// CK_FEE counts toward the total and shows its row only when it is above zero. A zero or
		// negative value hides the row and adds 0.
		if (m_regrecord.opt("CK_FEE") != null && Double.parseDouble("" + m_regrecord.opt("CK_FEE")) > 0)
		{
			backckfee = Math.abs(Double.parseDouble("" + m_regrecord.opt("CK_FEE")));
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_ckfeelayout, true);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeeline, true);
			// 设置列表隐藏和不可展开
			this.m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);

			// 获取诊查费明细
			JSONArray jsarray = null;
			try
			{
				// CK_LIST is reparsed from its string form. When it is missing, the text "null"
				// fails to parse, the exception is caught, jsarray stays null and the list stays
				// empty.
				jsarray = new JSONArray("" + m_regrecord.opt("CK_LIST"));
				CommonMethod.SystemOutLog("jsarray", jsarray);

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// 建立一个表
			ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

			// 明细无法解析时列表为空
			for (int i = 0; jsarray != null && i < jsarray.length(); i++)
			{
				// Each element must be a JSONObject. Its "name" and "price" become the map keys
				// that SimpleAdapter binds to R.id.name and R.id.price, and price is shown as an
				// absolute value with two decimals.
				JSONObject td = (JSONObject) jsarray.opt(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", "" + td.opt("name"));
				map.put("price", String.format("%.2f", Math.abs(Double.parseDouble("" + td.opt("price")))) + "元");
				listItem.add(map);
			}

			// 建立一个Adapter
			SimpleAdapter listItemAdapter = new SimpleAdapter(
				this.m_context,
				listItem,
				R.layout.list_todayregrecorddetaillistitem,
				new String[] {"name", "price"},
				new int[] {R.id.name, R.id.price});
			// 执行Adapter填充
			m_ckfeelistview.setAdapter(listItemAdapter);
			// 按子项重新计算列表高度
			CommonMethod.setListViewHeightBasedOnChildren(m_ckfeelistview);
		}
		else
		{
			this.m_context.LayoutShowOrHide(R.id.regdetail_rl_ckfeelayout, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeeline, false);
			// 设置列表隐藏和不可展开
			this.m_context.LayoutShowOrHide(R.id.regdetail_cv_ckfeelistview, false);
			this.m_context.LayoutShowOrHide(R.id.regdetail_v_ckfeelistviewline, false);
		}
		// 总费用
		double totelfee = backhaddfee + backservicefee + backmissfee + backckfee + backratefee;
		// Example: GHZLF 5, YSTFWF 2, BX_FEE 0, CK_FEE -3 (not above zero, so 0) and JMF -1 give
		// 5+2+0+0-1, shown as "6.00元".
		m_totelfee.setText(String.format("%.2f", totelfee) + "元");
		// 退号按钮：当天的就诊不能退，设置退号按钮出不出现

		// 首先判断是不是可以退
		// 再判断预约日期是不是今天
		if (m_regrecord.opt("IS_USED") != null
			&& ( "" + m_regrecord.opt("IS_USED")).equals("0")
			&& !( "" + m_regrecord.opt("BACKNUMBER")).equals("0")
			&& !IsSpecial(( "" + m_regrecord.opt("REG_WAY_RANK")), ( "" + m_regrecord.opt("REG_WAY_CODE"))))
		{

			// Refunds need IS_USED "0", a BACKNUMBER other than "0" (a missing one reads "null"
			// and passes), and a way that IsSpecial does not flag.
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.format(date);
			// Compares today's yyyy-MM-dd with the first 10 characters of ORDER_TIME. A same-day
			// visit hides only the refund button, while other days show the whole refund layout.
			// An ORDER_TIME shorter than 10 characters, such as a missing "null", throws.
			if (sdf.format(date).equals(( "" + m_regrecord.opt("ORDER_TIME")).substring(0, 10)))
			{
				m_context.LayoutShowOrHide(R.id.regdetail_bu_refund, false);
				CommonMethod.SystemOutLog("---当天不能退号---", null);
			}
			else
			{
				m_context.LayoutShowOrHide(R.id.regdetail_ll_refundlayout, true);
			}
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.regdetail_ll_refundlayout, false);
			CommonMethod.SystemOutLog("---特殊不能退---", null);
		}
	}

	/**
	 * Used only by the refund check above, where true hides the refund layout. Both arguments are
	 * concatenated opt values, never null. For example rank "1" gives true whatever the code, and
	 * rank "3" with code "APP" gives false.
	 */
	private boolean IsSpecial(String reg_way_rank, String reg_way_code)
	{
		boolean result = false;
		// A REG_WAY_RANK of 1, or a REG_WAY_CODE containing any of these markers, counts as
		// special. A missing rank ("null") counts as no rank; any other rank that is not an integer
		// throws NumberFormatException.
		if ((!"null".equals(reg_way_rank) && (1) == (Integer.parseInt(reg_way_rank))) || reg_way_code.contains("YDWX") || reg_way_code.contains("YKT") || reg_way_code.contains("NSH"))
		{
			result = true;
		}
		CommonMethod.SystemOutLog("result", result);
		return result;
	}

	// 二维码功能代码---------------------------------start
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		// The Handler is created without a Looper argument, so it binds to the Looper of the
		// thread constructing this object, and handleMessage runs there.
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case ConstDefault.HandlerMessage.RegDetail_CreateImage:
					// If the image write failed, the QR view is left empty. decodeFile returns
					// null for an unreadable file.
					if (success)
					{
						m_qrcodeimg.setImageBitmap(BitmapFactory.decodeFile(filePath));
					}
					break;
			}
		}
	};
	/**
	 * Field initializers run before the constructor body, so handler exists when InitData starts
	 * the thread, and these defaults do not overwrite the filePath InitData sets.
	 */
	public boolean success = false;
	public String filePath = "";

	// 二维码功能代码---------------------------------end

	// 初始化侦听器
	private void InitListener()
	{
		// 返回
		SetOnClickListener(R.id.regdetail_iv_back);
		// 退号
		SetOnClickListener(R.id.regdetail_bu_refund);
		// 二维码所在父布局
		SetOnClickListener(R.id.regdetail_rl_qrcodelayout);
		// 诊查费收缩
		SetOnClickListener(R.id.regdetail_rl_ckfeelayout);
		// 保险费价格
		SetOnClickListener(R.id.regdetail_rl_insurancetitlelayoutlayout);

	}

	// 初始化适配器
	private void InitAdapter()
	{
	}

	/*
	 * 给控件设置监听接口
	 */
	private void SetOnClickListener(int id)
	{
		// Registers the activity as the listener only when the view exists and is clickable, so an
		// id missing from the layout is skipped silently. This runs after InitData, once the rows'
		// visibility is already set.
		View view = this.m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(this.m_context);
		}
	}
}
