/*
 * Feeds a grid from a plain list of picture URLs. It reuses CircleChildItemAdapter's picView to
 * create and size cells and its browse for taps, so every tap opens the browser on the full URL
 * list at the tapped index.
 */
package com.ralmerex.mds.sysc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Grid of a single goods' small pictures; a tap opens them in the browser at the tapped one.
 */
public class CircleChildItemAdapter2 extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> list;

    public CircleChildItemAdapter2(Activity activity, ArrayList<String> list, String type) {
        this.activity = activity;
        this.list = list;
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
        View view = CircleChildItemAdapter.picView(activity, convertView, list.get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the getView argument captured as final, so each cell's listener
                // opens the browser at that cell's own index.
                CircleChildItemAdapter.browse(activity, list, position);
            }
        });
        return view;
    }
}
