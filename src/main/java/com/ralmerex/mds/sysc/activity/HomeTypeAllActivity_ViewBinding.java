/*
 * Binds the views of a HomeTypeAllActivity layout into the activity's fields and wires their
 * clicks, then undoes both on unbind. The constructor looks up each id under a source view and
 * stores the result in the matching target field. For the seven clickable views it also keeps the
 * view in a private View field of this class and attaches a listener that forwards to
 * target.onViewClicked. unbind may run only once after construction: it nulls the target fields,
 * detaches those listeners and drops every kept reference.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeTypeAllActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HomeTypeAllActivity target;

  /**
   * Clickable ivBack view, kept only so unbind can remove its click listener; the other six View
   * fields below do the same for floBtn, rbAll, etSearch, ivType, ivMore and tvSearch.
   */
  private View view2131296547;

  private View view2131296458;

  private View view2131296790;

  private View view2131296437;

  private View view2131296574;

  private View view2131296564;

  private View view2131297165;

  @UiThread
  public HomeTypeAllActivity_ViewBinding(HomeTypeAllActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeAllActivity_ViewBinding(final HomeTypeAllActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // For clickable views the plain View is fetched first, so it can both be cast into the field
    // and be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296547 = view;
    // DebouncingOnClickListener calls doClick instead of onClick and ignores a click that arrives
    // while an earlier one is still pending; all seven listeners call the single
    // target.onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The review field is filled from the recycGood id, not from an id named review.
    target.review = Utils.findRequiredViewAsType(source, R.id.recycGood, "field 'review'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAll, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", SimpleDraweeView.class);
    target.btnTB = Utils.findRequiredViewAsType(source, R.id.btnTB, "field 'btnTB'", RadioButton.class);
    target.btnPDD = Utils.findRequiredViewAsType(source, R.id.btnPDD, "field 'btnPDD'", RadioButton.class);
    target.btnJD = Utils.findRequiredViewAsType(source, R.id.btnJD, "field 'btnJD'", RadioButton.class);
    target.btnKF = Utils.findRequiredViewAsType(source, R.id.btnKF, "field 'btnKF'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycTab = Utils.findRequiredViewAsType(source, R.id.recycTab, "field 'recycTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivType, "field 'ivType' and method 'onViewClicked'");
    target.ivType = Utils.castView(view, R.id.ivType, "field 'ivType'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // viewbg and llTitle, like view at the top, are bound as plain View, so any widget type is
    // accepted for them.
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.llTitle = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297165 = view;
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
    HomeTypeAllActivity target = this.target;
    // A second unbind ends here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.review = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rbAll = null;
    target.sdvPic = null;
    target.btnTB = null;
    target.btnPDD = null;
    target.btnJD = null;
    target.btnKF = null;
    target.radioGroup = null;
    target.etSearch = null;
    target.recycTab = null;
    target.ivType = null;
    target.ivMore = null;
    target.appbar = null;
    target.mainContent = null;
    target.viewbg = null;
    target.llTitle = null;
    target.tvSearch = null;

    // Each stored view gets a null listener, so the anonymous listeners, which hold target, are
    // released along with the view reference.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
