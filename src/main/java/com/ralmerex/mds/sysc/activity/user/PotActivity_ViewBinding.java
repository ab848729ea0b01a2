/*
 * Connects PotActivity's view fields to views found under a root view, and sends clicks on seven
 * of those views to target.onViewClicked. The one-argument constructor uses the activity's window
 * decor view as that root. Each clickable view is also kept in a private field of this binding.
 * unbind then clears the target's references and detaches those click listeners. After unbind the
 * binding is spent, and a second unbind throws.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

/**
 * Holds the target until unbind, and keeps each clickable view so its listener can still be
 * removed after the target's own fields have been nulled.
 */
public class PotActivity_ViewBinding implements Unbinder {
  private PotActivity target;

  /**
   * Clickable back view saved for unbind. The six fields below play the same role for the other
   * clickable views.
   */
  private View view2131296547;

  private View view2131297091;

  private View view2131297215;

  private View view2131297087;

  private View view2131297090;

  private View view2131297214;

  private View view2131297219;

  @UiThread
  public PotActivity_ViewBinding(PotActivity target) {
    // Every bound id must exist somewhere in the activity's window, because lookups start from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PotActivity_ViewBinding(final PotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent, so a layout without
    // any of these views fails here instead of leaving a null field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Looked up as a plain View first because the same view both fills ivBack and receives the
    // click listener, and it is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296547 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are cast directly and not kept by the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCXG, "field 'tvCXG' and method 'onViewClicked'");
    target.tvCXG = Utils.castView(view, R.id.tvCXG, "field 'tvCXG'", TextView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYJ, "field 'tvYJ' and method 'onViewClicked'");
    target.tvYJ = Utils.castView(view, R.id.tvYJ, "field 'tvYJ'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCPrice = Utils.findRequiredViewAsType(source, R.id.tvCPrice, "field 'tvCPrice'", TextView.class);
    target.tvCShouYi = Utils.findRequiredViewAsType(source, R.id.tvCShouYi, "field 'tvCShouYi'", TextView.class);
    target.tvCYuE = Utils.findRequiredViewAsType(source, R.id.tvCYuE, "field 'tvCYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCDes, "field 'tvCDes' and method 'onViewClicked'");
    target.tvCDes = Utils.castView(view, R.id.tvCDes, "field 'tvCDes'", TextView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCTX, "field 'tvCTX' and method 'onViewClicked'");
    target.tvCTX = Utils.castView(view, R.id.tvCTX, "field 'tvCTX'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYPrice = Utils.findRequiredViewAsType(source, R.id.tvYPrice, "field 'tvYPrice'", TextView.class);
    target.tvYSHouYi = Utils.findRequiredViewAsType(source, R.id.tvYSHouYi, "field 'tvYSHouYi'", TextView.class);
    target.tvYYuE = Utils.findRequiredViewAsType(source, R.id.tvYYuE, "field 'tvYYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYDes, "field 'tvYDes' and method 'onViewClicked'");
    target.tvYDes = Utils.castView(view, R.id.tvYDes, "field 'tvYDes'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYTX, "field 'tvYTX' and method 'onViewClicked'");
    target.tvYTX = Utils.castView(view, R.id.tvYTX, "field 'tvYTX'", TextView.class);
    view2131297219 = view;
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
    PotActivity target = this.target;
    // A cleared target marks an already-unbound binding, so a second call fails instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCXG = null;
    target.tvYJ = null;
    target.tvCPrice = null;
    target.tvCShouYi = null;
    target.tvCYuE = null;
    target.tvCDes = null;
    target.tvCTX = null;
    target.tvYPrice = null;
    target.tvYSHouYi = null;
    target.tvYYuE = null;
    target.tvYDes = null;
    target.tvYTX = null;

    // Listeners are removed through the saved views because target.ivBack and the other fields are
    // already null at this point.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
