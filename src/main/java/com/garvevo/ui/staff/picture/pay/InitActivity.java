/*
 * Binds the paid picture-consultation screen's views to the staff record in static m_staff and
 * wires its click targets to the owning activity. The constructor runs InitData to find views and
 * fill in avatar, name, unit price, count and total. It then runs InitListener to register
 * PicturePayActivity as listener for the back, reduce, add, confirm and agreement views;
 * InitAdapter has no body. m_staff is read during construction, so it must be set before this
 * screen is created. EventActivity later reads and changes times, m_number, m_totalprice and
 * m_gopay here.
 */
package com.garvevo.ui.staff.picture.pay;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONObject;

/**
 * 
 * 初始化事件
 * 
 */
public class InitActivity {

    public PicturePayActivity m_context = null;
    
    /**
     * Static staff JSON supplying STAFF_ICON, STAFF_NAME and RATES_PRICE_2; InitData dereferences
     * it, so it must hold a record before the constructor runs.
     */
    public static JSONObject m_staff = null;
    
    /**
     * Passed unchanged to the payway screen's static m_srcid on confirm.
     */
    public static String m_srcid = null;
    
    public ImageView m_staffimg = null;                      //头像
    public TextView m_staffname = null;                      //名称
    public TextView m_price = null;                          //价格
    
    public TextView m_number = null;                        //数量
    public TextView m_totalprice = null;                    //总价
    /**
     * Changed only by EventActivity, which keeps it between 1 and 99.
     */
    public int times = 1;                                   //次数，默认1次
    public RelativeLayout m_gopay = null;                     //提交确认支付
    
    public ImageLoader imageLoader = null;                   //头像初始化加载
    public DisplayImageOptions options = null;
    
    public String updateaccountresult = null;                 //请求更新账户返回的结果
    public String updateaccountinfo = null;                   //请求更新账户失败
    public JSONObject updateaccount = null;                   //请求更新账户信息
    
    public InitActivity(PicturePayActivity context)
    {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }
    
    private void InitData()
    {
        m_staffimg = (ImageView) m_context.findViewById(R.id.picturepay_iv_staffimg);
        m_staffname = (TextView) m_context.findViewById(R.id.picturepay_tv_staffname);
        m_price = (TextView) m_context.findViewById(R.id.picturepay_tv_price);
        m_number = (TextView) m_context.findViewById(R.id.picturepay_tv_number);
        m_totalprice = (TextView) m_context.findViewById(R.id.picturepay_tv_totalprice);
        m_gopay = (RelativeLayout) m_context.findViewById(R.id.picturepay_rl_gopaylayout);
        
        //初始化imageLoader配置
        imageLoader = ImageLoader.getInstance();
        // Shows the default staff drawable while loading, for an empty URI and on failure; caches
        // in memory and on disk, keeps the image unscaled, decodes as RGB_565 and waits 100 ms
        // before loading.
        options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.common_staffimg) // resource or drawable
        .showImageForEmptyUri(R.drawable.common_staffimg) // resource or drawable
        .showImageOnFail(R.drawable.common_staffimg) // resource or drawable
        .considerExifParams(true)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .imageScaleType(ImageScaleType.NONE)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .delayBeforeLoading(100)
        .build();
        
        //头像
        if(!m_staff.isNull("STAFF_ICON"))
        {
            // Reached only when STAFF_ICON exists and is not JSON null; the icon path is appended
            // to the server host with a width=100 query.
            String staffimgurl = "http://www.clinic-portal.example"+(String)m_staff.opt("STAFF_ICON") + "?width=100";
            imageLoader.displayImage(staffimgurl, m_staffimg, options);
        }
        else 
        {
            m_staffimg.setImageResource(R.drawable.common_staffimg);
        }
        //名称
        m_staffname.setText((String)m_staff.opt("STAFF_NAME"));
        //价格
        String price = m_staff.opt("RATES_PRICE_2")+"";
        // Two decimals, for example price 30 shows "30.00元/次"; the total below starts equal to the
        // unit price because times starts at 1.
        m_price.setText(String.format("%.2f", Double.parseDouble(price)) + "元/次");
        
        //数量
        m_number.setText(String.valueOf(times));
        //总价
        m_totalprice.setText(String.format("%.2f", Double.parseDouble(price)) + "元");
        
    }
    
    private void InitListener()
    {
        // These ids must match the cases in EventActivity.onClick.
        this.SetOnClickListener(R.id.picturepay_iv_back);
        this.SetOnClickListener(R.id.picturepay_iv_reduce);
        this.SetOnClickListener(R.id.picturepay_iv_add);
        this.SetOnClickListener(R.id.picturepay_rl_gopaylayout);
        this.SetOnClickListener(R.id.picturepay_tv_protocolcontent);
    }
    
    private void InitAdapter()
    {
        
    }
    
    private void SetOnClickListener(int res)
    {
        View view = m_context.findViewById(res);
        // Views missing from the layout or not clickable are skipped, so their taps never reach
        // EventActivity.
        if ((view != null) && (view.isClickable()))
        {
            view.setOnClickListener(m_context);
        }
    }
    
}
