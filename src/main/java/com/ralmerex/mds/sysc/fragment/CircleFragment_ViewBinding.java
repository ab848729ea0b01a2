/*
 * Connects the views of a CircleFragment's layout to that fragment's fields, and later disconnects
 * them. The constructor finds each id under the given root view and writes it to the matching
 * field, with a type check for every field except view. unbind sets the same fields back to null
 * and releases the fragment, so it must run once, after the constructor.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // A missing id throws at once, with the quoted field name in the error text; the typed lookups
    // below also throw when the view is of another class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.floBtn = Utils.findRequiredViewAsType(source, R.id.floBtn, "field 'floBtn'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.rbBK = Utils.findRequiredViewAsType(source, R.id.rbBK, "field 'rbBK'", RadioButton.class);
    target.rbXC = Utils.findRequiredViewAsType(source, R.id.rbXC, "field 'rbXC'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.llAll = null;
    target.llTitle = null;
    target.rbBK = null;
    target.rbXC = null;
    target.rgroup = null;
  }
}
