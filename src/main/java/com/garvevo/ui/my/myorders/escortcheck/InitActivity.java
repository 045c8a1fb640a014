/*
 * Fills the escort-order detail screen from the JSON order held in the static order field, which
 * the caller sets before the screen is created. The constructor first runs InitData, which finds
 * the views, configures the image loader and writes each order field or placeholder text. It then
 * runs InitListener, which attaches the owning activity as the back button's click listener.
 * Fields are read with opt or isNull, so a missing key shows default text.
 */
package com.garvevo.ui.my.myorders.escortcheck;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

public class InitActivity {

	public EscortCheckOrderActivity m_context = null;
	public TextView orderid;
	public TextView orderstatus;
	/**
	 * order is static and shared: the list screen stores the tapped order here before starting
	 * this activity, and InitData reads it during construction.
	 */
	public static JSONObject order = null;
	public TextView orgname;
	public TextView originalprice;
	public TextView favourprice;
	public TextView quantity;
	public TextView totalprice;
	public TextView notes;
	public TextView name;
	public TextView callphone;
	public TextView time;
	public TextView period;
	public TextView sex;
	public TextView orgnameinfo;
	public TextView attention;
	public TextView productname;
	public TextView person;
	public TextView totalpricetitle;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	public ImageView productimg;

	public InitActivity(EscortCheckOrderActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		CommonMethod.SystemOutLog("order",order);
		orderid = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orderid);
		orderstatus = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orderstatus);
		productimg = (ImageView) m_context
				.findViewById(R.id.escortcheckorder_iv_orderimg);
		productname = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_productname);
		orgname = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orgname);
		originalprice = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orderoriginalprice);
		favourprice = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orderfavourprice);
		quantity = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_quantity);
		totalpricetitle = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_totalpricetitle);
		totalprice = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_totalprice);
		notes = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_notes);
		name = (TextView) m_context.findViewById(R.id.escortcheckorder_tv_name);
		callphone = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_callphone);
		time = (TextView) m_context.findViewById(R.id.escortcheckorder_tv_time);
		period = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_period);
		sex = (TextView) m_context.findViewById(R.id.escortcheckorder_tv_sex);
		orgnameinfo = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_orgnameinfo);
		attention = (TextView) m_context
				.findViewById(R.id.escortcheckorder_tv_attention);
		person = (TextView) m_context.findViewById(R.id.escortcheckorder_tv_person);
		
		imageLoader = ImageLoader.getInstance();
		// The loading, empty-URI and failure cases all show the same default drawable. Images are
		// cached in memory and on disk, decoded unscaled as RGB_565, and loading starts after a
		// 100 ms delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.commodityclassify_defaultimg)
				.showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
				.showImageOnFail(R.drawable.commodityclassify_defaultimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();

		// opt returns null only for a missing key, which shows placeholder text. A key present
		// with a JSON null value returns JSONObject.NULL, which is not null, so its text form is
		// shown.
		if (order.opt("TJ_ID") != null) {
			orderid.setText("" + order.opt("TJ_ID"));
		} else {
			orderid.setText("暂无");
		}

		if (order.opt("STATUS") != null) {
			orderstatus.setText("" + order.opt("STATUS"));
		} else {
			orderstatus.setText("暂无");
		}

		if (order.opt("PRODUCT_ICON_IMG") != null) {
			// The order's icon path is appended to a fixed host prefix to form the full image URL.
			String url = "http://www.health-shop.example"
					+ order.opt("PRODUCT_ICON_IMG").toString();
			imageLoader.displayImage(url, productimg, options);
		} else {
			productimg
					.setImageResource(R.drawable.commodityclassify_defaultimg);
		}

		if (order.opt("PRODUCT_NAME") != null) {
			productname.setText("" + order.opt("PRODUCT_NAME"));
		} else {
			productname.setText("暂无");
		}

		orgname.setText("提供者:示例健康服务公司");

		// isNull is true for both a missing key and a JSON null. Otherwise the value is parsed and
		// shown with two decimals; for example, PRICE_AMOUNT 88 shows as 88.00.
		if (!order.isNull("PRICE_AMOUNT")) {
			originalprice.setText(String.format(
					"%.2f",
					Double.parseDouble("" + order.opt("PRICE_AMOUNT")))); // 原价
		} else {
			originalprice.setText("0.00");
		}

		if (!order.isNull("PRICE_REAL")) {
			// Works like the original price, but with a currency sign in front; PRICE_REAL "66.5"
			// shows as ¥66.50.
			favourprice.setText("¥"+String.format(
					"%.2f",
					Double.parseDouble("" + order.opt("PRICE_REAL")))); // 实价
		} else {
			favourprice.setText("¥0.00");
		}

		if (order.opt("QUANTITY") != null) {
			quantity.setText("×" + order.opt("QUANTITY"));
		} else {
			quantity.setText("×0");
		}

		if (order.opt("USER_NAME") != null) {
			name.setText("" + order.opt("USER_NAME"));
		} else {
			name.setText("暂无");
		}

		if (order.opt("CALL_PHONE") != null) {
			callphone.setText("" + order.opt("CALL_PHONE"));
		} else {
			callphone.setText("暂无");
		}

		if (order.opt("PZ_START_TIME") != null) {
			time.setText("" + order.opt("PZ_START_TIME"));
		} else {
			time.setText("暂无");
		}

		if (order.opt("PZ_ORG_NAME") != null) {
			orgnameinfo.setText("" + order.opt("PZ_ORG_NAME"));
		} else {
			orgnameinfo.setText("暂无");
		}

		if (order.opt("PZ_DAYS") != null) {
			period.setText(order.opt("PZ_DAYS") + "天");
		} else {
			period.setText("暂无");
		}

		if (order.opt("PZ_SEX") != null) {
			// PZ_SEX is compared as text, so numeric 1 and string "1" both pick the first label.
			// "2" picks the second; any other value or a missing key shows the unknown label.
			if (("" + order.opt("PZ_SEX")).equals("1")) {
				sex.setText("男");
			} else if (("" + order.opt("PZ_SEX")).equals("2")) {
				sex.setText("女");
			} else {
				sex.setText("未知");
			}
		} else {
			sex.setText("未知");
		}

		if (order.opt("PZ_USER_INFO") != null) {
			person.setText("" + order.opt("PZ_USER_INFO"));
		} else {
			person.setText("暂无");
		}

		// ATTENTION is rendered as HTML, so tags in it format the text. When ATTENTION is missing,
		// the view keeps whatever text the layout gave it.
		if (order.opt("ATTENTION") != null) {
			String attension = "" + order.opt("ATTENTION");
			attention.setText(Html.fromHtml(attension));
		} 
			
			totalpricetitle.setText("订单总价");
			
			// real and times are only logged; the total below reads the numbers again through
			// optDouble.
			String real = "" + order.opt("PAY_PRICE");
			String times = "" + order.opt("QUANTITY");
			
			CommonMethod.SystemOutLog("real", real);
			CommonMethod.SystemOutLog("times", times);
			
			// The total is PAY_PRICE times QUANTITY, each falling back to 0 when missing or not
			// numeric, formatted to two decimals with a unit suffix. For example, PAY_PRICE 120
			// and QUANTITY 2 give 240.00.
			totalprice.setText(String.format("%.2f",
					order.optDouble("PAY_PRICE", 0)
							* order.optDouble("QUANTITY", 0))
					+ "元");
		
		m_context.LayoutShowOrHide(R.id.escortcheckorder_tv_notes, false);
		m_context.LayoutShowOrHide(R.id.escortcheckorder_v_divide, true);
	}

	private void InitListener() {
		SetOnClickListener(R.id.escortcheckorder_iv_back);
	}

	private void InitAdapter() {
	}

	// 给组件设置点击事件
	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// The listener is attached only when the view exists and is clickable; otherwise the id is
		// skipped silently.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
