/*
 * Shows one hospital's detail screen from the static org_2 JSON object and fills it further with
 * concern state, announcements, divisions and departments fetched through RegAction.callMethod.
 * The constructor runs InitData, which fills the header views and starts the first background
 * request, then InitListener, which points clicks and list item clicks at the OrgInfoActivity.
 * Each background request writes its result, info and list into public fields, then posts a
 * message code, and handleMessage reads those fields on the handler's thread. org_2 must be set
 * before construction, because InitData and every request read ORG_ID from it. AddConcern and
 * DeleteConcern are public and write their own fields, which the handler reports under the
 * OrgInfo_AddConcern and OrgInfo_DeleteConcern codes.
 */
package com.garvevo.ui.service.reg.orginfo.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.OrgInfoDepartmentListAdapter;
import com.garvevo.adapters.OrgInfoDivisionListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化Activity
 * 
 */
public class InitActivity
{
	// ------------------------ 前一个界面传过来的对象----------------------------------------
	public static JSONObject org_2 = null; // 点击医院简介传过来的医院详情对象
	// ------------------------ 代表的Activity----------------------------------------
	public OrgInfoActivity m_context = null; // OrgInfoActivity全局变量
	// ------------------------ 控件对象----------------------------------------
	public ImageView m_orgimg = null; // 医院图片
	/**
	 * Switched between staff_concern and staff_unconcern only by the handler, and also registered
	 * as a click target in InitListener.
	 */
	public ImageView m_orgconcern = null; // 医院是否关注

	/**
	 * These text views are filled once in InitData from org_2, with fallback text when a key is
	 * missing or its text form is "null".
	 */
	public TextView m_orgname = null; // 医院名称
	public TextView m_orgregnum = null; // 医院挂号量
	public TextView m_orgdoctornum = null; // 医院医生数量
	public TextView m_orglevel = null; // 医院等级
	public TextView m_annouce = null; // 医院的公告
	public TextView m_orgaddress = null; // 医院地址

	/**
	 * Gets oidladater only after the division request succeeds with a non-empty list, and its item
	 * clicks go to m_context.
	 */
	public ListView m_divisionlistview = null; // 科室选择
	/**
	 * Gets oidepladater only when the department request succeeds, and its item clicks also go to
	 * m_context.
	 */
	public ListView m_departmentlistview = null; // 部门选择

	// ------------------------ 变量对象----------------------------------------
	public ImageLoader imageLoader = null; // 异步加载网络图片
	/**
	 * Built in InitData with the same placeholder drawable for loading, an empty URI and a failed
	 * load.
	 */
	public DisplayImageOptions options = null; // 异步加载网络图片
	public int currentpos = 0; // 当前点击列表的行数
	/**
	 * Mirrors the concern icon and is set in cases OrgInfo_UpdateConcern, OrgInfo_AddConcern and OrgInfo_DeleteConcern.
	 */
	public boolean m_iscollect = false; // 关注标志
	/**
	 * Created in InitData with the activity and attached to m_divisionlistview by
	 * InitDivisionAdapter.
	 */
	public OrgInfoDivisionListAdapter oidladater = null; // 科室adapter
	/**
	 * The result, info and list fields below are written by the background request methods and
	 * read by the handler once the matching message arrives. A null response leaves them as they
	 * were, except addconcernresult and deleteconcernresult, which are cleared before each request.
	 */
	public String divisionresult = null; // 科室结果
	public String divisioninfo = null; // 科室错误信息
	public JSONArray divisionList = null; // 科室列表
	public OrgInfoDepartmentListAdapter oidepladater = null; // 部门adapter
	public String departmentresult = null; // 部门结果
	public String departmentinfo = null; // 部门错误信息
	public JSONArray departmentList = null; // 部门列表
	/**
	 * The handler decides the concern icon from getconcern alone, so a failed request whose list
	 * stays null shows the hospital as not concerned.
	 */
	public String getconcernresult = null; // 获取关注结果
	public String getconcerninfo = null; // 获取关注错误信息
	public JSONArray getconcern = null; // 获取关注的收藏列表
	/**
	 * Set to null at the start of DeleteConcern, so a null response reaches the handler as a
	 * failure.
	 */
	public String deleteconcernresult = null; // 删除关注结果
	public String deleteconcerninfo = null; // 删除关注信息
	/**
	 * Set to null at the start of AddConcern, so a null response reaches the handler as a failure.
	 */
	public String addconcernresult = null; // 添加关注结果
	public String addconcerninfo = null; // 添加关注信息

