/*
 * Binds the personal-info screen's views, fills them from the cached login user map, and turns
 * background results into UI updates. A worker thread calls UpdateUserInfo or UpdateUserIcon,
 * which send a request through RegAction and store the parsed outcome in this object's fields. The
 * worker then posts a message to handler. handler runs on the thread that built this object, reads
 * those fields, rewrites ApplicationConfig.loginUser and its serialized copy, and refreshes the
 * views. An image upload first posts Personalinfo_UpLoadToService, whose branch extracts the
 * uploaded URL from response and starts the icon update, which chains a second message.
 */
package com.garvevo.ui.my.personalinfo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.webservice.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{

	/**
	 * Owning activity, which supplies the views, the file directory, the loading dialog and the
	 * click listener.
	 */
	public PersonalInfoActivity m_context = null;

	public ImageView userimg = null;

	public EditText nickname = null;

	public EditText username = null;

	public EditText idcard = null;

	public EditText mobile = null;

	public EditText email = null;

	public EditText address = null;

	public ImageLoader imageLoader = null;

	/**
	 * Shared avatar display settings: the default user drawable appears while loading, for an
	 * empty URI and on failure, and images are cached in memory and on disk as RGB_565 after a 100
	 * ms delay.
	 */
	public DisplayImageOptions options = null;

	public File sdcardTempFile = null;

	public File sdcarddestDir = null;

	/**
	 * uploadresultstr and response are read by the upload branch of handler; nothing in this class
	 * assigns them.
	 */
	public String uploadresultstr = null;

	public String response = null;

	public String imgUrl = null;

	/**
	 * Outcome of UpdateUserIcon: the result text, the server message on failure, and the returned
	 * user on success. A null server reply leaves all three at their earlier values.
	 */
	public String updateusericonresult = null;

	public String updateusericoninfo = null;

	public JSONObject updateusericon = null;

	/**
	 * Outcome of UpdateUserInfo, kept the same way as the icon fields above.
	 */
	public String updateuserresult = null;

	public String updateuserinfo = null;

	public JSONObject updateuser = null;

	/**
	 * Created by a field initializer during construction, so it binds to the constructing thread's
	 * Looper (the main thread when built from onCreate). Its handleMessage can touch views while
	 * workers only post messages.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.Personalinfo_UpdateAmsUser:

				// A missing result (null) and any non-success text both fall to the error branch,
				// which shows the server's info only when one was given.
				if (updateuserresult != null && updateuserresult.equals("success"))
				{

					// The cache file is deleted and then rewritten from the server's returned
					// user, so the file and ApplicationConfig.loginUser both hold the updated
					// user.
					SerializeUtil.delObject(m_context.filedir + "loginUser.obj");

					ApplicationConfig.loginUser = null;

					ApplicationConfig.loginUser = CommonMethod.toHashMap(updateuser);

					CommonMethod.SystemOutLog("loginuser", ApplicationConfig.loginUser);

					Map loginUser = ApplicationConfig.loginUser;

					SerializeUtil.saveObject(loginUser, m_context.filedir + "loginUser.obj");

					Toast.makeText(m_context, "修改信息成功", Toast.LENGTH_SHORT).show();

					// The screen closes only on success; after a failure it stays open with the
					// edited fields.
					m_context.finish();

				}
				else
				{

					if (updateuserinfo != null)
					{
						Toast.makeText(m_context, updateuserinfo, Toast.LENGTH_SHORT).show();
					}
				}

				// Dismissed after either outcome.
				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}

				break;

			case ConstDefault.HandlerMessage.Personalinfo_UpdateAmsUserIcon:

				// A failure here always shows a fixed message; updateusericoninfo is not
				// displayed.
				if (updateusericonresult != null && updateusericonresult.equals("success"))
				{

					SerializeUtil.delObject(m_context.filedir + "loginUser.obj");

					ApplicationConfig.loginUser = null;

					ApplicationConfig.loginUser = CommonMethod.toHashMap(updateusericon);

					CommonMethod.SystemOutLog("loginuser", ApplicationConfig.loginUser);

					Map loginUser = ApplicationConfig.loginUser;

					SerializeUtil.saveObject(loginUser, m_context.filedir + "loginUser.obj");
					
					
					if (ApplicationConfig.loginUser.get("ICON_URL") != null)
					{
						// Unlike the first load in InitData, no width query is appended here.
						String url = "http://www.app-host.example" + ApplicationConfig.loginUser.get("ICON_URL");
						
						imageLoader.displayImage(url, userimg, options);
					}
					else
					{
						userimg.setImageResource(R.drawable.common_userimg);
					}
					
					
					// Refreshes RongIM's cached profile for this user id with the current name and
					// avatar URL.
					RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + ApplicationConfig.loginUser.get("USER_ID"), "" + ApplicationConfig.loginUser.get("NAME_CN"), Uri.parse("http://www.app-host.example" + ApplicationConfig.loginUser.get("ICON_URL"))));

				}
				else
				{

					Toast.makeText(m_context, "头像上传失败", Toast.LENGTH_SHORT).show();
				}

				if (m_context.m_dataloading.isShowing())
				{
					m_context.m_dataloading.dismiss();
				}

				break;

			case ConstDefault.HandlerMessage.Personalinfo_UpLoadToService:

				// uploadresultstr must be set before this message arrives, and the success text is
				// compared literally.
				if (m_context.m_initactivity.uploadresultstr.equals("上传成功"))
				{

					CommonMethod.SystemOutLog("--------MyAsk_UpLoadToService--------", null);

					// Pulls the URL out of the raw reply by position. For a reply like
					// {"url":"\/up\/a.jpg"}, begin is the index of url and begin + 6 skips url":"
					// to the value's first character. end is the last quote, so tempstr is
					// \/up\/a.jpg, and removing the backslashes gives /up/a.jpg.
					int begin = response.indexOf("url");
					int end = response.lastIndexOf("\"");

					String tempstr = response.substring(begin + 6, end);

					CommonMethod.SystemOutLog("tempstr", tempstr);

					String laststr = tempstr.replace("\\", "");

					CommonMethod.SystemOutLog("laststr", laststr);

					imgUrl = laststr;

					// Only the id and the new icon path are sent. The request runs on a new thread
					// because UpdateUserIcon waits for RegAction's reply, and its completion comes
					// back as Personalinfo_UpdateAmsUserIcon.
					final Map<String, Object> TempUser = new HashMap<String, Object>();
					TempUser.put("USER_ID", "" + ApplicationConfig.loginUser.get("USER_ID"));
					TempUser.put("ICON_URL", imgUrl);

					new Thread()
					{
						@Override
						public void run()
						{

							UpdateUserIcon(TempUser);

							handler.sendEmptyMessage(ConstDefault.HandlerMessage.Personalinfo_UpdateAmsUserIcon);
						}
					}.start();

				}
				else
				{

					// Any other upload result shows a generic failure and ends the wait here,
					// since no icon update follows.
					Toast.makeText(m_context, "修改失败", Toast.LENGTH_SHORT).show();

					if (m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Field initializers, including handler, run before this body. InitData reads
	 * ApplicationConfig.loginUser, so that map must be non-null before construction.
	 */
	public InitActivity(PersonalInfoActivity context) // 构造函数
	{

		this.m_context = context;

		InitData(); // 初始化数据

		InitListener(); // 初始化监听

		InitAdapter(); // 初始化适配器的设置
	}

	// 初始化数据
	private void InitData()
	{
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_userimg).showImageForEmptyUri(R.drawable.common_userimg).showImageOnFail(R.drawable.common_userimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();

		userimg = (ImageView) m_context.findViewById(R.id.personalinfo_iv_userimg);
		nickname = (EditText) m_context.findViewById(R.id.personalinfo_et_nickname);
		username = (EditText) m_context.findViewById(R.id.personalinfo_et_username);
		idcard = (EditText) m_context.findViewById(R.id.personalinfo_et_idcard);
		mobile = (EditText) m_context.findViewById(R.id.personalinfo_et_mobile);
		email = (EditText) m_context.findViewById(R.id.personalinfo_et_email);
		address = (EditText) m_context.findViewById(R.id.personalinfo_et_address);

		if (ApplicationConfig.loginUser.get("ICON_URL") != null)
		{
			// The width=148 query is appended only on this initial avatar load.
			String url = "http://www.app-host.example" + ApplicationConfig.loginUser.get("ICON_URL") + "?width=148";

			imageLoader.displayImage(url, userimg, options);
		}
		else
		{
			userimg.setImageResource(R.drawable.common_userimg);
		}

		// Each field is filled only when its key is present; an absent key leaves the layout's
		// existing text.
		if (ApplicationConfig.loginUser.get("NICK_NAME") != null)
		{
			nickname.setText("" + ApplicationConfig.loginUser.get("NICK_NAME"));
		}

		if (ApplicationConfig.loginUser.get("NAME_CN") != null)
		{
			username.setText("" + ApplicationConfig.loginUser.get("NAME_CN"));
		}

		// An ID card number already on record is shown read-only; the user can enter one only when
		// none is stored.
		if (ApplicationConfig.loginUser.get("ID_CARD") != null)
		{
			idcard.setText("" + ApplicationConfig.loginUser.get("ID_CARD"));
			idcard.setEnabled(false);
		}
		else
		{
			idcard.setText("");
			idcard.setEnabled(true);
		}

		if (ApplicationConfig.loginUser.get("MOBILE") != null)
		{
			mobile.setText("" + ApplicationConfig.loginUser.get("MOBILE"));
		}

		if (ApplicationConfig.loginUser.get("E_MAIL") != null)
		{
			email.setText("" + ApplicationConfig.loginUser.get("E_MAIL"));
		}

		if (ApplicationConfig.loginUser.get("HOME_ADDR") != null)
		{
			address.setText("" + ApplicationConfig.loginUser.get("HOME_ADDR"));
		}

	}

	// 初始化监听
	private void InitListener()
	{
		SetOnClickListener(R.id.personalinfo_iv_back);
		SetOnClickListener(R.id.personalinfo_rl_userinfolayout);
		SetOnClickListener(R.id.personalinfo_tv_save);
	}

	// 初始化适配器的设置
	private void InitAdapter()
	{

	}

	// 为当前页面上的控件设置点击监听器
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable are skipped; the activity itself receives
		// the clicks.
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}

	/**
	 * 修改用户头像
	 */
	public void UpdateUserIcon(final Map<String, Object> user)
	{

		// Called on a worker thread. It sends userService.updateUser with the id and icon path,
		// then records the parsed reply in the updateusericon fields for handler to read.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "updateUser");
		param.put("userId", user.get("USER_ID"));
		param.put("iconUrl", user.get("ICON_URL"));

		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null)
		{
			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				// Concatenation turns a missing result into the text null, which fails the success
				// test below.
				updateusericonresult = "" + jsonObject.opt("result");

				if (updateusericonresult.equals("success"))
				{
					CommonMethod.SystemOutLog("updateusericonresult", updateusericonresult);
					// In handler this object replaces the global login user, so its keys must
					// match those read elsewhere (ICON_URL, USER_ID, NAME_CN).
					updateusericon = (JSONObject) jsonObject.opt("user");
					CommonMethod.SystemOutLog("updateusericon", updateusericon);
				}
				else
				{

					// JSON null is excluded, so the literal text null is never stored as the
					// message.
					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						updateusericoninfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("updateusericoninfo", updateusericoninfo);
					}

				}
			} catch (JSONException e) {
				// A reply that is not valid JSON clears the result and user, which sends handler
				// to its failure branch.
				updateusericonresult = null;
				updateusericon = null;
				e.printStackTrace();
			}
		}

	}

	/**
	 * 修改用户信息
	 */
	public void UpdateUserInfo(Map<String, Object> user)
	{

		// Sends every editable field from the map; keys absent from user are passed as null
		// values.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "updateUser");
		param.put("userId", user.get("USER_ID"));
		param.put("nickName", user.get("NICK_NAME"));
		param.put("nameCn", user.get("NAME_CN"));
		param.put("idCard", user.get("ID_CARD"));
		param.put("mobile", user.get("MOBILE"));
		param.put("eMail", user.get("E_MAIL"));
		param.put("homeAddr", user.get("HOME_ADDR"));

		String resultMap = RegAction.callMethod(param);

		CommonMethod.SystemOutLog("resultMap", resultMap);

		if (resultMap != null)
		{
			try {

				JSONObject jsonObject = new JSONObject(resultMap);

				// Parsed the same way as in UpdateUserIcon; on success handler replaces the login
				// user with updateuser.
				updateuserresult = "" + jsonObject.opt("result");

				if (updateuserresult.equals("success"))
				{
					CommonMethod.SystemOutLog("updateuserresult", updateuserresult);
					updateuser = (JSONObject) jsonObject.opt("user");
					CommonMethod.SystemOutLog("updateuser", updateuser);
				}
				else
				{

					if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
					{
						updateuserinfo = "" + jsonObject.opt("info");
						CommonMethod.SystemOutLog("updateuserinfo", updateuserinfo);
					}

				}
			} catch (JSONException e) {
				updateuserresult = null;
				updateuser = null;
				e.printStackTrace();
			}
		}

	}

}
