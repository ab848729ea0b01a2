/*
 * Wires MainActivity's views: the constructor finds the radio group, four tab buttons and the
 * content frame under the given source view and stores them in the activity's fields. Each tab
 * button also gets a listener that forwards the clicked view to onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listeners, and it can succeed only once.
 */
package com.ralmerex.mds.sysc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's tab views; the four tab buttons route to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Each tab button is kept here as well, so unbind can still detach its listener after the
   * activity's fields are nulled.
   */
  private View viewBtnHome;
  private View viewBtnmember;
  private View viewBtnfriend;
  private View viewBtnmy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout without any of these ids fails at bind time.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", RadioButton.class);
    viewBtnHome = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view, so
    // onViewClicked can tell the four tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmember, "field 'btnmember' and method 'onViewClicked'");
    target.btnmember = Utils.castView(view, R.id.btnmember, "field 'btnmember'", RadioButton.class);
    viewBtnmember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnfriend, "field 'btnfriend' and method 'onViewClicked'");
    target.btnfriend = Utils.castView(view, R.id.btnfriend, "field 'btnfriend'", RadioButton.class);
    viewBtnfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmy, "field 'btnmy' and method 'onViewClicked'");
    target.btnmy = Utils.castView(view, R.id.btnmy, "field 'btnmy'", RadioButton.class);
    viewBtnmy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is rejected here, before it would touch listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.btnHome = null;
    target.btnmember = null;
    target.btnfriend = null;
    target.btnmy = null;
    target.flAll = null;

    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnmember.setOnClickListener(null);
    viewBtnmember = null;
    viewBtnfriend.setOnClickListener(null);
    viewBtnfriend = null;
    viewBtnmy.setOnClickListener(null);
    viewBtnmy = null;
  }
}
