/*
 * Connects HomePageFragment's views to its fields and routes clicks on three views to its
 * onViewClicked. The constructor looks up eight fields by id and attaches a debouncing listener to
 * each of the search, wx and close views, keeping those views so unbind can detach the listeners.
 * unbind then nulls every field and may run only once.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for these three
   * views.
   */
  private View lineLaySearchView;

  private View wxView;

  private View closeView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.cateTab = Utils.findRequiredViewAsType(source, R.id.cateTab, "field 'cateTab'", TabLayout.class);
    target.bg_main = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bg_main'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.vb_view, "field 'notice_view'", ViewFlipper.class);
    target.not = Utils.findRequiredViewAsType(source, R.id.not, "field 'not'", RelativeLayout.class);
    target.lineLayTitle = Utils.findRequiredViewAsType(source, R.id.lineLayTitle, "field 'lineLayTitle'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    View view;
    // The description names the method, so a missing clickable view fails with a message pointing
    // at onViewClicked.
    view = Utils.findRequiredView(source, R.id.lineLaySearch, "method 'onViewClicked'");
    lineLaySearchView = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset,
    // then passes the view on; onViewClicked tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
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
    HomePageFragment target = this.target;
    // Fails on a second call rather than touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateTab = null;
    target.bg_main = null;
    target.vp = null;
    target.view_1 = null;
    target.notice_view = null;
    target.not = null;
    target.lineLayTitle = null;
    target.all = null;

    // Removing the listeners drops their reference to the fragment before the views themselves are
    // released.
    lineLaySearchView.setOnClickListener(null);
    lineLaySearchView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
