/*
 * initData builds the shared home goods adapter, whose item taps open GoodDetailsActivity,
 * attaches it to a vertical list and posts the token with an empty page to the brand endpoint. The
 * OkHttp callback runs off the UI thread, so both outcomes are posted back through the
 * RecyclerView before touching the screen.
 */
package com.ralmerex.mds.sysc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.https.OkHttpUtil;
import com.ralmerex.mds.sysc.utils.JsonUtil;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 品牌精选: the brand-picks goods that MainActivity's btnfriend opens, as a page of its own.
 */
public class BrandFragment extends BaseFragment {
    /**
     * Created in initData; the callback replaces its data with each response.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_brand, null);
    }

    @Override
    public void initData() {
        RecyclerView recyc = findView(R.id.recyc, getView());
        // Taps pass title, num_iid and goods_type of the tapped item to
        // GoodDetailsActivity.openMain.
        adapter = AdapterUtil.getHomeAllList(getActivity(), info -> GoodDetailsActivity.openMain(context,
                info.getTitle(), info.getNum_iid(), info.getGoods_type()));
        recyc.setLayoutManager(new LinearLayoutManager(context));
        recyc.setAdapter(adapter);
        // page is sent as an empty string and the list is loaded once, with no paging.
        FormBody.Builder builder = new FormBody.Builder().add("page", "").add("token", SPUtils.getToken());
        OkHttpUtil.postHttp("http://www.shop.example/App/spendMoney/hdkcategoods/leixing/3/go/5", builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                recyc.post(() -> toastMsg("网络不稳定,请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body and can be called only once per response.
                final HomeTypeListBean bean = JsonUtil.jsonToObj(response.body().string(), HomeTypeListBean.class);
                // setNewData replaces whatever the list showed with the parsed result.
                recyc.post(() -> adapter.setNewData(bean.getResult()));
            }
        });
    }
}
