/*
 * The constructor looks up each view by id, casts it to the declared type and assigns it to
 * SetActivity's field. The clickable views are also kept here, so unbind can later detach their
 * listeners. unbind may run once; it clears all thirteen fields on the activity and the private
 * references held here.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

/**
 * Binds SetActivity's views; the eight clickable views route to onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SetActivity target;

  /**
   * Private references to the clicked views, kept only so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View viewIvBack;
  private View viewLlCopy;
  private View viewIvOnOff;
  private View viewTvAbout;
  private View viewTvExit;
  private View viewLlCaChe;
  private View viewTvShare;
  private View viewLlAlipay;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With no view given, the activity's decor view is searched, which covers the whole content
    // layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description text when the id is
    // missing from the layout. A removed or renamed view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved past the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one step and is not remembered here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCopy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.llCopy, "field 'llCopy'", LinearLayout.class);
    viewLlCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNum and llAll have no click method, so only their fields are set.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivOnOff, "field 'ivOnOff' and method 'onViewClicked'");
    target.ivOnOff = Utils.castView(view, R.id.ivOnOff, "field 'ivOnOff'", ImageView.class);
    viewIvOnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCaChe, "field 'llCaChe' and method 'onViewClicked'");
    target.llCaChe = Utils.castView(view, R.id.llCaChe, "field 'llCaChe'", LinearLayout.class);
    viewLlCaChe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    // llAlipay is cast to TextView, so the view with this id must be a TextView or a subclass of
    // it.
    target.llAlipay = Utils.castView(view, R.id.llAlipay, "field 'llAlipay'", TextView.class);
    viewLlAlipay = view;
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
    SetActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llCopy = null;
    target.tvNum = null;
    target.llAll = null;
    target.ivOnOff = null;
    target.tvVersion = null;
    target.tvAbout = null;
    target.tvExit = null;
    target.tvCache = null;
    target.llCaChe = null;
    target.tvShare = null;
    target.llAlipay = null;

    // Listeners are removed because each anonymous listener captures target; left in place, they
    // would keep the activity reachable through its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCopy.setOnClickListener(null);
    viewLlCopy = null;
    viewIvOnOff.setOnClickListener(null);
    viewIvOnOff = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewLlCaChe.setOnClickListener(null);
    viewLlCaChe = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
  }
}
