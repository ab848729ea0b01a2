/*
 * Binds SellActivity's layout with ButterKnife. Ten views go into the activity's fields, and
 * ivBack and ivSubmit get debounced listeners calling the activity's OnClick. unbind clears the
 * fields and both listeners and throws if called a second time.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

/**
 * Holds the target and the two clickable views from construction until unbind.
 */
public class SellActivity_ViewBinding implements Unbinder {
  private SellActivity target;

  /**
   * Kept so unbind can detach the listener; ivSubmit's view is kept for the same reason.
   */
  private View viewIvBack;

  private View viewIvSubmit;

  @UiThread
  public SellActivity_ViewBinding(SellActivity target) {
    // Looks up views under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellActivity_ViewBinding(final SellActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Both clickable views call OnClick with the clicked view, so the activity has to branch on
    // its id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Field tvTitle is filled from R.id.tv_title rather than tvTitle; the layout must define that
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    viewIvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.etAlipay, "field 'etAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // If any id above is absent, the lookup throws, and fields assigned before it stay set on the
    // activity.
    target.sxf = Utils.findRequiredViewAsType(source, R.id.sxf, "field 'sxf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding spent for the guard above.
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSubmit = null;
    target.llTitle = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.etAlipay = null;
    target.etName = null;
    target.sxf = null;

    // Detaching listeners drops their captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSubmit.setOnClickListener(null);
    viewIvSubmit = null;
  }
}
