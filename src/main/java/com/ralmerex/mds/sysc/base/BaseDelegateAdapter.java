/*
 * A vlayout section with a fixed number of rows, all inflated from one layout and reported as one
 * view type. getItemCount returns the count given to the constructor and never changes, so a
 * section whose data changes size needs a new adapter.
 */
package com.ralmerex.mds.sysc.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A fixed vlayout section: count rows of one layout and one view type; subclasses fill the rows
 * in onBindViewHolder.
 */
public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mCount;
    private final int mViewType;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, @LayoutRes int layoutId, int count, int viewType) {
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mCount = count;
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // For example, count 3 gives three rows, bound at positions 0, 1 and 2; a count of 0 makes
        // the section take no rows.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type because onCreateViewHolder ignores the requested type
        // and always inflates mLayoutId.
        return mViewType;
    }
}
