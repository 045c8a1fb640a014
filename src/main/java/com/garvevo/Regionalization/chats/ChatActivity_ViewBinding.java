/*
 * Connects a ChatActivity to the views of its layout and later releases them. The constructor
 * looks up each view id under a root view through Butter Knife's Utils helpers and stores it in
 * the matching activity field. The close view also gets a click listener that calls the activity's
 * onViewClicked. unbind reverses this: it nulls every field it set, detaches that listener and
 * forgets the activity, so it may run only once per binding.
 */
package com.garvevo.Regionalization.chats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;
import com.garvevo.views.CircleImageView;

/**
 * Chat View Binding
 */

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared by unbind; null means the bindings
     * are already gone.
     */
    private ChatActivity target;

    /**
     * Kept apart from the activity's field so that unbind can still reach this view to remove its
     * listener after that field is nulled.
     */
    private View tvCloseBootView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Searches the window's decor view, so every id below must already be present in the
        // activity's content when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException if the id is absent or the view is not of
        // the given class. The quoted text names the field in that message, so a layout change
        // fails here at once rather than later through a null field.
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);

        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
        target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
        target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);

        target.llDZFZ = Utils.findRequiredViewAsType(source, R.id.ll_DZ_FZ, "field 'llDZFZ'", RelativeLayout.class);

        target.messageHeadPor = Utils.findRequiredViewAsType(source, R.id.message_head_por, "field 'messageHeadPor'", CircleImageView.class);
        target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
        target.tvChatSex = Utils.findRequiredViewAsType(source, R.id.tv_chat_sex, "field 'tvChatSex'", TextView.class);
        target.tvChatAge = Utils.findRequiredViewAsType(source, R.id.tv_chat_age, "field 'tvChatAge'", TextView.class);
        target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);

        // Looked up as a plain View first so that one instance can be cast into the field, kept
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_close_boot, "field 'tvCloseBoot' and method 'onViewClicked'");
        target.tvCloseBoot = Utils.castView(view, R.id.tv_close_boot, "field 'tvCloseBoot'", TextView.class);
        tvCloseBootView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.edPersonalSpecialty = Utils.findRequiredViewAsType(source, R.id.ed_personal_specialty, "field 'edPersonalSpecialty'", TextView.class);
        target.rlBoot = Utils.findRequiredViewAsType(source, R.id.rl_boot, "field 'rlBoot'", RelativeLayout.class);
        target.llFZ = Utils.findRequiredViewAsType(source, R.id.ll_FZ, "field 'llFZ'", LinearLayout.class);

        target.ciStaffd = Utils.findRequiredViewAsType(source, R.id.ci_staffd, "field 'ciStaffd'", CircleImageView.class);
        target.staffName = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staffName'", TextView.class);
        target.staffOrg = Utils.findRequiredViewAsType(source, R.id.staff_org, "field 'staffOrg'", TextView.class);
        target.staffDeop = Utils.findRequiredViewAsType(source, R.id.staff_deop, "field 'staffDeop'", TextView.class);
        target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // Reading and clearing target before nulling the fields makes a second unbind throw
        // instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.ivTitle = null;
        target.tvTitlebarRight = null;

        target.tvHours = null;
        target.tvD = null;
        target.tvS = null;

        target.llDZFZ = null;

        target.messageHeadPor = null;
        target.tvChatName = null;
        target.tvChatSex = null;
        target.tvChatAge = null;
        target.tvChatTime = null;
        target.tvCloseBoot = null;
        target.edPersonalSpecialty = null;

        target.rlBoot = null;
        target.llFZ = null;

        target.ciStaffd = null;
        target.staffName = null;
        target.staffOrg = null;
        target.staffDeop = null;
        target.llStaff = null;

        // Without this, the anonymous listener would keep holding the activity through the view
        // after unbind.
        tvCloseBootView.setOnClickListener(null);
        tvCloseBootView = null;
    }
}
