/*
 * Populates the order detail screen from the static order JSON during construction. Views are
 * looked up, image options set, each field written with a fallback such as 暂无 or zero, and the
 * total computed, before the back icon gets its listener. The order must be assigned before the
 * activity starts, because InitData dereferences it with no null check.
 */
package com.garvevo.ui.my.myorders.apparatusorder;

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

    /**
     * Static and never assigned here, so whatever value was set last is what the next screen
     * shows.
     */
    public static JSONObject order = null;

    public ApparatusOrderActivity m_context = null;

    public TextView orderid,orderstatus,productname,orgname,originalprice,favourprice,quantity,totalpricetitle,totalprice,notes,name,callphone,addressinfo,type;

    public ImageView productimg;

    public TextView attention;

    public ImageLoader imageLoader = null;

    public DisplayImageOptions options = null;

    /**
     * Views are found through the activity, so this must be created after its content view exists.
     */
    public InitActivity(ApparatusOrderActivity context) {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitData() {

        CommonMethod.SystemOutLog("order", order);

        orderid = (TextView) m_context.findViewById(R.id.apparatusorder_tv_orderid);
        orderstatus = (TextView) m_context.findViewById(R.id.apparatusorder_tv_orderstatus);
        productimg = (ImageView) m_context.findViewById(R.id.apparatusorder_iv_orderimg);
        productname = (TextView) m_context.findViewById(R.id.apparatusorder_tv_productname);
        orgname = (TextView) m_context.findViewById(R.id.apparatusorder_tv_orgname);
        originalprice = (TextView) m_context.findViewById(R.id.apparatusorder_tv_orderoriginalprice);
        favourprice = (TextView) m_context.findViewById(R.id.apparatusorder_tv_orderfavourprice);
        quantity = (TextView) m_context.findViewById(R.id.apparatusorder_tv_quantity);
        totalpricetitle = (TextView) m_context.findViewById(R.id.apparatusorder_tv_totalpricetitle);
        totalprice = (TextView) m_context.findViewById(R.id.apparatusorder_tv_totalprice);
        notes = (TextView) m_context.findViewById(R.id.apparatusorder_tv_notes);
        name = (TextView) m_context.findViewById(R.id.apparatusorder_tv_name);
        callphone = (TextView) m_context.findViewById(R.id.apparatusorder_tv_callphone);
        addressinfo = (TextView) m_context.findViewById(R.id.apparatusorder_tv_addressinfo);
        attention = (TextView) m_context.findViewById(R.id.apparatusorder_tv_attention);

        imageLoader = ImageLoader.getInstance();
        // The default drawable stands in during loading, for empty URIs and on errors. RGB_565
        // uses half the memory of ARGB_8888, and images are cached in memory and on disk without
        // scaling.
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

        // A missing key shows 暂无, but JSON null is a non-null opt result and shows as the text
        // null.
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
            // The image path is joined straight onto the host, so it needs its own leading slash.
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
        if (order.opt("ORG_NAME")!=null) {
            // The provider name comes from ORG_NAME after a fixed prefix; when the key is absent,
            // the prefix is followed by 暂无.
            orgname.setText("提供者:"+ order.opt("ORG_NAME"));
        }else{
            orgname.setText("提供者:暂无");
        }
        // isNull covers an absent key and JSON null, giving 0.00. Other values go through toString
        // and parseDouble, so 12 shows 12.00 and a non-numeric string throws
        // NumberFormatException.
        if (!order.isNull("PRICE_AMOUNT")) {
            originalprice.setText(String.format("%.2f", Double.parseDouble(order.opt("PRICE_AMOUNT").toString()+"")));
        }else{
            originalprice.setText("0.00");
        }
        // As above with a ¥ prefix, so 9.9 gives ¥9.90.
        if (!order.isNull("PRICE_REAL")) {
            favourprice.setText("¥"+String.format("%.2f", Double.parseDouble(order.opt("PRICE_REAL").toString()+"")));
        }else{
            favourprice.setText("¥0.00");
        }
        // Appended as-is, so 3 shows ×3, with no rounding or formatting.
        if (order.opt("QUANTITY")!=null) {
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
        // Shows the shipping address text unchanged, or 暂无 when the key is absent.
        if (order.opt("SHIPPING_ADDRESS")!=null) {
            addressinfo.setText(order.opt("SHIPPING_ADDRESS")+"");
        }else{
            addressinfo.setText("暂无");
        }

        // Html.fromHtml interprets tags in the text; with no ATTENTION key, the layout's own text
        // stays.
        if (order.opt("ATTENTION") != null) {
            String cons = order.opt("ATTENTION") + "";
            attention.setText(Html.fromHtml(cons));
        }

        totalpricetitle.setText("订单总价");
        // A missing, null or non-numeric PRICE_REAL or QUANTITY counts as 0 in the total.
        // For example, 30 × 3 gives "90.00元".
        String real = order.opt("PRICE_REAL")+"";
        String times = order.opt("QUANTITY")+"";
        // Logged only; optDouble below re-reads both values and parses numeric strings as well as
        // numbers.
        CommonMethod.SystemOutLog("real",real);
        CommonMethod.SystemOutLog("times",times);
        totalprice.setText(String.format("%.2f", order.optDouble("PRICE_REAL", 0)*order.optDouble("QUANTITY", 0))+"元");

        m_context.LayoutShowOrHide(R.id.apparatusorder_tv_notes,false);
        m_context.LayoutShowOrHide(R.id.apparatusorder_v_divide,true);

    }
    
    private void InitListener() {
        SetOnClickListener(R.id.apparatusorder_iv_back);
    }

    private void InitAdapter() {

    }

    /**
     * Requires the view to be clickable already, as set in the layout; otherwise no listener is
     * attached and the tap does nothing.
     */
    private void SetOnClickListener(int id) {
        View view = (View) m_context.findViewById(id);
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

}
