/*
 * Binds OrderActivity by filling each typed field from the view tree with a type check. Clicks on
 * img_x and ivBack both go, debounced, to the activity's OnClick. unbind clears the fields and
 * both listeners, and it throws if called a second time.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * These two views have no field in the activity; the references exist only so unbind can remove
   * their listeners.
   */
  private View viewImgX;
  private View viewBack;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_x = Utils.findRequiredViewAsType(source, R.id.rl_x, "field 'rl_x'", RelativeLayout.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
    target.rl_dd = Utils.findRequiredViewAsType(source, R.id.rl_dd, "field 'rl_dd'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_x, "method 'OnClick'");
    viewImgX = view;
    // Both listeners call the same OnClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    viewBack = view;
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
    OrderActivity target = this.target;
    // A nulled target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_x = null;
    target.rgroup = null;
    target.rbAll = null;
    target.rbZS = null;
    target.rbTJ = null;
    target.rl_dd = null;
    target.pullRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewImgX.setOnClickListener(null);
    viewImgX = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
