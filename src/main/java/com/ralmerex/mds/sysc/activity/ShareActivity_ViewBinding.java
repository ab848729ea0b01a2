package com.ralmerex.mds.sysc.activity;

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

/**
 * Binds ShareActivity's views and click handlers. unbind() undoes every assignment made here, so a
 * field added here needs a matching line there.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Only views that received a click listener are kept, so unbind() can detach those listeners
   * after the target fields are nulled.
   */
  private View viewIvBack;
  private View viewIvSelect;
  private View viewCdCopyTKL;
  private View viewCdSharePic;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws with the quoted description, so a layout
    // change breaks binding at once.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced listener: taps that arrive in quick succession after the first are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, which has to tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    viewCdCopyTKL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdSharePic, "field 'cdSharePic' and method 'onViewClicked'");
    target.cdSharePic = Utils.castView(view, R.id.cdSharePic, "field 'cdSharePic'", CardView.class);
    viewCdSharePic = view;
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
    // Clearing target first makes a second unbind() throw instead of running on already-nulled
    // fields.
    ShareActivity target = this.target;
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

    // The listeners hold the activity through target, so removing them drops that reference from
    // the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewCdCopyTKL.setOnClickListener(null);
    viewCdCopyTKL = null;
    viewCdSharePic.setOnClickListener(null);
    viewCdSharePic = null;
  }
}
