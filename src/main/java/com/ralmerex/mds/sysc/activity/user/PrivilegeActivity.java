/*
 * Shows the member's privilege level, picked by the String "type" intent extra: "1", "2" or "3".
 * initData reads that extra and calls initViewData, which sets the title, level label, circle
 * icons, visible detail panel and progress value for that level. The avatar and nickname come from
 * SPUtils whatever the level. Clicks on the back view and tvUpdata are routed to onViewClicked.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PrivilegeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sdvHead)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.llOne)
    View llOne;
    @BindView(R.id.llTwO)
    View llTwO;
    @BindView(R.id.llThree)
    View llThree;
    @BindView(R.id.ivCricle1)
    ImageView ivCricle1;
    @BindView(R.id.ivCricle2)
    ImageView ivCricle2;
    @BindView(R.id.ivCricle3)
    ImageView ivCricle3;
    @BindView(R.id.ivDJ)
    ImageView ivDJ;
    @BindView(R.id.ivDJ2)
    ImageView ivDJ2;
    @BindView(R.id.tvAgency1)
    TextView tvAgency1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivHG)
    ImageView ivHG;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * The default "1" is overwritten in initData by getStringExtra, which returns null when the
     * extra is absent.
     */
    private String type="1";

    @Override
    public void initView() {
        setContentView(R.layout.activity_privilege);
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        // The intent must carry a String "type". Switching on a null String in initViewData throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        initViewData();
        
        // Avatar and nickname come from saved user data, not from the intent, so they are the same
        // for every level.
        AdapterUtil.setImg(sdvHead, SPUtils.getHeadUrl());
        tvName.setText(SPUtils.getNickName());
    }

    /**
     * Levels build on each other: the first one, two or all three circles use
     * icon_privilege_cricle1, and progress is 25, 50 or 100. Each level shows one of llOne, llTwO
     * or llThree. ivDJ appears for "1" and "2", and ivDJ2 only for "3". Any other value leaves the
     * layout's defaults.
     */
    private void initViewData(){
        switch (type){
            case "1":
                tvTitle.setText("粉丝特权");
                tvState.setText("粉丝");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle2);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle2);

                llOne.setVisibility(View.VISIBLE);
                ivDJ.setVisibility(View.VISIBLE);

                llTwO.setVisibility(View.GONE);
                ivDJ2.setVisibility(View.GONE);

                llThree.setVisibility(View.GONE);

                progressBar.setProgress(25);
                break;
            case "2":
                tvTitle.setText("代理特权");
                tvState.setText("代理");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle2);

                llOne.setVisibility(View.GONE);
                ivDJ.setVisibility(View.VISIBLE);

                ivDJ2.setVisibility(View.GONE);
                llTwO.setVisibility(View.VISIBLE);

                llThree.setVisibility(View.GONE);

                progressBar.setProgress(50);
                break;
            case "3":
                tvTitle.setText("金牌代理特权");
                tvState.setText("金牌代理");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle1);

                llOne.setVisibility(View.GONE);
                llTwO.setVisibility(View.GONE);

                ivDJ.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                ivDJ2.setVisibility(View.VISIBLE);

                progressBar.setProgress(100);
                break;
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.tvUpdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvUpdata:
                break;
        }
    }
}
