/*
 * Binds EscortCareFragment's list, refresh layout and empty-state notice from the given root view,
 * and clears them in unbind(). It has only the two-argument constructor, because a fragment has no
 * window to search.
 */
package com.garvevo.Regionalization.mine.orderService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;

public class EscortCareFragment_ViewBinding implements Unbinder {
    private EscortCareFragment target;

    @UiThread
    public EscortCareFragment_ViewBinding(EscortCareFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.baseListview = Utils.findRequiredViewAsType(source, R.id.base_listview, "field 'baseListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
        target.llNoneNotice = Utils.findRequiredViewAsType(source, R.id.ll_none_notice, "field 'llNoneNotice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EscortCareFragment target = this.target;
        // A second unbind() throws here, because the target reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseListview = null;
        target.cvSwipeLy = null;
        target.llNoneNotice = null;
    }
}
