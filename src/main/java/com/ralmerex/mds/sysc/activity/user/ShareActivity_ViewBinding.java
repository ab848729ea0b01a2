/*
 * Binds a ShareActivity's fields to the views in its layout and sends clicks on four of them to
 * the activity's onViewClicked method. The constructor looks up each view by id inside a source
 * view and stores it on the target. It also keeps the four clickable views in fields of its own.
 * unbind later clears every target field and removes those four listeners. Every lookup is
 * required, so a layout missing any listed id makes construction fail. unbind can run only once
 * per binding.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.mds.sysc.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private ShareActivity target;

  /**
   * This field and the three below hold the clickable views. unbind needs them to remove the
   * listeners after it has already nulled the target's own references.
   */
  private View view2131296547;

  private View view2131296569;

  private View view2131296346;

  private View view2131296347;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field in the error message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296547 = view;
    // All four clickable views forward to the same onViewClicked, which has to tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in one step, and a view whose class does
    // not match the requested type throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvYJ = Utils.findRequiredViewAsType(source, R.id.tvYJ, "field 'tvYJ'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tvPicName, "field 'tvPicName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", LinearLayout.class);
    target.sdvMaxPic = Utils.findRequiredViewAsType(source, R.id.sdvMaxPic, "field 'sdvMaxPic'", SimpleDraweeView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.rcycSelect = Utils.findRequiredViewAsType(source, R.id.rcycSelect, "field 'rcycSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cdCopyTKL, "field 'cdCopyTKL' and method 'onViewClicked'");
    target.cdCopyTKL = Utils.castView(view, R.id.cdCopyTKL, "field 'cdCopyTKL'", CardView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdSharePic, "field 'cdSharePic' and method 'onViewClicked'");
    target.cdSharePic = Utils.castView(view, R.id.cdSharePic, "field 'cdSharePic'", CardView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second call finds target already null and throws here, so the clearing below happens at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvYJ = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvPicName = null;
    target.ivState = null;
    target.tvView = null;
    target.tvPrice = null;
    target.tv2 = null;
    target.tvOldPrice = null;
    target.tvQuan = null;
    target.rlName = null;
    target.sdvMaxPic = null;
    target.ivCode = null;
    target.rcycSelect = null;
    target.cdCopyTKL = null;
    target.cdSharePic = null;
    target.llBottom = null;
    target.llLeft = null;

    // Listeners are removed through the stored views rather than the target, because the target
    // fields were nulled above. Removing them also drops each anonymous listener's captured
    // reference to the activity.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
