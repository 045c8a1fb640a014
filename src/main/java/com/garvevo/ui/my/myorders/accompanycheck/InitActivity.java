/*
 * Fills the order detail screen from the static order JSON during construction. InitData looks up
 * the views, sets the image options, writes each field or a fallback text and computes the total,
 * then InitListener attaches the back-icon listener. order must be set before the activity is
 * created, because InitData reads it without a null check.
 */
package com.garvevo.ui.my.myorders.accompanycheck;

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

/**
 * 陪检
 */
public class InitActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity; nothing in this class
     * assigns it.
     */
    public static JSONObject order = null;

    public AccompanyCheckOrderActivity m_context = null;

    public TextView orderid,orderstatus,productname,orgname,originalprice,favourprice,quantity,totalpricetitle,totalprice,notes,name,callphone,time,orgnameinfo,person,type;

    public ImageView productimg;

    public TextView attention;

    public ImageLoader imageLoader = null;

    public DisplayImageOptions options = null;

    /**
     * Must run after the activity's layout is set, or findViewById returns null and the first
     * setText fails.
     */
    public InitActivity(AccompanyCheckOrderActivity context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitData() {

        CommonMethod.SystemOutLog("order", order);

        orderid = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orderid);
        orderstatus = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orderstatus);
        productimg = (ImageView) m_context.findViewById(R.id.accompanycheckorder_iv_orderimg);
        productname = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_productname);
        orgname = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orgname);
        originalprice = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orderoriginalprice);
        favourprice = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orderfavourprice);
        quantity = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_quantity);
        totalpricetitle = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_totalpricetitle);
        totalprice = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_totalprice);
        notes = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_notes);
        name = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_name);
        callphone = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_callphone);
        time = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_time);
        orgnameinfo = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_orgnameinfo);
        attention = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_attention);
        person = (TextView) m_context.findViewById(R.id.accompanycheckorder_tv_person);

        imageLoader = ImageLoader.getInstance();
        // The same placeholder drawable is used while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk, not rescaled, decoded as RGB_565 at 2 bytes per
        // pixel, and requested after a 100 ms delay.
        options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.commodityclassify_defaultimg)
            .showImageForEmptyUri(R.drawable.commodityclassify_defaultimg)
            .showImageOnFail(R.drawable.commodityclassify_defaultimg)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(100)
            .build(); // 创建配置过的DisplayImageOption对象

        // opt returns null only when the key is absent. A key holding JSON null passes this check,
        // and its text "null" is shown.
        if (order.opt("TJ_ID")!=null) {
            orderid.setText(order.opt("TJ_ID")+"");
        }else{
            orderid.setText("暂无");
        }
        if (order.opt("STATUS")!=null) {
            orderstatus.setText(order.opt("STATUS")+"");
        }else{
            orderstatus.setText("暂无");
        }
        if (order.opt("PRODUCT_ICON_IMG")!=null) {
            // The stored path is appended directly to the fixed host prefix, so it must begin with
            // a slash to form a valid URL.
            String imgurl = "http://www.provider.example" + order.opt("PRODUCT_ICON_IMG").toString();
            imageLoader.displayImage(imgurl, productimg, options);
        }else{
            productimg.setImageResource(R.drawable.commodityclassify_defaultimg);
        }
        if (order.opt("PRODUCT_NAME")!=null) {
            productname.setText(order.opt("PRODUCT_NAME")+"");
        }else{
            productname.setText("暂无");
        }
        // The provider line is fixed text here and does not read ORG_NAME from the order.
        orgname.setText("提供者:示例服务商");
        // isNull treats both an absent key and JSON null as empty, which shows 0.00. Any other
        // value's text is parsed, so "199" gives "199.00", and a non-numeric string throws
        // NumberFormatException.
        if (!order.isNull("PRICE_AMOUNT")) {
            originalprice.setText(String.format("%.2f", Double.parseDouble(order.opt("PRICE_AMOUNT").toString()+"")));
        }else{
            originalprice.setText("0.00");
        }
        if (!order.isNull("PRICE_REAL")) {
            // Same parsing as above with a ¥ prefix, so 88.5 shows as ¥88.50.
            favourprice.setText("¥"+String.format("%.2f", Double.parseDouble(order.opt("PRICE_REAL").toString()+"")));
        }else{
            favourprice.setText("¥0.00");
        }
        if (order.opt("QUANTITY")!=null) {
            // The raw value is appended unformatted, so quantity 2 shows ×2 and 2.0 shows ×2.0.
            quantity.setText("×"+ order.opt("QUANTITY"));
        }else{
            quantity.setText("×0");
        }
        if (order.opt("USER_NAME")!=null) {
            name.setText(order.opt("USER_NAME")+"");
        }else{
            name.setText("暂无");
        }
        if (order.opt("CALL_PHONE")!=null) {
            callphone.setText(order.opt("CALL_PHONE")+"");
        }else{
            callphone.setText("暂无");
        }
        if (order.opt("PZ_START_TIME")!=null) {
            time.setText(order.opt("PZ_START_TIME")+"");
        }else{
            time.setText("暂无");
        }
        if (order.opt("PZ_ORG_NAME")!=null) {
            orgnameinfo.setText(order.opt("PZ_ORG_NAME")+"");
        }else{
            orgnameinfo.setText("暂无");
        }
        if (order.opt("PZ_USER_INFO")!=null) {
        	person.setText(order.opt("PZ_USER_INFO")+"");
        }else{
        	person.setText("暂无");
        }

        // Rendered as HTML, so markup in the attention text is formatted. When the key is absent,
        // the view keeps whatever the layout set.
        if (order.opt("ATTENTION") != null) {
            String cons = order.opt("ATTENTION") + "";
            attention.setText(Html.fromHtml(cons));
        }

        totalpricetitle.setText("订单总价");
        
        // A missing, null or non-numeric PRICE_REAL or QUANTITY counts as 0 in the total.
        // For example, 25.5 × 2 gives "51.00元".
        String real = order.opt("PRICE_REAL")+"";
        String times = order.opt("QUANTITY")+"";
        // These two strings are only logged; the total below reads the values again with
        // optDouble.
        CommonMethod.SystemOutLog("real", real);
        CommonMethod.SystemOutLog("times", times);
        totalprice.setText(String.format("%.2f", order.optDouble("PRICE_REAL", 0)*order.optDouble("QUANTITY", 0))+"元");

        m_context.LayoutShowOrHide(R.id.accompanycheckorder_tv_notes,false);
        m_context.LayoutShowOrHide(R.id.accompanycheckorder_v_divide,true);

    }
    
    private void InitListener() {
        SetOnClickListener(R.id.accompanycheckorder_iv_back);
    }

    private void InitAdapter() {

    }

    /**
     * The listener is attached only if the view exists and is already clickable, so the back icon
     * must be marked clickable in the layout; setOnClickListener would otherwise make it clickable
     * itself.
     */
    private void SetOnClickListener(int id) {
        View view = (View) m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

}
