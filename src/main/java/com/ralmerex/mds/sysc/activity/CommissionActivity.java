/*
 * Static screen for the commission rules. initView inflates its layout, initData sets the title,
 * and the back icon finishes the activity. addActivity registers nothing, unlike
 * AutotrophyActivity.
 */
package com.ralmerex.mds.sysc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;

/**
 * 佣金制度
 */

public class CommissionActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_commission);
    }

    @Override
    public void initData() {
        tvTitle.setText("佣金制度");
    }

    @Override
    public void addActivity() {

    }

    @OnClick({R.id.ivBack})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:   //返回
                finish();
                break;
        }
    }
}
