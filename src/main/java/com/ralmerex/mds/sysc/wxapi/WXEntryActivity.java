/*
 * Receives the WeChat SDK's callbacks for login and share results and turns a login authorization
 * into an app session. onCreate registers the API and hands the launch intent to it, and the SDK
 * then calls onResp. A login code is exchanged for an access token, and that token fetches the
 * WeChat user profile. The MyApp.isPhone flag then chooses between phone-number registration
 * (getRegNet, answered in httpResponse) and a direct WeChat login post (getNewNet). Network
 * callbacks arrive off the main thread, so each UI step is posted back with runOnUiThread.
 */
package com.ralmerex.mds.sysc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.activity.user.NewBindActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.UserInfoBean;
import com.ralmerex.mds.sysc.bean.WXLoginBean;
import com.ralmerex.mds.sysc.bean.WxUserInfo;
import com.ralmerex.mds.sysc.https.CPresenter;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.OkHttpUtil;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.JsonUtil;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpRxListener {
    private String TAG = "bbbbbbbbbb";
    private IWXAPI api;
    /**
     * Compared with resp.getType() in onResp to tell a login reply from a share reply.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setOthers();

    }

    /**
     * When handleIntent returns false, the intent was not handled as an SDK result, so the
     * activity finishes right away.
     */
    private void setOthers() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        try {
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.e("ffffffff", " onResp== " + resp.errCode);
        // Only ERR_OK goes on to inspect the reply type. A cancel or any other error code just
        // closes the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
//                用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
//                用户同意
                switch (resp.getType()) {
                    case -4:
                        if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                            finish();

                        }
                        finish();
                        break;
                    case RETURN_MSG_TYPE_LOGIN:
//                        拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        Logger.d(TAG, "code received");
//                        就在这个地方，用网络库什么的或者自己封的网络api，发请求去咯，注意是get请求
                        String url = "https://api.weixin.qq.com/sns/oauth2/access_token" +
                                "?appid=WX_APP_ID_PLACEHOLDER" +
                                "&secret=WX_APP_SECRET_PLACEHOLDER" +
                                "&code=" + code +
                                "&grant_type=authorization_code";
                        // The activity calls finish right after queuing this request. The token
                        // exchange and the later profile and login steps continue from these
                        // callbacks.
                        OkHttpUtil.getAsynHttp(url, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();

                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                // The body is read on the OkHttp callback thread, and only the
                                // parsing and the next request move to the UI thread. A malformed
                                // reply is caught, and the chain stops with only a stack trace.
                                final String str = response.body().string();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            WXLoginBean loginBean = JsonUtil.jsonToObj(str, WXLoginBean.class);
                                            getWxInfoNet(loginBean);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        });


                        finish();
                        break;

                    // A successful share calls getCoupon on the shared presenter before closing.
                    case RETURN_MSG_TYPE_SHARE:
                        CPresenter.INSTANCE.getCoupon();
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Uses the access_token and openid from the token reply to fetch the user's WeChat profile.
     * Unlike the token request, a failure here shows a toast.
     */
    private void getWxInfoNet(WXLoginBean loginBean) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
                loginBean.getAccess_token() +
                "&openid=" + loginBean.getOpenid();
        OkHttpUtil.getAsynHttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WXEntryActivity.this, "获取失败", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WxUserInfo userInfo = JsonUtil.jsonToObj(str, WxUserInfo.class);
                            // isPhone is cleared before registering, so the next profile reply
                            // that arrives goes to getNewNet.
                            if (MyApp.isPhone) {
                                MyApp.isPhone = false;
                                getRegNet(userInfo, str);
                            } else {
                                getNewNet(userInfo, str);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Registers an account linked to WeChat. It sends the phone and captcha held in MyApp, the raw
     * profile JSON, and the nickname, avatar and unionid. The reply arrives in httpResponse under
     * tag 2.
     */
    private void getRegNet(WxUserInfo userInfo, String str) {
        MyApp.wxUserInfo = str;
        Logger.e("ddddddd", "dddd == " + str);
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", MyApp.phone);
        param.put("weixininfo", MyApp.wxUserInfo);
        param.put("captcha", MyApp.captcha);
        param.put("weixin_name", userInfo.getNickname());
        param.put("weixin_avatar", userInfo.getHeadimgurl());
        param.put("wx_unionid", userInfo.getUnionid());

        Observable<UserInfoBean> observable = RtRxOkHttp.getApiService().getRegYQMNet(param);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    /**
     * Logs in by WeChat unionid. Without a unionid, no request is sent and only a retry toast is
     * shown.
     */
    private void getNewNet(final WxUserInfo userInfo, String str) {
        MyApp.uniond = userInfo.getUnionid();
        Logger.e("ddddddd", "dddd == " + str);
        MyApp.wxUserInfo = str;
        if (TextUtils.isEmpty(userInfo.getUnionid())) {
            Toast.makeText(WXEntryActivity.this, "网络不稳定,请稍后重试", Toast.LENGTH_SHORT).show();

        } else {


            FormBody.Builder params = new FormBody.Builder();
            params.add("wx_unionid", userInfo.getUnionid());
            params.add("weixin_name", userInfo.getNickname());
            params.add("weixin_avatar", userInfo.getHeadimgurl());
            params.add("weixin_info", str);
            if (MyApp.isPhone)
                params.add("type", "1");


            OkHttpUtil.postHttp("https://www.mall.example/App/Login/weixin_new", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    WXEntryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                BaseBean infoBean = JsonUtil.jsonToObj(json, BaseBean.class);


                                Logger.e("jrq", "----- infoBean.getUnionid()------" + infoBean.getCode2());

                                // Code 200 means logged in: the first-run flag is cleared and the
                                // token and level are saved before MainActivity opens. Code 600
                                // shows the server's message. Any other code either closes the
                                // activity (phone flow) or opens NewBindActivity with the WeChat
                                // name, avatar and unionid.
                                if (infoBean.getCode2() == 200) {
                                    SPUtils.saveBoolean("isfirst", false);
                                    SPUtils.saveToken(infoBean.getResult().getToken());
                                    SPUtils.saveLevel(infoBean.getResult().getLevel());

                                    Logger.e("jrq", userInfo.getNickname() + "----- infoBean.getUnionid()------" + userInfo.getHeadimgurl() + "\n" + infoBean.getResult().getNickname());
                                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                                    finish();

                                } else if (infoBean.getCode2() == 600) {

                                    Toast.makeText(WXEntryActivity.this, infoBean.getMsg2(), Toast.LENGTH_SHORT).show();


                                } else {
                                    if (MyApp.isPhone) {
                                        MyApp.isPhone = false;
                                        finish();
                                    } else {
                                        Intent intent = new Intent(WXEntryActivity.this, NewBindActivity.class);
                                        intent.putExtra("tag", "wx");
                                        intent.putExtra("weixin_avatar", userInfo.getHeadimgurl());
                                        intent.putExtra("weixin_name", userInfo.getNickname());
                                        intent.putExtra("wx_unionid", userInfo.getUnionid());
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }
            });
        }
    }

    /**
     * Handles the tag-2 reply from getRegNet. Other tags and failed requests are ignored.
     */
    @Override
    public void httpResponse(Object o, boolean isHttpOK, int tag) {

        if (isHttpOK) {
            switch (tag) {
                case 2:
                    UserInfoBean infoBean = (UserInfoBean) o;
                    if (infoBean.getCode() == 200) {
                        // The old session is cleared and the open activities are closed before the
                        // new session is saved and MainActivity is started.
                        MyApp.clearUserInfo();
                        MyApp.getInstance().finishAllActivity();
                        UserInfoBean.ResultBean result = infoBean.getResult();

                        // Numeric fields become strings by appending "", so an id of 42 is stored
                        // as "42".
                        MyApp.saveUserInfo(result.getId() + "", result.getToken(), result.getLevel() + "", result.getPhone(), result.getAli_account() + "", result.getName(), result.getNick_name(), result.getAvatar());
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(MyApp.context, infoBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
