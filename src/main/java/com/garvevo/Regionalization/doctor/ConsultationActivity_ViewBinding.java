/*
 * Binds a ConsultationActivity to its views. The constructor finds each required view under a root
 * and assigns it to the matching activity field. It connects the clicks of six views to the
 * activity's onViewClicked, passing the clicked view so the handler can decide what to do. Four
 * payment-option rows each contribute an image, a text, a radio button and a layout, but only the
 * radio buttons are click sources. unbind undoes the fields and listeners and may be called once.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class ConsultationActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only while bound; unbind nulls it before anything else, so that a second unbind
     * throws.
     */
    private ConsultationActivity target;
    /**
     * These six fields hold the clickable views only so that unbind can later remove their
     * listeners; each is set right after its lookup in the constructor.
     */
    private View view2131297368;
    private View view2131298043;
    private View view2131298042;
    private View view2131298040;
    private View view2131298041;
    private View view2131299697;

    @UiThread
    public ConsultationActivity_ViewBinding(ConsultationActivity target) {
        // Roots the lookups at the window's decor view, which requires the activity's content view
        // to be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is missing under the root or the view has another
        // class; the quoted names only appear in that error message.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.rlGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.rl_goods_discount, "field 'rlGoodsDiscount'", RelativeLayout.class);
        target.tvGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'", TextView.class);
        // The field name and the view id differ here, so renaming either must keep the other in
        // step in this lookup, the cast and unbind.
        view = Utils.findRequiredView(source, R.id.iv_goods_zkts, "field 'tc_goods_zkts' and method 'onViewClicked'");
        target.tc_goods_zkts = Utils.castView(view, R.id.iv_goods_zkts, "field 'tc_goods_zkts'", ImageView.class);
        view2131297368 = view;
        // Debounced, so several quick taps give one onViewClicked call; every click source below
        // uses the same listener form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This image is bound as a field only; unlike the one above it, it gets no listener.
        target.iv_goods_zkbj = Utils.findRequiredViewAsType(source, R.id.iv_goods_zkbj, "field 'iv_goods_zkbj'", ImageView.class);
        target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
        target.picturepaywayIvZfbimg = Utils.findRequiredViewAsType(source, R.id.picturepayway_iv_zfbimg, "field 'picturepaywayIvZfbimg'", ImageView.class);
        target.picturepaywayTvZfbtxt = Utils.findRequiredViewAsType(source, R.id.picturepayway_tv_zfbtxt, "field 'picturepaywayTvZfbtxt'", TextView.class);
        // First payment radio button; its row layout, image and text have no listener, so taps
        // that miss the button itself never reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.picturepayway_rb_zfb, "field 'picturepaywayRbZfb' and method 'onViewClicked'");
        target.picturepaywayRbZfb = Utils.castView(view, R.id.picturepayway_rb_zfb, "field 'picturepaywayRbZfb'", RadioButton.class);
        view2131298043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.picturepaywayRlZfblayout = Utils.findRequiredViewAsType(source, R.id.picturepayway_rl_zfblayout, "field 'picturepaywayRlZfblayout'", RelativeLayout.class);
        target.picturepaywayIvWeixinimg = Utils.findRequiredViewAsType(source, R.id.picturepayway_iv_weixinimg, "field 'picturepaywayIvWeixinimg'", ImageView.class);
        target.picturepaywayTvWeixintxt = Utils.findRequiredViewAsType(source, R.id.picturepayway_tv_weixintxt, "field 'picturepaywayTvWeixintxt'", TextView.class);
        // The second payment radio button is wired exactly like the first, differing only in the
        // view id passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.picturepayway_rb_weixin, "field 'picturepaywayRbWeixin' and method 'onViewClicked'");
        target.picturepaywayRbWeixin = Utils.castView(view, R.id.picturepayway_rb_weixin, "field 'picturepaywayRbWeixin'", RadioButton.class);
        view2131298042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.picturepaywayRlWeixinlayout = Utils.findRequiredViewAsType(source, R.id.picturepayway_rl_weixinlayout, "field 'picturepaywayRlWeixinlayout'", RelativeLayout.class);
        target.picturepaywayIvCurrencyimg = Utils.findRequiredViewAsType(source, R.id.picturepayway_iv_currencyimg, "field 'picturepaywayIvCurrencyimg'", ImageView.class);
        target.picturepaywayTvCurrencytxt = Utils.findRequiredViewAsType(source, R.id.picturepayway_tv_currencytxt, "field 'picturepaywayTvCurrencytxt'", TextView.class);
        // Extra text in the third option's row, giving that row four bound fields besides its
        // layout; it gets no listener.
        target.picturepaywayTvCurrencyleftmoney = Utils.findRequiredViewAsType(source, R.id.picturepayway_tv_currencyleftmoney, "field 'picturepaywayTvCurrencyleftmoney'", TextView.class);
        // The third option's radio button also sends its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.picturepayway_rb_currency, "field 'picturepaywayRbCurrency' and method 'onViewClicked'");
        target.picturepaywayRbCurrency = Utils.castView(view, R.id.picturepayway_rb_currency, "field 'picturepaywayRbCurrency'", RadioButton.class);
        view2131298040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.picturepaywayRlCurrencylayout = Utils.findRequiredViewAsType(source, R.id.picturepayway_rl_currencylayout, "field 'picturepaywayRlCurrencylayout'", RelativeLayout.class);
        target.picturepaywayIvUnionpayiconimg = Utils.findRequiredViewAsType(source, R.id.picturepayway_iv_unionpayiconimg, "field 'picturepaywayIvUnionpayiconimg'", ImageView.class);
        target.picturepaywayTvUnionpayicontxt = Utils.findRequiredViewAsType(source, R.id.picturepayway_tv_unionpayicontxt, "field 'picturepaywayTvUnionpayicontxt'", TextView.class);
        // Fourth and last payment radio button; with the three above it, all four options reach
        // the same handler, so onViewClicked must branch on the clicked id.
        view = Utils.findRequiredView(source, R.id.picturepayway_rb_unionpayicon, "field 'picturepaywayRbUnionpayicon' and method 'onViewClicked'");
        target.picturepaywayRbUnionpayicon = Utils.castView(view, R.id.picturepayway_rb_unionpayicon, "field 'picturepaywayRbUnionpayicon'", RadioButton.class);
        view2131298041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.picturepaywayRlUnionpayiconlayout = Utils.findRequiredViewAsType(source, R.id.picturepayway_rl_unionpayiconlayout, "field 'picturepaywayRlUnionpayiconlayout'", RelativeLayout.class);
        target.picturepaywayLlPicturepaywayitemlayout = Utils.findRequiredViewAsType(source, R.id.picturepayway_ll_picturepaywayitemlayout, "field 'picturepaywayLlPicturepaywayitemlayout'", LinearLayout.class);
        // The pay text is the sixth click source and shares onViewClicked with the payment buttons
        // and the image above.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131299697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ConsultationActivity target = this.target;
        // Throws on a second call or when construction never completed, before any field is
        // changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor filled, so activity code running after unbind sees
        // nulls rather than views of a discarded layout.
        target.titleBarView = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNumber = null;
        target.rlGoodsDiscount = null;
        target.tvGoodsDiscount = null;
        target.tc_goods_zkts = null;
        target.iv_goods_zkbj = null;
        target.tvGoodsTotal = null;
        target.picturepaywayIvZfbimg = null;
        target.picturepaywayTvZfbtxt = null;
        target.picturepaywayRbZfb = null;
        target.picturepaywayRlZfblayout = null;
        target.picturepaywayIvWeixinimg = null;
        target.picturepaywayTvWeixintxt = null;
        target.picturepaywayRbWeixin = null;
        target.picturepaywayRlWeixinlayout = null;
        target.picturepaywayIvCurrencyimg = null;
        target.picturepaywayTvCurrencytxt = null;
        target.picturepaywayTvCurrencyleftmoney = null;
        target.picturepaywayRbCurrency = null;
        target.picturepaywayRlCurrencylayout = null;
        target.picturepaywayIvUnionpayiconimg = null;
        target.picturepaywayTvUnionpayicontxt = null;
        target.picturepaywayRbUnionpayicon = null;
        target.picturepaywayRlUnionpayiconlayout = null;
        target.picturepaywayLlPicturepaywayitemlayout = null;
        target.tvPay = null;

        // Removes all six listeners and nulls their fields. This list must stay in step with the
        // constructor's click sources, or a remaining listener keeps the activity reachable.
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131298043.setOnClickListener(null);
        view2131298043 = null;
        view2131298042.setOnClickListener(null);
        view2131298042 = null;
        view2131298040.setOnClickListener(null);
        view2131298040 = null;
        view2131298041.setOnClickListener(null);
        view2131298041 = null;
        view2131299697.setOnClickListener(null);
        view2131299697 = null;
    }
}
