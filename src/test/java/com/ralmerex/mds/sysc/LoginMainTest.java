/*
 * Drives the app's splash, login, phone-binding, WeChat-login and main screens under Robolectric:
 * each test builds real activities, clicks their views, then checks started intents, toasts,
 * dialogs and saved preferences. setUp clears preferences through Shop and starts StandIn before
 * every test, so no login carries over between tests. The helpers bring each flow to a given
 * point. started drains the application's queue of started activities until the wanted one
 * appears, fromWeChat sends a SendAuth response through the WeChat SDK channel and builds the
 * WXEntryActivity it starts, and phoneLoginScreen plus sendCode bring NewBindActivity to the point
 * where a code has been sent. Steps that expect a server answer pass a condition to StandIn.await
 * instead of asserting at once.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.activity.ShowActivity;
import com.ralmerex.mds.sysc.activity.SplashActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.YQIDActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.activity.user.NewBindActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.dialog.ADDialog;
import com.ralmerex.mds.sysc.dialog.BindWXDialog;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.fragment.HomePageFragment;
import com.ralmerex.mds.sysc.fragment.MemberFragment;
import com.ralmerex.mds.sysc.fragment.WeAreFragment;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.Token;
import com.ralmerex.mds.sysc.view.NotificationDialog;
import com.ralmerex.mds.sysc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The start, login and main screens' jobs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginMainTest {
    @Before
    public void setUp() {
        // Preferences are cleared first so that no ID, token or invite code saved by an earlier
        // test reaches the screens built below.
        Shop.resetPrefs();
        StandIn.start();
    }

    /** Waits for a started activity of this class (or an intent with this action), skipping others. */
    private static Intent started(String what) {
        // A one-element array lets the lambda record the match, since a lambda cannot assign a
        // local variable of the enclosing method.
        Intent[] found = new Intent[1];
        StandIn.await(() -> {
            Intent i;
            // Each pass pops started intents until one matches or the queue is empty. Intents that
            // don't match are consumed, so a test must ask for screens in the order they were
            // started, while intents queued after the match stay for the next call.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Explicit intents are matched by component class name and implicit ones by
                // action; for example, started(Intent.ACTION_VIEW) matches the browser intent in
                // the update test.
                if (what.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast that was followed by another one
        // no longer satisfies the condition.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        // The dialog must be of the given class and still showing, so a dismissed dialog of the
        // right type does not count.
        StandIn.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void setVersion(String versionName) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets versionName in the shadow package manager's record for this package, which is what
        // the app reads as its own version; the update and review-mode tests depend on this.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** WeChat's answer to the login request: the SDK's own channel delivers the auth response to wxapi.WXEntryActivity. */
    private static void fromWeChat(String code) {
        fromWeChat(code, BaseResp.ErrCode.ERR_OK);
    }

    private static WXEntryActivity fromWeChat(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The error code chooses WXEntryActivity's branch: ERR_OK carries the code on to login,
        // while ERR_AUTH_DENIED leaves the activity finishing, as the denial test checks.
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // This token marks the bundle as an SDK message; together with the response fields written
        // by toBundle, it is what WXEntryActivity reads back.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The wrapper reports WeChat's package name as the sender, and send starts an activity in
        // targetPkgName from it; started then finds that intent, so the activity is built with the
        // bundle as WeChat would deliver it.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The built activity is returned so that the denial test can check whether it is
        // finishing.
        return Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class.getName())).setup().get();
    }

    /** The login screen's phone entry, as tapped there. */
    private static NewBindActivity phoneLoginScreen() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // The click only records an intent; Robolectric does not launch it, so the bind screen is
        // built from that intent.
        login.findViewById(R.id.tvPhoneLogin).performClick();
        return Robolectric.buildActivity(NewBindActivity.class, started(NewBindActivity.class.getName())).setup().get();
    }

    private static void sendCode(NewBindActivity bind, String phone) {
        type(bind, R.id.etPhone, phone);
        bind.findViewById(R.id.tvCode).performClick();
        // Waiting for the success toast means the server has issued the code, so callers can read
        // it through Shop.smsCode right after.
        awaitToast("发送成功");
    }

    private static MainActivity mainAs(String id, String token) {
        // Stores a logged-in account before MainActivity is built, so its creation and resume run
        // as that user.
        MyApp.saveUserInfo(id, token, "1", "", "", "", "", "");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void anOldVersionIsOfferedTheUpdateLink() {
        // The test expects 0.9.0 to be treated as outdated, which makes the splash show the update
        // dialog.
        setVersion("0.9.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog update = awaitDialog(SelfDialog.class);
        assertEquals("发现新版本，更新后享受更多优惠", text(update, R.id.dialogTitle));
        update.findViewById(R.id.dialogYes).performClick();
        assertEquals("http://www.mall.example/App/team/reg", started(Intent.ACTION_VIEW).getDataString());
        // The yes button both opens the link and dismisses the dialog.
        assertFalse(update.isShowing());
    }

    @Test
    public void inviteCodeIsCheckedByTheServerAndSaved() throws Exception {
        Token.INSTANCE.isVersion("1.0.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consumes the splash's login intent, confirming that start-up ran before the dialog is
        // opened by hand.
        started(LoginNewActivity.class.getName());
        // nothing in the app opens the invite-code dialog: opened as its caller would
        Method show = SplashActivity.class.getDeclaredMethod("show");
        // setAccessible lets the reflective call reach show even if it is not public.
        show.setAccessible(true);
        show.invoke(splash);
        Dialog invite = ShadowDialog.getLatestDialog();
        ((TextView) invite.findViewById(R.id.etYqm)).setText("B99999");
        invite.findViewById(R.id.feeYes).performClick();
        // A rejected code leaves the dialog open, so the same field is typed again below.
        awaitToast("邀请码不存在");
        ((TextView) invite.findViewById(R.id.etYqm)).setText("A10001");
        invite.findViewById(R.id.feeYes).performClick();
        started(ShowActivity.class.getName());
        // Only the code the server accepted ends up under "yqm".
        assertEquals("A10001", SPUtils.getString("yqm", ""));
    }

    @Test
    public void phoneLoginIsHiddenFromAVersionInReview() {
        // With this version name, the login screen is expected to hide phone login; the check
        // waits because the visibility is set only after the screen's check completes.
        setVersion("1.1.0");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        View phone = login.findViewById(R.id.tvPhoneLogin);
        StandIn.await(() -> phone.getVisibility() == View.GONE);
    }

    @Test
    public void smsCodeButtonCountsDown() {
        NewBindActivity bind = phoneLoginScreen();
        TextView code = bind.findViewById(R.id.tvCode);
        // Ten digits fail the local format check, so the toast appears at once without a server
        // call and a plain assert suffices.
        type(bind, R.id.etPhone, "1380000000");
        code.performClick();
        assertEquals("手机号格式输入错误", ShadowToast.getTextOfLatestToast());
        sendCode(bind, "13800000002");
        assertEquals(6, Shop.smsCode("13800000002").length());
        assertTrue(code.getText().toString().startsWith("重新获取:"));
        assertFalse(code.isEnabled());
        // Advancing the main looper 61 seconds runs the whole countdown without real waiting,
        // after which the label resets and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void phoneLoginTakesTheSmsCode() {
        NewBindActivity bind = phoneLoginScreen();
        assertEquals("快速登录", ((TextView) bind.findViewById(R.id.tvNameLogin)).getText().toString());
        // An empty form is rejected locally with an immediate toast.
        bind.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        sendCode(bind, "13800000002");
        // A well-formed but wrong code reaches the server and is refused there.
        type(bind, R.id.etCode, "000000");
        bind.findViewById(R.id.tvSubmit).performClick();
        awaitToast("验证码错误");
        type(bind, R.id.etCode, Shop.smsCode("13800000002"));
        bind.findViewById(R.id.tvSubmit).performClick();
        started(MainActivity.class.getName());
        assertEquals("10002", SPUtils.getID());
        assertEquals("tok_10002", SPUtils.getToken());
        assertEquals("小红", SPUtils.getNickName());
        // A successful login opens the main screen and finishes the bind screen.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void anUnregisteredPhoneRegistersWithWeChatData() {
        NewBindActivity bind = phoneLoginScreen();
        sendCode(bind, "13900000001");
        type(bind, R.id.etCode, Shop.smsCode("13900000001"));
        bind.findViewById(R.id.tvSubmit).performClick();
        // An unregistered phone brings up BindWXDialog. Under Robolectric its yes button only
        // yields the install-WeChat toast, so the WeChat answer is fed in directly by fromWeChat.
        awaitDialog(BindWXDialog.class).findViewById(R.id.dialogYes).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        fromWeChat("wxcode_test_register");
        started(MainActivity.class.getName());
        assertEquals("13900000001", SPUtils.getPhone());
        // The nickname comes from the WeChat profile, not from the phone entry.
        assertTrue(SPUtils.getNickName().startsWith("微信用户"));
        assertTrue(SPUtils.getToken().startsWith("tok_"));
    }

    @Test
    public void weChatLoginOfAKnownAccountOpensTheMainScreen() {
        fromWeChat("wxcode_xiaoming");
        started(MainActivity.class.getName());
        assertEquals("tok_10001", SPUtils.getToken());
        // The known account's level is saved with its token.
        assertEquals("2", SPUtils.getLevel());
    }

    @Test
    public void weChatDenialClosesAndAFailedProfileFetchIsToldOnScreen() {
        assertTrue(fromWeChat("wxcode_xiaoming", BaseResp.ErrCode.ERR_AUTH_DENIED).isFinishing());
        // With the profile request failing, an otherwise valid code ends in the fetch-failed toast
        // instead of a login.
        StandIn.fail("/sns/userinfo");
        fromWeChat("wxcode_xiaoming");
        awaitToast("获取失败");
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() {
        fromWeChat("wxcode_test_bind");
        Intent bindIntent = started(NewBindActivity.class.getName());
        // The "wx" tag switches NewBindActivity into binding mode, which changes its title below.
        assertEquals("wx", bindIntent.getStringExtra("tag"));
        assertTrue(bindIntent.getStringExtra("weixin_name").startsWith("微信用户"));
        NewBindActivity bind = Robolectric.buildActivity(NewBindActivity.class, bindIntent).setup().get();
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tvNameLogin)).getText().toString());
        sendCode(bind, "13800000004");
        type(bind, R.id.etCode, Shop.smsCode("13800000004"));
        bind.findViewById(R.id.tvSubmit).performClick();
        started(MainActivity.class.getName());
        assertEquals("10004", SPUtils.getID());
        // the WeChat account is now bound: its next login goes straight in
        MyApp.clearUserInfo();
        fromWeChat("wxcode_test_bind");
        started(MainActivity.class.getName());
        assertEquals("tok_10004", SPUtils.getToken());
    }

    @Test
    public void inviteCodeRegistrationCreatesTheUser() {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", "13900000002");
        sms.put("type", "2");
        // The SMS code is requested directly through the API service, with toBlocking().first()
        // waiting for the reply, so a code exists before YQIDActivity is built.
        RtRxOkHttp.getApiService().getSendSMSNet(sms).toBlocking().first();
        // YQIDActivity takes the WeChat profile from this static field as well as from its extras.
        MyApp.wxUserInfo = "{\"nickname\":\"小芳\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQIDActivity.class)
                .putExtra("phone", "13900000002").putExtra("captcha", Shop.smsCode("13900000002"))
                .putExtra("weixin_name", "小芳").putExtra("weixin_avatar", "http://www.mall.example/public/img/wx.png")
                .putExtra("wx_unionid", "wxu_test_yqid");
        YQIDActivity yqid = Robolectric.buildActivity(YQIDActivity.class, intent).setup().get();
        // A code the server doesn't know is refused with a toast; the accepted code below
        // completes registration.
        type(yqid, R.id.etCode, "B00000");
        yqid.findViewById(R.id.tvSubmit).performClick();
        awaitToast("邀请码不存在");
        type(yqid, R.id.etCode, "A20005");
        yqid.findViewById(R.id.tvSubmit).performClick();
        started(MainActivity.class.getName());
        assertEquals("小芳", SPUtils.getNickName());
        assertEquals("13900000002", SPUtils.getPhone());
    }

    /** Taps a tab (ButterKnife lets the next click through once the main looper has run) and lets the switch commit. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the visibility of the first fragment of that type, and false when none has
            // been added.
            if (type.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    @Test
    public void bottomTabsSwitchPagesOrOpenTheirScreens() {
        Shop.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The btnmy tab shows WeAreFragment and hides the home page.
        tap(main, R.id.btnmy);
        assertTrue(shown(main, WeAreFragment.class));
        assertFalse(shown(main, HomePageFragment.class));
        // The selected tab takes the font_select colour.
        assertEquals(main.getResources().getColor(R.color.font_select), ((RadioButton) main.findViewById(R.id.btnmy)).getCurrentTextColor());
        tap(main, R.id.btnHome);
        assertTrue(shown(main, HomePageFragment.class));
        assertFalse(shown(main, WeAreFragment.class));
        // Unlike the first two tabs, these open other screens instead of switching pages, carrying
        // a URL or a search keyword.
        tap(main, R.id.btnmember);
        assertEquals("http://www.shop.example/App/help/jiao_cheng", started(WebActivity.class.getName()).getStringExtra("url"));
        tap(main, R.id.btnfriend);
        assertEquals("品牌精选", started(SearchResultActivity.class.getName()).getStringExtra("keyword"));
        // Starting MainActivity with tag "1" opens it directly on MemberFragment.
        Intent member = new Intent(main, MainActivity.class).putExtra("tag", "1");
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class, member).setup().get(), MemberFragment.class));
    }

    @Test
    public void rewardFoundOnResumeIsClaimed() {
        // Account 20006 is expected to have an unclaimed reward, which MainActivity shows in an
        // ADDialog when it resumes.
        mainAs("20006", "tok_20006");
        Dialog reward = awaitDialog(ADDialog.class);
        assertEquals("恭喜获得2.00元红包，领取后存入储蓄罐", text(reward, R.id.dialogContent));
        reward.findViewById(R.id.dialogYes).performClick();
        awaitToast("领取成功，2.00元已存入储蓄罐");
        assertFalse(reward.isShowing());
    }

    @Test
    public void notificationsOffPromptsToOpenTheAppSettings() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With notifications disabled, the prompt is already showing once setup returns, so no
        // wait is needed.
        shadowOf(nm).setNotificationsEnabled(false);
        mainAs("10002", "tok_10002");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof NotificationDialog);
        prompt.findViewById(R.id.dialogYes).performClick();
        Intent settings = started("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings intent names this app's package, so the system page opens on its details.
        assertEquals("package:com.ralmerex.mds.sysc", settings.getDataString());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void backTwiceLeavesTheAppAndOtherKeysPassOn() {
        MainActivity main = mainAs("10002", "tok_10002");
        // Keys other than back are not consumed, and false is returned so they pass on.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only shows a toast; a second press right after it finishes the
        // activity.
        assertEquals("再点击一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
