/*
 * Runs the data side of the registration-details screen: worker threads call the registration web
 * service, store each reply in result fields, and post a handler code, and the handler then
 * updates the views of the UserInfoActivity passed to the constructor. Each handler step starts
 * the next worker, so one chain moves from the organisation record to organisation config, then
 * relatives, notes, fees, the chosen patient's details and that patient's cards. Configuration
 * sets cardmode, which decides whether and how card numbers are fetched. Fee totals combine
 * registration, service and missed-diagnosis fees according to the organisation's payment way and
 * the radio choice. Static fields carry the schedule and organisation records from the caller.
 */
package com.garvevo.ui.service.reg.userinfo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.IdCardUserInfoChooseAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.views.ListViewExtend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.IdcardValidator;
import com.garvevo.webservice.RegAction;
import com.common.design.MaterialDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views, fees and server results of UserInfoActivity and runs its load chain. The static
 * staff, duty and org_2 must be set before the chain runs. org_2 is then replaced in case UserInfo_UpdateOrgRecoupWay.
 */
public class InitActivity 
{ 
	/**
	 * Static schedule record shared by every instance; its ORG_ID is sent to the
	 * organisation-config query, so it must be non-null before that step.
	 */
	public static JSONObject staff = null;
	/**
	 * Static duty record; DUTY_ID keys the fee query and CK_LIST holds a JSON text of check items
	 * with name and price, read when check fees are above zero.
	 */
	public static JSONObject duty = null;
	public static String dutystr = null;
	public static JSONObject dutyperiod = null;
	/**
	 * Organisation record read for ORG_ID, RECOUP_WAY and HAS_SYX by the notes and card queries,
	 * fee totals and payment-way setup.
	 */
	public static JSONObject org_2 = null;
	/**
	 * One-shot flag: when true at the notes step, the notes popup is shown and the flag is reset,
	 * so it opens at most once per setting.
	 */
	public static boolean notes = false;
	
	/**
	 * Activity that owns the views; every findViewById, toast and loader call goes through it.
	 */
	public UserInfoActivity m_context = null;
	/**
	 * Starts true, so the fee step does not load patient details unless something sets it to false
	 * first; the fee step sets it back to true after starting that load.
	 */
	public boolean isinit = true;
	
	/**
	 * Rebuilt by SetUserCards each time a non-empty card list arrives.
	 */
	public IdCardUserInfoChooseAdapter icuicadapter = null;
	public int cardmode = 0;//0不允许手动输入卡号，1单选模式，选择单一卡号，2多选模式，选择多类卡号
	/**
	 * Index into choosepersionlist of the patient whose cards UpdateGetCard fetches.
	 */
	public int chooseitempos = 0;
	/**
	 * True only when the organisation's RECOUP_WAY is "0", meaning both payment radios are
	 * offered.
	 */
	public boolean isrecoupway = false;
	/**
	 * "1" after the online radio is confirmed, "2" after the in-hospital radio; the fee step uses
	 * it only when RECOUP_WAY is "0".
	 */
	public String recoupway = "2";
	/**
	 * Spinner rows built by SetMyFriendsList: the logged-in user at index 0, then each relative,
	 * then an add-relative row last; each holds username and userid, and all but the last also
	 * useruniqueid and idcard.
	 */
	public ArrayList<Map<String,Object>> choosepersionlist = null;
	 
	public TextView m_org = null;
	public TextView m_dep = null;
	public TextView m_doc = null;
	public TextView m_level = null;
	public TextView m_time = null;
	public Spinner m_chooseperson = null;
    public EditText m_name = null;
    public EditText m_idcard = null;
    public EditText m_mobile = null;
    public EditText m_address = null;
    public TextView m_feehs = null;
    public TextView m_feegh = null;
    public TextView m_feezl = null;
    public TextView m_feead = null;
    public TextView m_feemiss = null;
    public TextView m_notespopwindowcontent = null;
    public ScrollView m_notespopwindowscrollview = null;
    public EditText m_singlemodeothercard = null;
    public TextView m_singlemodeothercardtitle = null;	
    public EditText m_duomodeothercard = null;
    public TextView m_duomodeothercardtitle = null;
	public TextView m_idcardpopwindowinfotitle = null;
    public TextView m_idcardlistviewnull = null;
    public Button m_addidcardbutton = null;
    public Button m_gopay = null;
    public TextView m_ckfee = null;
    public ImageView m_cksign = null;
    public ListViewExtend m_ckfeelistview = null;
    public ListViewExtend m_hsfeelistview = null;
    public ListViewExtend m_idcardlistview = null;
    public TextView m_feehsdetail = null;
    public ImageView m_feemisscheck = null;
    public TextView m_verificationphone = null;
    public RadioButton onlineButton = null;
    public RadioButton inorgButton = null;
    public RadioGroup paywaychoose = null;
    
    public double feeck=0.00;//检查费
    public double feehs=0.00;//挂号诊疗费
	public double feead=0.00;//信息服务费
	public double feemiss=0.00;//漏诊险 0不开通，5.00或2.00选择开通
	/**
	 * Derived value: RECOUP_WAY "1" or online choice gives feehs+feead+feemiss, RECOUP_WAY "2" or
	 * in-hospital choice gives feead+feemiss; zero or less makes the pay button read as a plain
	 * confirmation.
	 */
	public double feetotal=0.00;//支付金额
	
	public boolean inputcard = false;//是否显示卡号输入
	/**
	 * Set only by the value "F", which also sets inputcard; neither flag is reset to false
	 * anywhere here.
	 */
	public boolean inputcardmustput = false;//卡号是否为必填项
	public boolean addaddress = false;//是否需要填写家庭住址
	public boolean childhospital = false;//儿保界面显示方式
	
	
	/**
	 * Card types offered in multi-card mode, in the order the inputCardType config lists them;
	 * each map holds cardType, cardName and the cardId sent as cardTypeId.
	 */
	public ArrayList<HashMap<String,Object>> duocardmodesave = new ArrayList<HashMap<String,Object>>();
	/**
	 * Display names kept index-aligned with duocardmodesave, rebuilt in the same pass.
	 */
	public ArrayList<String> duocardmodeshow = new ArrayList<String>();
	/**
	 * Selected index into duocardmodesave and duocardmodeshow; reset to 0 whenever the multi list
	 * is rebuilt.
	 */
	public int duomodeposition = 0;
	/**
	 * The single card type used when cardmode is 1; empty if the config value is none of the three
	 * known types.
	 */
	public HashMap<String,Object> singlecardmodesave = new HashMap<String,Object>();
	
	/**
	 * Index of the shown card inside cardslist; UpdateGetCard resets it to 0 and SetUserCards sets
	 * it to 0 again.
	 */
	public int userinfochoosepos=0;
	
