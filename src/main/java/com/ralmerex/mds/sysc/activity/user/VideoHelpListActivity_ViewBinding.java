package com.ralmerex.mds.sysc.activity.user;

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
 * Connects the help-video activity's fields to views in its layout and routes back-arrow taps to
 * onViewClicked. unbind clears those fields and removes the click listener, and a second call
 * throws.
 */
public class VideoHelpListActivity_ViewBinding implements Unbinder {
  private VideoHelpListActivity target;

  private View ivBackView;

  @UiThread
  public VideoHelpListActivity_ViewBinding(VideoHelpListActivity target) {
    // Finds views under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHelpListActivity_ViewBinding(final VideoHelpListActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener filters rapid repeat taps, so one quick double tap doesn't call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    // pullRefreshLayout and llAll are required: llAll anchors the share popup, and the refresh
    // layout must exist before initRecyclerView sets it up.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHelpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.recyc = null;
    target.llAll = null;
    target.pullRefreshLayout = null;

    // The back view is kept as a field so its listener can be removed here after the activity's
    // own reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
