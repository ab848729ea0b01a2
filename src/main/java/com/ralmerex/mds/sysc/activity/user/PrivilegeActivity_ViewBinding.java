/*
 * Binds views from the activity's window into PrivilegeActivity's fields and routes clicks on
 * ivBack and tvAgency1 to the activity's onViewClicked. The constructor performs all lookups and
 * listener wiring up front, so the layout must already be set on the activity. The class keeps the
 * target plus the two clickable views as shared state, so that unbind can later null every bound
 * field and detach both listeners. unbind may run only once per binding, and a second call throws.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a null value marks the
   * bindings as already cleared.
   */
  private PrivilegeActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed on this view.
   */
  private View ivBackView;
  private View tvAgency1View;

  @UiThread
  public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be present anywhere
    // in the content view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeActivity_ViewBinding(final PrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent; the description string names both the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only populate fields and get no listener; findRequiredViewAsType throws if a
    // view is missing or is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdvHead, "field 'sdvHead'", SimpleDraweeView.class);
    target.ivHG = Utils.findRequiredViewAsType(source, R.id.ivHG, "field 'ivHG'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ivCricle1 = Utils.findRequiredViewAsType(source, R.id.ivCricle1, "field 'ivCricle1'", ImageView.class);
    target.ivCricle2 = Utils.findRequiredViewAsType(source, R.id.ivCricle2, "field 'ivCricle2'", ImageView.class);
    target.ivCricle3 = Utils.findRequiredViewAsType(source, R.id.ivCricle3, "field 'ivCricle3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAgency1, "field 'tvAgency1' and method 'onViewClicked'");
    target.tvAgency1 = Utils.castView(view, R.id.tvAgency1, "field 'tvAgency1'", TextView.class);
    tvAgency1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View, with no cast.
    target.llOne = Utils.findRequiredView(source, R.id.llOne, "field 'llOne'");
    target.llTwO = Utils.findRequiredView(source, R.id.llTwO, "field 'llTwO'");
    target.llThree = Utils.findRequiredView(source, R.id.llThree, "field 'llThree'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivDJ = Utils.findRequiredViewAsType(source, R.id.ivDJ, "field 'ivDJ'", ImageView.class);
    target.ivDJ2 = Utils.findRequiredViewAsType(source, R.id.ivDJ2, "field 'ivDJ2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to detach listeners from views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.sdvHead = null;
    target.ivHG = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvState = null;
    target.ll1 = null;
    target.tvNum = null;
    target.ll2 = null;
    target.ivCricle1 = null;
    target.ivCricle2 = null;
    target.ivCricle3 = null;
    target.tvAgency1 = null;
    target.llOne = null;
    target.llTwO = null;
    target.llThree = null;
    target.progressBar = null;
    target.ivDJ = null;
    target.ivDJ2 = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgency1View.setOnClickListener(null);
    tvAgency1View = null;
  }
}
