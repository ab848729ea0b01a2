/*
 * Lists poster backgrounds: each row inflates item_new_share_poster and Glide loads the item's
 * picture URL into its ivBG image, using the mContext that the library base class provides.
 */
package com.ralmerex.mds.sysc.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.bean.ShareNewPosterBean;

/**
 * Row of invitation poster backgrounds.
 */
public class SharePosterListAdapter extends BaseQuickAdapter<ShareNewPosterBean.ResultBean, BaseViewHolder> {

    public SharePosterListAdapter() {
        super(R.layout.item_new_share_poster);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareNewPosterBean.ResultBean item, int position) {
        // Glide.with(mContext) ties the load to the lifecycle of that context, so requests stop
        // once the hosting screen is destroyed.
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.ivBG));
    }
}