	/**
	 * Announcement fields, written by UpdateAnnouce and read in case OrgInfo_UpdateAnnouce.
	 */
	public String result = null; // 公告结果
	public String info = null; // 公告错误信息
	public JSONArray newslist = null; // 公告列表

	// ------------------------ handler方法----------------------------------------
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Runs on the looper of the thread that built this object, so no message is handled
			// before the constructor returns. The screen loads as a chain. OrgInfo_UpdateConcern (concern, only
			// when logged in) starts the announcement request. OrgInfo_UpdateAnnouce starts the division request.
			// OrgInfo_UpdateDivision starts the department request for the first division. OrgInfo_UpdateDepartment ends the chain. Each
			// request runs on its own thread, passes its results through the fields, then posts
			// the next code.
			switch (msg.what) // 分情况
			{
				// Success means the result text equals "success". Any other text, or null from an
				// empty response, shows the failure toast. The loading dialog is dismissed either
				// way.
				case ConstDefault.HandlerMessage.OrgInfo_AddConcern: // 添加关注
					
					// The null check comes first because AddConcern clears this field before its
					// request, and it stays null if no response arrives.
					if (addconcernresult != null && addconcernresult.equals("success"))// 更新关注成功
					{
						CommonMethod.SystemOutLog("addconcernresult", addconcernresult);
						Toast.makeText(m_context, "关注成功！", Toast.LENGTH_SHORT).show();
						// The icon and m_iscollect change together, so the flag always matches
						// what the user sees.
						m_orgconcern.setImageResource(R.drawable.staff_concern);
						m_iscollect = true;
					}
					else
					{
						Toast.makeText(m_context, "关注失败了！", Toast.LENGTH_SHORT).show();
						CommonMethod.SystemOutLog("addconcerninfo", addconcerninfo);
					}
					// 关闭掉对话框
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					
					break;						
				// Mirrors the add case with the unconcerned icon and m_iscollect set to false.
				case ConstDefault.HandlerMessage.OrgInfo_DeleteConcern: // 删除关注
					if ( deleteconcernresult != null && deleteconcernresult.equals("success"))// 删除关注成功
					{
						CommonMethod.SystemOutLog("deleteconcernresult", deleteconcernresult);
						Toast.makeText(m_context, "取消关注成功！", Toast.LENGTH_SHORT).show();
						m_orgconcern.setImageResource(R.drawable.staff_unconcern);
						m_iscollect = false;
					}
					else
					{
						Toast.makeText(m_context, "取消关注失败了！", Toast.LENGTH_SHORT).show();
						CommonMethod.SystemOutLog("deleteconcerninfo", deleteconcerninfo);
					}
					// 关闭掉对话框
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;	
				// There are three outcomes. On success with a non-empty list, the adapter is
				// attached and the department request starts, leaving the dialog for the
				// department case to close. On success with a null or empty list, the dialog is
				// dismissed. On failure, info is shown if present and the dialog is dismissed.
				case ConstDefault.HandlerMessage.OrgInfo_UpdateDivision: // 科室列表得到
					if (divisionresult != null && divisionresult.equals("success"))// 查询科室列表成功
					{
						if ( divisionList != null && divisionList.length() > 0 )// 科室列表的长度不为0
						{
							// 初始化科室
							InitDivisionAdapter();
							// Runs the department request off the handler's thread. Its parent id
							// is the first division's DEP_ID turned into text by concatenation, so
							// DEP_ID 12 gives "12", and the message is sent only after
							// UpdateDepartment returns, so the department fields are written
							// before the handler reads them.
							new Thread()
							{
								@Override
								public void run()
								{
									// 15 更新部门
									UpdateDepartment("" + ((JSONObject) divisionList.opt(0)).opt("DEP_ID"));
									// 16 发送更新部门的消息
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateDepartment);
								}
							}.start();
							
						}
						else
						{
							// 科室列表没有数据
							
							// 关闭掉对话框
							if (m_context.m_dataloading.isShowing())
							{
								// Nothing follows when the division list is empty, so the dialog
								// is closed here.
								m_context.m_dataloading.dismiss();
							}
						}
					}
					else
					{
						// divisioninfo stays null when the reply had no info, when the response
						// was null, or when parsing failed, and in those cases no toast is shown.
						if ( divisioninfo != null )
						{
							Toast.makeText(m_context, divisioninfo, Toast.LENGTH_SHORT).show();
						}
						
						// 关闭掉对话框
						if (m_context.m_dataloading.isShowing())
						{
							// Ends the chain after a failed division request, so no department
							// request is made.
							m_context.m_dataloading.dismiss();
						}
					}
					break;
				// Closes the loading dialog whether the adapter was attached or not, which ends
				// the load chain.
				case ConstDefault.HandlerMessage.OrgInfo_UpdateDepartment: // 相关部门列表得到
					if (departmentresult != null && departmentresult.equals("success"))// 查询相关部门列表成功
					{ 
						// 初始化部门
						InitDepartmentAdapter();
					}
					else
					{
						if ( departmentinfo != null )
						{
							Toast.makeText(m_context, departmentinfo, Toast.LENGTH_SHORT).show();
						}		
					}
					// 关闭掉对话框
					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
				// Reached only on the logged-in path, after UpdateConcern. getconcernresult and
				// getconcerninfo are not checked here.
				case ConstDefault.HandlerMessage.OrgInfo_UpdateConcern: // 获取关注列表
					CommonMethod.SystemOutLog("-----OrgInfo_UpdateConcern-----", null);
					
