/*
 * A list section for vlayout that keeps its items in mData and binds each one through the
 * subclass's convert into one inflated layout. setNewData replaces the items, addData and addAll
 * append, and setNull empties the list; each ends in a full notifyDataSetChanged.
 */
package com.ralmerex.mds.sysc.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for one vlayout section: each item of mData is bound by convert into mLayoutResId.
 */
public abstract class BaseQuickAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Set only when a holder is created, so it is null before the first onCreateViewHolder;
     * convert can use it because a holder is always created before it is bound.
     */
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private final int mLayoutResId;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions index mData directly, so getItemCount and mData must stay in step; any change
        // to mData made outside these methods needs its own notify.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<T> data) {
        mData.clear();
        // Clearing first and then appending through addData turns this into a replace that redraws
        // only once.
        addData(data);
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        addData(data);
    }

    public void setNull() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Paging is driven by the load-more wrapper around the whole list; this only redraws.
     */
    public void loadMoreEnd() {
        notifyDataSetChanged();
    }
}
