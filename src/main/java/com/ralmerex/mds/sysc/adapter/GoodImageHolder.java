/*
 * Holds one banner page: createView makes a single center-cropped ImageView and UpdateUI loads the
 * given URL into it with Picasso. UpdateUI writes to the view from this holder's last createView
 * call, so createView must run first on the same holder.
 */
package com.ralmerex.mds.sysc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

/**
 * One page of a goods picture banner, loaded from its URL.
 */
public class GoodImageHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Picasso.with(context).load(data).into(imageView);
    }
}
