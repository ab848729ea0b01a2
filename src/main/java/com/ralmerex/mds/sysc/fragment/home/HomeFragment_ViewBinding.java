/*
 * Looks up HomeFragment's pull-to-refresh container, list, floating button, top bar and search
 * text in one pass and stores each into the fragment. The two clickable views are also kept here
 * so their listeners can be removed later. unbind clears the five fields, then the two listeners,
 * and throws if called a second time.
 */
package com.ralmerex.mds.sysc.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

/**
 * Binds HomeFragment's views under its root; floBtn and tvSearch route to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held apart from the fragment's floBtn and tvSearch fields, because unbind nulls those before
   * it uses these to detach the listeners.
   */
  private View viewFloBtn;
  private View viewTvSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The type check throws if the view at this id in the layout is not a PullRefreshLayout.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    viewFloBtn = view;
    // Both listeners forward to the same onViewClicked, so the fragment tells the floating button
    // from the search text by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.review = null;
    target.floBtn = null;
    target.llTop = null;
    target.tvSearch = null;

    viewFloBtn.setOnClickListener(null);
    viewFloBtn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
