/*
 * Supplies one section of a vlayout DelegateAdapter. The layout helper given at construction
 * places the section, every row inflates the same layout and reports the same view type, and rows
 * are drawn from the adapter's own list, which setNewData fills. onBindViewHolder hides null
 * entries and passes the rest to the subclass's convert.
 */
package com.ralmerex.mds.sysc.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section of one view type whose items come from setNewData. A null item is a blank
 * cell that only fills up a grid row.
 */
public abstract class BaseDelegateAdapter2<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mViewType;
    /**
     * Holds its own ArrayList, so later changes to the list passed to setNewData don't reach the
     * adapter until setNewData is called again.
     */
    private final List<T> mData = new ArrayList<>();

    public BaseDelegateAdapter2(Context context, LayoutHelper layoutHelper, @LayoutRes int layoutId, int count, int viewType) {
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mViewType = viewType;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public void setNewData(List<T> data) {
        mData.clear();
        // data must not be null, since addAll throws on a null list.
        mData.addAll(data);
        notifyDataSetChanged();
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
        T item = mData.get(position);
        // INVISIBLE rather than GONE keeps the cell's space, so a null entry pads a grid row.
        // Visibility is set on every bind because a recycled holder may still carry the state of
        // an earlier item.
        holder.itemView.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        if (item != null) {
            convert(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the type given to the constructor, since onCreateViewHolder ignores
        // the requested type and always inflates mLayoutId.
        return mViewType;
    }
}
