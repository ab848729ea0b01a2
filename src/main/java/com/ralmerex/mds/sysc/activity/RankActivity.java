/*
 * Ranking screen that sets its title, finishes on ivBack, and places a single RankFragment into
 * flAll.
 */
package com.ralmerex.mds.sysc.activity;

import android.view.View;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.fragment.RankFragment;

/**
 * Ranking page: hosts one RankFragment.
 */
public class RankActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_rank);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("排行榜");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RankFragment fragment = new RankFragment();
        // Called before the commit, so the fragment already holds "1" when it is attached.
        fragment.bind("1");
        // replace removes whatever flAll already holds; the commit is asynchronous and takes
        // effect on a later main-thread pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.flAll, fragment).commit();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
