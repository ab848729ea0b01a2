/*
 * Wires MeFragment to its inflated layout: the constructor looks up each required view in source,
 * stores typed references into the fragment's fields and routes clicks on thirty views to the
 * fragment's single onViewClicked method, and unbind undoes all of it. Thirty-eight fragment
 * fields are filled, twenty-two of them on views that also take clicks, and eight clickable views
 * get a listener but no field. The View copies kept here exist so unbind can detach those thirty
 * listeners; the constructor must run before unbind, and unbind may run only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set in the constructor and cleared first in unbind, so a
   * non-null value means bindings are live and a null one makes a second unbind throw.
   */
  private MeFragment target;

  /**
   * Each view field below keeps the clickable view itself rather than relying on the fragment's
   * field, so listeners can be removed in unbind even for the eight views with no fragment field
   * and after the fragment's fields have been nulled.
   */
  private View viewRlHead;

  private View viewTvState;

  private View viewTvSet;

  private View viewTvSet1;

  private View viewTvNum;

  private View viewTvCopy;

  private View viewTvName;

  private View viewIvHG;

  private View viewTvYuE;

  private View viewTvCurrMonth;

  private View viewTvToday;

  private View viewTvTeam;

  private View viewRlJL;

  private View viewRlCXG;

  private View viewTvYaoQing;

  private View viewTvTX;

  private View viewRlTI;

  private View viewTvTI;

  private View viewRlPrivilege1;

  private View viewRlPrivilege2;

  private View viewSdvHead2;

  private View viewSdvHead;

  private View viewTvVIP;

  private View viewTvTX3;

  private View viewTvIncome;

  private View viewTvVideo;

  private View viewTvTJOrder;

  private View viewTvYQ;

  private View viewTvKF;

  private View viewTvZQ;

  /**
   * Runs on the UI thread. Each id is either looked up with a description used in the error if it
   * is missing, or looked up and cast in one call; a missing id or wrong type throws and stops the
   * constructor, leaving the later views unbound.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so it can be cast into the fragment field and then saved
    // for unbind.
    View view;
    // rlHead shows the pattern used for the twenty-two clickable fields: a required lookup, a
    // checked cast into the fragment, a saved copy for unbind and a debounced listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    // The debouncing listener drops a click that arrives before its re-enable step has run; that
    // state is shared by all such listeners, so a near-simultaneous tap on another bound view is
    // dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked tells the views apart only by its id, since all
        // thirty listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    // tvState is both displayed and clickable, so it goes through the same steps as rlHead.
    view = Utils.findRequiredView(source, R.id.tvState, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tvState, "field 'tvState'", TextView.class);
    viewTvState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName1 is only displayed: findRequiredViewAsType does lookup and cast in one step, and no
    // listener or saved view is needed.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    // tvSet and tvSet1 are two separate clickable views; onViewClicked has to handle both ids.
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    viewTvSet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTXPrice1 and rl2 are display-only; rl2 is bound from the id rl_2, so the field name and
    // layout id differ.
    target.tvTXPrice1 = Utils.findRequiredViewAsType(source, R.id.tvTXPrice1, "field 'tvTXPrice1'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // tvNum takes clicks in addition to showing its text.
    view = Utils.findRequiredView(source, R.id.tvNum, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tvNum, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCopy only forwards its click to onViewClicked; any action happens there.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvState2 is display-only, unlike tvState above, which also takes clicks.
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tvState2, "field 'tvState2'", TextView.class);
    // tvName takes clicks, while tvName1 above is display-only.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHG is the only field typed ImageView; a different view type under this id would throw at
    // bind time.
    view = Utils.findRequiredView(source, R.id.ivHG, "field 'ivHG' and method 'onViewClicked'");
    target.ivHG = Utils.castView(view, R.id.ivHG, "field 'ivHG'", ImageView.class);
    viewIvHG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYuE forwards clicks like the head area.
    view = Utils.findRequiredView(source, R.id.tvYuE, "field 'tvYuE' and method 'onViewClicked'");
    target.tvYuE = Utils.castView(view, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    viewTvYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCXGPrice and tvJlPrice are display-only, whereas rlCXG and rlJL further down take clicks.
    target.tvCXGPrice = Utils.findRequiredViewAsType(source, R.id.tvCXGPrice, "field 'tvCXGPrice'", TextView.class);
    target.tvJlPrice = Utils.findRequiredViewAsType(source, R.id.tvJlPrice, "field 'tvJlPrice'", TextView.class);
    // tvCurrMonth, tvToday and tvTeam are three clickable text views bound in turn.
    view = Utils.findRequiredView(source, R.id.tvCurrMonth, "field 'tvCurrMonth' and method 'onViewClicked'");
    target.tvCurrMonth = Utils.castView(view, R.id.tvCurrMonth, "field 'tvCurrMonth'", TextView.class);
    viewTvCurrMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    viewTvTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTQ and the four containers after it are display-only; the fragment can reach them, but
    // clicks on them are not routed.
    target.tvTQ = Utils.findRequiredViewAsType(source, R.id.tvTQ, "field 'tvTQ'", TextView.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.llTop2, "field 'llTop2'", LinearLayout.class);
    target.rlTop1 = Utils.findRequiredViewAsType(source, R.id.rlTop1, "field 'rlTop1'", RelativeLayout.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rlIncome, "field 'rlIncome'", RelativeLayout.class);
    target.rlTeam = Utils.findRequiredViewAsType(source, R.id.rlTeam, "field 'rlTeam'", RelativeLayout.class);
    // rlJL is clickable, while rlYG right after it is display-only.
    view = Utils.findRequiredView(source, R.id.rlJL, "field 'rlJL' and method 'onViewClicked'");
    target.rlJL = Utils.castView(view, R.id.rlJL, "field 'rlJL'", RelativeLayout.class);
    viewRlJL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYG = Utils.findRequiredViewAsType(source, R.id.rlYG, "field 'rlYG'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlCXG, "field 'rlCXG' and method 'onViewClicked'");
    target.rlCXG = Utils.castView(view, R.id.rlCXG, "field 'rlCXG'", RelativeLayout.class);
    viewRlCXG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYaoQing and tvTX are both clickable text views.
    view = Utils.findRequiredView(source, R.id.tvYaoQing, "field 'tvYaoQing' and method 'onViewClicked'");
    target.tvYaoQing = Utils.castView(view, R.id.tvYaoQing, "field 'tvYaoQing'", TextView.class);
    viewTvYaoQing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    viewTvTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTI and tvTI are both clickable, so a tap on either id reaches onViewClicked; tv3 between
    // them is display-only.
    view = Utils.findRequiredView(source, R.id.rlTI, "field 'rlTI' and method 'onViewClicked'");
    target.rlTI = Utils.castView(view, R.id.rlTI, "field 'rlTI'", RelativeLayout.class);
    viewRlTI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTI, "field 'tvTI' and method 'onViewClicked'");
    target.tvTI = Utils.castView(view, R.id.tvTI, "field 'tvTI'", TextView.class);
    viewTvTI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPrivilege1 and rlPrivilege2 are clickable containers with distinct ids.
    view = Utils.findRequiredView(source, R.id.rlPrivilege1, "field 'rlPrivilege1' and method 'onViewClicked'");
    target.rlPrivilege1 = Utils.castView(view, R.id.rlPrivilege1, "field 'rlPrivilege1'", RelativeLayout.class);
    viewRlPrivilege1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivilege2, "field 'rlPrivilege2' and method 'onViewClicked'");
    target.rlPrivilege2 = Utils.castView(view, R.id.rlPrivilege2, "field 'rlPrivilege2'", RelativeLayout.class);
    viewRlPrivilege2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sdvHead2 is cast to SimpleDraweeView, so the layout must declare that type under this id.
    view = Utils.findRequiredView(source, R.id.sdvHead2, "field 'sdvHead2' and method 'onViewClicked'");
    target.sdvHead2 = Utils.castView(view, R.id.sdvHead2, "field 'sdvHead2'", SimpleDraweeView.class);
    viewSdvHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1, tv1 and ll2 are display-only.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // sdvHead, like sdvHead2, is a clickable SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.sdvHead, "field 'sdvHead' and method 'onViewClicked'");
    target.sdvHead = Utils.castView(view, R.id.sdvHead, "field 'sdvHead'", SimpleDraweeView.class);
    viewSdvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, eight views are clickable but have no fragment field: only the method is named
    // in the error text, the view is never cast, and the saved copy is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tvVIP, "method 'onViewClicked'");
    viewTvVIP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTX3, "method 'onViewClicked'");
    viewTvTX3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncome, "method 'onViewClicked'");
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "method 'onViewClicked'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTJOrder, "method 'onViewClicked'");
    viewTvTJOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYQ, "method 'onViewClicked'");
    viewTvYQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKF, "method 'onViewClicked'");
    viewTvKF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZQ is the last of the thirty listeners; a new clickable view needs a saved field here and
    // a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tvZQ, "method 'onViewClicked'");
    viewTvZQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every fragment field and detaches every listener, so this binding no longer keeps the
   * views reachable; after this the fragment must not touch its bound fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    MeFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-eight fragment fields filled by the constructor are set back to null, including
    // the display-only ones.
    target.rlHead = null;
    target.tvState = null;
    target.tvName1 = null;
    target.tvSet = null;
    target.tvSet1 = null;
    target.tvTXPrice1 = null;
    target.rl2 = null;
    target.tvNum = null;
    target.tvCopy = null;
    target.tvState2 = null;
    target.tvName = null;
    target.ivHG = null;
    target.tvYuE = null;
    target.tvCXGPrice = null;
    target.tvJlPrice = null;
    target.tvCurrMonth = null;
    target.tvToday = null;
    target.tvTeam = null;
    target.tvTQ = null;
    target.llTop2 = null;
    target.rlTop1 = null;
    target.rlIncome = null;
    target.rlTeam = null;
    target.rlJL = null;
    target.rlYG = null;
    target.rlCXG = null;
    target.tvYaoQing = null;
    target.tvTX = null;
    target.rlTI = null;
    target.tv3 = null;
    target.tvTI = null;
    target.rlPrivilege1 = null;
    target.rlPrivilege2 = null;
    target.sdvHead2 = null;
    target.ll1 = null;
    target.tv1 = null;
    target.ll2 = null;
    target.sdvHead = null;

    // Each of the thirty saved views loses its listener and is then dropped, so clicks after
    // unbind no longer reach onViewClicked.
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewTvState.setOnClickListener(null);
    viewTvState = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewTvSet1.setOnClickListener(null);
    viewTvSet1 = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvHG.setOnClickListener(null);
    viewIvHG = null;
    viewTvYuE.setOnClickListener(null);
    viewTvYuE = null;
    viewTvCurrMonth.setOnClickListener(null);
    viewTvCurrMonth = null;
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvTeam.setOnClickListener(null);
    viewTvTeam = null;
    viewRlJL.setOnClickListener(null);
    viewRlJL = null;
    viewRlCXG.setOnClickListener(null);
    viewRlCXG = null;
    viewTvYaoQing.setOnClickListener(null);
    viewTvYaoQing = null;
    viewTvTX.setOnClickListener(null);
    viewTvTX = null;
    viewRlTI.setOnClickListener(null);
    viewRlTI = null;
    viewTvTI.setOnClickListener(null);
    viewTvTI = null;
    viewRlPrivilege1.setOnClickListener(null);
    viewRlPrivilege1 = null;
    viewRlPrivilege2.setOnClickListener(null);
    viewRlPrivilege2 = null;
    viewSdvHead2.setOnClickListener(null);
    viewSdvHead2 = null;
    viewSdvHead.setOnClickListener(null);
    viewSdvHead = null;
    // The eight views without fragment fields can only be detached through these saved copies.
    viewTvVIP.setOnClickListener(null);
    viewTvVIP = null;
    viewTvTX3.setOnClickListener(null);
    viewTvTX3 = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvTJOrder.setOnClickListener(null);
    viewTvTJOrder = null;
    viewTvYQ.setOnClickListener(null);
    viewTvYQ = null;
    viewTvKF.setOnClickListener(null);
    viewTvKF = null;
    viewTvZQ.setOnClickListener(null);
    viewTvZQ = null;
  }
}
