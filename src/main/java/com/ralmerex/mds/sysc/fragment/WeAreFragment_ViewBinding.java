/*
 * Wires the account screen's views into WeAreFragment. Eighteen views become typed fields, and
 * sixteen views get a click listener that forwards to the single onViewClicked, which receives the
 * clicked view as its argument. Five views are both a field and a click target, while eleven are
 * bound only for clicks and are never stored on the fragment. Each clickable view is also held
 * here so unbind can detach its listener after clearing the fragment's fields, and unbind may run
 * only once.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.R;

public class WeAreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a non-null value means the bindings are
   * live.
   */
  private WeAreFragment target;

  /**
   * One reference per view that gets a click listener, in the order the listeners are attached.
   * These stay until unbind so each listener can be removed, even for views the fragment has no
   * field for.
   */
  private View viewSdvHeadWe;

  private View viewRlLogin;

  private View viewSellOrder;

  private View viewLlSyjl;

  private View viewRlRank;

  private View viewRlKtx;

  private View viewLlKt;

  private View viewRlYjzd;

  private View viewRlTg;

  private View viewRlProblem;

  private View viewRlNoob;

  private View viewRlAboutwe;

  private View viewCacheHc;

  private View viewLlFz;

  private View viewTvCopy;

  private View viewMyMarket;

  @UiThread
  public WeAreFragment_ViewBinding(final WeAreFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom and stop at the first missing or mistyped view, throwing with the
    // quoted description; fields assigned before that point stay set on the fragment.
    target.shareID = Utils.findRequiredViewAsType(source, R.id.shareID, "field 'shareID'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    // sdvHead_we needs the two-step form: findRequiredView gives the raw View for the listener,
    // and castView then checks that it is a SimpleDraweeView before storing it.
    view = Utils.findRequiredView(source, R.id.sdvHead_we, "field 'sdvHead_we' and method 'onViewClicked'");
    target.sdvHead_we = Utils.castView(view, R.id.sdvHead_we, "field 'sdvHead_we'", SimpleDraweeView.class);
    viewSdvHeadWe = view;
    // The debouncing wrapper drops a tap that arrives, on this or any other debounced view, before
    // Butter Knife re-enables clicks on the next main-thread pass, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyT = Utils.findRequiredViewAsType(source, R.id.moneyT, "field 'moneyT'", TextView.class);
    target.tv_accumulative = Utils.findRequiredViewAsType(source, R.id.tv_accumulative, "field 'tv_accumulative'", TextView.class);
    target.tv_todayMoney = Utils.findRequiredViewAsType(source, R.id.tv_todayMoney, "field 'tv_todayMoney'", TextView.class);
    target.tv_monthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tv_monthMoney'", TextView.class);
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    // rl_login is both stored and clickable, following the same pattern as sdvHead_we.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onViewClicked'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_login, ll_money and ll_mycate are plain fields; a different widget type at these ids
    // fails the cast inside findRequiredViewAsType.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_mycate = Utils.findRequiredViewAsType(source, R.id.ll_mycate, "field 'll_mycate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sell_order, "field 'sell_order' and method 'onViewClicked'");
    target.sell_order = Utils.castView(view, R.id.sell_order, "field 'sell_order'", LinearLayout.class);
    viewSellOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // version and rl_bigcustom are stored for the fragment's use but get no listener here.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.rl_bigcustom = Utils.findRequiredViewAsType(source, R.id.rl_bigcustom, "field 'rl_bigcustom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_syjl, "field 'll_syjl' and method 'onViewClicked'");
    target.ll_syjl = Utils.castView(view, R.id.ll_syjl, "field 'll_syjl'", LinearLayout.class);
    viewLlSyjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRank follows the same find, cast, remember, listen sequence; without the remember step,
    // unbind would call setOnClickListener on a null reference and throw NullPointerException.
    view = Utils.findRequiredView(source, R.id.rlRank, "field 'rlRank' and method 'onViewClicked'");
    target.rlRank = Utils.castView(view, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    viewRlRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // From here on, each view is bound only for its click: the description names just the method,
    // no fragment field is written, and the reference kept in this class is the only one.
    view = Utils.findRequiredView(source, R.id.rl_ktx, "method 'onViewClicked'");
    viewRlKtx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kt, "method 'onViewClicked'");
    viewLlKt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjzd, "method 'onViewClicked'");
    viewRlYjzd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tg, "method 'onViewClicked'");
    viewRlTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "method 'onViewClicked'");
    viewRlProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_noob, "method 'onViewClicked'");
    viewRlNoob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutwe, "method 'onViewClicked'");
    viewRlAboutwe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_hc, "method 'onViewClicked'");
    viewCacheHc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fz, "method 'onViewClicked'");
    viewLlFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market, "method 'onViewClicked'");
    viewMyMarket = view;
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
    WeAreFragment target = this.target;
    // This guard throws before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first so the fragment cannot reach the views afterward; the
    // views themselves are left unchanged.
    target.shareID = null;
    target.tvName1 = null;
    target.sdvHead_we = null;
    target.moneyT = null;
    target.tv_accumulative = null;
    target.tv_todayMoney = null;
    target.tv_monthMoney = null;
    target.tv_kf = null;
    target.rl_login = null;
    target.ll_login = null;
    target.ll_money = null;
    target.ll_mycate = null;
    target.sell_order = null;
    target.version = null;
    target.rl_bigcustom = null;
    target.ll_syjl = null;
    target.rlRank = null;
    target.tvState = null;

    // Detaching each listener drops the anonymous listener's captured reference to the fragment,
    // which would otherwise stay reachable from any view that outlives this binding.
    viewSdvHeadWe.setOnClickListener(null);
    viewSdvHeadWe = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewSellOrder.setOnClickListener(null);
    viewSellOrder = null;
    viewLlSyjl.setOnClickListener(null);
    viewLlSyjl = null;
    viewRlRank.setOnClickListener(null);
    viewRlRank = null;
    viewRlKtx.setOnClickListener(null);
    viewRlKtx = null;
    viewLlKt.setOnClickListener(null);
    viewLlKt = null;
    viewRlYjzd.setOnClickListener(null);
    viewRlYjzd = null;
    viewRlTg.setOnClickListener(null);
    viewRlTg = null;
    viewRlProblem.setOnClickListener(null);
    viewRlProblem = null;
    viewRlNoob.setOnClickListener(null);
    viewRlNoob = null;
    viewRlAboutwe.setOnClickListener(null);
    viewRlAboutwe = null;
    viewCacheHc.setOnClickListener(null);
    viewCacheHc = null;
    viewLlFz.setOnClickListener(null);
    viewLlFz = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewMyMarket.setOnClickListener(null);
    viewMyMarket = null;
  }
}
