/*
 * Holds one home banner page: createView makes an ImageView with FIT_XY scaling, which stretches
 * the picture to fill the page without keeping its aspect ratio. UpdateUI then loads the slide's
 * getPic URL into that view through Picasso, so createView must already have run on the same
 * holder.
 */
package com.ralmerex.mds.sysc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ralmerex.mds.sysc.bean.HomeBanner;
import com.squareup.picasso.Picasso;

/**
 * One banner page: the slide's picture.
 */
public class ImageHolder implements Holder<HomeBanner.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBanner.DataBean data) {
        Picasso.with(context).load(data.getPic()).into(imageView);
    }
}
