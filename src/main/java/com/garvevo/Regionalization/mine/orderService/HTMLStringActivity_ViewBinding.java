/*
 * Binds HTMLStringActivity's title bar and HTML text view into its fields and clears them on
 * unbind(). The activity is the only consumer of these fields.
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

public class HTMLStringActivity_ViewBinding implements Unbinder {
    private HTMLStringActivity target;

    @UiThread
    public HTMLStringActivity_ViewBinding(HTMLStringActivity target) {
        // This overload searches the window's decor view, so it needs the activity's content view
        // to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HTMLStringActivity_ViewBinding(HTMLStringActivity target, View source) {
        this.target = target;

        // The lookup throws with the quoted field name if the view is missing or not a
        // TitleBarView.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.htmlString = Utils.findRequiredViewAsType(source, R.id.html_string, "field 'htmlString'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HTMLStringActivity target = this.target;
        // Calling unbind() twice throws here, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.htmlString = null;
    }
}
