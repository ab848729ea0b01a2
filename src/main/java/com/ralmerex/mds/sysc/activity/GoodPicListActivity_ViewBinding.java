/*
 * Binds GoodPicListActivity's back icon, list, title, a plain view and the title bar into the
 * activity's fields, and routes back-icon clicks to the no-argument onViewClicked. unbind nulls
 * those five fields and the back listener, and it throws if the bindings were already cleared.
 */
package com.ralmerex.mds.sysc.activity;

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

import com.ralmerex.mds.sysc.R;

/**
 * Binds GoodPicListActivity's views; ivBack calls onViewClicked().
 */
public class GoodPicListActivity_ViewBinding implements Unbinder {
  private GoodPicListActivity target;

  private View viewIvBack;

  @UiThread
  public GoodPicListActivity_ViewBinding(GoodPicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPicListActivity_ViewBinding(final GoodPicListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ivBack id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this onViewClicked takes no argument; ivBack is its only caller
        // here.
        target.onViewClicked();
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recy = null;
    target.tvTitle = null;
    target.view = null;
    target.llTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
