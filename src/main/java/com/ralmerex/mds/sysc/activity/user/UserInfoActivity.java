/*
 * Shows the signed-in user's avatar, nickname, ID and phone as read back from SPUtils, with a back
 * button that closes the page. BaseActivity.onCreate calls initView before initData, so the views
 * looked up here already exist.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;

/**
 * 个人信息: the profile saved by MyApp.saveUserInfo.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("个人信息");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        AdapterUtil.setImg(findViewById(R.id.sdvHead), SPUtils.getHeadUrl());
        ((TextView) findViewById(R.id.tvName)).setText(SPUtils.getNickName());
        ((TextView) findViewById(R.id.tvNum)).setText(SPUtils.getID());
        ((TextView) findViewById(R.id.tvPhone)).setText(SPUtils.getPhone());
    }

    @Override
    public void addActivity() {
        // Registers the page with MyApp so that finishAllActivity, which AppExit calls, closes it
        // along with the other screens.
        MyApp.getInstance().addActivity(this);
    }
}
