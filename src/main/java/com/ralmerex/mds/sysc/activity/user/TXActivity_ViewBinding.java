/*
 * Connects the withdrawal activity's fields to the views in its layout and routes clicks on the
 * back arrow, the submit button and the description label to onViewClicked. The constructor looks
 * up every required view, casts it to the field's type and keeps the three clickable views. unbind
 * later removes their listeners and nulls every field.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

public class TXActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and a second unbind checks for
   * that and throws.
   */
  private TXActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after it has cleared
   * the activity's fields.
   */
  private View ivBackView;

  private View tvTXView;

  private View tvDesView;

  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set (initView calls
    // setContentView) or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a layout edit that
    // drops any of these ids makes the screen fail while binding.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeat taps before passing the view on, which
    // keeps quick double taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rbRed, "field 'rbRed'", RadioButton.class);
    target.rbYJ = Utils.findRequiredViewAsType(source, R.id.rbYJ, "field 'rbYJ'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tvView2, "field 'tvView2'", TextView.class);
    target.sxf = Utils.findRequiredViewAsType(source, R.id.sxf, "field 'sxf'", TextView.class);
    target.tvView3 = Utils.findRequiredViewAsType(source, R.id.tvView3, "field 'tvView3'", TextView.class);
    target.tvView4 = Utils.findRequiredViewAsType(source, R.id.tvView4, "field 'tvView4'", TextView.class);
    target.tvView5 = Utils.findRequiredViewAsType(source, R.id.tvView5, "field 'tvView5'", TextView.class);
    target.etUserAlipay = Utils.findRequiredViewAsType(source, R.id.etUserAlipay, "field 'etUserAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The submit button goes to the same onViewClicked as the back arrow, and that method tells
    // the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    tvTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tvEndPrice, "field 'tvEndPrice'", TextView.class);
    target.tvNoEndPrice = Utils.findRequiredViewAsType(source, R.id.tvNoEndPrice, "field 'tvNoEndPrice'", TextView.class);
    // The description label is the third view sharing onViewClicked; a tap on it shows the saved
    // hint only when the hint is non-empty.
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the view
    // references already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbRed = null;
    target.rbYJ = null;
    target.rgroup = null;
    target.tvState = null;
    target.tvView2 = null;
    target.sxf = null;
    target.tvView3 = null;
    target.tvView4 = null;
    target.tvView5 = null;
    target.etUserAlipay = null;
    target.etName = null;
    target.tvTX = null;
    target.tvAllPrice = null;
    target.tvEndPrice = null;
    target.tvNoEndPrice = null;
    target.tvDes = null;
    target.etPrice = null;
    target.llTop = null;
    target.llHint = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTXView.setOnClickListener(null);
    tvTXView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
  }
}
