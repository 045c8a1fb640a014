/*
 * Assigns a MedicalCareDetailActivity's title bar and eight TextViews from its layout, with no
 * click handling. unbind() nulls the same fields once; a second call throws.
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

public class MedicalCareDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind(), which uses that as its cleared marker.
     */
    private MedicalCareDetailActivity target;

    @UiThread
    public MedicalCareDetailActivity_ViewBinding(MedicalCareDetailActivity target) {
        // Uses the decor view of the window, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicalCareDetailActivity_ViewBinding(MedicalCareDetailActivity target, View source) {
        // Every field is looked up as required; if one id is missing or has another view class,
        // the constructor throws and no binding object is returned.
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tvOrderOrgName = Utils.findRequiredViewAsType(source, R.id.tv_order_org_name, "field 'tvOrderOrgName'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalCareDetailActivity target = this.target;
        // Because target was nulled on the first pass, any second unbind() reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that touches them post-unbind
        // would hit a NullPointerException.
        target.titleBarView = null;
        target.tvServiceName = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvOrderPrice = null;
        target.tvOrderUser = null;
        target.tvOrderOrgName = null;
        target.tvOrderPhone = null;
        target.tvOrderCode = null;
    }
}
