/*
 * Binds the free picture-consultation screen's views to the static m_staff record and registers
 * PicturePayFreeActivity as click listener for the back, confirm and agreement views. The
 * constructor runs InitData, then InitListener, then the empty InitAdapter. With no reduce or add
 * listener the count stays at 1, so the total shown equals the unit price. m_staff must be set
 * before construction; EventActivity later reads m_staff, m_srcid and m_gopay.
 */
package com.garvevo.ui.staff.picture.payfree;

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

    public PicturePayFreeActivity m_context = null;
    
    /**
     * Read by InitData, by EventActivity.AddMcDz for PRODUCT_ID_2 and STAFF_ID, and handed on to
     * the success screen; it must hold a record before the constructor runs.
     */
    public static JSONObject m_staff = null;
    
    /**
     * Sent as srcId with the order only when it is not null.
     */
    public static String m_srcid = null;
    
    public ImageView m_staffimg = null;                      //头像
    public TextView m_staffname = null;                      //名称
    public TextView m_price = null;                          //价格
    
    public TextView m_number = null;                        //数量
    public TextView m_totalprice = null;                    //总价
    public TextView m_currencyleftmoney = null;             //账户余额
    /**
     * Not changed on this screen; the order request sends times 1 regardless.
     */
    public int times = 1;                                   //次数，默认1次
    public RelativeLayout m_gopay = null;                     //提交确认支付
    
    public ImageLoader imageLoader = null;                   //头像初始化加载
    public DisplayImageOptions options = null;
    
    public InitActivity(PicturePayFreeActivity context)
    {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }
    
    private void InitData()
    {
        m_staffimg = (ImageView) m_context.findViewById(R.id.picturepayfree_iv_staffimg);
        m_staffname = (TextView) m_context.findViewById(R.id.picturepayfree_tv_staffname);
        m_price = (TextView) m_context.findViewById(R.id.picturepayfree_tv_price);
        m_number = (TextView) m_context.findViewById(R.id.picturepayfree_tv_number);
        m_totalprice = (TextView) m_context.findViewById(R.id.picturepayfree_tv_totalprice);
        m_gopay = (RelativeLayout) m_context.findViewById(R.id.picturepayfree_rl_gopaylayout);
        
        //初始化imageLoader配置
        imageLoader = ImageLoader.getInstance();
        // Same display options as the paid screen: the default staff drawable while loading, for
        // an empty URI and on failure, memory and disk cache, no scaling, RGB_565 and a 100 ms
        // delay.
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
            // Reached only when STAFF_ICON exists and is not JSON null; unlike the paid screen, no
            // width query is added.
            String staffimgurl = "http://www.clinic-portal.example"+(String)m_staff.opt("STAFF_ICON");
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
        // Formatted to two decimals, for example price 0 shows "0.00元/次".
        m_price.setText(String.format("%.2f", Double.parseDouble(price)) + "元/次");
        
        //数量
        m_number.setText(String.valueOf(times));
        //总价
        m_totalprice.setText(String.format("%.2f", Double.parseDouble(price)) + "元");
        
    }
    
    private void InitListener()
    {
        // Only these three ids get listeners, matching the cases in the payfree
        // EventActivity.onClick.
        this.SetOnClickListener(R.id.picturepayfree_iv_back);
        this.SetOnClickListener(R.id.picturepayfree_rl_gopaylayout);
        this.SetOnClickListener(R.id.picturepayfree_tv_protocolcontent);
    }
    
    private void InitAdapter()
    {
        
    }
    
    private void SetOnClickListener(int res)
    {
        View view = m_context.findViewById(res);
        // Views that are missing or not clickable are skipped, so their taps reach no handler.
        if ((view != null) && (view.isClickable()))
        {
            view.setOnClickListener(m_context);
        }
    }
    
}
