/*
 * Shows a goods item's content as a vertical list with a back button. initView sets the layout and
 * reads the serialized "info" extra. initData then fills the title, shows the back arrow and
 * passes info's content list to an adapter from AdapterUtil. It relies on running after initView,
 * since it uses both the bound views and info.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.GoodDesInfo;

public class GoodPicListActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;


    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private GoodDesInfo.ResultBean info;


    @Override
    public void initView() {
        setContentView(R.layout.activity_good_pic_list);
        // The launching intent must carry a GoodDesInfo.ResultBean under the "info" key, because
        // initData dereferences it directly.
        info = (GoodDesInfo.ResultBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initData() {
        tvTitle.setText("商品详情");
        ivBack.setVisibility(View.VISIBLE);
        adapter = AdapterUtil.getGoodPicListAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        // The adapter holds Strings, so each entry of the content list becomes one row. setNewData
        // replaces whatever the adapter held before.
        adapter.setNewData(info.getContent());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
