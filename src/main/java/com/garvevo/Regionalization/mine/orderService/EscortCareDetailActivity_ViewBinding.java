/*
 * Finds the title bar and nine TextViews of an EscortCareDetailActivity and assigns them to its
 * fields, then nulls them again in unbind(). There are no listeners, so binding is only lookup and
 * assignment. Each id must exist in the layout with the expected type, or construction throws.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class EscortCareDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind(); a null value means the bindings are
     * gone.
     */
    private EscortCareDetailActivity target;

    @UiThread
    public EscortCareDetailActivity_ViewBinding(EscortCareDetailActivity target) {
        // Takes the window's decor view as the root, so it is valid only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EscortCareDetailActivity_ViewBinding(EscortCareDetailActivity target, View source) {
        // Each lookup is required; the quoted description appears in the exception if the view is
        // absent or not of the requested class.
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tvOrderHospital = Utils.findRequiredViewAsType(source, R.id.tv_order_hospital, "field 'tvOrderHospital'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderUserService = Utils.findRequiredViewAsType(source, R.id.tv_order_user_service, "field 'tvOrderUserService'", TextView.class);
        target.tvOrderServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_service_phone, "field 'tvOrderServicePhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EscortCareDetailActivity target = this.target;
        // Guards against a second unbind(): the first call already nulled target, so a repeat
        // throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even if the activity object lives
        // on.
        target.titleBarView = null;
        target.tvServiceName = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvOrderPrice = null;
        target.tvOrderUser = null;
        target.tvOrderHospital = null;
        target.tvOrderDate = null;
        target.tvOrderUserService = null;
        target.tvOrderServicePhone = null;
    }
}
