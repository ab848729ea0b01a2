/*
 * Full-screen picture viewer. initView reads the URL list from the intent. initData builds a
 * ViewPager whose adapter creates one Picasso-loaded ImageView per page and removes it when the
 * pager drops it. A page-change listener keeps the counter in step, and tapping any picture
 * finishes the activity.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages through the pictures in extra "list", starting at index "num"; a tap closes it.
 */
public class PicBrowseActivity extends BaseActivity {
    /**
     * Must be non-null: getCount and the counter call size() on it without a check.
     */
    private List<String> list;
    private TextView tvNum;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pic_browse);
        list = getIntent().getStringArrayListExtra("list");
    }

    @Override
    public void initData() {
        tvNum = (TextView) findViewById(R.id.tvNum);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PicBrowseActivity.this);
                Picasso.with(PicBrowseActivity.this).load(list.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // ViewPager only shows views the adapter attaches to the container here, so this
                // must happen before returning.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Matches the addView in instantiateItem so dropped pages do not pile up in the
                // pager.
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based; for position 2 of 5 pictures the counter reads 3/5.
                tvNum.setText((position + 1) + "/" + list.size());
            }
        });
        // When num is 0 the pager is already on that page and no selection event fires, so the
        // counter is set by hand below.
        int num = getIntent().getIntExtra("num", 0);
        vp.setCurrentItem(num);
        tvNum.setText((num + 1) + "/" + list.size());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
