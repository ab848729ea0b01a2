/*
 * Search screen that only sets its layout, registers with MyApp, and puts a new AppFragment into
 * flAll.
 */
package com.ralmerex.mds.sysc.activity;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.fragment.AppFragment;

/**
 * Search page: hosts AppFragment.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        // replace rather than add, so a repeat call swaps the fragment instead of stacking
        // another.
        getSupportFragmentManager().beginTransaction().replace(R.id.flAll, new AppFragment()).commit();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
