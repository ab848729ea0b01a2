// Stand-in for the LoadMoreWrapper library: builds a LoadMoreAdapter around a RecyclerView adapter.
package com.github.nukc.LoadMoreWrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Unlike the library, this stub cannot set custom footer, no-more or load-failed views.
 */
public class LoadMoreWrapper {
    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter original) {
        adapter = new LoadMoreAdapter(original);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.setShowNoMoreEnabled(enabled);
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.setListener(listener);
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
