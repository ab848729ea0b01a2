/*
 * Binds ShareNewPosterActivity's layout to its fields and routes clicks. The constructor assigns
 * eleven view fields on the activity. It also attaches debouncing listeners to iv_back, tv_share
 * and tv_sharecopy, each calling target.onViewClicked. unbind clears those fields, detaches the
 * three listeners and releases the activity, and may run only once.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;

/**
 * Holds the activity and the three clicked views between construction and unbind.
 */
public class ShareNewPosterActivity_ViewBinding implements Unbinder {
  private ShareNewPosterActivity target;

  private View viewIvBack;

  private View viewTvShare;

  private View viewTvSharecopy;

  @UiThread
  public ShareNewPosterActivity_ViewBinding(ShareNewPosterActivity target) {
    // Searching from the decor view reaches every view set by the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareNewPosterActivity_ViewBinding(final ShareNewPosterActivity target, View source) {
    this.target = target;

    View view;
    // Ten views are bound without listeners; a missing id or a view of another class makes the
    // lookup throw.
    target.ll_share_pict = Utils.findRequiredViewAsType(source, R.id.ll_share_pict, "field 'll_share_pict'", LinearLayout.class);
    target.llAll_share = Utils.findRequiredViewAsType(source, R.id.llAll_share, "field 'llAll_share'", RelativeLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", ImageView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.llCircle, "field 'llCircle'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    // iv_back is both a field and a click target, so it is looked up once, cast for the field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // tv_share has no field on the activity; only the listener is attached, and the view reference
    // is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with tv_share, all three click targets share onViewClicked, which has to tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_sharecopy, "method 'onViewClicked'");
    viewTvSharecopy = view;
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
    ShareNewPosterActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_share_pict = null;
    target.llAll_share = null;
    target.weixin = null;
    target.pen = null;
    target.llCircle = null;
    target.llSave = null;
    target.llWX = null;
    target.llQQ = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recycle = null;

    // Removing the listeners breaks the reference from the views back to the activity that each
    // listener captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSharecopy.setOnClickListener(null);
    viewTvSharecopy = null;
  }
}
