/*
 * Connects AllEvaluationActivity's swipe layout and recycler view fields to the views with the
 * matching ids under a given root, and clears those fields again in unbind.
 */
package com.garvevo.Regionalization.doctor.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;

public class AllEvaluationActivity_ViewBinding implements Unbinder {
    private AllEvaluationActivity target;

    @UiThread
    public AllEvaluationActivity_ViewBinding(AllEvaluationActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required-view lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllEvaluationActivity_ViewBinding(AllEvaluationActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_evaluation, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEvaluationActivity target = this.target;
        // A second unbind call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
