/*
 * Connects PotDesActivity's view fields to views found under a root view, and routes clicks on the
 * back view and tvTI to target.onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. The two clickable views are kept in private fields so unbind can
 * remove their listeners. unbind clears every bound field on the target, and a second call throws.
 */
package com.ralmerex.mds.sysc.activity.user;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class PotDesActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. A null value means the bindings are already cleared.
   */
  private PotDesActivity target;

  /**
   * Clickable back view, and below it tvTI, saved so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View view2131296547;

  private View view2131297178;

  @UiThread
  public PotDesActivity_ViewBinding(PotDesActivity target) {
    // All ids, including the radio buttons and the refresh layout, must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PotDesActivity_ViewBinding(final PotDesActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Looked up as a View first so the same instance can be cast into ivBack, stored, and given a
    // listener. A missing id throws with the quoted field named.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296547 = view;
    // Repeated clicks in quick succession are suppressed, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbYuE = Utils.findRequiredViewAsType(source, R.id.rbYuE, "field 'rbYuE'", RadioButton.class);
    target.rbSY = Utils.findRequiredViewAsType(source, R.id.rbSY, "field 'rbSY'", RadioButton.class);
    target.rbYJC = Utils.findRequiredViewAsType(source, R.id.rbYJC, "field 'rbYJC'", RadioButton.class);
    target.rbTX = Utils.findRequiredViewAsType(source, R.id.rbTX, "field 'rbTX'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
    target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tvRedPrice, "field 'tvRedPrice'", TextView.class);
    target.tvTXPrice = Utils.findRequiredViewAsType(source, R.id.tvTXPrice, "field 'tvTXPrice'", TextView.class);
    // tvTI follows the same pattern as the back view because PotDesActivity handles its click too.
    view = Utils.findRequiredView(source, R.id.tvTI, "field 'tvTI' and method 'onViewClicked'");
    target.tvTI = Utils.castView(view, R.id.tvTI, "field 'tvTI'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PotDesActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbYuE = null;
    target.rbSY = null;
    target.rbYJC = null;
    target.rbTX = null;
    target.rgroup = null;
    target.tvHint = null;
    target.tvPrice = null;
    target.llOne = null;
    target.tvRedPrice = null;
    target.tvTXPrice = null;
    target.tvTI = null;
    target.llTwo = null;
    target.recyc = null;
    target.pullRefreshLayout = null;

    // Listeners are detached through the saved views, since the target's own fields were just
    // cleared.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
  }
}
