/*
 * Binds AutotrophyActivity's annotated fields to views of its layout and routes six clickable
 * views to its onViewClicked handler. The constructor looks up each id in the source view and
 * casts it to the field's type. For clickable views it also keeps the view and attaches a
 * debouncing listener. unbind reverses this by clearing the target's fields and detaching those
 * listeners. It may run only once, because a second call finds the target already null and throws.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.R;

public class AutotrophyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already released.
     */
    private AutotrophyActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View view2131296547;
    private View view2131296330;
    private View view2131296325;
    private View view2131296329;
    private View view2131296570;
    private View view2131296458;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public AutotrophyActivity_ViewBinding(AutotrophyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutotrophyActivity_ViewBinding(final AutotrophyActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296547 = view;
        // Each listener forwards the clicked view to onViewClicked, which dispatches on its id.
        // The debouncing base drops repeat clicks that arrive before the main thread re-enables
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
        target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
        target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
        target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
        target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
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
        target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
        target.rban = Utils.findRequiredViewAsType(source, R.id.rban, "field 'rban'", RelativeLayout.class);
        target.img_au = Utils.findRequiredViewAsType(source, R.id.img_au, "field 'img_au'", ImageView.class);
        target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AutotrophyActivity target = this.target;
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
        target.rban = null;
        target.img_au = null;
        target.viewbg = null;

        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
    }
}
