/*
 * Looks up an InoculationDetailActivity's title bar and eight TextViews, including tvTime and
 * tvTx, and stores them in its fields. Nothing is clickable here. unbind() clears them once and
 * throws on a second call.
 */
package com.garvevo.Regionalization.mine.orderService.present;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class InoculationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind(); that null is what makes a second unbind() throw.
     */
    private InoculationDetailActivity target;

    @UiThread
    public InoculationDetailActivity_ViewBinding(InoculationDetailActivity target) {
        // Passes the window's decor view as the search root, so the activity's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InoculationDetailActivity_ViewBinding(InoculationDetailActivity target, View source) {
        // Each required lookup throws if its id is absent or the view is not of the requested
        // class, so the layout must hold every id listed below.
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_service_phone, "field 'tvOrderServicePhone'", TextView.class);
        target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InoculationDetailActivity target = this.target;
        // Throws instead of silently passing when bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are null from here on, so any later update through them would
        // fail.
        target.titleBarView = null;
        target.tvServiceName = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvOrderPrice = null;
        target.tvOrderUser = null;
        target.tvTime = null;
        target.tvOrderServicePhone = null;
        target.tvTx = null;
    }
}
