/*
 * Binds the views of an AppFragment layout onto its fields, and routes clicks on iv_del, ivBack
 * and tvSearch to the fragment's onViewClicked. Each lookup is by id inside the source view and
 * fails at once, naming the field, when an id is missing or has the wrong type. The three
 * clickable views are kept in their own fields so unbind can detach their listeners. unbind clears
 * every bound field and may run only once.
 */
package com.ralmerex.mds.sysc.fragment;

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

public class AppFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already released.
   */
  private AppFragment target;

  /**
   * Keeps the iv_del view for unbind; the next two fields keep ivBack and tvSearch.
   */
  private View view2131296578;

  private View view2131296547;

  private View view2131297165;

  @UiThread
  public AppFragment_ViewBinding(final AppFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found, cast to the field type, stored, then given a
    // listener.
    View view;
    target.llHistroy = Utils.findRequiredViewAsType(source, R.id.ll_histroy, "field 'llHistroy'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131296578 = view;
    // Debounced so a click that arrives before the previous one is handled is ignored. All three
    // listeners reach one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistroyHint = Utils.findRequiredViewAsType(source, R.id.ll_histroy_hint, "field 'llHistroyHint'", LinearLayout.class);
    target.llShow1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'llShow1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener here; the fragment attaches its own Enter key listener in
    // setSearchData.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
    target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
    target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
    // Bound with no listener; the fragment's initData dereferences rgroup to set its checked
    // listener, so this constructor must have run first.
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistroy = null;
    target.llSearch = null;
    target.ivDel = null;
    target.llHistroyHint = null;
    target.llShow1 = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rbTB = null;
    target.rbQuan = null;
    target.rbJD = null;
    target.rbPDD = null;
    target.rgroup = null;

    // The listeners hold the fragment, so they are detached from the kept views and not just
    // dropped from the fields.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