					// A non-empty regConcernList means this user already follows this hospital. A
					// null or empty list means not.
					if (getconcern != null && getconcern.length() > 0)// 已经关注
					{
						m_orgconcern.setImageResource(R.drawable.staff_concern);
						CommonMethod.SystemOutLog("--已经关注了--", null);
						m_iscollect = true;
					}
					else
					{
						m_orgconcern.setImageResource(R.drawable.staff_unconcern);
						CommonMethod.SystemOutLog("--没有关注--", null);
						m_iscollect = false;
					}
					// 14 更新公告
					new Thread()
					{
						// Starts the announcement request next, so announcements load after the
						// concern state on the logged-in path.
						@Override
						public void run()
						{
							// 14 更新公告
							UpdateAnnouce();
							// 发送更新公告的消息
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateAnnouce);
						}
					}.start();
					break;
				// The request outcome decides the banner text, and the division request starts
				// after it whatever the outcome.
				case ConstDefault.HandlerMessage.OrgInfo_UpdateAnnouce: // 获取公告
					
					CommonMethod.SystemOutLog("-----OrgInfo_UpdateAnnouce-----", null);					
					if ( result != null && result.equals("success") )
					{
						CommonMethod.SystemOutLog("result", result);
						// When the request succeeds but the news list is missing or empty, the
						// fixed default banner text is used instead.
						if (newslist != null && newslist.length() > 0)// 查询公告列表成功
						{
							String announcestr = "";
							// Joins every topic followed by a run of spaces. Topics "A" and "B"
							// give "A", the spaces, then "B" and a trailing run of spaces, which
							// trim removes.
							for (int i = 0; i < newslist.length(); i++)
							{
								// 数据
								JSONObject objstr = (JSONObject) newslist.opt(i);
								// Entries that are JSON null or lack NEWS_TOPIC are skipped rather
								// than adding an empty gap.
								if (objstr != null && objstr.opt("NEWS_TOPIC") != null)
								{
									String str = objstr.opt("NEWS_TOPIC") + "            ";
									announcestr = announcestr + str;
								}
							}
							// trim removes only the trailing run of spaces after the last topic,
							// and also any leading space inside the first topic.
							m_annouce.setText(announcestr.trim());
						}
						else
						{
							// Same default text as the failure branch below, so the banner is
							// never left empty after this case.
							m_annouce.setText("我院与医事通达成长期合作，患者可在医事通网上预约平台进行挂号预约。");
						}
					}
					else
					{
						// 检查失败了返回错误消息
						if ( info != null )
						{
							Toast.makeText(m_context, info, Toast.LENGTH_SHORT).show();
						}
						// Falls back to the default banner whether or not an info message was
						// shown.
						m_annouce.setText("我院与医事通达成长期合作，患者可在医事通网上预约平台进行挂号预约。");
					}
					
					// 15 更新科室
					new Thread()
					{
						// Division loading follows whatever the announcement outcome was, so a
						// failed announcement request does not stop the chain.
						@Override
						public void run()
						{
							// 15 更新科室
							UpdateDivision();
							// 15 发送更新科室的消息
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateDivision);
						}						
					}.start();
					break;
				// Codes not listed above are ignored.
				default:
					break;
			}
		};
	};

	// ***********************************************************************************//
	// ********************** 构造函数--->把数据与控件绑定在界面上和监听器 *********************************//
	// ***********************************************************************************//

	/****
	 * 构造方法 初始化所有的组件事件监听
	 * 
	 * @param context
	 *            上下文
	 */
	public InitActivity(OrgInfoActivity context)
	{
		// Must be set first, since InitData calls findViewById on it and passes it to both
		// adapters.
		m_context = context;
		// 初始化数据
		this.InitData();
		// 初始化事件监听
		this.InitListener();

		// InitAdapter has an empty body, so the list adapters are attached only later from the
		// handler.
		this.InitAdapter();
	}

	/**************************************************************************************************/
	/*************************************** 初始数据 ******************************************************/
	/**************************************************************************************************/
	/*******************
	 * 初始化数据 return：void
	 ********************/
	private void InitData()
	{
		// 科室的adapter
		oidladater = new OrgInfoDivisionListAdapter(m_context);
		// Both adapters exist before any list data arrives, and the handler attaches them once
		// their requests succeed.
		oidepladater = new OrgInfoDepartmentListAdapter(m_context);
		// ----------------------------组件对象---------------------------------------
		// 医院图片
		m_orgimg = (ImageView) m_context.findViewById(R.id.regorginfo_iv_orgimg);
		// 医院名称
		m_orgname = (TextView) m_context.findViewById(R.id.regorginfo_tv_orgname);
		// 医院地址
		m_orgaddress = (TextView) m_context.findViewById(R.id.regorginfo_tv_orgaddress);
		// 医院挂号量
		m_orgregnum = (TextView) m_context.findViewById(R.id.regorginfo_tv_regnum);
		// 医院医生数量
		m_orgdoctornum = (TextView) m_context.findViewById(R.id.regorginfo_tv_doctornum);
		// 医院等级
		m_orglevel = (TextView) m_context.findViewById(R.id.regorginfo_tv_orglevel);
		// 医院的公告
		m_annouce = (TextView) m_context.findViewById(R.id.regorginfo_tv_annouce);
		// 科室列表
		m_divisionlistview = (ListView) m_context.findViewById(R.id.regorginfo_lv_divisionlistview);
		// 部门列表
		m_departmentlistview = (ListView) m_context.findViewById(R.id.regorginfo_lv_departmentlistview);
		// 医院收藏图标
		m_orgconcern = (ImageView)m_context.findViewById(R.id.regorginfo_iv_concern);
		 
		// 异步加载网络图片
		imageLoader = ImageLoader.getInstance();
		// ImageScaleType.NONE keeps the image at its original size. RGB_565 uses two bytes per
		// pixel. Loads wait 100 ms and are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_orginfimg)//
				.showImageForEmptyUri(R.drawable.common_orginfimg) //
				.showImageOnFail(R.drawable.common_orginfimg) //
				.considerExifParams(true).cacheInMemory(true) //
				.cacheOnDisk(true) //
				.imageScaleType(ImageScaleType.NONE) //
				.bitmapConfig(Bitmap.Config.RGB_565) //
				.delayBeforeLoading(100) //
				.build();
		
		// -----------------------规范文字---------------------------------------------
		
		// 设置医院的图片
		if (org_2 != null && org_2.opt("ORG_IMG1") != null && !(org_2.opt("ORG_IMG1") + "").equals("null"))
		{
			// The ORG_IMG1 path is appended to a fixed host, and a width=750 query is added.
			String url = "http://www.orgimages.example" +org_2.opt("ORG_IMG1").toString() + "?width=750";		
			// Loads asynchronously and shows the placeholder from options until the image arrives
			// or fails.
			imageLoader.displayImage(url, m_orgimg, options);
		}
		else
		{
			m_orgimg.setImageResource(R.drawable.common_orginfimg);
		}
		// 设置医院的名字
		if (org_2 != null && org_2.opt("ORG_NAME") != null && !(org_2.opt("ORG_NAME") + "").equals("null"))
		{
			// The test above treats JSONObject.NULL as missing, because its text form is "null". A
			// reply with ORG_NAME null therefore shows the fallback text rather than the word
			// null.
			m_orgname.setText(org_2.opt("ORG_NAME") + "");
		}
		else
		{
			m_orgname.setText("暂无");
		}
		// 设置医院的挂号量
		if (org_2 != null && org_2.opt("REG_NUM") != null && !(org_2.opt("REG_NUM") + "").equals("null"))
		{
			// Numbers are shown by string concatenation, so REG_NUM 1500 displays as "1500".
			m_orgregnum.setText(org_2.opt("REG_NUM")+ "");
		}
		else
		{
			// Missing counts show "0" rather than the fallback text used for names and addresses.
			m_orgregnum.setText("0");
		}
		// 医生医生数量
		if (org_2 != null && org_2.opt("STAFF_NUM") != null && !(org_2.opt("STAFF_NUM") + "").equals("null"))
		{
			m_orgdoctornum.setText(org_2.opt("STAFF_NUM") + "");
		}
		else
		{
			m_orgdoctornum.setText("0");
		}
		// 医院等级
		if (org_2 != null && org_2.opt("ORG_GRADE_NAME") != null && !(org_2.opt("ORG_GRADE_NAME") + "").equals("null"))
		{
			m_orglevel.setText(org_2.opt("ORG_GRADE_NAME") + "");// 医院等级
		}
		else
		{
			m_orglevel.setText("暂无");
		}
		// 医院地址
		if (org_2 != null && org_2.opt("ORG_ADDR") != null && !(org_2.opt("ORG_ADDR") + "").equals("null"))
		{
			m_orgaddress.setText(org_2.opt("ORG_ADDR") + "");
		}
		else
		{
			m_orgaddress.setText("暂无");
		}
		// 医院检查单图片
		if (org_2 != null && org_2.opt("HAS_CKLIST") != null && !(org_2.opt("HAS_CKLIST") + "").equals("N"))
		{
			// Only a missing key or the exact text N selects the gray image. Any other value, even
			// a JSON null whose text is "null", selects the colored one.
			ImageView implv = (ImageView)m_context.findViewById(R.id.regorginfo_iv_checkreportimg);
			// 设置检查单为彩色
			implv.setImageResource(R.drawable.regorginfo_checkreportimg);
		}
		else
		{
			ImageView implv = (ImageView)m_context.findViewById(R.id.regorginfo_iv_checkreportimg);
			// 设置检查单为灰色
			implv.setImageResource(R.drawable.regorginfo_checkreportgrayimg);
		}
		// 高端服务
		if (org_2 != null&&(org_2.opt("ORG_ID")+"").equals("108"))
		{
			//显示高端服务
			m_context.LayoutShowOrHide(R.id.regorginfo_ll_thirdservicelayout, true);
			// 显示绿通
			m_context.findViewById(R.id.regorginfo_rl_idcardlayout).setVisibility(View.VISIBLE);
			
			// Chosen only when the text form of ORG_ID equals "108". Here the third-service layout
			// is shown, and the id-card slot and degree slot each get their own image and strings.
			ImageView idcardimg = (ImageView)m_context.findViewById(R.id.regorginfo_iv_idcardimg);
			TextView idcardtitle = (TextView)m_context.findViewById(R.id.regorginfo_tv_idcardtitle);
			TextView idcardprompt = (TextView)m_context.findViewById(R.id.regorginfo_tv_idcardprompt);
			// 设置绿色通道
			idcardimg.setImageResource(R.drawable.regorginfo_idcardimg);
			idcardtitle.setText(m_context.getResources().getString(R.string.regorginfo_idcardtitle));
			idcardprompt.setText(m_context.getResources().getString(R.string.regorginfo_idcardprompt));
			
			ImageView degreeimg = (ImageView)m_context.findViewById(R.id.regorginfo_iv_degreeimg);
			TextView degreetitle = (TextView)m_context.findViewById(R.id.regorginfo_tv_degreetitle);
			TextView degreeprompt = (TextView)m_context.findViewById(R.id.regorginfo_tv_degreeprompt);
			// 设置积分查询
			degreeimg.setImageResource(R.drawable.regorginfo_degreeimg);
			degreetitle.setText(m_context.getResources().getString(R.string.regorginfo_degreetitle));
			degreeprompt.setText(m_context.getResources().getString(R.string.regorginfo_degreeprompt));
		}
		else
		{
			// 隐藏 高端服务
			m_context.LayoutShowOrHide(R.id.regorginfo_ll_thirdservicelayout, false);
			// 隐藏绿通
			m_context.findViewById(R.id.regorginfo_rl_idcardlayout).setVisibility(View.INVISIBLE);
			
			
			// In every other case the id-card slot is made INVISIBLE, which keeps its space in the
			// layout unlike GONE, and is loaded with the degree image and strings.
			ImageView idcardimg = (ImageView)m_context.findViewById(R.id.regorginfo_iv_idcardimg);
			TextView idcardtitle = (TextView)m_context.findViewById(R.id.regorginfo_tv_idcardtitle);
			TextView idcardprompt = (TextView)m_context.findViewById(R.id.regorginfo_tv_idcardprompt);
			// 设置积分查询
			idcardimg.setImageResource(R.drawable.regorginfo_degreeimg);
			idcardtitle.setText(m_context.getResources().getString(R.string.regorginfo_degreetitle));
			idcardprompt.setText(m_context.getResources().getString(R.string.regorginfo_degreeprompt));
		}
		
		// The logged-in path adds the concern lookup before the rest of the chain. Without a
		// login, the concern icon is not set by this class.
		if ( ApplicationConfig.loginUser != null )// 首先已经登陆了
		{
			// Both ids are parsed from their text form, and new BigDecimal throws
			// NumberFormatException on text that is not a number.
			final BigDecimal orgId =new BigDecimal(org_2.opt("ORG_ID")+"");
			CommonMethod.SystemOutLog("orgId", orgId);
			final BigDecimal loginUserId = new BigDecimal(ApplicationConfig.loginUser.get("USER_ID")+"");
			CommonMethod.SystemOutLog("loginUserId", loginUserId);
			// The loading dialog shown next is closed only by the division or department case at
			// the end of the chain.
			if (orgId != null && loginUserId != null)
			{
				// 显示loading界面
				m_context.m_dataloading.show();
				// Logged-in path: the concern lookup comes first, and its OrgInfo_UpdateConcern message continues
				// with announcements.
				new Thread()
				{
					@Override
					public void run()
					{
						// 12 获取关注
						UpdateConcern(orgId, loginUserId);
						// 13 发送是否关注的消息
						handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateConcern);
					}
				}.start();
				// -----------------------数据初始化完毕---------------------------------------------
			}			
		}
		else
		{
			// 显示loading界面
			m_context.m_dataloading.show();
			// Without a login the concern step is skipped and the chain starts at announcements.
			// The loading dialog stays up until case OrgInfo_UpdateDivision or OrgInfo_UpdateDepartment dismisses it.
			new Thread()
			{
				@Override
				public void run()
				{
					// 14 更新公告
					UpdateAnnouce();
					// 发送更新公告的消息
					handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgInfo_UpdateAnnouce);
				}						
			}.start();
		}
	}

	/**************************************************************************************************/
	/*************************************** 初始事件监听 ******************************************************/
	/**************************************************************************************************/
	/**
	 * 初始化事件监听 return：void
	 */
	private void InitListener()
	{

		// ---------------------------控件加监听器--------------------------------------
		// 1.医院预约挂号界面
			// 返回按钮
		SetOnClickListener(R.id.regorginfo_iv_back);
			// 导航按钮
		SetOnClickListener(R.id.regorginfo_tv_style);
		
		// 2.医院三级标题介绍
			// 医院地址
		SetOnClickListener(R.id.regorginfo_rl_orgaddresslayout);
			// 科室
		SetOnClickListener(R.id.regorginfo_rl_deptitlelayout);
			// 专家
		SetOnClickListener(R.id.regorginfo_rl_servicetitlelayout);
		// 3.医院三级标题的服务模块
			// 预约挂号
		SetOnClickListener(R.id.regorginfo_rl_reglayout);
			// 分诊挂号
		SetOnClickListener(R.id.regorginfo_rl_triagelayout);
			// 检查单
		SetOnClickListener(R.id.regorginfo_rl_checkreportlayout);
			// 绿色通道
		SetOnClickListener(R.id.regorginfo_rl_idcardlayout);
			// 积分查询
		SetOnClickListener(R.id.regorginfo_rl_degreelayout);
		// 4.三级标题后面的是否关注图标
		SetOnClickListener(R.id.regorginfo_iv_concern);
		
		// 科室选择进行listview绑定
		m_divisionlistview.setOnItemClickListener(m_context);	
		// 部门选择进入部门界面
		m_departmentlistview.setOnItemClickListener(m_context);
	}

	/****
	 * 初始一下adapter
	 */
	private void InitAdapter()
	{

	}

	
	
	/**
	 * 12 获取关注
	 * 
	 */
	private void UpdateConcern(BigDecimal orgid,BigDecimal userid)
	{
		// Runs synchronously on the worker thread started in InitData. The service and method
		// names select the concern lookup for this user and hospital.
		Map<String, Object> param = new HashMap<String, Object>();
		// 1.功能服务
		param.put("service", "userService"); 
		// 2.方法名
		param.put("method", "getRegConcern");
		// 3.参数
		param.put("userId",userid.toString() );
		// The ids go as plain decimal strings, so BigDecimal 108 becomes "108".
		param.put("orgId",orgid.toString() );
		// The same concern type, 1, is sent by AddConcern and DeleteConcern, so all three calls
		// act on the same kind of record.
		param.put("regConcernType","1");
		// Returns the raw JSON text, or null, which leaves every concern field as it was.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		// A null response falls through with getconcern unchanged, so the handler keeps the
		// previous concern state.
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 获取关注是否成功
				getconcernresult = jsonObject.opt("result") + "";
				// A missing result key gives the text "null", not a null reference, so the equals
				// call cannot fail. On success, a missing regConcernList leaves getconcern null.
				if (getconcernresult.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("getconcernresult", getconcernresult);	
					// 关注列表
					getconcern = (JSONArray) jsonObject.opt("regConcernList");
					CommonMethod.SystemOutLog("getconcernlist", getconcern);
				}
				else
				{
					// 获取错误信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// 错误信息
						getconcerninfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("getconcerninfo", getconcerninfo);
					}
				}
			}
			catch (JSONException e)
			{
				// On a parse failure the stack trace is printed and the fields keep their old
				// values. The caller still posts its message afterwards.
				e.printStackTrace();
			}
		}
	}
	/**
	 * 16 取消关注
	 * 
	 */
	public void DeleteConcern(BigDecimal loginUserID)
	{
		// Blocks until RegAction.callMethod returns, and the handler reports its result under
		// OrgInfo_DeleteConcern.
		Map<String, Object> param = new HashMap<String, Object>();
		// 1.功能服务
		param.put("service", "userService"); 
		// 2.方法名
		param.put("method", "deleteRegConcern");
		// 3.参数
		param.put("userId",loginUserID.toString() );
		// orgId below is made by casting ORG_ID to Integer, so here ORG_ID must have been parsed
		// as an Integer. UpdateConcern uses the text form instead.
		param.put("regConcernType","1");
		// 参数
		param.put("orgId",String.valueOf((Integer)org_2.opt("ORG_ID")) );
		// Cleared before the call so a null response is reported as failure. deleteconcerninfo is
		// not cleared, so it can still hold an earlier message.
		deleteconcernresult = null;
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 取消关注是否成功
				deleteconcernresult = jsonObject.opt("result") + "";
				if (deleteconcernresult.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("deleteconcernresult", deleteconcernresult);
				}
				else
				{
					// 获取错误信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// 错误信息
						deleteconcerninfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("deleteconcerninfo", deleteconcerninfo);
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
	 * 17 添加关注
	 * 
	 */
	public void AddConcern(BigDecimal loginUserID)
	{	
		// Same request shape as DeleteConcern, with the addRegConcern method and a start time
		// added.
		Map<String, Object> param = new HashMap<String, Object>();
		// 1.功能服务
		param.put("service", "userService"); 
		// 2.方法名
		param.put("method", "addRegConcern");
		// 3.参数
		param.put("userId",loginUserID.toString() );
		param.put("regConcernType","1");
		// 参数
		if ( (Integer)org_2.opt("ORG_ID") != null )
		{
			// orgId is added only when ORG_ID is present, and the request is sent without it
			// otherwise.
			param.put("orgId",String.valueOf((Integer)org_2.opt("ORG_ID")) );
		}	
		// A new formatter per call, so none is shared between threads. It uses the device's
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Cleared before the call so the handler reports a failure when no response arrives.
		addconcernresult = null;
		// The current time is sent in the yyyy-MM-dd HH:mm:ss pattern defined just above.
		param.put("startTime", sdf.format(new Date()));	
		String resultMap = RegAction.callMethod(param);

		// Only the result text is stored from the reply, and no info text is read from it here.
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 添加关注是否成功
				addconcernresult = jsonObject.opt("result") + "";
				if (addconcernresult.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("addconcernresult", addconcernresult);					
				}
				else
				{
					CommonMethod.SystemOutLog("addconcerninfo", addconcerninfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}	
		}	
	}
	
	/**
	 * 添加监听器
	 * 
	 * @param resId
	 *            设置监听器的对象ID
	 */
	private void SetOnClickListener(int resId)
	{
		// 控件
		View view = m_context.findViewById(resId);
		// 判断控件
		if (view == null || !view.isClickable()) { return; }
		// 设置控件监听器,本Activity实现了onClickListener事件监听的接口，所以直接赋值
		view.setOnClickListener(m_context);
	}

	/**
	 * 13 更新科室
	 * 
	 */
	public void UpdateDivision()
	{
		// Asks getDep with the parentIdIsNull, depTypeId, hasDep and status filters.
		// UpdateDepartment calls the same service with parentId and hasStaff instead, so the two
		// lists differ only in those filters.
		Map<String, Object> param = new HashMap<String, Object>();

		// 1.功能服务
		param.put("service", "regService"); 
		// 2.方法名
		param.put("method", "getDep");
		// 3.参数
		param.put("orgId", ""+org_2.opt("ORG_ID"));		
		param.put("parentIdIsNull", "Y");
		param.put("depTypeId", "2");
		param.put("hasDep", "Y");
		param.put("status", "C");

		// 4.请求		
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null response leaves divisionresult as it was, which is null on first load, so the
		// handler takes its failure branch.
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 获取是否成功
				divisionresult = jsonObject.opt("result") + "";

				// Only a "success" result replaces divisionList. Failures leave the old list in
				// place.
				if (divisionresult.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("divisionresult", divisionresult);	
					// 列表
					divisionList = (JSONArray) jsonObject.opt("depList");
					CommonMethod.SystemOutLog("divisionList", divisionList);
				}
				else
				{
					// 获取错误信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// 错误信息
						divisioninfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("divisioninfo", divisioninfo);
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
	 * 15 更新部门
	 * 
	 */
	public void UpdateDepartment(String parentid)
	{
		// Runs on the thread started from case OrgInfo_UpdateDivision, and the handler reads its
		// fields under OrgInfo_UpdateDepartment.
		Map<String, Object> param = new HashMap<String, Object>();

		// 1.功能服务
		param.put("service", "regService"); 
		// 2.方法名
		param.put("method", "getDep");
		// 3.参数
		param.put("orgId", ""+org_2.opt("ORG_ID"));
		// Receives the first division's DEP_ID as text, so every department list shown belongs to
		// division index 0.
		param.put("parentId", parentid);
		param.put("depTypeId", "2");
		param.put("hasStaff", "Y");
		param.put("status", "C");

		// 4.请求
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// As in the other requests, a null response leaves all department fields unchanged.
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 获取是否成功
				departmentresult = jsonObject.opt("result") + "";

				// The list is replaced only on success, and info is stored only when the reply
				// carries a non-null info value.
				if (departmentresult.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("departmentresult", departmentresult);
					// 列表
					departmentList = (JSONArray) jsonObject.opt("depList");
					
					CommonMethod.SystemOutLog("departmentList", departmentList);
				}
				else
				{
					// 获取错误信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// 错误信息
						departmentinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("departmentinfo", departmentinfo);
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
	 * 14 更新公告信息
	 * 
	 */
	public void UpdateAnnouce()
	{
		// Runs on the thread started either from InitData, when not logged in, or from case
		// OrgInfo_UpdateConcern.
		Map<String, Object> param = new HashMap<String, Object>();

		// 1.功能服务
		param.put("service", "consultService");
		// 2.方法名
		param.put("method", "getMcNews");
		// 3.参数
		param.put("state", "orggg");
		param.put("orgId", ""+org_2.opt("ORG_ID"));
		param.put("newsType", "2");
		// The row bounds go as strings. The handler joins however many news items come back, with
		// no limit of its own.
		param.put("MIN_ROWS", "0");
		param.put("MAX_ROWS", "5");
		// 4.请求
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		// A null response leaves result, info and newslist unchanged for the handler to read.
		if (resultMap != null)
		{
			try
			{
				// result , info
				JSONObject jsonObject = new JSONObject(resultMap);
				// 获取消息是否成功
				result = jsonObject.opt("result") + "";
				
				// Only the text "success" stores newslist. A missing news key leaves newslist
				// null, and the default banner is then used.
				if (result.equals("success"))// 判断为true
				{
					CommonMethod.SystemOutLog("result", result);
					// 列表
					newslist = (JSONArray) jsonObject.opt("news");		
					CommonMethod.SystemOutLog("newslist", newslist);
				}
				else
				{
					// 获取错误信息
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						// 错误信息
						info = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("info", info);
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
	 * Called on the handler thread from case OrgInfo_UpdateDivision before the department request starts. Single
	 * choice mode allows at most one checked row.
	 */
	public void InitDivisionAdapter()
	{
		m_divisionlistview.setAdapter(oidladater);
		m_divisionlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * Called from case OrgInfo_UpdateDepartment, and only when the department request succeeded.
	 */
	public void InitDepartmentAdapter()
	{
		// The same adapter instance is attached on every call, so repeated loads reuse one adapter
		// object.
		m_departmentlistview.setAdapter(oidepladater);
		m_departmentlistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
}
