/*
 * Binds the views of an AgencyTwoFragment layout onto the fragment's fields, and routes clicks on
 * four of them (tvPay, llPric1, llPric2, rlPay) to the fragment's single onViewClicked method. The
 * constructor looks up each view by id inside the source view. If an id is missing or the view has
 * the wrong type, the lookup fails at once, using the quoted field description. Each clickable
 * view is also kept in its own field so that unbind can detach its listener later. unbind undoes
 * everything and may run only once, with the target field acting as the guard.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

public class AgencyTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AgencyTwoFragment target;

  /**
   * Keeps the tvPay view so unbind can remove its click listener; the next three fields do the
   * same for llPric1, llPric2 and rlPay.
   */
  private View view2131297149;

  private View view2131296635;

  private View view2131296636;

  private View view2131296900;

  @UiThread
  public AgencyTwoFragment_ViewBinding(final AgencyTwoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type,
    // stored for unbind, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The description names both the field and the handler, so an error for a missing id tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131297149 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled. All four listeners forward to the same onViewClicked, which has to tell
    // the views apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tvView1, "field 'tvView1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tvMonth1, "field 'tvMonth1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPric1, "field 'llPric1' and method 'onViewClicked'");
    target.llPric1 = Utils.castView(view, R.id.llPric1, "field 'llPric1'", LinearLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tvView2, "field 'tvView2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPric2, "field 'llPric2' and method 'onViewClicked'");
    target.llPric2 = Utils.castView(view, R.id.llPric2, "field 'llPric2'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPay is bound as a field only; no listener is attached to it here.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyTwoFragment target = this.target;
    // A second call throws instead of doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.view = null;
    target.ivBack = null;
    target.llTitle = null;
    target.tvPay = null;
    target.tvView1 = null;
    target.tvPrice1 = null;
    target.tvMonth1 = null;
    target.llPric1 = null;
    target.tvView2 = null;
    target.tvPrice2 = null;
    target.tvYear = null;
    target.llPric2 = null;
    target.rlPay = null;
    target.llPay = null;

    // The anonymous listeners hold a reference to the fragment, so they are removed from the kept
    // views as well as the fields being cleared.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
