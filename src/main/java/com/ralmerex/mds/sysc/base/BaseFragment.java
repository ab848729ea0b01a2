/*
 * Base for fragments. The subclass's view from initView is bound with ButterKnife in onCreateView,
 * and initData runs once onViewCreated fires. Loading calls go through BaseActivity's single
 * static dialog, while toasts and navigation use the hosting activity.
 */
package com.ralmerex.mds.sysc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmerex.mds.sysc.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * 子类在 initView 中返回布局，绑定 ButterKnife 后在 onViewCreated 中 initData
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity is captured at view creation; it is not set before onCreateView, so
        // code running in onCreate can't use it.
        context = getActivity();
        View view = initView();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public abstract View initView();

    public abstract void initData();

    /**
     * The dialog appears over BaseActivity.top, the screen most recently created or resumed, which
     * need not be this fragment's host.
     */
    public void showLoding() {
        BaseActivity.showLoading();
    }

    public void dismissLoading() {
        BaseActivity.dismissLoading();
    }

    public void toastMsg(String msg) {
        // getActivity returns null once the fragment is detached, so call this only while the
        // fragment is attached.
        ToastUtils.toast(getActivity(), msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        // The cast is unchecked: a wrong T still compiles and fails with ClassCastException where
        // the result is assigned.
        return (T) parent.findViewById(id);
    }
}
