/*
 * Connects a MarketSearchActivity to its layout through ButterKnife. The constructor looks up the
 * search box, the list and the pull-to-refresh layout and stores them in the activity's fields. It
 * then gives two clickable views debounced listeners that forward to onViewClicked. unbind
 * reverses all of this and may run only once per binding; a second call throws.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

/**
 * Binds MarketSearchActivity's views; ivBack1 and tv_search_custom route to onViewClicked.
 */
public class MarketSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses null here as its already-cleared
   * marker.
   */
  private MarketSearchActivity target;

  /**
   * These views have no field on the activity, so this binding keeps them only so unbind can
   * detach their listeners.
   */
  private View viewIvBack1;
  private View viewTv_search_custom;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // Bound only as a click target; the description names the method, so a missing id reports that
    // onViewClicked could not be wired.
    view = Utils.findRequiredView(source, R.id.ivBack1, "method 'onViewClicked'");
    viewIvBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_custom, "method 'onViewClicked'");
    viewTv_search_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that any later unbind fails at the guard above.
    this.target = null;

    target.et_search = null;
    target.recy = null;
    target.pullRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that captured the activity.
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewTv_search_custom.setOnClickListener(null);
    viewTv_search_custom = null;
  }
}
