/*
 * Confirms and pays for a doctor service order. It shows the goods, count, unit price, discount
 * and discounted total from the intent's PaySend, lets the user pick a payment channel, then
 * creates the order on the server and asks for payment for it. The PaySend type picks the create
 * request: "4" creates a group consultation, "5" a face-to-face appointment, and any other type a
 * regular order. Each create callback passes its order id, pay number and amount to payUrl, which
 * hands channel data to the WeChat or Alipay wrappers or opens PaySuccessActivity for the other
 * channels. The callbacks read the shared fields payWay, DISCOUNT, currencyBean and transSrcType
 * when they run.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.CreateGCSend;
import com.garvevo.Regionalization.doctor.bean.PaySend;
import com.garvevo.Regionalization.doctor.bean.result.AddAppointmentToFaceDiagnosisResult;
import com.garvevo.Regionalization.doctor.bean.result.AddOrderResult;
import com.garvevo.Regionalization.doctor.bean.result.AppointmentToFaceDiagnosisResult;
import com.garvevo.Regionalization.doctor.bean.result.CreateGCResult;
import com.garvevo.Regionalization.doctor.bean.result.GetAccountResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.AliPayResult;
import com.garvevo.config.PayService;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.ConfigUtils;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.SercurityDialog;
import com.garvevo.views.TitleBarView;
import com.garvevo.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_goods_discount)
    TextView tvGoodsDiscount;

    @BindView(R.id.rl_goods_discount)
    RelativeLayout rlGoodsDiscount;

    @BindView(R.id.tv_goods_total)
    TextView tvGoodsTotal;

    @BindView(R.id.picturepayway_ll_picturepaywayitemlayout)
    LinearLayout picturepaywayLlPicturepaywayitemlayout;
    @BindView(R.id.picturepayway_iv_zfbimg)
    ImageView picturepaywayIvZfbimg;

    @BindView(R.id.picturepayway_tv_zfbtxt)
    TextView picturepaywayTvZfbtxt;

    @BindView(R.id.picturepayway_rb_zfb)
    RadioButton picturepaywayRbZfb;

    @BindView(R.id.picturepayway_rl_zfblayout)
    RelativeLayout picturepaywayRlZfblayout;

    @BindView(R.id.picturepayway_iv_weixinimg)
    ImageView picturepaywayIvWeixinimg;

    @BindView(R.id.picturepayway_tv_weixintxt)
    TextView picturepaywayTvWeixintxt;

    @BindView(R.id.picturepayway_rb_weixin)
    RadioButton picturepaywayRbWeixin;

    @BindView(R.id.picturepayway_rl_weixinlayout)
    RelativeLayout picturepaywayRlWeixinlayout;

    @BindView(R.id.picturepayway_iv_currencyimg)
    ImageView picturepaywayIvCurrencyimg;

    @BindView(R.id.picturepayway_tv_currencytxt)
    TextView picturepaywayTvCurrencytxt;
    @BindView(R.id.picturepayway_tv_currencyleftmoney)
    TextView picturepaywayTvCurrencyleftmoney;

    @BindView(R.id.picturepayway_rb_currency)
    RadioButton picturepaywayRbCurrency;

    @BindView(R.id.picturepayway_rl_currencylayout)
    RelativeLayout picturepaywayRlCurrencylayout;

    @BindView(R.id.picturepayway_iv_unionpayiconimg)
    ImageView picturepaywayIvUnionpayiconimg;

    @BindView(R.id.picturepayway_tv_unionpayicontxt)
    TextView picturepaywayTvUnionpayicontxt;

    @BindView(R.id.picturepayway_rb_unionpayicon)
    RadioButton picturepaywayRbUnionpayicon;

    @BindView(R.id.picturepayway_rl_unionpayiconlayout)
    RelativeLayout picturepaywayRlUnionpayiconlayout;
    @BindView(R.id.tv_pay)
    TextView tvPay;

	@BindView(R.id.iv_goods_zkts)
	ImageView tc_goods_zkts;

	@BindView(R.id.iv_goods_zkbj)
	ImageView iv_goods_zkbj;
	/**
	 * Sent to payService as transSrcType. It stays DZ for regular and group orders and becomes
	 * REG_EXPERT only once a face-diagnosis order has been created.
	 */
	private String transSrcType="DZ";//订单类型
	/**
	 * Read from the "data" extra in onCreate and then used without a null check by the display,
	 * every request and the total, so it must be present when the screen opens.
	 */
	private PaySend send;
	/**
	 * Channel code sent as payWayCode: zfbapp, wxappzf, YST_COIN, ylzf, or free when the price is
	 * zero. payUrl and the coin checks compare against these exact strings.
	 */
	private String payWay;
	/**
	 * Filled by UpdateAccount. It stays null when the lookup fails or the order is free, and the
	 * coin checks then count the balance as 0.
	 */
	private GetAccountResult.AccountCoinBean currencyBean;//用户虚拟币
	/**
	 * Percentage as text, such as "85". onCreate resets it to "100" unless a real discount
	 * applies, so later Float.parseFloat calls on it never see null or empty.
	 */
	private String DISCOUNT = "";//折扣
	/**
	 * Raw "staffPatientInfo" extra. Only the exact text "true" lets DISCOUNT take effect.
	 */
	private String staffPatientInfo = "";
	@Override
	protected int getLayoutId() {
		return R.layout.consultation_layout;
	}

	/**
	 * Left empty because all setup is in onCreate, which uses the bound views right after
	 * super.onCreate, so they must be bound by then.
	 */
	@Override
	protected void afterCreate(Bundle savedInstanceState) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar("支付确认");
		// Alipay is the starting channel, so pressing pay without choosing a channel pays through
		// Alipay.
		payWay = "zfbapp";
		send = getIntent().getParcelableExtra("data");
		DISCOUNT = getIntent().getStringExtra("discount");
		staffPatientInfo = getIntent().getStringExtra("staffPatientInfo");
		//判断折扣标签
		if (DISCOUNT == null || DISCOUNT.equals("") || DISCOUNT.equals("100") || DISCOUNT.equals("100.0")) {
			tc_goods_zkts.setVisibility(View.GONE);
			iv_goods_zkbj.setVisibility(View.GONE);
			tvGoodsDiscount.setText("无折扣");
			DISCOUNT = "100";
		} else if (staffPatientInfo != null && staffPatientInfo.equals("true")) {
			tc_goods_zkts.setVisibility(View.GONE);
			tvGoodsDiscount.setText(Float.parseFloat(DISCOUNT) / 10 + "折");
		}else if (staffPatientInfo != null && staffPatientInfo.equals("false")) {
			tc_goods_zkts.setVisibility(View.VISIBLE);
			iv_goods_zkbj.setVisibility(View.GONE);
			tvGoodsDiscount.setText("无折扣");
			DISCOUNT = "100";
		}else {
			tc_goods_zkts.setVisibility(View.GONE);
			iv_goods_zkbj.setVisibility(View.GONE);
			tvGoodsDiscount.setText("无折扣");
			DISCOUNT = "100";
		}
		tvGoodsName.setText(send.getGoodsName());
		tvGoodsPrice.setText("￥" + send.getPriceRank());
		tvGoodsNumber.setText(send.getNumber());
		// The total is ConfigUtils.format1 of the factor DISCOUNT/100 (85 gives 0.85) and of
		// format1(price, number). The same expression is rebuilt for the face-diagnosis totalPrice
		// and for every coin balance check, so they must change together.
		tvGoodsTotal.setText("￥" + ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT)/100),ConfigUtils.format1(send.getPrice(),send.getNumber())));

		// A zero price sets payWay to free and creates the order at once, without fetching the
		// coin balance or waiting for the pay button. Otherwise only the balance is loaded, and
		// the order waits for tv_pay.
		if (Float.parseFloat(send.getPrice()) == 0) {
			payWay = "free";
			if ("4".equals(send.getType())) {
				//团队诊疗
				requestCreateGC();
			} else if ("5".equals(send.getType())) {
				//面诊订单
				requestAppointmentToFaceDiagnosis();
			} else {
				addOrder();
			}
		} else {
			UpdateAccount();
		}
	}

	/**
	 * Loads the coin balance into currencyBean and shows it beside the coin option. A non-success
	 * result shows the server info, if there is any, and displays 0.00 while leaving currencyBean
	 * as it was.
	 */
	public void UpdateAccount() {
		LoadingUtils.show(this);
		HashMap<String, Object> param = new HashMap();
		param.put("service", "orderService");
		param.put("method", "getAccountCoin");
		param.put("userId", UserUtil.get(this).getUSER_ID());
		getData(param, new onNetworkListener() {


			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetAccountResult currencyData = GsonUtil.toGson(successResult, GetAccountResult.class);
				if (currencyData.getResult() != null && currencyData.getResult().equals("success")) {
					currencyBean = currencyData.getAccountCoin();
					// CURRENT_MONEY is also the balance the coin checks subtract from the
					// discounted total.
					picturepaywayTvCurrencyleftmoney.setText("(余额:¥ " + currencyBean.getCURRENT_MONEY() + ")");
				} else {
					if (currencyData.getInfo() != null) {
						Toast.makeText(ConsultationActivity.this, currencyData.getInfo(), Toast.LENGTH_SHORT).show();
					}
					picturepaywayTvCurrencyleftmoney.setText("(余额:¥ 0.00 )");
				}
			}

			@Override
			public void onError(Throwable err) {
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * The radio buttons are managed by hand. Each channel click checks its own button, clears the
	 * other three and sets payWay, so the checked button and payWay always agree. The hint icon
	 * only opens an explanatory dialog whose buttons do nothing.
	 */
	@OnClick({R.id.picturepayway_rb_weixin, R.id.picturepayway_rb_zfb, R.id.picturepayway_rb_currency, R.id.picturepayway_rb_unionpayicon, R.id.tv_pay, R.id.iv_goods_zkts})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_goods_zkts:
				//点击提示弹出弹框
				new DialogUtils.Builder(mActivity)
						.setdialogEnum(DialogUtils.DialogEnum.PROMPT)
						.setTitle("温馨提示")
						.setcontextText("定向用户折扣实则为医生向其患者发放的福利，成为医生的患者可享受特殊购买折扣！")
						.dialogCanceled(false)
						.setOnChickListener(new DialogUtils.Builder.OnChickListener() {

							@Override
							public void OnsureLinstener(String text) {
							}
							@Override
							public void OncancelLinstener(String text) {
							}
						})
						.build()
						.show();
				break;
			case R.id.picturepayway_rb_currency:
				payWay = "YST_COIN";
				picturepaywayRbZfb.setChecked(false);
				picturepaywayRbWeixin.setChecked(false);
				picturepaywayRbCurrency.setChecked(true);
				picturepaywayRbUnionpayicon.setChecked(false);
				break;
			case R.id.picturepayway_rb_unionpayicon:
				payWay = "ylzf";
				picturepaywayRbZfb.setChecked(false);
				picturepaywayRbWeixin.setChecked(false);
				picturepaywayRbCurrency.setChecked(false);
				picturepaywayRbUnionpayicon.setChecked(true);
				break;
			case R.id.picturepayway_rb_weixin:
				payWay = "wxappzf";
				picturepaywayRbZfb.setChecked(false);
				picturepaywayRbWeixin.setChecked(true);
				picturepaywayRbCurrency.setChecked(false);
				picturepaywayRbUnionpayicon.setChecked(false);
				break;
			case R.id.picturepayway_rb_zfb:
				payWay = "zfbapp";
				picturepaywayRbZfb.setChecked(true);
				picturepaywayRbWeixin.setChecked(false);
				picturepaywayRbCurrency.setChecked(false);
				picturepaywayRbUnionpayicon.setChecked(false);
				break;
			// Pay repeats the zero-price check and the type dispatch from onCreate, so each press
			// sends a fresh create request.
			case R.id.tv_pay:
				if (payWay != null) {
					if (Float.parseFloat(send.getPrice()) == 0) {
						payWay = "free";
					}
					if ("4".equals(send.getType())) {
						//团队诊疗
						requestCreateGC();
					} else if ("5".equals(send.getType())) {
						//面诊订单
						requestAppointmentToFaceDiagnosis();
					} else {
						addOrder();
					}
				} else {
					ToastUtil.showToast(this, "请选择支付方式");
				}
				break;
		}
	}

	/***
	 * 面诊支付
	 */
	private void requestAppointmentToFaceDiagnosis() {
		// Needs the "datas" extra as a resultMapBean carrying the chosen date, week and period.
		// Without it the loading indicator is dropped and nothing is sent.
		LoadingUtils.show(this);
		AppointmentToFaceDiagnosisResult.resultMapBean payben = getIntent().getParcelableExtra("datas");
		if (payben == null) {
			LoadingUtils.cancel();
			return;
		}
		HashMap<String, Object> param = new HashMap();
		param.put("service", "regExpertService");
		param.put("method", "addRegExpert");
		param.put("userId", UserUtil.get(this).getUSER_ID());
		param.put("totalPrice", ConfigUtils.format1(send.getNumber(), send.getPrice()));
		// This second put replaces the undiscounted totalPrice above, so the server gets the
		// discounted total shown on screen.
		param.put("totalPrice",ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT)/100),ConfigUtils.format1(send.getPrice(),send.getNumber())));
		param.put("staffUserId", send.getStaffId());
		param.put("dateStr", payben.getDateStr());
		param.put("weekCode", payben.getWeekCode());
		param.put("periodCode", payben.getPeriodCode());
		param.put("regWayCode", "YSTADR");
		param.put("payWayCode", payWay);
		param.put("userName", UserUtil.get(this).getNAME_CN());
		param.put("mobile", UserUtil.get(this).getMOBILE());
		param.put("idCard", UserUtil.get(this).getID_CARD());

		getData(param, AddAppointmentToFaceDiagnosisResult.class, new onNetworkObjListener() {


			@Override
			public void onSuccess(BaseResult successResult) {
				LoadingUtils.cancel();
				final AddAppointmentToFaceDiagnosisResult addAtfdResult = (AddAppointmentToFaceDiagnosisResult) successResult;
				// Set before any payment call, so payUrl reports this order as REG_EXPERT.
				transSrcType="REG_EXPERT";
				if (payWay.equals("YST_COIN")) {
					// The balance is subtracted from the discounted total, and zero or less means
					// the coins cover it. With a total of 30 and a balance of 50, mo is -20 and
					// the password dialog opens. With a balance of 20, mo is 10 and the
					// insufficient-balance toast shows.
					double mo = Double.parseDouble(ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT)/100),ConfigUtils.format1(send.getPrice(),send.getNumber())))  -
							(currencyBean == null ? 0 : currencyBean.getCURRENT_MONEY());
							if (mo <= 0) {
						//支付
						final SercurityDialog serdia = new SercurityDialog(ConsultationActivity.this);
						serdia.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {

							@Override
							public void inputComplete(String passWord) {
								// The typed password reaches payUrl as payPwd, and the dialog
								// closes once the request has been started.
								payUrl(payWay, addAtfdResult.getMzUniqueId(), addAtfdResult.getPayNum(), addAtfdResult.getAmount(), passWord);
								serdia.dismiss();
							}

						});
						serdia.show();
					} else {
						ToastUtil.showToast(getApplicationContext(), "余额不足");
					}
				} else {
					//支付
					payUrl(payWay, addAtfdResult.getMzUniqueId(), addAtfdResult.getPayNum(), addAtfdResult.getAmount(), "");
				}
			}


			@Override
			public void onError(Throwable err) {
				LoadingUtils.cancel();
			}

			@Override
			public void onError() {
				LoadingUtils.cancel();
			}
		});
	}
 
	/***
	 * 团队诊疗生成订单
	 */
	private void requestCreateGC() {
		LoadingUtils.show(this);
		// Reads the same "datas" key as the face-diagnosis path, but here as a CreateGCSend, so
		// type 4 screens must supply that kind of extra.
		CreateGCSend createGCSend = getIntent().getParcelableExtra("datas");
		HashMap<String, Object> param = new HashMap();
		param.put("method", "createGC");
		param.put("tcId", createGCSend.getTcId());
		param.put("regWayCode", "YSTADR");
		param.put("service","groupConsultationService");
		param.put("opUserId",UserUtil.get(this).getUSER_ID());
		param.put("userId",createGCSend.getUserId());
		param.put("amount",createGCSend.getAmount());
		param.put("staffId",createGCSend.getStaffId());
		param.put("staffUserId",createGCSend.getStaffUserId());
		param.put("fVisitTime",createGCSend.getfVisitTime());
		param.put("disDesc",createGCSend.getDisDesc());
		param.put("sex",createGCSend.getSex());
		param.put("age",createGCSend.getAge());
		param.put("patientName",createGCSend.getPatientName());
		param.put("allowDelay",createGCSend.getAllowDelay());
		// gcDatas is sent only when present, while gcDepts is always put, even when null.
		if (createGCSend.getGcDatas() != null) {
			param.put("gcDatas",createGCSend.getGcDatas());
		}
		param.put("gcDepts",createGCSend.getGcDepts());
		param.put("payWayCode", payWay);
		getData(param, CreateGCResult.class, new onNetworkObjListener() {
			@Override
			public void onSuccess(BaseResult successResult) {
				LoadingUtils.cancel();
				final CreateGCResult gcResult = (CreateGCResult) successResult;
				if (payWay.equals("YST_COIN")) {
					// Same coverage rule as the face-diagnosis path: the discounted total minus
					// the balance (0 when none was loaded) must be zero or less.
					double mo = Double.parseDouble(ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT)/100),ConfigUtils.format1(send.getPrice(),send.getNumber()))) - (currencyBean == null ? 0 : currencyBean.getCURRENT_MONEY());
					if (mo <= 0) {
						//支付
						final SercurityDialog serdia = new SercurityDialog(ConsultationActivity.this);
						serdia.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {
							@Override
							public void inputComplete(String passWord) {
								// The group order's TRANS_SRC, PAY_NUM and PAY_AMOUNT serve as the
								// order id, pay number and amount that payUrl needs.
								payUrl(payWay, gcResult.getGcOrder().getTRANS_SRC(), gcResult.getGcOrder().getPAY_NUM(),
										gcResult.getGcOrder().getPAY_AMOUNT(), passWord);
								serdia.dismiss();
							}
						});
						serdia.show();
					} else {
						ToastUtil.showToast(ConsultationActivity.this.getApplicationContext(), "余额不足");
					}
				} else {
					payUrl(payWay, gcResult.getGcOrder().getTRANS_SRC(), gcResult.getGcOrder().getPAY_NUM(),
							gcResult.getGcOrder().getPAY_AMOUNT(), "");
				}
			}
			@Override
			public void onError(Throwable err) {
				LoadingUtils.cancel();
			}
			@Override
			public void onError() {
				LoadingUtils.cancel();
			}
		});
	}


	/**
	 * Creates a regular order through dzService. Types 1, 2 and 3 choose the dzCode, and any other
	 * type sends no dzCode at all.
	 */
	private void addOrder() {
		LoadingUtils.show(this);
		HashMap<String, Object> param = new HashMap();
		param.put("service", "dzService");
		param.put("method", "order");
		param.put("productId", send.getProductId());
		param.put("opUserId", UserUtil.get(this).getUSER_ID());
		param.put("userId", send.getUserId());
		param.put("regWayCode", "YSTADR");
		param.put("staffId", send.getStaffId());
		param.put("mobile", UserUtil.get(this).getMOBILE());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// startTime is the device's current local time in yyyy-MM-dd HH:mm:ss form.
		param.put("startTime", sdf.format(new Date()).toString()); // 当前时间
		param.put("times", send.getNumber());
		param.put("payWayCode", payWay);

		// srcId is sent only when it is non-null and non-empty.
		if (send.getSrcId() != null && !"".equals(send.getSrcId())) {
			param.put("srcId", send.getSrcId());
		}

		if ("1".equals(send.getType())) {
			param.put("dzCode", "DZ_ZX_TXT");
		} else if ("2".equals(send.getType())) {
			param.put("dzCode", "DZ_ZX_CALL");
		} else if ("3".equals(send.getType())) {
			param.put("dzCode", "DZ_FZ");
		}

		getData(param, AddOrderResult.class, new onNetworkObjListener() {


			@Override
			public void onSuccess(BaseResult successResult) {

				final AddOrderResult addOrderResult = (AddOrderResult) successResult;
				// Unlike the other two create paths, this one cancels the loading indicator only
				// on the coin branch. For other channels the indicator stays up until payUrl's
				// response cancels it.
				if (payWay.equals("YST_COIN")) {
					LoadingUtils.cancel();
					// A balance of at least the discounted total lets the password dialog open. A
					// shortfall only shows a toast, and the order already created stays unpaid.
					double mo = Double.parseDouble(ConfigUtils.format1(String.valueOf(Float.parseFloat(DISCOUNT)/100),ConfigUtils.format1(send.getPrice(),send.getNumber())))  - (currencyBean == null ? 0 : currencyBean.getCURRENT_MONEY());
					if (mo <= 0) {
						//支付
						final SercurityDialog serdia = new SercurityDialog(ConsultationActivity.this);
						serdia.setOnInputCompleteListener(new SercurityDialog.InputCompleteListener() {
							@Override
							public void inputComplete(String passWord) {
								payUrl(payWay, addOrderResult.getUuid(), addOrderResult.getPayNum(), addOrderResult.getPrice(), passWord);
								serdia.dismiss();
							}
						});
						serdia.show();
					} else {
						ToastUtil.showToast(ConsultationActivity.this.getApplicationContext(), "余额不足");
					}
				} else {
					//支付
					payUrl(payWay, addOrderResult.getUuid(), addOrderResult.getPayNum(), addOrderResult.getPrice(), "");
				}
			}


			@Override
			public void onError(Throwable err) {
				LoadingUtils.cancel();
			}

			@Override
			public void onError() {
				LoadingUtils.cancel();
			}
		});
	}

	/*
	发起支付
	* **/
	private void payUrl(String payWayCode, String orderUniqueId, String payNum, double price,String passWord) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("service", "payService");
		map.put("method", "payUrl");
		map.put("transSrcType",transSrcType);
		map.put("transSrc", orderUniqueId);
		map.put("payNum", payNum);
		map.put("amount", price + "");
		map.put("returnUrl", "http://www.pay-notify.example/pay/alipayNotify.do");
		map.put("subject", send.getGoodsName());
		map.put("body", send.getGoodsName());
		map.put("payWayCode",payWayCode);
		// The checks below read the field payWay rather than payWayCode. Every caller passes
		// payWay, so the two match.
		if (payWay.equals("wxappzf")) {
			map.put("appId","YOUR_WECHAT_APP_ID");
		}
		// Only coin payments carry the account number, which is the user id, and the password
		// taken from the dialog.
		if (payWay.equals("YST_COIN")) {
			map.put("acctNum", UserUtil.get(this).getUSER_ID());
			map.put("payPwd",passWord);
		}
		getData(map, new onNetworkListener() {

			@Override
			public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				try {
					JSONObject jsonObject = new JSONObject(successResult);

					if (jsonObject.opt("result").equals("success")) {

							if (payWay.equals("wxappzf")) {
								// These statics are set before the WeChat call so that
								// WXPayEntryActivity can read them when the payment result comes
								// back.
								WXPayEntryActivity.inway = 2;
								WXPayEntryActivity.type = send.getType();
								PayService.weichatPay(ConsultationActivity.this, (JSONObject) jsonObject.opt("date"));
							} else if (payWay.equals("zfbapp")) {
								// The Alipay wrapper is given mHandler and the server's orderStr.
								// Its outcome is handled by mHandler's case 30.
								PayService.alipay(ConsultationActivity.this, mHandler, jsonObject.opt("orderStr").toString());
							} else {
								Intent intent = new Intent(ConsultationActivity.this, PaySuccessActivity.class);
								intent.putExtra("type", send.getType());
								ActivityHelper.toNextActivity(ConsultationActivity.this, intent);
								// Closes the confirmation screen after the success screen opens.
								finish();
							}
					} else {
						// The server info is shown only when it is present and not JSON null. A
						// failed result leaves the user on this screen, where pay can be pressed
						// again.
						if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
							ToastUtil.showToast(ConsultationActivity.this, jsonObject.opt("info").toString());
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			@Override
			public void onError(Throwable err) {
				LoadingUtils.cancel();
			}
		});
	}

	/**
	 * Handles only messages with what 30 that carry an AliPayResult. A status equal to "9000"
	 * opens PaySuccessActivity with the order type and closes this screen. Any other status shows
	 * the result text, and any other what value is ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 30:
					AliPayResult payResult = (AliPayResult) msg.obj;
					if ("9000".equals(payResult.getResultStatus())) {
						Intent intent = new Intent(ConsultationActivity.this, PaySuccessActivity.class);
						intent.putExtra("type", send.getType());
						ActivityHelper.toNextActivity(ConsultationActivity.this, intent);
						finish();
					} else {
						ToastUtil.showToast(ConsultationActivity.this, payResult.getResult());
					}
					break;
			}
		}
	};

}
