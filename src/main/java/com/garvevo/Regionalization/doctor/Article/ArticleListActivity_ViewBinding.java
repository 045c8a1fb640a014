/*
 * Binds the title bar, the article ListView and the RefreshLayout of ArticleListActivity from a
 * source view. No click listeners are bound. unbind sets all three fields back to null and throws
 * if it is called again.
 */
package com.garvevo.Regionalization.doctor.Article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.RefreshLayout;
import com.garvevo.views.TitleBarView;

/**
 * Binds the views and clicks of ArticleListActivity (hand-written in the form of the committed bindings).
 */
public class ArticleListActivity_ViewBinding implements Unbinder {

    private ArticleListActivity target;

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        // This searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so all three
        // views must be in the layout.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.articleListview = Utils.findRequiredViewAsType(source, R.id.article_listview, "field 'articleListview'", ListView.class);
        target.cvSwipeLy = Utils.findRequiredViewAsType(source, R.id.cv_swipe_ly, "field 'cvSwipeLy'", RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleListActivity target = this.target;
        // After the first unbind target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.articleListview = null;
        target.cvSwipeLy = null;
    }
}
