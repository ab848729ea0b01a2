/*
 * Runs a phone-number screen that either logs in with phone and SMS code or binds a phone to
 * WeChat details already held, chosen by the "tag" extra. The code and submit buttons build
 * parameter maps from the phone and code fields and pass them to RtRxOkHttp with this activity as
 * listener and a sort number: 1 for the SMS code, 2 for phone login, 6 for binding. httpResponse
 * switches on that number to handle each reply. State is shared through MyApp's wxUserInfo, phone,
 * captcha and isPhone, which the WeChat dialog and later screens also use.
 */
package com.ralmerex.mds.sysc.activity.user

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ralmerex.mds.sysc.MainActivity
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.activity.YQIDActivity
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseActivity2
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.UserInfoBean
import com.ralmerex.mds.sysc.bean.WxUserInfo
import com.ralmerex.mds.sysc.dialog.BindWXDialog
import com.ralmerex.mds.sysc.https.HttpRxListener
import com.ralmerex.mds.sysc.https.RtRxOkHttp
import com.ralmerex.mds.sysc.utils.CountDown
import com.ralmerex.mds.sysc.utils.JsonUtil
import com.ralmerex.mds.sysc.utils.StringUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.HashMap

class NewBindActivity : BaseActivity2(), HttpRxListener<Any> {
    private var api: IWXAPI? = null
    var  dialogWX:BindWXDialog ?=null
    /**
     * A value of "phone" selects login mode, and any other value, including empty, selects bind
     * mode. It is read in initData, on submit and on a 401 reply.
     */
    var tag = ""
    /**
     * These three WeChat fields are filled from the intent only in bind mode and are sent only by
     * getRegNet.
     */
    var weixin_name = ""
    var weixin_avatar = ""
    var wx_unionid = ""
    /**
     * The SMS request type starts at "1" and becomes "2" after the first failed send. It stays "2"
     * for the rest of this activity's life.
     */
    var type = "1"
    override fun initView() {
        setContentView(R.layout.activity_new_bind)
        // The SDK handle is created and registered here, and the dialog callback later
        // dereferences it with !!.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        api!!.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    override fun initData() {
        tag = intent.getStringExtra("tag")
        initListener()
        if ("phone".equals(tag)) {
            findViewById<TextView>(R.id.tvNameLogin).setText("快速登录")
        } else {
            findViewById<TextView>(R.id.tvNameLogin).setText("绑定手机号")
            weixin_avatar = intent.getStringExtra("weixin_avatar")
            weixin_name = intent.getStringExtra("weixin_name")
            wx_unionid = intent.getStringExtra("wx_unionid")
        }
        // The dialog is shown only from the 401 branch in phone mode. Its yes callback sets
        // MyApp.isPhone and sends a WeChat authorization request with scope snsapi_userinfo, or
        // shows a toast when WeChat is not installed.
        dialogWX = BindWXDialog(this,object : BindWXDialog.YesClick {
            override fun yes() {
                MyApp.isPhone = true
                dialogWX!!.dismiss()
                if (api!!.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    api!!.sendReq(req)
                } else {
                    toastMsg("请先安装微信")
                }

            }
        })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvCode).setOnClickListener {
            sendCode()
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Submit only checks that both fields are non-empty; the isMobile format check runs
            // only before a code is sent.
            if (isWXConfirm()) {
                if ("phone".equals(tag)) {
                    getWXNet()
                } else {
                    getRegNet()
                }
            }
        }
    }

    private fun getWXNet() {
        showLoading()
        val map = HashMap<String, String>()
        // The observable is created from the map, and the map is filled before createRtRx runs.
        // Sort 2 routes the reply to the login branch of httpResponse.
        RtRxOkHttp.getApiService().getWXBindNet(map).also { rxApiObservable ->
            map.apply {
                put("phone", StringUtils.getText(findViewById<EditText>(R.id.etPhone)))
                put("code", StringUtils.getText(findViewById<EditText>(R.id.etCode)))
            }
            RtRxOkHttp.getInstance().createRtRx(this, rxApiObservable, this, 2)
        }
    }


    /**
     * Unlike the other requests, this one calls no showLoading before sending.
     */
    private fun getRegNet() {

        val map = HashMap<String, String>()
        map.apply {
            put("phone", StringUtils.getText(findViewById<EditText>(R.id.etPhone)))
            put("weixininfo", MyApp.wxUserInfo)
            put("captcha", StringUtils.getText(findViewById<EditText>(R.id.etCode)))
        }
        // The WeChat JSON from MyApp goes in under both "weixininfo" and "weixin_info", next to
        // the name, avatar and unionid taken from the intent.
        map["weixin_name"] = weixin_name
        map["weixin_avatar"] = weixin_avatar
        map["weixin_info"] = MyApp.wxUserInfo
        map["wx_unionid"] = wx_unionid
        // Sort 6 routes the reply to the registration branch.
        RtRxOkHttp.getApiService().getRegYQMNet(map).also { rxApiObservable ->
            RtRxOkHttp.getInstance().createRtRx(this,
                rxApiObservable,
                this,
                6)
        }
    }

    /**
     * For example, a filled phone field with an empty code field shows the toast and returns
     * false, so no request is made.
     */
    private fun isWXConfirm(): Boolean {
        var flag = false
        if (TextUtils.isEmpty(StringUtils.getText(findViewById<EditText>(R.id.etPhone)))
            || TextUtils.isEmpty(StringUtils.getText(findViewById<EditText>(R.id.etCode)))
        ) {
            toastMsg("请完善信息")
        } else {
            flag = true
        }
        return flag
    }

    private fun sendCode() {
        val phone = StringUtils.getText(findViewById<EditText>(R.id.etPhone))
        // An invalid number returns early, so no loading indicator is shown and no request is
        // made.
        if (!StringUtils.isMobile(phone)) {
            toastMsg("手机号格式输入错误")
            return
        }
        getCodeNet()
    }

    override fun addActivity() {
        // This registers the activity with the same MyApp instance whose finishAllActivity runs
        // after a successful login.
        MyApp.instance.addActivity(this)
    }


    private fun getCodeNet() {
        BaseActivity.showLoading()
        val map = HashMap<String, String>()
        RtRxOkHttp.getApiService().getSendSMSNet(map).also { rxApiObservable ->
            map.apply {
                put("phone", StringUtils.getText(findViewById<EditText>(R.id.etPhone)))
                put("type", type)
            }
            RtRxOkHttp.getInstance().createRtRx(this, rxApiObservable, this, 1)
        }
    }

    /**
     * dismissLoading runs first for every sort, including the retry path that immediately sends
     * again.
     */
    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        dismissLoading()
        when (sort) {
            1 -> {
                val sendInfo = info as BaseBean
                // The SMS reply is judged by code2 and msg2, while the login replies use code and
                // msg.
                if (sendInfo.code2 == 200) {
                    // CountDown is started with 60 and 1. Each tick writes the given time after
                    // the label and keeps the button disabled until onFinish enables it again.
                    CountDown(60, 1, object : CountDown.CountDownCallback {
                        override fun ongoingCallback(time: Long) {
                            findViewById<TextView>(R.id.tvCode).text = "重新获取:" + time
                            findViewById<TextView>(R.id.tvCode).isEnabled = false
                        }

                        override fun onFinish() {
                            findViewById<TextView>(R.id.tvCode).text = "重新获取"
                            findViewById<TextView>(R.id.tvCode).isEnabled = true
                        }
                    }).start()
                    toastMsg("发送成功")
                } else {
                    // First failure retries the request once with type "2"
                    if (!"2".equals(type)) {
                        type = "2"
                        getCodeNet()
                    } else {
                        // Because type stays "2", a later tap sends with "2" directly, and a
                        // failure then shows msg2 with no retry.
                        toastMsg(sendInfo.msg2)
                    }
                }
            }
            2 -> {
                val wxInfo = info as UserInfoBean
                if (wxInfo.code == 200) {
                    // The old session is cleared and open activities are closed before the new
                    // user is saved and MainActivity starts. Id, level and ali_account are turned
                    // into strings by concatenation.
                    MyApp.clearUserInfo()
                    MyApp.getInstance().finishAllActivity()
                    val infoBean = wxInfo.result
                    MyApp.saveUserInfo("" + infoBean.id,
                        infoBean.token,
                        "" + infoBean.level,
                        infoBean.phone,
                        "" + infoBean.ali_account,
                        infoBean.name,
                        infoBean.nick_name,
                        infoBean.avatar)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else if(wxInfo.code == 401) {
                    // In phone mode, the entered phone and code are stored in MyApp and the WeChat
                    // dialog is offered.
                    if ("phone".equals(tag)) {
                        MyApp.phone = StringUtils.getText(findViewById<EditText>(R.id.etPhone))
                        MyApp.captcha = StringUtils.getText(findViewById<EditText>(R.id.etCode))
                        dialogWX!!.show()
                    } else {
                        // In bind mode, the name, avatar and unionid are parsed from
                        // MyApp.wxUserInfo rather than taken from the intent fields. They are
                        // forwarded with the phone and captcha to YQIDActivity, and this activity
                        // is left open.
                        val infoBean = JsonUtil.jsonToObj(MyApp.wxUserInfo, WxUserInfo::class.java)
                        var intent = Intent(context, YQIDActivity::class.java)
                        intent.putExtra("phone",
                            StringUtils.getText(findViewById<EditText>(R.id.etPhone)))
                        intent.putExtra("weixin_avatar", infoBean.headimgurl)
                        intent.putExtra("captcha",
                            StringUtils.getText(findViewById<EditText>(R.id.etCode)))
                        intent.putExtra("weixin_name", infoBean.nickname)
                        intent.putExtra("wx_unionid", infoBean.unionid)
                        startActivity(intent)
                    }
                }else{
                    // Any other code shows the server message and leaves the form as it is.
                    toastMsg(wxInfo.msg)
                }
            }
            6 -> {
                val wxInfo = info as UserInfoBean
                // Success here follows the same steps as sort 2, while every other code, 401
                // included, only shows a toast.
                if (wxInfo.code == 200) {
                    MyApp.clearUserInfo()
                    MyApp.getInstance().finishAllActivity()
                    val infoBean = wxInfo.result
                    MyApp.saveUserInfo("" + infoBean.id,
                        infoBean.token,
                        "" + infoBean.level,
                        infoBean.phone,
                        "" + infoBean.ali_account,
                        infoBean.name,
                        infoBean.nick_name,
                        infoBean.avatar)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    toastMsg(wxInfo.msg)
                }
            }
        }
    }


}
