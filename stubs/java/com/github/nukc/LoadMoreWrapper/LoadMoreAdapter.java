// Stand-in for the LoadMoreWrapper library: shows the wrapped adapter's items plus a footer row.
// While load-more is enabled the footer says it is loading, and scrolling down to it asks the
// listener for more (once until the data or the setting changes); when disabled the footer says
// there is no more (if that is enabled) or is left out.
package com.github.nukc.LoadMoreWrapper;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The footer is a plain TextView with fixed text, 加载中… while load-more is on and 没有更多了 otherwise,
 * unlike the library, which inflates its own footer layouts with a progress indicator; this stub
 * also has no load-failed state, and its Enabled only reads the flag, so a listener cannot switch
 * load-more off through it as it can with the library's Enabled.setLoadMoreEnabled.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER_TYPE = -0x4c4d;

    private final RecyclerView.Adapter original;
    private OnLoadMoreListener listener;
    private boolean showNoMoreEnabled;
    private boolean requested;
    private final Enabled enabled = new Enabled();

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public class Enabled {
        private boolean loadMoreEnabled = true;

        public boolean getLoadMoreEnabled() {
            return loadMoreEnabled;
        }
    }

    LoadMoreAdapter(RecyclerView.Adapter original) {
        this.original = original;
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                requested = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                onChanged();
            }
        });
    }

    void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public RecyclerView.Adapter getOriginalAdapter() {
        return original;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        enabled.loadMoreEnabled = loadMoreEnabled;
        requested = false;
        notifyDataSetChanged();
    }

    public boolean getShowNoMoreEnabled() {
        return showNoMoreEnabled;
    }

    public void setShowNoMoreEnabled(boolean showNoMoreEnabled) {
        this.showNoMoreEnabled = showNoMoreEnabled;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return original.getItemCount() > 0 && (enabled.loadMoreEnabled || showNoMoreEnabled);
    }

    @Override
    public int getItemCount() {
        return original.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == original.getItemCount() ? FOOTER_TYPE : original.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER_TYPE) return original.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER_TYPE) {
            original.onBindViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(enabled.loadMoreEnabled ? "加载中…" : "没有更多了");
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy <= 0 || requested || listener == null || !enabled.loadMoreEnabled || !hasFooter()
                        || rv.findViewHolderForAdapterPosition(getItemCount() - 1) == null) return;
                requested = true;
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore(enabled);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER_TYPE) original.onViewRecycled(holder);
    }
}
