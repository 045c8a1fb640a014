/*
 * Looks up the title bar and the recycler view in a HelpVolunteerDetailActivity's view tree and
 * stores them in its fields, then nulls both in unbind(), which may run once.
 */
package com.garvevo.Regionalization.mine.doctorOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.TitleBarView;

public class HelpVolunteerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which sets it to null and treats null as the
     * already-cleared marker.
     */
    private HelpVolunteerDetailActivity target;

    @UiThread
    public HelpVolunteerDetailActivity_ViewBinding(HelpVolunteerDetailActivity target) {
        // Searches the window's decor view, which holds the whole content, so this must run after
        // the layout is set or both required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpVolunteerDetailActivity_ViewBinding(HelpVolunteerDetailActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpVolunteerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.mRecyclerView = null;
    }
}
