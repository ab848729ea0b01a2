/*
 * Intro screen built directly on AppCompatActivity rather than BaseActivity. It registers itself
 * with MyApp in onCreate and moves to the main or login screen when tvGo is tapped.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;

/**
 * Guide page shown on first launch; going on leads to the main or login screen as the splash
 * would.
 */
public class ShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        MyApp.getInstance().addActivity(this);
        findViewById(R.id.tvGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination is chosen at tap time from SPUtils.isLogin, so a login state
                // saved meanwhile is honoured.
                startActivity(new Intent(ShowActivity.this, SPUtils.isLogin() ? MainActivity.class : LoginNewActivity.class));
                // Finished so that going back from the next screen does not return here.
                finish();
            }
        });
    }
}