	 /**
	  * Each *result field holds the reply's result value as text (missing gives "null"); the
	  * handler treats only "success" as good, and *info holds the server message when one is sent.
	  */
	 public String orgrecoupwayresult = null;
	 public String orgrecoupwayinfo = null;
	 public JSONArray orgrecoupwaylist = null;
	 public String orgconfigresult = null;
	 public JSONArray orgconfiglist = null;
	 public String myfriendsresult = null;
	 public String myfriendsinfo = null;
	 public JSONArray myfriendslist = null;
	 public String checkuserresult = null;
	 public String checkuserinfo = null;
	 public JSONObject checkuser = null;
	 public String dutypriceresult = null;
	 public JSONArray dutypricelist = null;
	 public String orgnotesresult = null;
	 public String orgnotesinfo = null;
	 public JSONArray orgnoteslist = null;
	 public String mobilerelresult = null;
	 public String mobilerelinfo = null;
	 public JSONObject mobilereluser = null;
	 public String cardsresult = null;
	 public String cardsinfo = null;
	 public JSONArray cardslist = null;
	 /** The cards a worker has just loaded; case UserInfo_UpdateGetCard hands them to cardslist on the main thread. */
	 private JSONArray loadedcards = null;
	 
	/**
	 * Load chain for the screen. Each case reads the result fields a worker thread has just
	 * filled, updates views, then starts the next worker, which posts the next code: UserInfo_UpdateOrgRecoupWay, UserInfo_UpdateOrgConfig,
	 * UserInfo_UpdateMyFriends, UserInfo_UpdateOrgNotes, UserInfo_UpdateDutyPrice, then UserInfo_UpdateUserInfo only when isinit was cleared, then UserInfo_UpdateGetCard. Network calls stay on
	 * worker threads and view changes happen only in this handler. A result other than "success"
	 * shows a toast and the chain stops at that step.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
				//--查询机构支付方式--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateOrgRecoupWay:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateOrgRecoupWay-----", null);
					// A null result covers both no reply and unparsable JSON, since the worker
					// leaves the field unset in both cases.
					if(orgrecoupwayresult==null || !orgrecoupwayresult.equals("success"))
					{
						Toast.makeText(m_context, orgrecoupwayinfo, Toast.LENGTH_SHORT).show();
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					// A successful but empty organisation list ends the chain silently, with only
					// the loader dismissed.
					if(orgrecoupwaylist==null || !(orgrecoupwaylist.length()>0))
					{
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					
					CommonMethod.SystemOutLog("orgrecoupway之前", org_2);
					CommonMethod.SystemOutLog("orgrecoupwaylist", orgrecoupwaylist);
					// The first organisation entry replaces the caller's org_2 for every later
					// step, including RECOUP_WAY and HAS_SYX.
					org_2 = (JSONObject) orgrecoupwaylist.opt(0);
					CommonMethod.SystemOutLog("orgrecoupway之后", org_2);
					if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.show();
					}
					
					// The config query takes ORG_ID from staff, not from the org_2 just set.
					new Thread()
					{
						public void run()
						{
							InitActivity.this.UpdateOrgConfig(""+staff.opt("ORG_ID"));
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateOrgConfig);
				  		 }
					}.start();
					break;
					//--查询机构配置信息--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateOrgConfig:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateOrgConfig-----", null);
					// Any failure here shows a fixed message instead of the server's info text.
					if(orgconfigresult==null || !orgconfigresult.equals("success"))
					{
						Toast.makeText(m_context, "挂号信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					CommonMethod.SystemOutLog("orgconfig", orgconfiglist);
					// Runs before relatives load, so cardmode, card titles and payment radios are
					// set before any card or fee step reads them.
					SetOrgConfig();
					if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.show();
					}
					new Thread()
					{
						public void run()
						{
							InitActivity.this.UpdateMyFriends();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateMyFriends);
				  		 }
					}.start();
					break;
					//--查询机构亲友信息--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateMyFriends:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateMyFriends-----", null);
					// A failed relatives load stops the chain, so choosepersionlist stays empty
					// and later index lookups into it cannot run.
					if(myfriendsresult==null || !myfriendsresult.equals("success"))
					{
						Toast.makeText(m_context, "亲友信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					// Fills the spinner; this must finish before any step that indexes
					// choosepersionlist.
					SetMyFriendsList();
					//--机构提示--//
					if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.show();
					}
					
					new Thread()
					{
						public void run()
						{
							InitActivity.this.UpdateOrgNotes();
							handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateOrgNotes);
				  		 }
					}.start();
					break;
					//--机构提示--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateOrgNotes:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateOrgNotes-----", null);
					// On failure only a toast is shown and no worker starts, so the chain ends at
					// this step.
					if(orgnotesresult==null || !orgnotesresult.equals("success"))
					{
						Toast.makeText(m_context, orgnotesinfo, Toast.LENGTH_SHORT).show();
					}
					else
					{
						// opt returns null for an empty notes list, so the text is then left as it
						// was.
						JSONObject obj = (JSONObject) orgnoteslist.opt(0);
						if(obj!=null)
						{
							m_notespopwindowcontent.setText(Html.fromHtml(""+obj.opt("NOTES_TEXT")));
						}
						if(notes)
						{
							m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, true);
							notes = false;
						}
						else
						{
							m_context.LayoutShowOrHide(R.id.userinfo_rl_notespopwindowlayout, false);
						}
						// When the login user has an ID card, the fee query goes ahead only if the
						// number validates; without one, the query is sent with an empty ID card.
						if(ApplicationConfig.loginUser.get("ID_CARD")!=null)
						{
							try
							{
								// Validation failure and a ParseException both show the same toast
								// and start no fee query, which ends the chain.
								if(IdcardValidator.IDCardValidate(""+ApplicationConfig.loginUser.get("ID_CARD")))
								{
									//--查询资费信息--//
									if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
									{
										m_context.m_dataloading.show();
									}
									
									new Thread()
									{
										public void run()
										{
											// Both values are turned into text by concatenation,
											// so a missing DUTY_ID is sent as "null".
											InitActivity.this.UpdateDutyPrice(""+duty.opt("DUTY_ID"), ""+ApplicationConfig.loginUser.get("ID_CARD"));
											handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateDutyPrice);
								  		 }
									}.start();
								}
								else
								{
									Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
								}
							}
							catch (ParseException e) 
							{
								e.printStackTrace();
								Toast.makeText(m_context, "身份证无效，请检查！！", Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							//--查询资费信息--//
							if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
							{
								m_context.m_dataloading.show();
							}
							
							new Thread()
							{
								public void run()
								{
									InitActivity.this.UpdateDutyPrice(""+duty.opt("DUTY_ID"),"");
									handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateDutyPrice);
						  		 }
							}.start();
						}
					}
					
					// Runs on every path through this case, including right after the fee worker
					// was started.
					if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
					//--查询挂号信息--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateDutyPrice:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateDutyPrice-----", null);
					// The fee step requires a "success" result; the list itself is then read by
					// SetDutyPriceList without a null check.
					if(dutypriceresult==null || !dutypriceresult.equals("success"))
					{
						Toast.makeText(m_context, "挂号信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					// Sets feeck, feehs, feead, feemiss and feetotal before the patient-details
					// step, which does not touch them.
					SetDutyPriceList();
					if(!isinit)
					{
						isinit = true;
						if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.show();
						}
						new Thread()
						{
							public void run()
							{
								// checkposition indexes choosepersionlist, so the friends list
								// must already be built by case UserInfo_UpdateMyFriends.
								InitActivity.this.UpdateUserInfo(""+choosepersionlist.get(m_context.m_eventactivity.checkposition).get("userid"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateUserInfo);
					  		 }
						}.start();
					}
					break;
					//--查询选定就诊人详细信息--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateUserInfo:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateUserInfo-----", null);
					// checkuser is not cleared before the call, so on success without userInfo the
					// previous patient's record stays.
					if(checkuserresult==null || !checkuserresult.equals("success"))
					{
						Toast.makeText(m_context, "用户就诊卡信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
						return;
					}
					// Needs checkuser to be non-null; it fills name, ID card, mobile and address
					// fields.
					SetUserInfo();
					//--查询用户就诊卡--//
					if(cardmode==1)
					{
						// Single-card mode fetches cards of the one configured type, using its
						// cardId as cardTypeId.
						if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.show();
						}
						new Thread()
						{
							public void run()
							{
								InitActivity.this.UpdateGetCard(""+singlecardmodesave.get("cardId"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateGetCard);
					  		 }
						}.start();
					}
					else if(cardmode==2)
					{
						if(!m_context.isFinishing() && !m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.show();
						}
						new Thread()
						{
							public void run()
							{
								// Multi-card mode fetches the type at duomodeposition, which is 0
								// right after SetOrgConfig.
								InitActivity.this.UpdateGetCard(""+duocardmodesave.get(duomodeposition).get("cardId"));
								handler.sendEmptyMessage(ConstDefault.HandlerMessage.UserInfo_UpdateGetCard);
					  		 }
						}.start();
					}
					else if(cardmode==0)
					{
						// Mode 0 has no card field, so no card query is made and the chain ends
						// here.
						if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
						{
							m_context.m_dataloading.dismiss();
						}
					}
					break;
					//--查询就诊卡--//
				case ConstDefault.HandlerMessage.UserInfo_UpdateGetCard:
					CommonMethod.SystemOutLog("-----UserInfo_UpdateGetCard-----", null);
					if(cardsresult==null || !cardsresult.equals("success"))
					{
						// Two card loads can overlap (the patient spinner starts one as well); the
						// one whose result was cleared by the other has no message to show.
						if(cardsinfo!=null)
							Toast.makeText(m_context, cardsinfo, Toast.LENGTH_SHORT).show();
					}
					else
					{
						cardslist = loadedcards;
						// A successful reply with no cards clears the field of the active mode
						// instead of leaving the old card number.
						if(cardslist!=null && cardslist.length()>0)
						{
							SetUserCards();
						}
						else
						{
							if(cardmode==1)
							{
								m_singlemodeothercard.setText("");
							}
							else if(cardmode==2)
							{
								m_duomodeothercard.setText("");
							}
						}
					}
					// Closes the loader on both success and failure, as the last step of the
					// chain.
					if(!m_context.isFinishing() && m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
					break;
			}
		}
	};
	
	/**
	 * Requires m_context's layout to be already inflated, since every view is looked up here.
	 */
	public InitActivity(UserInfoActivity m_context) 
	{
		super();
		this.m_context = m_context;
		// View lookup must come first: InitListener attaches listeners to m_chooseperson,
		// m_idcardlistview and paywaychoose, which are found here.
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * Looks up every view used later; a missing id gives null, and later calls on that field then
	 * throw.
	 */
	private void InitData()
	{
		CommonMethod.SystemOutLog("staff", staff);
		CommonMethod.SystemOutLog("dutyperiod", dutyperiod);
		m_org = (TextView) m_context.findViewById(R.id.userinfo_tv_regorg);
		m_dep = (TextView) m_context.findViewById(R.id.userinfo_tv_regdep);
		m_doc = (TextView) m_context.findViewById(R.id.userinfo_tv_regdoc);
		m_level = (TextView) m_context.findViewById(R.id.userinfo_tv_reglevel);
		m_time = (TextView) m_context.findViewById(R.id.userinfo_tv_reggettime);
		m_chooseperson = (Spinner) m_context.findViewById(R.id.userinfo_sp_chooseperson);
		m_name = (EditText) m_context.findViewById(R.id.userinfo_et_name);
		m_idcard = (EditText) m_context.findViewById(R.id.userinfo_et_idcard);
		m_mobile = (EditText) m_context.findViewById(R.id.userinfo_et_mobile);
		m_singlemodeothercard = (EditText) m_context.findViewById(R.id.userinfo_et_singlemodeothercard);
		m_singlemodeothercardtitle = (TextView) m_context.findViewById(R.id.userinfo_tv_singlemodeothercardtitle);
		m_duomodeothercard = (EditText) m_context.findViewById(R.id.userinfo_et_duomodeothercard);
		m_duomodeothercardtitle = (TextView) m_context.findViewById(R.id.userinfo_tv_duomodeothercardtitle);
		m_address = (EditText) m_context.findViewById(R.id.userinfo_et_address);
		m_feehs = (TextView) m_context.findViewById(R.id.userinfo_tv_feehs);
		m_feead = (TextView) m_context.findViewById(R.id.userinfo_tv_feead);
		m_feemiss = (TextView) m_context.findViewById(R.id.userinfo_tv_feemiss);
		m_notespopwindowcontent = (TextView) m_context.findViewById(R.id.userinfo_tv_notespopwindowcontent);
		m_notespopwindowscrollview = (ScrollView) m_context.findViewById(R.id.userinfo_sv_notespopwindowscrollview);
		m_gopay = (Button) m_context.findViewById(R.id.userinfo_bu_gopay);
		m_feehsdetail = (TextView) m_context.findViewById(R.id.userinfo_tv_feehsdetail);
		// setFlags replaces the paint's whole flag set with the underline flag alone.
		m_feehsdetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		m_feemisscheck = (ImageView)  m_context.findViewById(R.id.userinfo_iv_feemisscheck);
		m_ckfee = (TextView) m_context.findViewById(R.id.userinfo_tv_ckfeecontent);
		m_cksign = (ImageView) m_context.findViewById(R.id.userinfo_iv_ckfeesign);
		m_ckfeelistview = (ListViewExtend) m_context.findViewById(R.id.userinfo_cv_ckfeelistview);
		m_hsfeelistview = (ListViewExtend) m_context.findViewById(R.id.userinfo_cv_hsfeelistview);
		m_idcardlistview = (ListViewExtend) m_context.findViewById(R.id.userinfo_cv_idcardlistview);
		// Created once here; SetMyFriendsList only appends to it and nothing here clears it.
		choosepersionlist = new ArrayList<Map<String, Object>>();
		m_verificationphone = (TextView) m_context.findViewById(R.id.userinfo_tv_verificationphone);
		onlineButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_online);
		inorgButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_inorg);
		paywaychoose = (RadioGroup) m_context.findViewById(R.id.userinfo_rg_paywaychoose);
		m_idcardpopwindowinfotitle = (TextView) m_context.findViewById(R.id.userinfo_tv_idcardpopwindowinfotitle);
		m_idcardlistviewnull = (TextView) m_context.findViewById(R.id.userinfo_tv_idcardlistviewnull);
		m_addidcardbutton = (Button) m_context.findViewById(R.id.userinfo_bu_addidcardbutton);
		icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
	}

	/**
	 * All click handling goes to m_context; this only wires views and the payment-way radio logic.
	 */
	private void InitListener() 
	{
		SetOnClickListener(R.id.userinfo_iv_back);
		SetOnClickListener(R.id.userinfo_tv_notes);
		SetOnClickListener(R.id.userinfo_tv_protocolbutton);
		SetOnClickListener(R.id.userinfo_bu_gopay);
		SetOnClickListener(R.id.userinfo_tv_changeinfo);
		SetOnClickListener(R.id.userinfo_rl_notespopwindowbglayout);
		SetOnClickListener(R.id.userinfo_tv_notespopwindowcancel);
		SetOnClickListener(R.id.userinfo_rl_ckfeelayout);
		SetOnClickListener(R.id.userinfo_tv_feehsdetail);
		SetOnClickListener(R.id.userinfo_iv_feemissinfo);
		SetOnClickListener(R.id.userinfo_iv_feemisscheck);
		SetOnClickListener(R.id.userinfo_rl_feehspopwindowbglayout);
		SetOnClickListener(R.id.userinfo_rl_feehspopwindowinfoclose);
		SetOnClickListener(R.id.userinfo_rl_phoneverifypopwindowbglayout);
		SetOnClickListener(R.id.userinfo_tv_verification);
		SetOnClickListener(R.id.userinfo_tv_verificationpcancel);
		SetOnClickListener(R.id.userinfo_tv_verificationpsure);
		SetOnClickListener(R.id.userinfo_rl_singlemodeothercardchooselayout);
		SetOnClickListener(R.id.userinfo_tv_duomodeothercardtitle);
		SetOnClickListener(R.id.userinfo_rl_duomodeothercardchooselayout);
		SetOnClickListener(R.id.userinfo_rl_idcardpopwindowbglayout);
		SetOnClickListener(R.id.userinfo_rl_idcardpopwindowinfoclose);
		SetOnClickListener(R.id.userinfo_bu_addidcardbutton);
		
		// Spinner selection and card-list clicks are handled by m_context.
		m_chooseperson.setOnItemSelectedListener(m_context);
		m_idcardlistview.setOnItemClickListener(m_context);
		paywaychoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
		{
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) 
            {
               // Reads the group's checked id instead of checkedId; both refer to the newly
               // checked radio.
               int radioButtonId = group.getCheckedRadioButtonId();
               if(radioButtonId == onlineButton.getId())
               {
            	   // For the organisation whose ORG_ID text is "116", the first online choice
            	   // shows a notice, and recoupway changes only when its button is pressed; the
            	   // check uses org_2 as replaced in the first handler step.
            	   if((""+org_2.opt("ORG_ID")).equals("116") && m_context.m_eventactivity.orgprompt==0)
            	   {
            		   MaterialDialog.Builder mb = new MaterialDialog.Builder(m_context);
            		   mb.setCanceledOnTouchOutside(false);
            		   mb.setCancelable(false);
            		   mb.setTitle("温馨提示");
            		   mb.setMessage("在线支付付费后不支持退费、退号及医保结算。建议持重庆市医保卡就诊的患者使用到院支付方式预约挂号。");
            		   mb.setPositiveButton("确定", new MaterialDialog.OnClickListener() 
            		   {
	   						@Override
	   						public boolean onClick(DialogInterface dialog, int which) 
	   						{
	   							// Raising orgprompt above zero makes later online choices skip the
	   							// notice and take the else branch.
	   							m_context.m_eventactivity.orgprompt++;
	   							recoupway = "1";
			    				// Online payment adds feehs; example: feehs 30, feead 1, feemiss 2
			    				// gives 33.00 on the pay button.
			    				feetotal = feehs+feead+feemiss;
			    				if(feetotal<=0.00)
			    				{
			    					m_gopay.setText("确认挂号");
			    				}
			    				else
			    				{
			    					m_gopay.setText("去支付("+String.format("%.2f", feetotal)+"元)");
			    				}
	   							return false;
	   						}
            		   	});
            		   mb.show();
            	   }
            	   else
            	   {
            		   // Same total as in the dialog button, applied at once when no notice is
            		   // needed.
            		   recoupway = "1";
	    				feetotal = feehs+feead+feemiss;
	    				if(feetotal<=0.00)
	    				{
	    					m_gopay.setText("确认挂号");
	    				}
	    				else
	    				{
	    					m_gopay.setText("去支付("+String.format("%.2f", feetotal)+"元)");
	    				}
            	   }
    				
               }
               else if(radioButtonId == inorgButton.getId())
               {
    				recoupway = "2";
    				// In-hospital payment leaves feehs out; with feead 1 and feemiss 2 the button
    				// shows 3.00, and with both zero it shows the confirmation text.
    				feetotal = feead+feemiss;
    				if(feetotal<=0.00)
    				{
    					m_gopay.setText("确认挂号");
    				}
    				else
    				{
    					m_gopay.setText("去支付("+String.format("%.2f", feetotal)+"元)");
    				}
               }
            }
        });
	}
	
    private void InitAdapter()
    {
        
    }
    
	/**
	 * Only views that exist and are clickable in the layout get the listener; others are skipped
	 * without error.
	 */
	private void SetOnClickListener(int id) 
	{
		View view = m_context.findViewById(id);
		if(view!=null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	
	/**
	 * Fills orgrecoupwayresult, orgrecoupwaylist and orgrecoupwayinfo; the handler case for this
	 * code reads them, so the caller must post that code after this returns.
	 */
	public void UpdateOrgRecoupWay(String orgid,String depid)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrg");
		param.put("orgId",orgid);
		param.put("depId", depid);
		// The reply is JSON text or null; with null no result field changes, so values from an
		// earlier call remain.
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				// Concatenation turns a missing result into the text "null", which the handler
				// treats as failure.
				orgrecoupwayresult = jsonObject.opt("result")+"";
				if (orgrecoupwayresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("orgrecoupwayresult", orgrecoupwayresult);
					orgrecoupwaylist = (JSONArray) jsonObject.opt("orgList");
					CommonMethod.SystemOutLog("orgrecoupwaylist", orgrecoupwaylist);
				} 
				else 
				{
					// JSONObject.NULL marks an explicit JSON null, which is skipped like a missing
					// key.
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
					{
						orgrecoupwayinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("orgrecoupwayinfo",orgrecoupwayinfo);
					}
				}
		    } catch (JSONException e) 
		    {
		        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Fills orgconfigresult and orgconfiglist for SetOrgConfig; the handler shows a fixed message
	 * on failure.
	 */
	public void UpdateOrgConfig(String orgid)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getOrgConfig");
		param.put("orgId",orgid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				orgconfigresult = jsonObject.opt("result")+"";
				if (orgconfigresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("orgconfigresult", orgconfigresult);
					orgconfiglist = (JSONArray) jsonObject.opt("orgConfigList");
					CommonMethod.SystemOutLog("orgconfiglist", orgconfiglist);
				} 
				// Any info text, on success or failure, is stored in myfriendsinfo rather than an
				// org-config field.
				if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
				{
					myfriendsinfo = jsonObject.opt("info") + "";
					CommonMethod.SystemOutLog("myfriendsinfo", myfriendsinfo);
				}
		    } 
			catch (JSONException e) 
		    {
		        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Loads the login user's relatives into myfriendslist for SetMyFriendsList.
	 */
	public void UpdateMyFriends()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "getRelUser");
		// USER_ID must be stored as an Integer in loginUser, or this cast throws on the worker
		// thread.
		param.put("userId",String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				myfriendsresult = jsonObject.opt("result")+"";
				if (myfriendsresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("myfriendsresult", myfriendsresult);
					myfriendslist = (JSONArray) jsonObject.opt("users");
					CommonMethod.SystemOutLog("myfriendslist", myfriendslist);
				} 
				else 
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
					{
						myfriendsinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("myfriendsinfo", myfriendsinfo);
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
	 * Loads one patient's record for SetUserInfo; userTypeId is always sent as "1".
	 */
	public void UpdateUserInfo(String userid)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "checkUserOn");
		param.put("userId",userid);
		param.put("userTypeId", "1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				checkuserresult = jsonObject.opt("result")+"";
				if (checkuserresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("checkuserresult", checkuserresult);
					// userInfo is taken only when present and not JSON null; otherwise checkuser
					// keeps its earlier value.
					if(jsonObject.opt("userInfo")!=null && jsonObject.opt("userInfo")!=JSONObject.NULL) 
					{
						checkuser = (JSONObject) jsonObject.opt("userInfo");
						CommonMethod.SystemOutLog("checkuser", checkuser);
					}
					
				} 
				else 
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
					{
						checkuserinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("checkuserinfo", checkuserinfo);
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
	 * Loads the fee items for a duty; idCard may be empty when the login user has none.
	 */
	public void UpdateDutyPrice(String dutyid,String idCard)
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "regService");
		param.put("method", "getDutyPrice");
		param.put("dutyId",dutyid);
		param.put("idCard",idCard);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				dutypriceresult = jsonObject.opt("result")+"";
				// No info text is kept on failure; the handler shows a fixed message.
				if (dutypriceresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("dutypriceresult", dutypriceresult);
					dutypricelist = (JSONArray) jsonObject.opt("dutyPriceList");
					CommonMethod.SystemOutLog("dutypricelist", dutypricelist);
				} 
		    } 
			catch (JSONException e) 
		    {
		        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Runs on a worker thread and needs org_2 to be set by case UserInfo_UpdateOrgRecoupWay.
	 */
	public void UpdateOrgNotes()
	{
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "newsService");
		param.put("method", "getMcNotes");
		// Needs org_2; a null org_2 throws on this worker thread and the notes code is never
		// posted.
		param.put("orgId",org_2.opt("ORG_ID")+"");
		param.put("notesTypeId", "1");
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				orgnotesresult = jsonObject.opt("result")+"";
				if (orgnotesresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("orgnotesresult", orgnotesresult);
					orgnoteslist = (JSONArray) jsonObject.opt("notes");
					CommonMethod.SystemOutLog("orgnoteslist", orgnoteslist);
				} 
				else 
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
					{
						orgnotesinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("orgnotesinfo", orgnotesinfo);
					}
				}
		    } 
			catch (JSONException e) 
		    {
		        e.printStackTrace();
		    }
		}
	}
	
	public void UpdateGetCard(String cardtypeid)
	{
		// Results are cleared before the call, so a null response leaves cardsresult null instead
		// of showing the previous patient's cards. userinfochoosepos is reset to 0 so that
		// SetUserCards shows the first card. The bound card list (cardslist) is only replaced on the
		// main thread, since the patient spinner can start a second load while the list is laid out.
		cardsresult = null;
		loadedcards = null;
		cardsinfo = null;
		userinfochoosepos = 0;
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "userService");
		param.put("method", "getCard");
		// The organisation comes from org_2 as replaced by the first handler step.
		param.put("orgId",org_2.opt("ORG_ID")+"");
		// The patient comes from chooseitempos, which is a separate index from the checkposition
		// used in case UserInfo_UpdateDutyPrice.
		param.put("userId", choosepersionlist.get(chooseitempos).get("userid")+"");
		// cardtypeid is the cardId string of the chosen card type, "18", "17" or "16" as set in
		// SetOrgConfig.
		param.put("cardTypeId",cardtypeid);
		String resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(resultMap);
				cardsresult = jsonObject.opt("result")+"";
				if (cardsresult.equals("success")) 
				{
					CommonMethod.SystemOutLog("cardsresult", cardsresult);
					// Held in loadedcards until the handler copies it to cardslist on the main
					// thread.
					loadedcards = (JSONArray) jsonObject.opt("cards");
					CommonMethod.SystemOutLog("cardslist", loadedcards);
				} 
				else 
				{
					if(jsonObject.opt("info")!=null && jsonObject.opt("info")!=JSONObject.NULL) 
					{
						cardsinfo = jsonObject.opt("info") + "";
						CommonMethod.SystemOutLog("cardsinfo", cardsinfo);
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
	 * Walks every config entry, setting flags and card modes, then shows or hides the card layouts
	 * and payment radios; a later inputCardType entry overwrites an earlier one.
	 */
	public void SetOrgConfig() 
	{
		for(int i=0;i<orgconfiglist.length();i++)
		{
			JSONObject orgconfig = (JSONObject) orgconfiglist.opt(i);
			//--是否显示卡号输入，F为必填--//
			if(orgconfig!=null && orgconfig.opt("CONFIG_TYPE")!=null && (orgconfig.opt("CONFIG_TYPE")+"").equals("inputCard"))
			{
				if((orgconfig.opt("CONFIG_VALUE")+"").equals("Y") || (orgconfig.opt("CONFIG_VALUE")+"").equals("F"))
				{
					inputcard = true;
					if((orgconfig.opt("CONFIG_VALUE")+"").equals("F"))
					{
						inputcardmustput = true;
					}
				}
			}
			//--就诊卡模式--//
			if(orgconfig!=null && orgconfig.opt("CONFIG_TYPE")!=null && (orgconfig.opt("CONFIG_TYPE")+"").equals("inputCardType"))
			{
				// A comma in the value selects multi-card mode; otherwise the value names a single
				// card type.
				if((orgconfig.opt("CONFIG_VALUE")+"").contains(","))
				{
					cardmode = 2;
					// The list is replaced, not cleared, so a fresh list is built either way.
					if(duocardmodesave!=null)
					{
						duocardmodesave = null;
						duocardmodesave = new ArrayList<HashMap<String,Object>>();
					}
					else
					{
						duocardmodesave = new ArrayList<HashMap<String,Object>>();
					}
					
					// Example: for "hisUserId,cardNum" the loop finds the comma at index 9, adds
					// the hisUserId entry from substring 0..9 and sets duandian to 10; the last
					// token is handled after the loop.
					int duandian = 0;
					String typestr = orgconfig.opt("CONFIG_VALUE")+"";
					for(int j=0;j<typestr.length();j++)
					{
						if(typestr.charAt(j)==',')
						{
							// Only the three known tokens add entries; other tokens, including
							// empty ones from doubled commas, add nothing.
							String sub = typestr.substring(duandian, j);
							CommonMethod.SystemOutLog("sub", sub);
							duandian = j+1;
							
							if(sub.equals("hisUserId"))
							{
								HashMap<String,Object> modestr = new HashMap<String,Object>();
								modestr.put("cardType", "hisUserId");
								modestr.put("cardName", "医院ID");
								// cardId is sent as cardTypeId when the cards are fetched in case
								// UserInfo_UpdateUserInfo.
								modestr.put("cardId", "18");
								duocardmodesave.add(modestr);
							}
							else if(sub.equals("medCardNum"))
							{
								HashMap<String,Object> modestr = new HashMap<String,Object>();
								modestr.put("cardType", "medCardNum");
								modestr.put("cardName", "医保卡");
								modestr.put("cardId", "17");
								duocardmodesave.add(modestr);
							}
							else if(sub.equals("cardNum"))
							{
								HashMap<String,Object> modestr = new HashMap<String,Object>();
								modestr.put("cardType", "cardNum");
								modestr.put("cardName", "就诊卡");
								modestr.put("cardId", "16");
								duocardmodesave.add(modestr);
							}
						}
					}
					// Takes the text after the last comma; for "hisUserId,cardNum" that is
					// "cardNum", and for a trailing comma it is empty and adds nothing.
					int last = typestr.lastIndexOf(',');
					String laststr = typestr.substring(last+1, typestr.length());
					CommonMethod.SystemOutLog("laststr", laststr);
					if(laststr.equals("hisUserId"))
					{
						HashMap<String,Object> modestr = new HashMap<String,Object>();
						modestr.put("cardType", "hisUserId");
						modestr.put("cardName", "医院ID");
						modestr.put("cardId", "18");
						duocardmodesave.add(modestr);
					}
					else if(laststr.equals("medCardNum"))
					{
						HashMap<String,Object> modestr = new HashMap<String,Object>();
						modestr.put("cardType", "medCardNum");
						modestr.put("cardName", "医保卡");
						modestr.put("cardId", "17");
						duocardmodesave.add(modestr);
					}
					else if(laststr.equals("cardNum"))
					{
						HashMap<String,Object> modestr = new HashMap<String,Object>();
						modestr.put("cardType", "cardNum");
						modestr.put("cardName", "就诊卡");
						modestr.put("cardId", "16");
						duocardmodesave.add(modestr);
					}
					CommonMethod.SystemOutLog("duocardmodesave", duocardmodesave);
					// Rebuilt from duocardmodesave so names stay index-aligned with the saved
					// types.
					if(duocardmodeshow!=null)
					{
						duocardmodeshow = null;
						duocardmodeshow = new ArrayList<String>();
					}
					else
					{
						duocardmodeshow = new ArrayList<String>();
					}
					for(int k=0;k<duocardmodesave.size();k++)
					{
						duocardmodeshow.add(""+duocardmodesave.get(k).get("cardName"));
					}
					// The first configured type becomes the selected one and is shown as the title
					// and hint.
					duomodeposition = 0;
					m_duomodeothercardtitle.setText(duocardmodeshow.get(0));
					m_duomodeothercard.setHint("请选择"+duocardmodeshow.get(0));
					CommonMethod.SystemOutLog("duocardmodeshow", duocardmodeshow);
				}
				else
				{
					// The single map is rebuilt from scratch, so an unknown value leaves it empty.
					cardmode = 1;
					if(singlecardmodesave!=null)
					{
						singlecardmodesave = null;
						singlecardmodesave = new HashMap<String,Object>();
					}
					else
					{
						singlecardmodesave = new HashMap<String,Object>();
					}
					String typestr = orgconfig.opt("CONFIG_VALUE")+"";
					if(typestr.equals("hisUserId"))
					{
						singlecardmodesave.put("cardType","hisUserId");
						singlecardmodesave.put("cardName", "医院ID");
						singlecardmodesave.put("cardId", "18");
					}
					else if(typestr.equals("medCardNum"))
					{
						singlecardmodesave.put("cardType","medCardum");
						singlecardmodesave.put("cardName", "医保卡");
						singlecardmodesave.put("cardId", "17");
					}
					else if(typestr.equals("cardNum"))
					{
						singlecardmodesave.put("cardType","cardNum");
						singlecardmodesave.put("cardName", "就诊卡");
						singlecardmodesave.put("cardId", "16");
					}
					m_singlemodeothercardtitle.setText(singlecardmodesave.get("cardName")+"：");
					m_singlemodeothercard.setHint("请选择"+singlecardmodesave.get("cardName"));
				}
			}
			//--是否需要填写家庭住址--//
			if(orgconfig!=null && orgconfig.opt("CONFIG_TYPE")!=null && (orgconfig.opt("CONFIG_TYPE")+"").equals("addAddress"))
			{
				if((orgconfig.opt("CONFIG_VALUE")+"").equals("Y"))
				{
					// Set only by "Y" and never reset here; the flag is read outside this class.
					addaddress = true;
				}
			}
			//--是否为儿保界面特殊显示--//
			if(orgconfig!=null && orgconfig.opt("CONFIG_TYPE")!=null && (orgconfig.opt("CONFIG_TYPE")+"").equals("childHospital"))
			{
				if((orgconfig.opt("CONFIG_VALUE")+"").equals("Y"))
				{
					childhospital = true;
				}
			}
		}
		// Card layouts are shown only when inputCard was "Y" or "F"; the matching mode layout
		// follows cardmode.
		if(inputcard)
		{
			m_context.LayoutShowOrHide(R.id.userinfo_rl_othercardlayout, true);
			m_context.LayoutShowOrHide(R.id.userinfo_v_othercardtopline,true);
			m_context.LayoutShowOrHide(R.id.userinfo_v_othercardbottomline, true);
			//--单卡模式--//
			if(cardmode==1)
			{
				m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, true);
				m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, false);
			}
			//--多卡模式--//
			else if(cardmode==2)
			{
				m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, false);
				m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, true);
			}
		}
		else
		{
			// With no inputCard config, cardmode is forced to 0 whatever inputCardType said. Case
			// UserInfo_UpdateUserInfo then skips the card lookup.
			cardmode = 0;
			m_context.LayoutShowOrHide(R.id.userinfo_rl_othercardlayout,false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_othercardtopline,false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_othercardbottomline,false);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_singlemodeothercardlayout, false);
			m_context.LayoutShowOrHide(R.id.userinfo_rl_duomodeothercardlayout, false);
		}
		
		//--设置支付方式--//
		if("1".equals(org_2 .opt("RECOUP_WAY")+""))
		{
			// RECOUP_WAY "1": online is checked and the in-hospital radio is hidden.
			isrecoupway = false;
			onlineButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_online);
			inorgButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_inorg);
			onlineButton.setChecked(true);
			inorgButton.setChecked(false);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg, false);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_online,true);
		}
		else if("2".equals(org_2.opt("RECOUP_WAY")+""))
		{
			// RECOUP_WAY "2": in-hospital is checked and the online radio is hidden.
			isrecoupway = false;
			onlineButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_online);
			inorgButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_inorg);
			onlineButton.setChecked(false);
			inorgButton.setChecked(true);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_online, false);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg,true);
		}
		else if("0".equals(org_2.opt("RECOUP_WAY")+""))
		{
			// RECOUP_WAY "0": both radios are shown with in-hospital checked, and recoupway is set
			// to match.
			isrecoupway = true;
			recoupway = "2";
			onlineButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_online);
			inorgButton = (RadioButton) m_context.findViewById(R.id.userinfo_rb_inorg);
			onlineButton.setChecked(false);
			inorgButton.setChecked(true);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_online, true);
			m_context.LayoutShowOrHide(R.id.userinfo_rb_inorg,true);
		}
	}
	
	/**
	 * Appends the login user, each relative, then the add-relative row, and binds them to the
	 * spinner; it must run only once per list.
	 */
	public void SetMyFriendsList()
	{
		// The login user's row is always first, which is why the spinner starts at index 0.
		Map<String,Object> defaultuser = new HashMap<String,Object>();
		defaultuser.put("username", "本人");
		defaultuser.put("userid", ""+ApplicationConfig.loginUser.get("USER_ID"));
		defaultuser.put("useruniqueid", ""+ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));
		if(ApplicationConfig.loginUser.get("ID_CARD")!=null)
		{
			defaultuser.put("idcard", ""+ApplicationConfig.loginUser.get("ID_CARD"));
			CommonMethod.SystemOutLog("defaultuser", defaultuser);
		}
		else
		{
			defaultuser.put("idcard", "");
		}
		CommonMethod.SystemOutLog("defaultuser", defaultuser);
		choosepersionlist.add(defaultuser);
		
		// Each relative's fields are stored as text, so a missing NAME_CN or USER_ID becomes
		// "null".
		for(int i=0;i<myfriendslist.length();i++)
		{
			JSONObject jsonobject = (JSONObject) myfriendslist.opt(i);
			Map<String,Object> user = new HashMap<String,Object>();
			user.put("username", ""+jsonobject.opt("NAME_CN"));
			user.put("userid", ""+jsonobject.opt("USER_ID"));
			user.put("useruniqueid", ""+jsonobject.opt("USER_UNIQUE_ID"));
			// Only a missing ID_CARD key falls back to empty text.
			if(jsonobject.opt("ID_CARD")!=null)
			{
				user.put("idcard", ""+jsonobject.opt("ID_CARD"));
			}
			else
			{
				user.put("idcard", "");
			}
			CommonMethod.SystemOutLog("user", user);
			choosepersionlist.add(user);
		}
		CommonMethod.SystemOutLog("choosepersionlist", choosepersionlist);
		// The add-relative row, userid "-65535", is always last and has only username and userid.
		Map<String,Object> newuser = new HashMap<String,Object>();
		newuser.put("username", "新增亲友");
		newuser.put("userid", "-65535");
		choosepersionlist.add(newuser);
		CommonMethod.SystemOutLog("choosepersionlist", choosepersionlist);
		// Each row shows username and userid through the two text views of
		// list_userinfospinneritem.
		SimpleAdapter myAdapter=new SimpleAdapter(m_context, 
				choosepersionlist, 
                R.layout.list_userinfospinneritem, 
                new String[]{"username","userid"}, 
                new int[]{R.id.choosename,R.id.chooseid});  
		m_chooseperson.setAdapter(myAdapter);
		// Selects the login user's row.
		m_chooseperson.setSelection(0);
	}
	
	/**
	 * Copies checkuser's name, ID card, mobile and address into the form; a missing key gives
	 * empty text.
	 */
	public void SetUserInfo() 
	{
		CommonMethod.SystemOutLog("name", ""+checkuser.opt("NAME_CN"));
		if(checkuser.opt("NAME_CN")!=null)
		{
			m_name.setText(""+checkuser.opt("NAME_CN"));
		}
		else
		{
			m_name.setText(""+"");
		}
		
		CommonMethod.SystemOutLog("idcard", ""+checkuser.opt("ID_CARD"));
		// ID card needs a non-empty value; the other fields only need the key present.
		if(checkuser.opt("ID_CARD")!=null && !(""+checkuser.opt("ID_CARD")).equals("") && (""+checkuser.opt("ID_CARD")).length()>0)
		{
			m_idcard.setText(""+checkuser.opt("ID_CARD"));
		}
		else
		{
			m_idcard.setText(""+"");
		}
		
		CommonMethod.SystemOutLog("mobile", ""+checkuser.opt("MOBILE"));
		if(checkuser.opt("MOBILE")!=null)
		{
			m_mobile.setText(""+checkuser.opt("MOBILE"));
		}
		else
		{
			m_mobile.setText(""+"");
		}
		
		CommonMethod.SystemOutLog("addr", ""+checkuser.opt("HOME_ADDR"));
		if(checkuser.opt("HOME_ADDR")!=null)
		{
			m_address.setText(""+checkuser.opt("HOME_ADDR"));
		}
		else
		{
			m_address.setText(""+"");
		}
	}
	
	/**
	 * Splits fee items into service fees (IS_SYSTEM "Y") and registration fees, with check fees
	 * counted inside the registration sum, then sets missed-diagnosis fee, total and pay button
	 * text.
	 */
	public void SetDutyPriceList() 
	{
		double ck_price=0.00;//检查费
		double ad_price=0.00;//信息服务费
		double hs_price=0.00;//挂号诊疗费
		JSONArray hsfeearray = new JSONArray();
		for(int i=0;i<dutypricelist.length();i++)
		{
			JSONObject jsonobject = (JSONObject) dutypricelist.opt(i);
			// Example: items system 1.00, non-system check fee 20.00 and non-system 10.00 give
			// feead 1.00, feehs 30.00, feeck 20.00, and only the 10.00 item is listed.
			if(("" + jsonobject.opt("IS_SYSTEM")).equals("Y")) 
			{
				ad_price += Double.valueOf(""+jsonobject.opt("PRICE_AMOUNT"));
			} 
			else 
			{
				hs_price += Double.valueOf(""+jsonobject.opt("PRICE_AMOUNT"));
				// Check-fee items add to both hs_price and ck_price but are left out of the detail
				// list.
				if(("" + jsonobject.opt("TYPE_NAME")).equals("检查费")) 
				{
					ck_price += Double.valueOf(""
							+ jsonobject.opt("PRICE_AMOUNT"));
				} 
				else 
				{
					hsfeearray.put(jsonobject);
				}

			}
		}
		
		feeck = ck_price;
		feehs = hs_price;
		feead = ad_price;
		CommonMethod.SystemOutLog("检查费", feeck);
		CommonMethod.SystemOutLog("挂号诊疗费", feehs);
		CommonMethod.SystemOutLog("信息服务费", feead);
		CommonMethod.SystemOutLog("费用明细", hsfeearray);
		// Prices are formatted to two decimals with a yuan suffix for the detail list.
		ArrayList<HashMap<String,Object>> hslistItem = new ArrayList<HashMap<String,Object>>();
		for(int i=0;i<hsfeearray.length();i++)
		{
			JSONObject hs = (JSONObject) hsfeearray.opt(i);
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("name","" + hs.opt("TYPE_NAME"));
			map.put("price",String.format("%.2f",Double.parseDouble(""+hs.opt("PRICE_AMOUNT")))+"元");
			hslistItem.add(map);
		}
		SimpleAdapter hslistItemAdapter=new SimpleAdapter(m_context,
				hslistItem,
				R.layout.list_regpricelistitem,
				new String[]{"name","price"},
				new int[]{R.id.name,R.id.price});
		m_hsfeelistview.setAdapter(hslistItemAdapter);
		CommonMethod.setListViewHeightBasedOnChildren(m_hsfeelistview);
		
		// With check fees the row is shown and its detail list starts hidden; without them the row
		// and list are both hidden.
		if(feeck>0)
		{
			m_ckfee.setText(String.format("%.2f",feeck)+"元");
			
			m_context.LayoutShowOrHide(R.id.userinfo_rl_ckfeelayout,true);
			m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeeline, true);
			m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview,false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline, false);
			
			JSONArray jsarray = null;
			try 
			{
				// CK_LIST is parsed from text; a parse error leaves jsarray null and the loop
				// below adds no rows.
				jsarray=new JSONArray(""+duty.opt("CK_LIST"));
				CommonMethod.SystemOutLog("jsarray", jsarray);
			} catch (JSONException e) 
			{
				e.printStackTrace();
			}
		ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
			for(int i=0;jsarray!=null && i<jsarray.length();i++)
			{
				JSONObject td = (JSONObject) jsarray.opt(i);
				HashMap<String,Object> map = new HashMap<String,Object>();
				map.put("name","" + td.opt("name"));
				map.put("price",String.format("%.2f",Double.parseDouble(""+td.opt("price")))+"元");
				listItem.add(map);
			}
			SimpleAdapter listItemAdapter=new SimpleAdapter(m_context,
					listItem,
					R.layout.list_todayregrecorddetaillistitem,
					new String[]{"name","price"},
					new int[]{R.id.name,R.id.price});
			m_ckfeelistview.setAdapter(listItemAdapter);
			CommonMethod.setListViewHeightBasedOnChildren(m_ckfeelistview);
		}
		else
		{
			m_ckfee.setText("0.00元");
			m_context.LayoutShowOrHide(R.id.userinfo_rl_ckfeelayout,false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeeline, false);
			m_context.LayoutShowOrHide(R.id.userinfo_cv_ckfeelistview,false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_ckfeelistviewline, false);
		}
		
		m_feehs.setText(String.format("%.2f",feehs)+"元");
		m_feead.setText(String.format("%.2f",feead)+"元");
		
		// "S" shows the insurance row off at 0.00 with tag "0"; "Y" shows it on with tag "1"; any
		// other value hides it and sets the fee to zero.
		if(org_2.opt("HAS_SYX")!=null && (""+org_2.opt("HAS_SYX")).equals("S"))
		{
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, true);
			m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, true);
			feemiss = 0.00;
			m_feemiss.setText(String.format("%.2f",feemiss)+"元");
			m_feemisscheck.setImageResource(R.drawable.userinfo_missclose);
			m_feemisscheck.setTag("0");
		}
		else if(org_2.opt("HAS_SYX")!=null && (""+org_2.opt("HAS_SYX")).equals("Y"))
		{
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, true);
			m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, true);
			// Example: feehs 30 plus feead 1 is 31, not over 100, so feemiss is 2.00; a sum of 150
			// gives 5.00; a sum of zero matches neither branch, so feemiss keeps its earlier
			// value.
			if(feehs+feead>100)
			{
				feemiss = 5.00;
				m_feemiss.setText(String.format("%.2f",feemiss)+"元");
				m_feemisscheck.setImageResource(R.drawable.userinfo_missopen);
				m_feemisscheck.setTag("1");
			}
			else if(feehs+feead>0 && feehs+feead<=100)
			{
				feemiss = 2.00;
				m_feemiss.setText(String.format("%.2f",feemiss)+"元");
				m_feemisscheck.setImageResource(R.drawable.userinfo_missopen);
				m_feemisscheck.setTag("1");
			}
		}
		else
		{
			m_context.LayoutShowOrHide(R.id.userinfo_rl_feemisslayout, false);
			m_context.LayoutShowOrHide(R.id.userinfo_v_feemissline, false);
			feemiss = 0.00;
		}
		
		//--设置支付方式--//
		if("1".equals(org_2.opt("RECOUP_WAY")+""))
		{
			// Total for RECOUP_WAY "1" includes feehs; for "2" it leaves feehs out.
			isrecoupway = false;
			feetotal = feehs+feead+feemiss;
		}
		else if("2".equals(org_2.opt("RECOUP_WAY")+""))
		{
			isrecoupway = false;
			feetotal = feead+feemiss;
		}
		else if("0".equals(org_2.opt("RECOUP_WAY")+""))
		{
			// With both ways offered, the total follows the current recoupway, which the radio
			// listener also recomputes on change.
			isrecoupway = true;
			if(recoupway.equals("1"))
			{
				feetotal = feehs+feead+feemiss;
			}
			else if(recoupway.equals("2"))
			{
				feetotal = feead+feemiss;
			}
		}
		
		// Example: a total of 0.00 gives the confirmation text; 33.00 gives a pay label with
		// "33.00".
		if(feetotal<=0.00)
		{
			m_gopay.setText("确认挂号");
		}
		else
		{
			m_gopay.setText("去支付("+String.format("%.2f", feetotal)+"元)");
		}
	}
	
	/**
	 * Shows the card at userinfochoosepos in the active mode's field, marks the first card as
	 * checked and the rest unchecked, and binds a new adapter; cardmode 0 does nothing.
	 */
	public void SetUserCards() 
	{
		if(cardmode==1)
		{
			if(cardslist!=null && cardslist.length()>0)
			{
				// opt returns null for an out-of-range index, which leaves the field empty.
				JSONObject obj = (JSONObject) cardslist.opt(userinfochoosepos);
				if(obj!=null && obj.opt("CARD_NO")!=null)
				{
					m_singlemodeothercard.setText(""+obj.opt("CARD_NO"));
				}
				else
				{
					m_singlemodeothercard.setText("");
				}
				
				// isCheck is written into the JSON objects of cardslist itself, so the selection
				// marks stay with that list.
				for(int i=0;i<cardslist.length();i++)
				{
					JSONObject obj2 = (JSONObject) cardslist.opt(i);
					if(i == 0)
					{
						userinfochoosepos = i;
						try 
						{
							obj2.put("isCheck", "1");
						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
					else
					{
						try 
						{
							obj2.put("isCheck", "0");
						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
				}
				// A new adapter is built on every call, whether or not one existed.
				if(icuicadapter!=null)
				{
					icuicadapter = null;
					icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
				}
				else
				{
					icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
				}
				m_idcardlistview.setAdapter(icuicadapter);
			}
		}
		else if(cardmode==2)
		{
			// Same steps as single mode, but the number goes into the multi-mode field.
			if(cardslist!=null && cardslist.length()>0)
			{
				JSONObject obj = (JSONObject) cardslist.opt(userinfochoosepos);
				if(obj!=null && obj.opt("CARD_NO")!=null)
				{
					m_duomodeothercard.setText(""+obj.opt("CARD_NO"));
				}
				else
				{
					m_duomodeothercard.setText("");
				}
				
				for(int i=0;i<cardslist.length();i++)
				{
					JSONObject obj2 = (JSONObject) cardslist.opt(i);
					if(i == 0)
					{
						userinfochoosepos = i;
						try 
						{
							obj2.put("isCheck", "1");
						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
					else
					{
						try 
						{
							obj2.put("isCheck", "0");
						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
						}
					}
				}
				if(icuicadapter!=null)
				{
					icuicadapter = null;
					icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
				}
				else
				{
					icuicadapter = new IdCardUserInfoChooseAdapter(m_context);
				}
				m_idcardlistview.setAdapter(icuicadapter);
			}
		}
	}
}
