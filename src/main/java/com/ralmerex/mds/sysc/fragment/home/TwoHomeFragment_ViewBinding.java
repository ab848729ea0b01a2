/*
 * Binds TwoHomeFragment's three view fields from the inflated layout; each lookup fails with the
 * quoted field name if the id is missing or has the wrong type. unbind clears those fields and the
 * target reference.
 */
package com.ralmerex.mds.sysc.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class TwoHomeFragment_ViewBinding implements Unbinder {
  private TwoHomeFragment target;

  @UiThread
  public TwoHomeFragment_ViewBinding(TwoHomeFragment target, View source) {
    this.target = target;

    target.recy_twohome = Utils.findRequiredViewAsType(source, R.id.recy_twohome, "field 'recy_twohome'", RecyclerView.class);
    target.floBtn = Utils.findRequiredViewAsType(source, R.id.floBtn, "field 'floBtn'", ImageView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoHomeFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_twohome = null;
    target.floBtn = null;
    target.pullRefreshLayout = null;
  }
}
