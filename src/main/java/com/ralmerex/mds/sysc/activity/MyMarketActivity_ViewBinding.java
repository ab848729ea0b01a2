/*
 * Binds MyMarketActivity by finding the view with id ivBack and sending its clicks, debounced, to
 * the activity's onClick. unbind removes that listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity gets no field for this view.
   */
  private View viewClick;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
