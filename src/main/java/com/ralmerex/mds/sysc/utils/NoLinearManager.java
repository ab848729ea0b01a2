/*
 * Returns false from canScrollVertically, so RecyclerView passes vertical drags on to its
 * scrolling parent.
 */
package com.ralmerex.mds.sysc.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表，自身不竖向滚动
 */
public class NoLinearManager extends LinearLayoutManager {

    public NoLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
