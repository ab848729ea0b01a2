package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmerex.mds.sysc.activity.CommissionActivity;
import com.ralmerex.mds.sysc.activity.SellActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.user.BindPayActivity;
import com.ralmerex.mds.sysc.activity.user.IncomeActivity;
import com.ralmerex.mds.sysc.activity.user.MyVIPActivity;
import com.ralmerex.mds.sysc.activity.user.PotActivity;
import com.ralmerex.mds.sysc.activity.user.PotDesActivity;
import com.ralmerex.mds.sysc.activity.user.PrivilegeActivity;
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity;
import com.ralmerex.mds.sysc.activity.user.TXActivity;
import com.ralmerex.mds.sysc.activity.user.UserInfoActivity;
import com.ralmerex.mds.sysc.activity.user.VideoHelpListActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** The user's screens: withdrawals, savings pot and ledgers, privileges, invite posters, help videos, profile. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    @Before
    public void setUp() {
        // The order matters. resetPrefs settles any replies still in flight and drops the prefs
        // static, and only then is the login written, so the login lands in this test's prefs.
        Shop.resetPrefs();
        StandIn.start();
        Shop.login();
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms and runs what falls due, including tasks
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A tap; idling lets ButterKnife's debounce take the next one. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a view to show the text that a reply puts there (layouts hold placeholders). */
    static void see(Activity a, int id, String want) {
        try {
            // StandIn.await throws its own timeout error. Catching it and asserting again makes
            // the failure show the expected text next to the actual text.
            StandIn.await(() -> want.equals(text(a, id)));
        } catch (AssertionError e) {
            assertEquals(want, text(a, id));
        }
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // A null intent means a plain intent for the class. setup() takes the activity through
        // create, start and resume and makes it visible.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    static int rows(RecyclerView rv) {
        // Counts the adapter's data list, not getItemCount, so footer and loading views are not
        // counted. The cast requires a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static View row(RecyclerView rv, int pos, int id) {
        // A view holder exists only for a position that has been laid out, so the test scrolls
        // there and idles first. Otherwise findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(pos);
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Scrolls to the list's footer, which asks for the next page, and waits for the rows. */
    static void loadMore(RecyclerView rv, int expected) {
        // getItemCount includes the load-more footer, so the last index is the footer. For
        // example, 10 rows plus the footer gives index 10, and after the second page, expected is
        // 12.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        StandIn.await(() -> rows(rv) == expected);
    }

    /** A finger dragged down the list from its top: the pull-to-refresh gesture. */
    static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=5 near the top, moves to 300 and then 900, and lifts at 900,
        // all at x=50. That is a drag of 895 px.
        int[] ys = {5, 300, 900, 900};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Each event is 20 ms after the previous one and shares the same down time t, so the
            // layout sees one gesture.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, acts[i], 50, ys[i], 0));
        }
    }

    static Intent next(Activity a) {
        // Consumes the recorded start, so a second call returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    static void login10002() {
        MyApp.saveUserInfo("10002", "tok_10002", "1", "13800000002", "", "", "小红", "");
    }

    @Test
    public void commissionWithdrawalShowsBalanceFeeAndRulesAndNeedsEveryField() {
        TXActivity tx = open(TXActivity.class, intent(TXActivity.class).putExtra("type", "3"));
        // Waits until the balance and the fee notice are both filled, so the asserts below do not
        // race the reply.
        StandIn.await(() -> text(tx, R.id.tvAllPrice).length() > 0 && tx.findViewById(R.id.sxf).isShown());
        assertEquals("佣金提现", text(tx, R.id.tvTitle));
        assertEquals("￥34.00", text(tx, R.id.tvAllPrice));
        assertEquals("30.00", text(tx, R.id.tvNoEndPrice));
        assertEquals("xiaoming@example.com", text(tx, R.id.etUserAlipay));
        assertEquals("可提现 34.00元", ((EditText) tx.findViewById(R.id.etPrice)).getHint().toString());
        assertEquals("提现将扣除手续费", text(tx, R.id.sxf));

        // Only the name is typed, and the amount stays empty. The check that shows the toast needs
        // no reply, so the toast is read right away.
        type(tx, R.id.etName, "王小明");
        tap(tx, R.id.tvTX);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        // tvDes opens the rules dialog, and its content is checked by prefix only.
        tap(tx, R.id.tvDes);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((TextView) rules.findViewById(R.id.dialogContent)).getText().toString().startsWith("1. 每次最低提现1元"));
    }

    @Test
    public void blockedCommissionWithdrawalOffersTheInvitePoster() {
        login10002();
        TXActivity tx = open(TXActivity.class, intent(TXActivity.class).putExtra("type", "3"));
        StandIn.await(() -> text(tx, R.id.tvAllPrice).length() > 0);
        type(tx, R.id.etUserAlipay, "xiaohong@example.com");
        type(tx, R.id.etName, "李小红");
        type(tx, R.id.etPrice, "5");
        tap(tx, R.id.tvTX);
        // Waits for a SelfDialog in particular, not for whatever dialog was shown last.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("邀请3位好友后才能提现佣金，去邀请好友？", ((TextView) d.findViewById(R.id.dialogTitle)).getText().toString());
        // Confirming starts the invite poster screen and finishes the withdrawal screen.
        d.findViewById(R.id.dialogYes).performClick();
        assertEquals(ShareNewPosterActivity.class.getName(), next(tx).getComponent().getClassName());
        assertTrue(tx.isFinishing());
    }

    @Test
    public void savingsPotWithdrawalLowersTheWithdrawableAmount() throws Exception {
        login10002();
        PotActivity pot = open(PotActivity.class, null);
        // User 10002's pot shows 3.70 in total and 2.50 withdrawable. After withdrawing 1, both
        // drop by 1, to 2.70 and 1.50.
        see(pot, R.id.tvCPrice, "3.70");
        see(pot, R.id.tvCYuE, "2.50");
        tap(pot, R.id.tvCTX);
        Intent i = next(pot);
        // The pot's withdraw button passes type "1", which the title below shows as the plain
        // withdrawal, unlike type "3".
        assertEquals("1", i.getStringExtra("type"));

        TXActivity tx = open(TXActivity.class, i);
        StandIn.await(() -> text(tx, R.id.tvAllPrice).length() > 0);
        assertEquals("提现", text(tx, R.id.tvTitle));
        assertEquals("可提现 2.50元", ((EditText) tx.findViewById(R.id.etPrice)).getHint().toString());
        type(tx, R.id.etUserAlipay, "xiaohong@example.com");
        type(tx, R.id.etName, "李红");
        type(tx, R.id.etPrice, "1");
        tap(tx, R.id.tvTX);
        StandIn.await(() -> "提现申请已提交，1-3个工作日到账".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit empties the amount field.
        assertEquals("", text(tx, R.id.etPrice));
        // the account holder's name went out with the withdrawal
        URL user = new URL("http://www.mall.example/App/My/user_info?token=tok_10002");
        assertTrue(new Scanner(user.openStream(), "UTF-8").useDelimiter("\\A").next().contains("\"name\":\"李红\""));

        // A fresh PotActivity loads the figures again from the server after the withdrawal.
        PotActivity again = open(PotActivity.class, null);
        see(again, R.id.tvCPrice, "2.70");
        see(again, R.id.tvCYuE, "1.50");
    }

    @Test
    public void potLedgerPagesSwitchesTabsAndWithdrawsFromItsPool() {
        PotActivity pot = open(PotActivity.class, null);
        see(pot, R.id.tvYPrice, "64.00");
        see(pot, R.id.tvYYuE, "34.00");
        tap(pot, R.id.tvCDes);
        PotDesActivity des = open(PotDesActivity.class, next(pot));
        RecyclerView rv = des.findViewById(R.id.recyc);
        // The ledger's first page has 10 rows, and loading more gives 12, so the second page holds
        // 2.
        StandIn.await(() -> rows(rv) == 10);
        assertEquals("储蓄罐明细", text(des, R.id.tv_title));
        assertEquals("67.00", text(des, R.id.tvRedPrice));
        assertEquals("37.50", text(des, R.id.tvTXPrice));
        assertEquals("+12.50", ((TextView) row(rv, 0, R.id.tvPrice)).getText().toString());
        loadMore(rv, 12);

        ((RadioButton) des.findViewById(R.id.rbSY)).setChecked(true);
        // The hint shows that the tab has switched. A count of 10 separates the new list from the
        // 12 rows of the old tab.
        StandIn.await(() -> "累计收益(元)".equals(text(des, R.id.tvHint)) && rows(rv) == 10);
        assertEquals("87.00", text(des, R.id.tvPrice));
        loadMore(rv, 11);

        ((RadioButton) des.findViewById(R.id.rbTX)).setChecked(true);
        // The withdrawal tab holds one row of -20.00, which matches its total of 20.00.
        StandIn.await(() -> rows(rv) == 1);
        assertEquals("20.00", text(des, R.id.tvPrice));
        assertEquals("-20.00", ((TextView) row(rv, 0, R.id.tvPrice)).getText().toString());

        // The ledger's withdraw button opens the same pot withdrawal, with type "1", as
        // PotActivity's button.
        tap(des, R.id.tvTI);
        Intent tx = next(des);
        assertEquals(TXActivity.class.getName(), tx.getComponent().getClassName());
        assertEquals("1", tx.getStringExtra("type"));
    }

    @Test
    public void privilegeShowsTheUsersLevel() {
        // The type extra is the saved level, "2" for user 10001, which the screen shows as a
        // progress of 50 with the second level's block visible.
        PrivilegeActivity p = open(PrivilegeActivity.class, intent(PrivilegeActivity.class).putExtra("type", SPUtils.getLevel()));
        assertEquals("代理特权", text(p, R.id.tvTitle));
        assertEquals("代理", text(p, R.id.tvState));
        assertEquals("小明", text(p, R.id.tvName));
        assertEquals(50, ((ProgressBar) p.findViewById(R.id.progressBar)).getProgress());
        assertTrue(p.findViewById(R.id.llTwO).isShown());
        assertFalse(p.findViewById(R.id.llOne).isShown());
        tap(p, R.id.ivBack);
        assertTrue(p.isFinishing());
    }

    @Test
    public void invitePosterPicksAPosterCopiesTheLinkAndShares() {
        ShareNewPosterActivity s = open(ShareNewPosterActivity.class, null);
        RecyclerView rv = s.findViewById(R.id.recycle);
        StandIn.await(() -> rows(rv) == 3);
        // The QR image is set once the row is bound from the reply.
        assertTrue(((ImageView) row(rv, 0, R.id.img_qrcode)).getDrawable() != null);
        row(rv, 1, R.id.ivSelect).performClick();
        idle();
        // The resource ids show the selection moved: row 1 is on, and row 0, selected before, is
        // off.
        assertEquals(R.mipmap.poster_choose_on, shadowOf(((ImageView) row(rv, 1, R.id.ivSelect)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.poster_choose_off, shadowOf(((ImageView) row(rv, 0, R.id.ivSelect)).getDrawable()).getCreatedFromResId());

        tap(s, R.id.tv_sharecopy);
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.mall.example/App/team/reg?invite=A10001&from=wx", cm.getPrimaryClip().getItemAt(0).getText().toString());

        tap(s, R.id.tv_share);
        // The share panel is a PopupWindow, found through the application's shadow. Tapping the
        // WeChat entry dismisses it.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.shareWx).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void helpVideosListRefreshOpenAndShare() {
        VideoHelpListActivity v = open(VideoHelpListActivity.class, null);
        RecyclerView rv = v.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 3);
        assertEquals("如何邀请好友", ((TextView) row(rv, 1, R.id.tvName)).getText().toString());
        assertEquals("绑定支付宝后即可提现", ((TextView) row(rv, 2, R.id.tvDes)).getText().toString());

        PullRefreshLayout pull = v.findViewById(R.id.pullRefreshLayout);
        // The synthetic drag starts a refresh. The refresh ends when the reply comes, and the list
        // still has 3 rows.
        pull(pull);
        assertTrue(pull.isRefreshing());
        StandIn.await(() -> !pull.isRefreshing());
        assertEquals(3, rows(rv));

        // Row 2 is video id 3, and its click opens WebActivity with that video's play URL.
        row(rv, 2, R.id.all).performClick();
        Intent web = next(v);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.mall.example/App/help/play/id/3", web.getStringExtra("url"));

        row(rv, 0, R.id.tvShare).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void helpVideosThatFailToLoadEndTheLoadingAndTheRefresh() {
        // Route failures last until the next test's reset, so this must come before the screen's
        // first load.
        StandIn.fail("Help/video");
        VideoHelpListActivity v = open(VideoHelpListActivity.class, null);
        StandIn.await(() -> "网络不稳定,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the toasts lets the wait below see only the toast that the failed refresh
        // raises.
        ShadowToast.reset();
        PullRefreshLayout pull = v.findViewById(R.id.pullRefreshLayout);
        pull(pull);
        assertTrue(pull.isRefreshing());
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void invitePosterOffersNoShareBeforeAPosterArrives() {
        StandIn.fail("My/share_friend");
        ShareNewPosterActivity s = open(ShareNewPosterActivity.class, null);
        // Waits until the loading dialog closes after the failed poster request, so the tap below
        // runs with no poster loaded.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(s, R.id.tv_share);
        // No poster arrived, so tapping share shows no popup at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void incomeShowsTheEarnings() {
        IncomeActivity in = open(IncomeActivity.class, null);
        // Waits on the total only. The other two fields are asserted once it appears.
        see(in, R.id.tvTotal, "¥161.00");
        assertEquals("¥15.70", text(in, R.id.tvToday));
        assertEquals("¥71.50", text(in, R.id.tvAble));
    }

    @Test
    public void myMembersListsTheInvitedFriends() {
        MyVIPActivity vip = open(MyVIPActivity.class, null);
        RecyclerView rv = vip.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 5);
        assertEquals("小红", ((TextView) row(rv, 0, R.id.tvName)).getText().toString());
        assertEquals("邀请1人", ((TextView) row(rv, 0, R.id.tv_yqnum)).getText().toString());
        assertEquals("代理", ((TextView) row(rv, 3, R.id.tv_level)).getText().toString());
    }

    @Test
    public void profileShowsTheSavedUser() {
        // The profile shows the saved login values directly, and the test does not wait for a
        // reply.
        UserInfoActivity u = open(UserInfoActivity.class, null);
        assertEquals("小明", text(u, R.id.tvName));
        assertEquals("10001", text(u, R.id.tvNum));
        assertEquals("13800000001", text(u, R.id.tvPhone));
    }

    @Test
    public void boundAlipayPrefillsTheSalesCommissionWithdrawal() {
        login10002();
        BindPayActivity bind = open(BindPayActivity.class, null);
        type(bind, R.id.etAlipay, "xiaohong@example.com");
        // The name is still empty, so this tap is rejected with the toast before any request is
        // sent.
        tap(bind, R.id.tvSubmit);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.etName, "李小红");
        tap(bind, R.id.tvSubmit);
        // A successful bind finishes the screen, and that is the signal to wait on before reading
        // its toast.
        StandIn.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // account_gold "0.00" is shown as the withdrawable amount. The Alipay account and the name
        // come back filled in from the binding above.
        SellActivity sell = open(SellActivity.class, intent(SellActivity.class).putExtra("account_gold", "0.00"));
        StandIn.await(() -> text(sell, R.id.sxf).startsWith("手续费"));
        assertEquals("可提现:¥0.00", text(sell, R.id.tvPrice));
        assertEquals("手续费：¥1.00", text(sell, R.id.sxf));
        assertEquals("xiaohong@example.com", text(sell, R.id.etAlipay));
        assertEquals("李小红", text(sell, R.id.etName));
        type(sell, R.id.etPrice, "5");
        tap(sell, R.id.ivSubmit);
        // For user 10002, this screen gives the blocked-withdrawal message as a toast, not a
        // dialog, and stays open.
        StandIn.await(() -> "邀请3位好友后才能提现佣金，去邀请好友？".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sell.isFinishing());
    }

    @Test
    public void commissionRulesShowAndClose() {
        CommissionActivity c = open(CommissionActivity.class, null);
        assertEquals("佣金制度", text(c, R.id.tvTitle));
        // A screen with no request: the test checks the title, then the back button finishes it.
        tap(c, R.id.ivBack);
        assertTrue(c.isFinishing());
    }
}
