/*
 * Looks up the three views of a PhoneFragment layout by id under the given root view and stores
 * them in the fragment's fields, then nulls them on unbind. Each lookup throws if its id is
 * missing or the view has another type. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class PhoneFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null after unbind, which is what the repeat check tests.
     */
    private PhoneFragment target;

    @UiThread
    public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
        this.target = target;

        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners are bound here, so only the field references need clearing.
        target.baseListview = null;
        target.cvSwipeLy = null;
        target.llNoneNotice = null;
    }
}
