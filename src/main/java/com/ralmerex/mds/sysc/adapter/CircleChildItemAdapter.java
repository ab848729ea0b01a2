/*
 * Feeds a grid of post pictures. getView builds or reuses a SimpleDraweeView whose height comes
 * from the screen width, then loads the picture's URL. What a tap does depends on the type string
 * fixed at construction. picView and browse are package-level helpers that CircleChildItemAdapter2
 * also uses, so both grids share the same cell size and the same picture-browser extras.
 */
package com.ralmerex.mds.sysc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.PicBrowseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.CircleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a circle post. In type "1" (goods posts) a tap opens the goods, otherwise the
 * post's pictures open in the browser at the tapped one.
 */
public class CircleChildItemAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<CircleListBean.ResultBean.DataBean.PictBean> list;
    /**
     * Compared with "1".equals, so a null type takes the picture-browser branch instead of
     * throwing.
     */
    private final String type;

    public CircleChildItemAdapter(Activity activity, List<CircleListBean.ResultBean.DataBean.PictBean> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CircleListBean.ResultBean.DataBean.PictBean info = list.get(position);
        // picView casts convertView to SimpleDraweeView, so this works only while every cell the
        // grid recycles was created by picView.
        View view = picView(activity, convertView, info.getPict_url());
        // A new listener is set on every getView call, replacing the one left from the cell's
        // earlier position, so a recycled view opens the right item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    GoodDetailsActivity.openMain(activity, info.getTitle(), info.getNum_iid(), "1");
                } else {
                    // The URL list is rebuilt from the whole list at tap time, so the browser can
                    // page through every picture in the post. position still matches because urls
                    // keeps the list's order.
                    ArrayList<String> urls = new ArrayList<>();
                    for (CircleListBean.ResultBean.DataBean.PictBean pict : list) {
                        urls.add(pict.getPict_url());
                    }
                    browse(activity, urls, position);
                }
            }
        });
        return view;
    }

    /**
     * Only a new view gets layout params; a recycled one keeps the height it was created with. The
     * height is 28% of the screen width: on a 1080-pixel-wide screen, (int)(1080 * 0.28) = 302
     * pixels.
     */
    static View picView(Activity activity, View convertView, String url) {
        SimpleDraweeView view = (SimpleDraweeView) convertView;
        if (view == null) {
            view = new SimpleDraweeView(activity);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (MyApp.width * 0.28)));
        }
        AdapterUtil.setImg2(view, url);
        return view;
    }

    static void browse(Activity activity, ArrayList<String> urls, int position) {
        // num is the tapped index into list, so the two extras only make sense together.
        activity.startActivity(new Intent(activity, PicBrowseActivity.class)
                .putExtra("num", position).putStringArrayListExtra("list", urls));
    }
}
