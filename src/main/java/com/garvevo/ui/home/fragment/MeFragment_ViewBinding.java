/*
 * Butter Knife binding for the profile tab. The constructor looks up four display-only views and
 * twenty-one clickable rows by id in the inflated view. Eighteen of the rows are also stored in
 * fragment fields, three are only wired for clicks, and every row sends its click to the
 * fragment's single onViewClicked method. Each clickable view is also kept in a field of this
 * binding, because unbind needs it to detach the listener after the fragment's own fields are
 * cleared. unbind may be called only once.
 */
package com.garvevo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvevo.R;

/**
 * Butter Knife binder for MeFragment. It fills the fragment's view fields, routes the clickable
 * rows to onViewClicked, and undoes both in unbind.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MeFragment target;

  /**
   * One field per clickable row, holding the raw View the listener was set on. unbind uses these
   * to remove listeners, including on the three rows the fragment has no field for.
   */
  private View view_mymain_userimglayout;
  private View view_mymain_mydoctorlayout;
  private View view_mymain_myfriendslayout;
  private View view_mymain_healthmanagementlayout;
  private View view_mymain_checkreportlayout;
  private View view_mymain_myidcardlayout;
  private View view_mymain_activecenterlayout;
  private View view_mymain_regcalllayout;
  private View view_mymain_myorderslayout;
  private View view_mymain_consultrecordlayout;
  private View view_mymain_regrecordlayout;
  private View view_mymain_cardcenterlayout;
  private View view_mymain_currencylayout;
  private View view_mymain_messagelayout;
  private View view_mymain_mycollectionlayout;
  private View view_mymain_addresslayout;
  private View view_mymain_helpandopinionlayout;
  private View view_mymain_systemsetlayout;
  private View view_mymain_outpatientpaymentlayout;
  private View view_mymain_myevaluatelayout;
  private View view_mymain_consumerecordlayout;

  /**
   * target is final because each anonymous listener below captures it; the listeners keep calling
   * this fragment until unbind removes them.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable row: first found as a plain View, then cast into the fragment's
    // field.
    View view;
    // These four views take no clicks, so findRequiredViewAsType finds and casts in one step. It
    // throws if the id is absent or the view is not of the requested class.
    target.mymainUserimg = Utils.findRequiredViewAsType(source, R.id.mymain_userimg, "field 'mymainUserimg'", ImageView.class);
    target.mymainUsername = Utils.findRequiredViewAsType(source, R.id.mymain_username, "field 'mymainUsername'", TextView.class);
    target.mymainMessageimgnumber = Utils.findRequiredViewAsType(source, R.id.mymain_messageimgnumber, "field 'mymainMessageimgnumber'", TextView.class);
    target.mymainMemberimg = Utils.findRequiredViewAsType(source, R.id.mymain_memberimg, "field 'mymainMemberimg'", ImageView.class);
    // The description names both the field and onViewClicked, so a missing id reports which
    // binding needed it. castView then throws if the found view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.mymain_userimglayout, "field 'mymainUserimglayout' and method 'onViewClicked'");
    target.mymainUserimglayout = Utils.castView(view, R.id.mymain_userimglayout, "field 'mymainUserimglayout'", RelativeLayout.class);
    // Saved before the listener is attached, so unbind can still reach this exact view after the
    // fragment's field is nulled.
    view_mymain_userimglayout = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced row, until
    // a re-enable posted to the main thread runs. A quick double tap therefore calls onViewClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so onViewClicked must tell the rows apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    // The doctor row keeps the same find, cast, save and listen order as the user image row. A
    // missing mymain_mydoctorlayout id makes construction throw before any later row is bound.
    view = Utils.findRequiredView(source, R.id.mymain_mydoctorlayout, "field 'mymainMydoctorlayout' and method 'onViewClicked'");
    target.mymainMydoctorlayout = Utils.castView(view, R.id.mymain_mydoctorlayout, "field 'mymainMydoctorlayout'", RelativeLayout.class);
    view_mymain_mydoctorlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_myfriendslayout, "field 'mymainMyfriendslayout' and method 'onViewClicked'");
    target.mymainMyfriendslayout = Utils.castView(view, R.id.mymain_myfriendslayout, "field 'mymainMyfriendslayout'", RelativeLayout.class);
    view_mymain_myfriendslayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows are bound one by one in this fixed order. If one lookup throws, the rows above it
    // already have fields and listeners set, while the rest stay null.
    view = Utils.findRequiredView(source, R.id.mymain_healthmanagementlayout, "field 'mymainHealthmanagementlayout' and method 'onViewClicked'");
    target.mymainHealthmanagementlayout = Utils.castView(view, R.id.mymain_healthmanagementlayout, "field 'mymainHealthmanagementlayout'", RelativeLayout.class);
    view_mymain_healthmanagementlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_checkreportlayout, "field 'mymainCheckreportlayout' and method 'onViewClicked'");
    target.mymainCheckreportlayout = Utils.castView(view, R.id.mymain_checkreportlayout, "field 'mymainCheckreportlayout'", RelativeLayout.class);
    view_mymain_checkreportlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_myidcardlayout, "field 'mymainMyidcardlayout' and method 'onViewClicked'");
    target.mymainMyidcardlayout = Utils.castView(view, R.id.mymain_myidcardlayout, "field 'mymainMyidcardlayout'", RelativeLayout.class);
    view_mymain_myidcardlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row reuses the same local view variable, so the view_ field assignment must happen
    // before the next lookup overwrites view.
    view = Utils.findRequiredView(source, R.id.mymain_activecenterlayout, "field 'mymainActivecenterlayout' and method 'onViewClicked'");
    target.mymainActivecenterlayout = Utils.castView(view, R.id.mymain_activecenterlayout, "field 'mymainActivecenterlayout'", RelativeLayout.class);
    view_mymain_activecenterlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_regcalllayout, "field 'mymainRegcalllayout' and method 'onViewClicked'");
    target.mymainRegcalllayout = Utils.castView(view, R.id.mymain_regcalllayout, "field 'mymainRegcalllayout'", RelativeLayout.class);
    view_mymain_regcalllayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_myorderslayout, "field 'mymainMyorderslayout' and method 'onViewClicked'");
    target.mymainMyorderslayout = Utils.castView(view, R.id.mymain_myorderslayout, "field 'mymainMyorderslayout'", RelativeLayout.class);
    view_mymain_myorderslayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row gets its own listener instance; all of them do the same thing, and only the view
    // they are attached to differs.
    view = Utils.findRequiredView(source, R.id.mymain_consultrecordlayout, "field 'mymainConsultrecordlayout' and method 'onViewClicked'");
    target.mymainConsultrecordlayout = Utils.castView(view, R.id.mymain_consultrecordlayout, "field 'mymainConsultrecordlayout'", RelativeLayout.class);
    view_mymain_consultrecordlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_regrecordlayout, "field 'mymainRegrecordlayout' and method 'onViewClicked'");
    target.mymainRegrecordlayout = Utils.castView(view, R.id.mymain_regrecordlayout, "field 'mymainRegrecordlayout'", RelativeLayout.class);
    view_mymain_regrecordlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_cardcenterlayout, "field 'mymainCardcenterlayout' and method 'onViewClicked'");
    target.mymainCardcenterlayout = Utils.castView(view, R.id.mymain_cardcenterlayout, "field 'mymainCardcenterlayout'", RelativeLayout.class);
    view_mymain_cardcenterlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a row needs four matching edits: the lookup here, a view_ field, the field reset in
    // unbind and the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.mymain_currencylayout, "field 'mymainCurrencylayout' and method 'onViewClicked'");
    target.mymainCurrencylayout = Utils.castView(view, R.id.mymain_currencylayout, "field 'mymainCurrencylayout'", RelativeLayout.class);
    view_mymain_currencylayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message row is bound like the rest; the mymainMessageimgnumber TextView bound at the top
    // is a separate, non-clickable field.
    view = Utils.findRequiredView(source, R.id.mymain_messagelayout, "field 'mymainMessagelayout' and method 'onViewClicked'");
    target.mymainMessagelayout = Utils.castView(view, R.id.mymain_messagelayout, "field 'mymainMessagelayout'", RelativeLayout.class);
    view_mymain_messagelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_mycollectionlayout, "field 'mymainMycollectionlayout' and method 'onViewClicked'");
    target.mymainMycollectionlayout = Utils.castView(view, R.id.mymain_mycollectionlayout, "field 'mymainMycollectionlayout'", RelativeLayout.class);
    view_mymain_mycollectionlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field name must match the layout and MeFragment exactly, or the lookup throws
    // at runtime.
    view = Utils.findRequiredView(source, R.id.mymain_addresslayout, "field 'mymainAddresslayout' and method 'onViewClicked'");
    target.mymainAddresslayout = Utils.castView(view, R.id.mymain_addresslayout, "field 'mymainAddresslayout'", RelativeLayout.class);
    view_mymain_addresslayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_helpandopinionlayout, "field 'mymainHelpandopinionlayout' and method 'onViewClicked'");
    target.mymainHelpandopinionlayout = Utils.castView(view, R.id.mymain_helpandopinionlayout, "field 'mymainHelpandopinionlayout'", RelativeLayout.class);
    view_mymain_helpandopinionlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eighteen rows that also fill a fragment field.
    view = Utils.findRequiredView(source, R.id.mymain_systemsetlayout, "field 'mymainSystemsetlayout' and method 'onViewClicked'");
    target.mymainSystemsetlayout = Utils.castView(view, R.id.mymain_systemsetlayout, "field 'mymainSystemsetlayout'", RelativeLayout.class);
    view_mymain_systemsetlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three remaining rows have no fragment field. findRequiredView still requires the id, but
    // no cast is done, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.mymain_outpatientpaymentlayout, "method 'onViewClicked'");
    // This view_ field is the only reference kept to the row, so it is what lets unbind detach the
    // listener.
    view_mymain_outpatientpaymentlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_myevaluatelayout, "method 'onViewClicked'");
    view_mymain_myevaluatelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mymain_consumerecordlayout, "method 'onViewClicked'");
    view_mymain_consumerecordlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears the fragment's fields first, then removes each row's listener
   * and drops this binding's references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled right away and still be used for the resets
    // below.
    MeFragment target = this.target;
    // A null target means unbind already ran; the binding cannot be reused or unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fragment view fields are reset here, in a different order from binding. The
    // order has no effect because each line only writes null.
    target.mymainUserimg = null;
    target.mymainMydoctorlayout = null;
    target.mymainMyfriendslayout = null;
    target.mymainHealthmanagementlayout = null;
    target.mymainCheckreportlayout = null;
    target.mymainMyidcardlayout = null;
    target.mymainActivecenterlayout = null;
    target.mymainRegcalllayout = null;
    target.mymainMyorderslayout = null;
    target.mymainConsultrecordlayout = null;
    target.mymainRegrecordlayout = null;
    target.mymainCardcenterlayout = null;
    target.mymainCurrencylayout = null;
    target.mymainMessagelayout = null;
    target.mymainMycollectionlayout = null;
    target.mymainAddresslayout = null;
    target.mymainHelpandopinionlayout = null;
    target.mymainSystemsetlayout = null;
    // The display-only fields and the user image row are cleared after the other rows. Any field
    // added to the constructor must also be listed here.
    target.mymainUsername = null;
    target.mymainMessageimgnumber = null;
    target.mymainUserimglayout = null;
    target.mymainMemberimg = null;

    // Listeners are removed through this binding's saved views, not the fragment's fields, which
    // are already null at this point.
    view_mymain_userimglayout.setOnClickListener(null);
    view_mymain_userimglayout = null;
    view_mymain_mydoctorlayout.setOnClickListener(null);
    view_mymain_mydoctorlayout = null;
    view_mymain_myfriendslayout.setOnClickListener(null);
    view_mymain_myfriendslayout = null;
    view_mymain_healthmanagementlayout.setOnClickListener(null);
    view_mymain_healthmanagementlayout = null;
    view_mymain_checkreportlayout.setOnClickListener(null);
    view_mymain_checkreportlayout = null;
    view_mymain_myidcardlayout.setOnClickListener(null);
    view_mymain_myidcardlayout = null;
    view_mymain_activecenterlayout.setOnClickListener(null);
    view_mymain_activecenterlayout = null;
    view_mymain_regcalllayout.setOnClickListener(null);
    view_mymain_regcalllayout = null;
    view_mymain_myorderslayout.setOnClickListener(null);
    view_mymain_myorderslayout = null;
    view_mymain_consultrecordlayout.setOnClickListener(null);
    view_mymain_consultrecordlayout = null;
    view_mymain_regrecordlayout.setOnClickListener(null);
    view_mymain_regrecordlayout = null;
    view_mymain_cardcenterlayout.setOnClickListener(null);
    view_mymain_cardcenterlayout = null;
    view_mymain_currencylayout.setOnClickListener(null);
    view_mymain_currencylayout = null;
    view_mymain_messagelayout.setOnClickListener(null);
    view_mymain_messagelayout = null;
    view_mymain_mycollectionlayout.setOnClickListener(null);
    view_mymain_mycollectionlayout = null;
    view_mymain_addresslayout.setOnClickListener(null);
    view_mymain_addresslayout = null;
    view_mymain_helpandopinionlayout.setOnClickListener(null);
    view_mymain_helpandopinionlayout = null;
    view_mymain_systemsetlayout.setOnClickListener(null);
    view_mymain_systemsetlayout = null;
    // The three click-only rows can be reached only through their view_ fields.
    view_mymain_outpatientpaymentlayout.setOnClickListener(null);
    view_mymain_outpatientpaymentlayout = null;
    view_mymain_myevaluatelayout.setOnClickListener(null);
    view_mymain_myevaluatelayout = null;
    view_mymain_consumerecordlayout.setOnClickListener(null);
    view_mymain_consumerecordlayout = null;
  }
}
