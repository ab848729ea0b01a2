/*
 * Lists system notifications with pull-to-refresh, a filter toggle and deletion. Each request goes
 * through RtRxOkHttp with a tag that httpResponse switches on. Tag 1 loads the list for the
 * current type, 4 clears every notification of that type, and 6 deletes one item. The radio group
 * sets type to "1" or "2" and reloads. The header's clear text opens a confirm dialog that sends
 * the clear-all request. A single delete starts from the adapter's callback, which stores the item
 * in delBean so the success branch can remove it from the list.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.SystemBean;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import rx.Observable;

public class SystemNotificationActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rc_sys)
    RecyclerView rc_sys;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.right_txt)
    TextView right_txt;

    SelfDialog selfDialog;
    /**
     * Built by AdapterUtil with a delete callback that starts the single-item delete.
     */
    private BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> adapter;
    /**
     * The item that response 6 removes; each delete request puts its own item back here before
     * its response is handled.
     */
    SystemBean.ResultBean delBean;

    /**
     * Only ever set to 1 in this class; the list reply checks it before stopping the refresh
     * spinner.
     */
    private int page = 1;
    /**
     * Filter sent with every request; it starts at "2" and follows the radio group.
     */
    private String type = "2";


    @Override
    public void initView() {
        setContentView(R.layout.activity_systemnotification);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        tvTitle.setText("消息");
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText("清空");
        initRecy();
        // One dialog serves the clear-all confirmation; its title is set again each time the
        // header text is tapped.
        selfDialog = new SelfDialog(this);
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {//delall  是否全部删除：1全部删除，0:单条删除
                getDelData();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selfDialog.setTitle("确定清空系统通知么");
                selfDialog.show();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void initRecy() {
        adapter = AdapterUtil.getSystemAdapter(new AdapterUtil.DelSYSListener() {
            @Override
            public void del(SystemBean.ResultBean info) {
                // delBean is set before the request so that getDelItem can capture this exact
                // item.
                delBean = info;
                getDelItem(info.getId());
            }
        });
        rc_sys.setLayoutManager(new LinearLayoutManager(this));
        rc_sys.setAdapter(adapter);
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id matching neither button leaves type unchanged but still reloads the list.
                switch (checkedId) {
                    case R.id.rbZS:
                        type = "1";
                        break;
                    case R.id.rbAll:
                        type = "2";
                        break;
                }
                getSystemNet();
            }
        });
        // First load of the list with the default filter.
        getSystemNet();

    }

    private void getSystemNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<SystemBean> observable = RtRxOkHttp.getApiService().getSystemNet(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", type);
        // Sends the saved token and current filter; the reply returns as tag 1.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    private void getDelData() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getRegDelPush(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", type);//类型 1招商2全部
        // delall "1" asks for every notification of the current type to be removed, answered as
        // tag 4.
        parameter.put("delall", "1");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 4);
    }

    private void getDelItem(String id) {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getRegDelPush(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", type);//类型 1招商2全部
        parameter.put("id", id);
        // delall "0" together with an id removes just that notification, answered as tag 6.
        parameter.put("delall", "0");
        // Each delete keeps its own item, so a second delete before the first answer can't swap it.
        final SystemBean.ResultBean item = delBean;
        // The lambda puts this request's item back into delBean just before passing the reply to
        // httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, (info, isSuccess, sort) -> {
            delBean = item;
            httpResponse(info, isSuccess, sort);
        }, 6);
    }

    @OnClick(R.id.ivBack)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // A failed request stops the refresh spinner and is otherwise dropped silently.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // The spinner stops only when page is 1. The new result list then replaces the
                    // adapter's data.
                    if (page == 1)
                        pullRefreshLayout.setRefreshing(false);
                    SystemBean systemBean = (SystemBean) info;
                    adapter.setNewData(systemBean.getResult());
                    break;
                case 4:
                    BaseBean bean = (BaseBean) info;
                    // For clear-all, a code2 of 200 calls the adapter's setNull; other codes
                    // change nothing and show no message.
                    if (bean.getCode2() == 200) {
                        adapter.setNull();
                    }
                    break;
                case 6:
                    BaseBean itemBean = (BaseBean) info;
                    // The server message is toasted whatever code2 is, but the item leaves the
                    // list only on 200.
                    toastMsg(itemBean.getMsg2());
                    if (itemBean.getCode2() == 200) {
                        adapter.remove(delBean);
                    }
                    break;
            }
        } else {
            pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down resets page and reloads the list with the current type.
        page = 1;
        getSystemNet();
    }

    @Override
    public void onMove(boolean ismove) {
    }
}
