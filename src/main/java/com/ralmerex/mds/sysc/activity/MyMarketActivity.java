/*
 * Sets a layout and a fixed title, registers itself with MyApp, and finishes when ivBack is
 * clicked through ButterKnife's OnClick.
 */
package com.ralmerex.mds.sysc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;

/**
 * "My market" page: a title and a back button.
 */
public class MyMarketActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_market);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的市场");
    }

    @Override
    public void addActivity() {
        // Hands this activity to MyApp's addActivity, as the other screens here do.
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    void onClick(View view) {
        finish();
    }
}
