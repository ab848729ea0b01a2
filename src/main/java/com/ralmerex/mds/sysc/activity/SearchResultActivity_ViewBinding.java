/*
 * Wires the views of SearchResultActivity's layout into that activity's fields and sends taps on
 * six of them to its onViewClicked. The two-argument constructor does every lookup against a root
 * view. The one-argument form uses the window's decor view, so it can only run after the content
 * view has been set. unbind clears every field, removes the six click listeners and forgets the
 * target, and it may run only once per binding.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is also how a second unbind call
     * is detected.
     */
    private SearchResultActivity target;

    /**
     * Views that were given a click listener, kept so unbind can remove each listener without
     * looking the view up again.
     */
    private View ivBackView;
    private View btnZHView;
    private View btnPriceView;
    private View btnXLView;
    private View ivStateView;
    private View floBtnView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // The decor view contains the content layout, so the ids below are found only if
        // setContentView has already run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is missing
        // under source, so a layout without any of these ids fails here instead of leaving a null
        // field for later.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // A view that is also a click target is looked up once as a plain View, cast for the field
        // and then reused for the listener. The description names both uses, so an error points at
        // either one.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against the given class and throws with this description
        // on a mismatch, for example if ivBack were a TextView in the layout.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a further click that arrives before the main thread has
        // run again after the first one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click target shares this one handler, which tells the views apart by their
                // id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step for views that
        // need no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
        target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
        btnZHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
        target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
        btnPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
        target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
        btnXLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
        target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
        ivStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
        target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
        floBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlTypeAll and viewbg are bound as plain View, so any view class in the layout satisfies
        // them.
        target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
        target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");


        target.llRG = Utils.findRequiredViewAsType(source, R.id.llRG, "field 'llRG'", LinearLayout.class);
        target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
        target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
        target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
        target.rbQW = Utils.findRequiredViewAsType(source, R.id.rbQW, "field 'rbQW'", RadioButton.class);
        target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
        target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so this.target can be cleared before its fields are. A
        // second call then finds null at once and throws.
        SearchResultActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.btnZH = null;
        target.btnPrice = null;
        target.btnXL = null;
        target.radioGroup = null;
        target.ivState = null;
        target.recyc = null;
        target.pullRefreshLayout = null;
        target.floBtn = null;
        target.rlTypeAll = null;
        target.viewbg = null;
        target.llRG = null;
        target.rbTB = null;
        target.rbQuan = null;
        target.rbJD = null;
        target.rbQW = null;
        target.rbPDD = null;
        target.rgroup = null;

        // Removing the listeners lets the anonymous listeners, which hold the activity, be
        // released along with the views. Once the view fields are also nulled, nothing of the
        // activity stays reachable from this binding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnZHView.setOnClickListener(null);
        btnZHView = null;
        btnPriceView.setOnClickListener(null);
        btnPriceView = null;
        btnXLView.setOnClickListener(null);
        btnXLView = null;
        ivStateView.setOnClickListener(null);
        ivStateView = null;
        floBtnView.setOnClickListener(null);
        floBtnView = null;
    }
}
