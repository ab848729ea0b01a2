/*
 * Runs a withdrawal screen: it loads the balance and the fee notice, checks the user's input and
 * submits a withdrawal request. initView reads the "type" extra, and initData then starts two
 * requests. Each request is tagged with a sort number: 1 for the account info, 5 for the fee and 2
 * for the submit. All of them come back through httpResponse, which switches on that number. The
 * hint text saved from the info response is what a later tap on tvDes shows, and a submit that
 * fails with code 500 opens a second dialog that can leave for the poster screen.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.GetTXBean;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;

import rx.Observable;

/**
 * <p>
 * 提现
 */

public class TXActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rbRed)
    RadioButton rbRed;
    @BindView(R.id.rbYJ)
    RadioButton rbYJ;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvView2)
    TextView tvView2;
    @BindView(R.id.sxf)
    TextView sxf;
    @BindView(R.id.tvView3)
    TextView tvView3;
    @BindView(R.id.tvView4)
    TextView tvView4;
    @BindView(R.id.tvView5)
    TextView tvView5;
    @BindView(R.id.etUserAlipay)
    EditText etUserAlipay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvEndPrice)
    TextView tvEndPrice;
    @BindView(R.id.tvNoEndPrice)
    TextView tvNoEndPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llHint)
    LinearLayout llHint;

    /**
     * Description dialog, built on first use in dialogDes and reused for later taps.
     */
    private SelfDialog selfDialog;

    /**
     * Sent as "type" in both the info and submit requests; initView replaces this default with the
     * intent extra.
     */
    private String type = "2";
    /**
     * Holds the content from the info response; while it is still empty, tapping tvDes does
     * nothing.
     */
    private String hint = "";
    /**
     * Dialog shown after a submit fails with code 500, built once and reused.
     */
    private SelfDialog selfDialog2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_tx);
        // The value read here picks the title and layout in initData and is sent with every info
        // and submit request.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        tvTitle.setText("提现");
        ivBack.setVisibility(View.VISIBLE);

        // Both requests run at once, so their answers can arrive in either order; sort 5 updates
        // only the fee label and sort 1 fills the balance fields.
        getFeeNet();
        getNet();

        // "1" and "2" keep the plain title, and "3" switches to the commission title and also
        // shows llTop and llHint; any other value keeps the title set above.
        switch (type) {
            case "1":
            case "2":
                tvTitle.setText("提现");
                break;
            case "3":
                tvTitle.setText("佣金提现");
                llTop.setVisibility(View.VISIBLE);
                llHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick({R.id.iv_back, R.id.tvDes, R.id.tvTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTX:
                // The request is sent only when all three fields are filled in; otherwise isCommit
                // shows a toast.
                if (isCommit()) {
                    getCommitNet();
                }
                break;
            case R.id.tvDes:
                // The info response has not arrived yet, or it carried no content, so there is
                // nothing to show.
                if (!TextUtils.isEmpty(hint)) {
                    dialogDes(hint);
                }
                break;
        }
    }

    /**
     * 提现基本信息
     */
    private void getNet() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<GetTXBean> observable = RtRxOkHttp.getApiService().getTXGetNetNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("type", type);
        // Sort 1 sends the reply to the info case in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    /**
     * 提现手续费
     */
    private void getFeeNet() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTXSXFNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        // Sort 5 sends the fee reply to the branch that shows or hides the sxf label.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 5);
    }

    /**
     * 判断是否可以进行提现
     */
    private boolean isCommit() {
        // Text is only checked for emptiness, so an amount such as "abc" or "0" passes here and is
        // left for the server to judge.
        boolean isok = false;
        if (TextUtils.isEmpty(StringUtils.getText(etUserAlipay))
                || TextUtils.isEmpty(StringUtils.getText(etName))
                || TextUtils.isEmpty(StringUtils.getText(etPrice))
                ) {
            toastMsg("请完善信息");
        } else {
            isok = true;
        }
        return isok;
    }

    /**
     * 提现
     */
    private void getCommitNet() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTXNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("type", type);
        // The entered amount goes out as "gold", with the account and name fields exactly as
        // typed.
        baseParameter.put("gold", StringUtils.getText(etPrice));
        baseParameter.put("ali_account", StringUtils.getText(etUserAlipay));
        baseParameter.put("name", StringUtils.getText(etName));
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }


    private void dialogDes(String msg) {
        // The first call builds the dialog in mode "1"; later calls reuse it and run initData
        // again after setting the new text.
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this, "1");
            selfDialog.setContent2(msg);
        } else {
            selfDialog.setContent2(msg);
            selfDialog.initData();
        }
        selfDialog.show();
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int sort) {
        // Every reply ends the loading indicator, whichever request it belongs to and whether or
        // not it succeeded.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1://提现基本信息
                    GetTXBean txInfo = (GetTXBean) o;
                    if (txInfo.getCode() == 200) {
                        setDataAll(txInfo.getResult());
                    } else {
                        toastMsg(txInfo.getMsg());
                    }
                    break;
                case 2://提现
                    BaseBean baseBean = (BaseBean) o;
                    toastMsg(baseBean.getMsg2());
                    // The server message is shown as a toast for every submit reply; code 200 also
                    // clears the amount so the same sum isn't sent twice by accident.
                    if (baseBean.getCode2() == 200) {
                        etPrice.setText("");
                    } else if (baseBean.getCode2() == 500 && !TextUtils.isEmpty(baseBean.getMsg2())) {
                        dialogDes2(baseBean.getMsg2());
                    }
                    break;
                case 5:
                    BaseBean baseBean5 = (BaseBean) o;
                    // Code 200 shows the fee label in the title colour and 500 hides it; any other
                    // code leaves the label as the layout set it.
                    if (baseBean5.getCode2() == 200) {
                        sxf.setVisibility(View.VISIBLE);
                        sxf.setTextColor(getResources().getColor(R.color.title_font));

                    } else if (baseBean5.getCode2() == 500) {
                        sxf.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(GetTXBean.ResultBean data) {
        // Saved here so that later taps on tvDes can show it.
        hint = data.getContent();
        // For example, a gold value of 120 shows "￥120" here and gives the amount field the hint
        // "可提现 120元".
        tvAllPrice.setText("￥" + data.getGold());
        if (!TextUtils.isEmpty(data.getAli_account())) {
            etUserAlipay.setText("" + data.getAli_account());
            // Puts the cursor after the pre-filled account, so for a 12-character account it sits
            // at index 12.
            etUserAlipay.setSelection(data.getAli_account().length());
        }
        tvEndPrice.setText(data.getIs_gold_money());
        etPrice.setHint("可提现 " + data.getGold() + "元");
        tvNoEndPrice.setText(data.getIs_not_gold_money());
    }


    private void dialogDes2(String msg) {
        if (selfDialog2 == null) {
            selfDialog2 = new SelfDialog(this);
        }
        // The listeners are set again on every call and refer to selfDialog2 itself.
        selfDialog2.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog2.dismiss();
            }
        });
        selfDialog2.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming opens the poster screen and closes this one, so going back skips the
                // withdrawal form.
                openActivity(ShareNewPosterActivity.class);
                selfDialog2.dismiss();
                finish();
            }
        });
        selfDialog2.setTitle(msg);
        selfDialog2.show();
    }
}
