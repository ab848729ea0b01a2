/*
 * Attaches SystemNotificationActivity to its layout. Seven views are stored as typed fields. Only
 * ivBack gets a debounced listener, held by this binding, that forwards to OnClick. unbind clears
 * the fields and the listener once; a repeat call throws.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

/**
 * Binds SystemNotificationActivity's views; ivBack routes to OnClick.
 */
public class SystemNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind depends on it.
   */
  private SystemNotificationActivity target;

  /**
   * ivBack has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View viewIvBack;

  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    // Looks up views under the decor view, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationActivity_ViewBinding(final SystemNotificationActivity target, View source) {
    this.target = target;

    View view;
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rc_sys = Utils.findRequiredViewAsType(source, R.id.rc_sys, "field 'rc_sys'", RecyclerView.class);
    // rgroup and its buttons rbZS and rbAll are bound without listeners; this binding wires no
    // check-change handling.
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.right_txt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'right_txt'", TextView.class);
    // Bound only for the click; the description names the method, so a missing id reports that
    // OnClick could not be wired.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the guard.
    this.target = null;

    target.pullRefreshLayout = null;
    target.tvTitle = null;
    target.rc_sys = null;
    target.rgroup = null;
    target.rbZS = null;
    target.rbAll = null;
    target.right_txt = null;

    // Removing the listener drops the anonymous class that captured the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
