/*
 * Base for the ui screens. onCreate records the app's files directory, sets the subclass layout
 * and prepares a loading dialog, which onDestroy dismisses if it is still shown. Its helpers send
 * an advert to the right place (a web page, a service page, or a doctor or hospital looked up on a
 * worker thread), write a text cache file, post a synthetic key press, and exit the process on a
 * second back press within 2 seconds. The advert and login screens are started by class name, the
 * others by class.
 */
package com.garvevo.ui.alfs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.config.CommonConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.triage.bodychoose.TriageActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.utils.UIUtils;
import com.garvevo.webservice.RegAction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @功能说明：ui 界面的基类。onCreate 中设置 getLayoutId() 的布局并创建加载框，子类随后创建
 * InitActivity 和 EventActivity。与 com.garvevo.base.BaseActivity 相对应。
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * 应用私有的文件目录（以分隔符结尾），存放 loginUser.obj、ryinfo.obj、cachedata.obj。
	 * 每个界面创建时都会重新赋值。
	 */
	public static String filedir = null;
	// 加载框
	public Dialog m_dataloading = null;

	/**
	 * Static, so the double-press window is shared by every screen: a first press on one screen
	 * and a second on another within 2 seconds still exit.
	 */
	private static boolean isExit = false;

	/** 广告网页界面：由类名启动，使基类不依赖具体界面。 */
	private static final String ADVERT_ACTIVITY = "com.garvevo.ui.advert.AdvertActivity";
	private static final String USERLOGIN_ACTIVITY = "com.garvevo.ui.userlogin.UserLoginActivity";

	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filedir = getFilesDir().getPath() + File.separator;
		// The layout is set here, so subclasses find their views right after super.onCreate.
		setContentView(getLayoutId());
		UIUtils.hideTagged(findViewById(android.R.id.content), "Regionalization");
		// The dialog is not shown here; onDestroy dismisses it if it is still showing, so a
		// closing screen does not leave its window behind.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		m_dataloading = dialog;
	}

	@Override
	protected void onDestroy() {
		if (m_dataloading != null && m_dataloading.isShowing()) {
			m_dataloading.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 跳转到 des 界面
	 */
	public void go(Class des) {
		Intent intent = new Intent(this, des);
		startActivity(intent);
	}

	/***
	 * @param layoutid 隐藏/展示布局
	 * @param IsShow   true展示  false 隐藏
	 */
	public void LayoutShowOrHide(int layoutid, boolean IsShow) {
		// layoutid must name a view in this screen's layout; otherwise findViewById returns null
		// and setVisibility throws.
		View view = findViewById(layoutid);
		if (IsShow) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 广告跳转。按广告的 HREF_TYPE：115 不做处理；117 打开新闻详情页；111 打开 HREF_URL
	 * 代码对应的服务页（jbdz 为疾病导诊界面）；112、113 查到医生、医院后打开其界面；其余类型打开
	 * HREF_URL 网页。网页都在广告界面（AdvertActivity）中打开，标题为 TITLE。
	 */
	public void AdViewGoTo(JSONObject advert) {
		CommonMethod.SystemOutLog("advert", advert);
		if (advert == null) {
			return;
		}
		// String concatenation turns any value into text: the number 117 becomes "117", and a
		// missing key becomes "null", which matches no type and so falls through to the web page
		// branch.
		String type = "" + advert.opt("HREF_TYPE");
		// A missing or JSON-null HREF_URL, or one made only of spaces, ends as the empty string
		// and returns below.
		String url = advert.isNull("HREF_URL") ? "" : ("" + advert.opt("HREF_URL")).trim();
		if (type.equals("115") || url.length() == 0) {
			return;
		}
		if (type.equals("117")) {// 新闻详情
			url = CommonConfig.NEWS_WEB_URL + url;
		} else if (type.equals("111")) {// 服务页
			if (url.equals("jktx")) {// 健康提醒
				url = "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_TX";
			} else if (url.equals("yytx")) {// 用药提醒
				url = "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YQ";
			} else if (url.equals("ymtx")) {// 疫苗提醒
				url = "http://www.healthportal.example/ystm/jkfw.do?method=gotoJktx&txType=DZ_TS_YM";
			} else if (url.equals("jksp")) {// 健康视频
				url = "http://www.healthportal.example/yst_cms_service/video.do?method=index";
			} else if (url.equals("gjyl")) {// 国际医疗
				url = "http://www.healthportal.example/portal/subject/overseas-medical/mobile-index2.html";
			} else if (url.equals("bxfw")) {// 保险服务
				url = "http://www.healthportal.example/ystm/shop.do?method=gotoBxHome&level=1";
			} else if (url.equals("ypz")) {// 需要登录
				// Without a login user, the login screen opens and the advert is dropped; the user
				// has to tap it again after logging in.
				if (ApplicationConfig.loginUser == null) {
					Intent login = new Intent();
					login.setClassName(this, USERLOGIN_ACTIVITY);
					startActivity(login);
					return;
				}
				url = "http://www.healthportal.example/ystm/shop.do?method=gotoPZPH";
			} else if (url.equals("jbdz")) {// 疾病导诊，不限医院
				// Clearing m_org before starting the triage screen keeps it from being tied to a
				// hospital chosen earlier.
				com.garvevo.ui.service.triage.bodychoose.InitActivity.m_org = null;
				go(TriageActivity.class);
				return;
			} else {
				return;
			}
		} else if (type.equals("112") || type.equals("113")) {
			// 医生、医院主页：HREF_URL 是编号，查到后打开医生或医院界面（同广告界面的 8001、8008）
			final boolean staff = type.equals("112");
			final Map<String, Object> param = new HashMap<String, Object>();
			if (staff) {
				param.put("service", "consultService");
				param.put("method", "getDoctorList");
				param.put("staffId", url);
			} else {
				param.put("service", "regService");
				param.put("method", "getOrg");
				param.put("orgId", url);
				param.put("isRegOrg", "Y");
				param.put("orgNature", "1");
			}
			param.put("status", "C");
			// The lookup runs on a new thread, and its outcome is applied through runOnUiThread,
			// since the Toast and the screen start belong on the UI thread.
			new Thread() {
				@Override
				public void run() {
					JSONArray rows = null;
					try {
						// Any failure, including a reply that is not JSON, leaves rows null and
						// ends in the not-found toast.
						rows = new JSONObject(RegAction.callMethod(param)).optJSONArray(staff ? "doctors" : "orgList");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only the first match is used; an empty array also gives null.
					final JSONObject row = rows == null ? null : rows.optJSONObject(0);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (row == null) {
								Toast.makeText(BaseActivity.this, staff ? "没有找到相应医生!" : "没有找到相应医院!", Toast.LENGTH_SHORT).show();
							} else if (staff) {
								// The row is stored in a static field before go(), so it is in
								// place when the screen starts.
								com.garvevo.ui.staff.main.InitActivity.m_staff = row;
								go(StaffActivity.class);
							} else {
								com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = row;
								go(OrgInfoActivity.class);
							}
						}
					});
				}
			}.start();
			// Return so the web page code below does not run as well.
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("AdvertUri", url);
		bundle.putString("AdvertTitle", advert.isNull("TITLE") ? "" : "" + advert.opt("TITLE"));
		Intent intent = new Intent();
		intent.setClassName(this, ADVERT_ACTIVITY);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 写入缓存文件。sinfo 为 null 时不写；文件存在则整个重写。
	 */
	public void FileWriteToSdCard(String sinfo, String filesavepath, String filename) {
		if (sinfo == null) {
			return;
		}
		File newsFile = new File(filesavepath, filename);
		if (!newsFile.getParentFile().exists()) {
			CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
			if (!newsFile.getParentFile().mkdirs()) {
				CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
			}
		}
		byte bt[] = sinfo.getBytes();
		try {
			// Opening the stream truncates an existing file, and the finally block closes it even
			// when the write fails. Errors are only printed, so the caller cannot tell whether the
			// file was written.
			FileOutputStream out = new FileOutputStream(newsFile);
			try {
				out.write(bt, 0, bt.length);
				CommonMethod.SystemOutLog("-----写入文件成功------", null);
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 模拟按键（网页中的返回链接用 KEYCODE_BACK），交给本界面的 onKeyDown 处理。
	 */
	public void actionKey(final int keyCode) {
		// Posted to the main looper so it can be called from any thread; sending down and then up
		// makes a complete press.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
				dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
			}
		});
	}

	/**
	 * 2 秒内连按两次返回键退出程序
	 */
	public void exitBy2Click() {
		if (!isExit) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Example: a press at 0 s sets isExit and shows the toast, and the timer clears the
			// flag at 2 s. A second press at 1.5 s exits, while one at 2.5 s starts over. The
			// timer is cancelled after it fires so that its thread ends.
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					tExit.cancel();
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			System.exit(0);
		}
	}
}
