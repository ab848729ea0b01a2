/*
 * Looks up the member screen's views under a root view and stores them into MemberFragment's
 * fields, sending clicks on tvCurrGrade2 to the fragment's onViewClicked. The constructor does
 * every lookup at once, so a layout that lacks any of these ids fails at binding time, not on
 * first use. unbind reverses this: it clears the fragment's fields, detaches the one click
 * listener, and can run only once per binding.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.R;
import com.warkiz.widget.IndicatorSeekBar;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own tvCurrGrade2
   * field is cleared before that step.
   */
  private View viewTvCurrGrade2;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sdvHead_we1 = Utils.findRequiredViewAsType(source, R.id.sdvHead_we1, "field 'sdvHead_we1'", SimpleDraweeView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userMem = Utils.findRequiredViewAsType(source, R.id.tv_userMem, "field 'tv_userMem'", TextView.class);
    target.tvCurrGrade = Utils.findRequiredViewAsType(source, R.id.tvCurrGrade, "field 'tvCurrGrade'", TextView.class);
    // Found as a plain View first because the same object serves both the typed field and the
    // listener; if the id is absent, the quoted description goes into the exception message.
    view = Utils.findRequiredView(source, R.id.tvCurrGrade2, "field 'tvCurrGrade2' and method 'onViewClicked'");
    target.tvCurrGrade2 = Utils.castView(view, R.id.tvCurrGrade2, "field 'tvCurrGrade2'", TextView.class);
    viewTvCurrGrade2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.percent_indicator = Utils.findRequiredViewAsType(source, R.id.percent_indicator, "field 'percent_indicator'", IndicatorSeekBar.class);
    target.llAllOne = Utils.findRequiredViewAsType(source, R.id.llAllOne, "field 'llAllOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // Setting target to null right after this check makes a second unbind throw, instead of
    // clearing an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.tvTitle = null;
    target.sdvHead_we1 = null;
    target.tv_userName = null;
    target.tv_userMem = null;
    target.tvCurrGrade = null;
    target.tvCurrGrade2 = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.percent_indicator = null;
    target.llAllOne = null;

    viewTvCurrGrade2.setOnClickListener(null);
    viewTvCurrGrade2 = null;
  }
}
