/*
 * Final registration step, asking for an invite code. Submitting an empty field only shows a
 * toast. Otherwise getRegNet posts the phone, captcha and WeChat data carried in the intent
 * together with the code, and RtRxOkHttp answers through httpResponse with sort 1. A 200 reply
 * replaces the stored session with the returned user, closes the tracked screens and starts
 * MainActivity; any other code shows the server message.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.UserInfoBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.StringUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Registration step asking for an invite code; it registers the phone and WeChat account from the
 * extras with that code, then saves the user and opens the main screen.
 */
public class YQIDActivity extends BaseActivity implements HttpRxListener {
    private EditText etCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_yqid);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("填写邀请码");
        etCode = (EditText) findViewById(R.id.etCode);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(StringUtils.getText(etCode))) {
                    toastMsg("请输入邀请码");
                } else {
                    getRegNet();
                }
            }
        });
    }

    private void getRegNet() {
        showLoading();
        Intent intent = getIntent();
        HashMap<String, String> map = new HashMap<>();
        // These extras must come from the screen that started this one; a missing extra is put
        // into the map as null.
        map.put("phone", intent.getStringExtra("phone"));
        map.put("captcha", intent.getStringExtra("captcha"));
        // The same WeChat profile string from MyApp is sent under both weixininfo and weixin_info.
        map.put("weixininfo", MyApp.wxUserInfo);
        map.put("weixin_info", MyApp.wxUserInfo);
        map.put("weixin_name", intent.getStringExtra("weixin_name"));
        map.put("weixin_avatar", intent.getStringExtra("weixin_avatar"));
        map.put("wx_unionid", intent.getStringExtra("wx_unionid"));
        map.put("invite_code", StringUtils.getText(etCode));
        Observable<UserInfoBean> observable = RtRxOkHttp.getApiService().getRegYQMNet(map);
        // The trailing 1 comes back as sort in httpResponse; this screen makes only one kind of
        // request, so sort is not checked.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络错误,请稍后重试");
            return;
        }
        UserInfoBean bean = (UserInfoBean) info;
        if (bean.getCode() == 200) {
            // clearUserInfo runs before saveUserInfo, so the save comes last and its values are
            // the ones that remain.
            MyApp.clearUserInfo();
            MyApp.getInstance().finishAllActivity();
            UserInfoBean.ResultBean result = bean.getResult();
            // id, level and the Alipay account are turned into strings by string concatenation
            // before saving.
            MyApp.saveUserInfo(result.getId() + "", result.getToken(), result.getLevel() + "", result.getPhone(),
                    result.getAli_account() + "", result.getName(), result.getNick_name(), result.getAvatar());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            toastMsg(bean.getMsg());
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
