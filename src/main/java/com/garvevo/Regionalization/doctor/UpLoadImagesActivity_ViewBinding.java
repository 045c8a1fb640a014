/*
 * Binds the single RecyclerView of UpLoadImagesActivity into its mRecyclerView field. unbind
 * clears that field again. This binding sets no click listeners, so there is nothing else to undo.
 */
package com.garvevo.Regionalization.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;

/**
 * Binds the views and clicks of UpLoadImagesActivity (hand-written in the form of the committed bindings).
 */
public class UpLoadImagesActivity_ViewBinding implements Unbinder {

    private UpLoadImagesActivity target;

    @UiThread
    public UpLoadImagesActivity_ViewBinding(UpLoadImagesActivity target) {
        // Takes the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpLoadImagesActivity_ViewBinding(final UpLoadImagesActivity target, View source) {
        this.target = target;

        // Throws if recycler_view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UpLoadImagesActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
