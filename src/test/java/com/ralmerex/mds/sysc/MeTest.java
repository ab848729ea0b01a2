/*
 * Robolectric tests drive the user-centre screens, either through MainActivity or through their
 * own activity controllers. Each test taps views and checks the Intent the tap starts, the texts
 * shown, the stored preferences and the clipboard. setUp resets preferences, starts StandIn and
 * re-arms ButterKnife's click debounce, so login and click state do not carry from one test to the
 * next. Logged-in tests first call Shop.login or loginAs, then wait on StandIn.await for a loaded
 * text before asserting, because the expected texts do not appear at once. Fragments that are not
 * tabs are mounted with show, which hides the others the way MainActivity does.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ralmerex.mds.sysc.activity.EarningsActivity;
import com.ralmerex.mds.sysc.activity.GeneralizeActivity;
import com.ralmerex.mds.sysc.activity.OrderActivity;
import com.ralmerex.mds.sysc.activity.PayActivity;
import com.ralmerex.mds.sysc.activity.RankActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.now.ChongActivity;
import com.ralmerex.mds.sysc.activity.user.BindPayActivity;
import com.ralmerex.mds.sysc.activity.user.IncomeActivity;
import com.ralmerex.mds.sysc.activity.user.KFActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.activity.user.MyOrderActivity;
import com.ralmerex.mds.sysc.activity.user.MyVIPActivity;
import com.ralmerex.mds.sysc.activity.user.PotActivity;
import com.ralmerex.mds.sysc.activity.user.PrivilegeActivity;
import com.ralmerex.mds.sysc.activity.user.SetActivity;
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity;
import com.ralmerex.mds.sysc.activity.user.TXActivity;
import com.ralmerex.mds.sysc.activity.user.UserInfoActivity;
import com.ralmerex.mds.sysc.activity.user.VideoHelpListActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.fragment.AgencyTwoFragment;
import com.ralmerex.mds.sysc.fragment.MeFragment;
import com.ralmerex.mds.sysc.fragment.MemberFragment;
import com.ralmerex.mds.sysc.fragment.WeAreFragment;
import com.ralmerex.mds.sysc.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;

/** The "我的" tab, the member tab, the profile page (MeFragment), the partner upgrade page and the settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Before
    public void setUp() throws Exception {
        // Prefs are cleared before StandIn starts, so every test begins logged out unless it logs
        // in itself, which the logged-out We-tab test depends on.
        Shop.resetPrefs();
        StandIn.start();
        // ButterKnife's click debounce is a static flag that a click re-arms through the looper; a click at the end of
        // an earlier test leaves it disarmed.
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        // The target is null because the flag is static; getDeclaredField throws
        // NoSuchFieldException if ButterKnife has no such field.
        armed.setBoolean(null, true);
    }

    private static Application app() {
        // Started activities are read from this application's shadow, so taps on views of any
        // activity or fragment land in one queue.
        return RuntimeEnvironment.getApplication();
    }

    private static void loginAs(String id, String level) {
        // Saves a session whose token is "tok_" plus the id and whose level is as given, with the
        // five remaining fields empty; loginAs("10002", "1") stores id 10002, token tok_10002 and
        // level 1, and the tests pair this with the fan layout.
        MyApp.saveUserInfo(id, "tok_" + id, level, "", "", "", "", "");
    }

    private static MainActivity main(String tag) {
        // Runs MainActivity through create, start and resume with the "tag" extra; null gives the
        // default screen, and the member-tab tests pass "1" and then find MemberFragment among the
        // fragments.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("tag", tag)).setup().get();
    }

    /** Shows the fragment in MainActivity's container as MainActivity shows its tabs: the others hidden. */
    private static View show(MainActivity main, Fragment f) {
        FragmentManager fm = main.getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment x : fm.getFragments()) {
            t.hide(x);
        }
        // commitNow runs the transaction before returning, so getView is already non-null; with a
        // plain commit the view would not exist yet.
        t.add(R.id.flAll, f).commitNow();
        return f.getView();
    }

    private static View tab(MainActivity main, Class<? extends Fragment> c) {
        // Idling first lets a tab switch that was posted by a tap add its fragment; if no fragment
        // of class c exists, an AssertionError names the missing class.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Taps the view and returns the screen that it starts (null if none). */
    private static Intent tap(View v) {
        // The loop drains activities started earlier, idling between polls, so that the Intent
        // read after the click cannot be a leftover; the read after performClick does not idle, so
        // only a screen started during the click itself is returned.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        v.performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Intent opens(View root, int id, Class<? extends Activity> screen) {
        // A tap that starts nothing gives a null Intent and fails here with a NullPointerException
        // on getComponent; the Intent is returned so callers can check its extras.
        Intent i = tap(root.findViewById(id));
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.dialogTitle)).getText().toString();
    }

    private static String clip() {
        // Throws when nothing was ever copied, because getPrimaryClip is then null, so a copy tap
        // that did nothing fails here.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void taobaoLogout() {
        // Both callbacks are empty; tests call this just before an entry that must sign back in to
        // AlibcLogin, then assert isLogin.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private static File cacheFile() throws Exception {
        // Writes 4096 zero bytes to img.cache in the cache directory so the cache is not empty;
        // the tests then assert the file is gone after the clear is confirmed.
        File f = new File(app().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        return f;
    }

    @Test
    public void weTabLoggedOutOffersOnlyTheLogin() {
        MainActivity main = main(null);
        tap(main.findViewById(R.id.btnmy));
        View v = tab(main, WeAreFragment.class);
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_money).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_mycate).getVisibility());
        opens(v, R.id.rl_login, LoginNewActivity.class);
        opens(v, R.id.rl_ktx, LoginNewActivity.class);
        opens(v, R.id.my_market, LoginNewActivity.class);
        // Logged out, the ranking entry opens no login screen, unlike the three entries above; it
        // starts nothing and only toasts.
        assertNull(tap(v.findViewById(R.id.rlRank)));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weTabShowsTheProfileNumbers() {
        loginAs("10002", "1");
        MainActivity main = main(null);
        tap(main.findViewById(R.id.btnmy));
        View v = tab(main, WeAreFragment.class);
        // The wait ends once the profile's name is bound, so the following texts come from the
        // loaded profile rather than from the initial layout.
        StandIn.await(() -> "小红".equals(text(v, R.id.tvName1)));
        assertEquals(View.GONE, v.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_money).getVisibility());
        // The invite ID is "A" plus the user id, after a tab character.
        assertEquals("邀请ID:\tA10002", text(v, R.id.shareID));
        assertEquals("粉丝", text(v, R.id.tvState));
        // The expected figures agree with one another: 1.20 today plus 2.50 this month makes the
        // 3.70 accumulated, and moneyT shows the same 3.70.
        assertEquals("3.70", text(v, R.id.tv_accumulative));
        assertEquals("1.20", text(v, R.id.tv_todayMoney));
        assertEquals("2.50", text(v, R.id.tv_monthMoney));
        assertEquals("3.70", text(v, R.id.moneyT));
        // The big-customer panel stays hidden for this fan account; the agent test expects it
        // visible, with a service id.
        assertEquals(View.GONE, v.findViewById(R.id.rl_bigcustom).getVisibility());
    }

    @Test
    public void weTabEntriesOpenTheirScreens() throws Exception {
        // Shop.login gives account 10001, whose profile carries the service id shop_kf01 and shows
        // the big-customer panel.
        Shop.login();
        MainActivity main = main(null);
        tap(main.findViewById(R.id.btnmy));
        View v = tab(main, WeAreFragment.class);
        StandIn.await(() -> "小明".equals(text(v, R.id.tvName1)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_bigcustom).getVisibility());
        assertEquals("shop_kf01", text(v, R.id.tv_kf));
        opens(v, R.id.rl_ktx, ChongActivity.class);
        // The two promotion entries open the same screen and differ only in the type extra, "1" or
        // "2".
        assertEquals("1", opens(v, R.id.rl_yjzd, GeneralizeActivity.class).getStringExtra("type"));
        assertEquals("2", opens(v, R.id.rl_tg, GeneralizeActivity.class).getStringExtra("type"));
        opens(v, R.id.ll_syjl, EarningsActivity.class);
        opens(v, R.id.ll_kt, ShareNewPosterActivity.class);
        opens(v, R.id.my_market, MyVIPActivity.class);
        opens(v, R.id.sdvHead_we, UserInfoActivity.class);
        opens(v, R.id.rlRank, RankActivity.class);
        assertEquals("http://www.mall.example/App/team/del", opens(v, R.id.rl_aboutwe, WebActivity.class).getStringExtra("url"));
        assertEquals("http://www.mall.example/html/help.html", opens(v, R.id.rl_problem, WebActivity.class).getStringExtra("url"));
        assertEquals("新手教程", opens(v, R.id.rl_noob, WebActivity.class).getStringExtra("title"));
        // With AlibcLogin logged out, the sell-order entry still opens OrderActivity at once and
        // leaves the session logged in again.
        taobaoLogout();
        opens(v, R.id.sell_order, OrderActivity.class);
        assertTrue(AlibcLogin.getInstance().isLogin());
        tap(v.findViewById(R.id.tv_copy));
        // The We tab copies the invite ID with its "A" prefix; the profile page copies the bare
        // id.
        assertEquals("A10001", clip());
        tap(v.findViewById(R.id.ll_fz));
        assertEquals("shop_kf01", clip());

        // The file has to exist before the clear, so that its removal shows the confirmed dialog
        // emptied the cache directory.
        File cached = cacheFile();
        tap(v.findViewById(R.id.cache_hc));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("要清除缓存么?", title(ask));
        // One tap on Yes must both delete the file and close the dialog.
        ask.findViewById(R.id.dialogYes).performClick();
        assertFalse(cached.exists());
        assertFalse(ask.isShowing());
    }

    @Test
    public void memberTabBelowTheInviteTargetOffersNoUpgrade() {
        loginAs("10002", "1");
        MainActivity main = main("1");
        View v = tab(main, MemberFragment.class);
        assertEquals("会员中心", text(v, R.id.tvTitle));
        StandIn.await(() -> "小红".equals(text(v, R.id.tv_userName)));
        // Account 10002 has one of the three invites needed, so it is shown as the base grade with
        // the next grade as a plain label.
        assertEquals("普通会员", text(v, R.id.tvCurrGrade));
        assertEquals("代理会员", text(v, R.id.tvCurrGrade2));
        assertEquals("累积邀请3人,既可获得升级代理资格", text(v, R.id.tvHint1));
        SeekBar bar = v.findViewById(R.id.percent_indicator);
        // The bar reads progress 1 of max 3, which is the invite count against the target of three
        // in tvHint1.
        assertEquals(1, bar.getProgress());
        assertEquals(3, bar.getMax());
        // Below the target the next-grade label is not a button: tapping it starts no screen.
        assertNull(tap(v.findViewById(R.id.tvCurrGrade2)));
    }

    @Test
    public void memberWithThreeInvitesUpgradesThroughAlipayWhichStaysUnpaid() {
        // Account 10005 is the one with three invites, so the next-grade label turns into the
        // upgrade button and the hint changes.
        loginAs("10005", "1");
        MainActivity main = main("1");
        View v = tab(main, MemberFragment.class);
        StandIn.await(() -> "立即升级".equals(text(v, R.id.tvCurrGrade2)));
        assertEquals("您已获得升级代理资格", text(v, R.id.tvHint1));
        assertEquals("第一市场20%返佣 第二市场10%返佣", text(v, R.id.tvHint2));
        Intent pay = opens(v, R.id.tvCurrGrade2, PayActivity.class);
        assertEquals("no", pay.getStringExtra("isPay"));

        // Robolectric records started activities but does not launch them, so the captured Intent
        // is replayed into a new controller.
        PayActivity payPage = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals("升级代理", ((TextView) payPage.findViewById(R.id.tvTitle)).getText().toString());
        tap(payPage.findViewById(R.id.tvPay));
        // The pay attempt ends in a failure toast, and the page must stay open instead of
        // finishing.
        StandIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payPage.isFinishing());
    }

    @Test
    public void profilePageOfAnAgentShowsItsNumbersAndOpensItsEntries() {
        Shop.login();
        MainActivity main = main(null);
        View v = show(main, new MeFragment());
        StandIn.await(() -> "小明".equals(text(v, R.id.tvName)));
        // An agent sees the second header, llTop2, with rlTop1 gone; the fan test expects the
        // reverse.
        assertEquals(View.VISIBLE, v.findViewById(R.id.llTop2).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rlTop1).getVisibility());
        assertEquals("10001", text(v, R.id.tvNum));
        assertEquals("代理", text(v, R.id.tvState2));
        assertEquals("代理特权", text(v, R.id.tvTQ));
        // Only the currency prefix is checked, so the balance figure itself is not pinned.
        assertTrue(text(v, R.id.tvYuE).startsWith("¥"));
        opens(v, R.id.sdvHead2, UserInfoActivity.class);
        opens(v, R.id.tvYaoQing, ShareNewPosterActivity.class);
        opens(v, R.id.tvIncome, IncomeActivity.class);
        opens(v, R.id.tvVideo, VideoHelpListActivity.class);
        opens(v, R.id.tvVIP, MyVIPActivity.class);
        opens(v, R.id.tvKF, KFActivity.class);
        opens(v, R.id.tvSet, SetActivity.class);
        opens(v, R.id.rlCXG, PotActivity.class);
        // Withdrawal opens with type "3" on both panels, while the privilege entry passes "2" for
        // an agent and "1" for a fan.
        assertEquals("3", opens(v, R.id.tvTX, TXActivity.class).getStringExtra("type"));
        assertEquals("2", opens(v, R.id.rlPrivilege2, PrivilegeActivity.class).getStringExtra("type"));
        taobaoLogout();
        // With AlibcLogin logged out, the first tap on the recommended-order entry starts no
        // screen but signs back in, so the second tap opens MyOrderActivity.
        assertNull(tap(v.findViewById(R.id.tvTJOrder)));
        assertTrue(AlibcLogin.getInstance().isLogin());
        opens(v, R.id.tvTJOrder, MyOrderActivity.class);
        tap(v.findViewById(R.id.tvCopy));
        // The profile page copies the bare id, 10001.
        assertEquals("10001", clip());
    }

    @Test
    public void profilePageOfAFanShowsTheFanPanel() {
        loginAs("10002", "1");
        MainActivity main = main(null);
        View v = show(main, new MeFragment());
        // A fan's name is in tvName1 on the first panel, not tvName as for an agent.
        StandIn.await(() -> "小红".equals(text(v, R.id.tvName1)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlTop1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.llTop2).getVisibility());
        assertEquals("粉丝", text(v, R.id.tvState));
        // Withdrawable 2.50 and the pot's 3.70 match the month and accumulated figures this
        // account shows on the We tab, and the reward reads 0.00.
        assertEquals("2.50", text(v, R.id.tvTXPrice1));
        assertEquals("3.70", text(v, R.id.tvCXGPrice));
        assertEquals("0.00", text(v, R.id.tvJlPrice));
        opens(v, R.id.tvSet1, SetActivity.class);
        assertEquals("3", opens(v, R.id.tvTX3, TXActivity.class).getStringExtra("type"));
        assertEquals("1", opens(v, R.id.rlPrivilege1, PrivilegeActivity.class).getStringExtra("type"));
    }

    @Test
    public void partnerUpgradePicksAPlanAndStaysUnpaid() {
        Shop.login();
        MainActivity main = main(null);
        View v = show(main, new AgencyTwoFragment());
        assertEquals("升级合伙人", text(v, R.id.tv_title));
        // The first plan starts out marked; choosing the second plan makes the first marker
        // INVISIBLE, so it keeps its space, and shows the second.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvView1).getVisibility());
        tap(v.findViewById(R.id.llPric2));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tvView1).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvView2).getVisibility());
        // The starting visibility of the pay methods is recorded and the test only asserts that
        // the pay row changes it, so the check holds whatever state the page opens in.
        int methods = v.findViewById(R.id.llPay).getVisibility();
        tap(v.findViewById(R.id.rlPay));
        assertNotEquals(methods, v.findViewById(R.id.llPay).getVisibility());
        tap(v.findViewById(R.id.tvPay));
        // Paying for the partner plan ends in the same failure toast as the agent upgrade.
        StandIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsSwitchCopyCacheAboutAndBindAlipay() throws Exception {
        Shop.login();
        File cached = cacheFile();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        View v = set.getWindow().getDecorView();
        assertEquals("设置", text(v, R.id.tvTitle));
        // Settings shows the bare user id of the Shop.login account.
        assertEquals("10001", text(v, R.id.tvNum));
        // The switch writes set_off as "1" and a second tap writes it back as "0", which is also
        // the default read when the key is absent.
        tap(v.findViewById(R.id.ivOnOff));
        assertEquals("1", SPUtils.getString("set_off", "0"));
        tap(v.findViewById(R.id.ivOnOff));
        assertEquals("0", SPUtils.getString("set_off", "0"));
        opens(v, R.id.llAlipay, BindPayActivity.class);
        assertEquals("http://www.store.example/App/Main/about", opens(v, R.id.tvAbout, WebActivity.class).getStringExtra("url"));
        tap(v.findViewById(R.id.llCopy));
        assertEquals("10001", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The cache file written above makes the size label differ from 0K; after Yes it must read
        // exactly 0K and the file must be gone.
        assertNotEquals("0K", text(v, R.id.tvCache));
        tap(v.findViewById(R.id.llCaChe));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogYes).performClick();
        assertEquals("0K", text(v, R.id.tvCache));
        assertFalse(cached.exists());
    }

    @Test
    public void settingsShareTheAppAndLogOut() {
        Shop.login();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        View v = set.getWindow().getDecorView();
        tap(v.findViewById(R.id.tvShare));
        // The share popup is not there right after the tap, so the test waits for it rather than
        // reading it at once.
        StandIn.await(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // Choosing QQ ends in a cancel-share toast and closes the popup.
        share.getContentView().findViewById(R.id.shareQq).performClick();
        StandIn.await(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isShowing());

        tap(v.findViewById(R.id.tvExit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请确定要退出吗", title(ask));
        // Confirming exit empties the stored token, starts MainActivity and finishes the settings
        // screen.
        ask.findViewById(R.id.dialogYes).performClick();
        assertEquals("", SPUtils.getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void settingsShareThatFailsClosesTheLoadingAndSaysSo() {
        Shop.login();
        // Only the My/share_app route fails, so the share tap ends in the network-error toast.
        StandIn.fail("My/share_app");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tvShare));
        StandIn.await(() -> "网络不稳定,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the loading dialog that the share tap opened; after the failure it
        // must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
