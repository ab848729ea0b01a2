/*
 * Robolectric tests drive the prize-draw screens (lobby, item detail, winners, my draws and
 * claiming), address management and card recharge against the StandIn started in setUp, reading
 * results from views and toasts. Each flow moves from screen to screen by building the next
 * activity from the intent the previous one started, and passes activity results back by hand with
 * receiveResult. Tests wait on asynchronous replies with StandIn.await rather than fixed sleeps.
 * The helpers lobby, type and choose hold steps several tests share.
 */
package com.ralmerex.mds.sysc;

import static com.ralmerex.mds.sysc.CircleRankTest.awaitToast;
import static com.ralmerex.mds.sysc.CircleRankTest.field;
import static com.ralmerex.mds.sysc.CircleRankTest.layout;
import static com.ralmerex.mds.sysc.CircleRankTest.next;
import static com.ralmerex.mds.sysc.CircleRankTest.page;
import static com.ralmerex.mds.sysc.CircleRankTest.pull;
import static com.ralmerex.mds.sysc.CircleRankTest.row;
import static com.ralmerex.mds.sysc.CircleRankTest.size;
import static com.ralmerex.mds.sysc.CircleRankTest.tap;
import static com.ralmerex.mds.sysc.CircleRankTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.ralmerex.mds.sysc.activity.now.ChongActivity;
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity;
import com.ralmerex.mds.sysc.award.NameListActivity;
import com.ralmerex.mds.sysc.bean.HomeCateBean;
import com.ralmerex.mds.sysc.https.CPresenter;
import com.ralmerex.mds.sysc.self.AddressListActivity;
import com.ralmerex.mds.sysc.self.EtActivity;
import com.ralmerex.mds.sysc.self.MyBaoActivity;
import com.ralmerex.mds.sysc.self.SelfGoodsActivity;
import com.ralmerex.mds.sysc.self.SelfGooodDetActivity;
import com.ralmerex.mds.sysc.self.SelfOrderActivity;
import com.ralmerex.mds.sysc.self.ShareActivity;
import com.ralmerex.mds.sysc.view.XCDanmuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The prize draws (lobby, detail, winners, my draws, claiming), addresses and card recharge. */
@RunWith(RobolectricTestRunner.class)
public class SelfGoodsTest {
    /**
     * Runs before every test, so each starts from reset preferences; the reset comes before login
     * so the new login state is not wiped.
     */
    @Before
    public void setUp() {
        Shop.resetPrefs();
        StandIn.start();
        Shop.login();
    }

    /**
     * Counts goods in the wrapped adapter, so the load-more footer is not counted, and subtracts
     * one for the banner at position 0: a first page of ten goods gives an original count of 11,
     * which returns 10.
     */
    private static int goods(RecyclerView lobby) {
        return ((LoadMoreAdapter) lobby.getAdapter()).getOriginalAdapter().getItemCount() - 1;
    }

    private static ActivityController<SelfGoodsActivity> lobby() {
        // its winner ticker runs for ever: animations end at once, so idling the looper ends
        ValueAnimator.setDurationScale(0);
        // setup() runs create, start, resume and visible, so the list is attached before it is
        // laid out below.
        ActivityController<SelfGoodsActivity> c = Robolectric.buildActivity(SelfGoodsActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.review);
        layout(rv);
        // Waits for both the ten-item first page and the banner's myNum text, so callers can read
        // either without waiting again.
        StandIn.await(() -> goods(rv) == 10 && !text(row(rv, 0), R.id.myNum).isEmpty());
        return c;
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read the field
     * when a button is clicked.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks this entry in the list dialog that is showing. */
    private static void choose(String name) {
        // The picker may open only after its data arrives, so this waits until the latest dialog
        // is a showing AlertDialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Entries are matched by their toString, so the name must equal the displayed text
            // exactly.
            if (name.equals(lv.getAdapter().getItem(i).toString())) {
                // No item view is passed; position and id are both the index.
                lv.performItemClick(null, i, i);
                return;
            }
        }
        // Fails instead of returning quietly, so a missing region stops the test at the wrong step
        // rather than later.
        fail("no " + name);
    }

    @Test
    public void lobbyShowsTickerPagedGoodsAndOpensWinnersMyDrawsPosterAndRules() {
        SelfGoodsActivity lobby = lobby().get();
        assertEquals("0元夺宝", text(lobby, R.id.tvTitle));
        RecyclerView rv = lobby.findViewById(R.id.review);
        View banner = row(rv, 0);
        XCDanmuView ticker = banner.findViewById(R.id.xcd);
        StandIn.await(ticker::isWorking);
        // The fifth ticker entry, joined as name and content, is checked against the expected
        // winner line.
        HomeCateBean.ResultBean news = lobby.getDanmuData().get(4);
        assertEquals("小明 夺得 扫地机器人", news.getName() + " " + news.getContent());
        assertEquals("iPhone 15 128G", text(row(rv, 1), R.id.title).trim());

        // Scrolling far past the end triggers load-more, and the second page adds one item, giving
        // eleven goods.
        rv.scrollBy(0, 20000);
        StandIn.await(() -> goods(rv) == 11);
        row(rv, 0);
        // A pull refresh replaces the list with the first page rather than appending, so the count
        // falls back to ten.
        pull(lobby.findViewById(R.id.pullRefreshLayout));
        StandIn.await(() -> goods(rv) == 10);

        // The banner is fetched again because the refresh rebinds its row.
        banner = row(rv, 0);
        // The coupon count shown on the lobby banner is kept to check that the my-draws screen
        // reports the same number.
        String coupons = text(banner, R.id.num);
        banner.findViewById(R.id.mingd).performClick();
        assertEquals(NameListActivity.class.getName(), next(lobby).getComponent().getClassName());
        banner.findViewById(R.id.quan).performClick();
        assertEquals(ShareNewPosterActivity.class.getName(), next(lobby).getComponent().getClassName());
        banner.findViewById(R.id.myd).performClick();
        Activity bao = Robolectric.buildActivity(MyBaoActivity.class, next(lobby)).setup().get();
        StandIn.await(() -> coupons.equals(text(bao, R.id.num)));
        bao.findViewById(R.id.btn).performClick();
        Activity rules = Robolectric.buildActivity(ShareActivity.class, next(bao)).setup().get();
        assertTrue(text(rules, R.id.info).contains("每次参与消耗1张夺宝券"));
    }

    @Test
    public void lobbyRepliesThatComeBeforeItsFirstLayoutAreShownOnceTheBannerIsBound() {
        ValueAnimator.setDurationScale(0);
        // Skips visible(), so the layout has not run when replies arrive; settle lets them be
        // handled first.
        ActivityController<SelfGoodsActivity> c = Robolectric.buildActivity(SelfGoodsActivity.class).create().start().resume();
        StandIn.settle();
        // visible() attaches the window here, and only then is the banner bound, so the ticker
        // must start from data that came earlier.
        XCDanmuView ticker = row(c.visible().get().findViewById(R.id.review), 0).findViewById(R.id.xcd);
        StandIn.await(ticker::isWorking);
        assertFalse(c.get().getPic().isEmpty());
    }

    @Test
    public void joiningADrawFromItsDetailCountsOnTheLobby() {
        ActivityController<SelfGoodsActivity> c = lobby();
        RecyclerView rv = c.get().findViewById(R.id.review);
        // Coupon and joined counts are read before joining, to check the deltas after returning.
        int coupons = Integer.parseInt(text(row(rv, 0), R.id.num));
        int mine = Integer.parseInt(text(row(rv, 0), R.id.myNum));
        row(rv, 1).findViewById(R.id.all).performClick();
        // The detail screen may be started after an asynchronous step, so this peeks until an
        // intent exists, then consumes it.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity det = Robolectric.buildActivity(SelfGooodDetActivity.class, intent).setup().get();
        assertEquals("iPhone 15 128G", text(det, R.id.god_title));
        assertEquals("30.0%", text(det, R.id.bfb));
        assertEquals("3人正在参与夺宝", text(det, R.id.txt));
        assertEquals(View.VISIBLE, det.findViewById(R.id.state1).getVisibility());

        det.findViewById(R.id.duo).performClick();
        StandIn.await(() -> "您已参与该商品夺宝".equals(text(det, R.id.duo)));
        assertEquals("参与成功，您的夺宝码是10000004", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the lobby makes it reload; with 5 coupons and 2 joined before, it
        // must show 4 and 3.
        c.pause().resume();
        StandIn.await(() -> text(row(rv, 0), R.id.myNum).equals(String.valueOf(mine + 1)));
        assertEquals(String.valueOf(coupons - 1), text(row(rv, 0), R.id.num));
    }

    @Test
    public void winnersListShowsDrawnPrizesWithWinnerAndCodeThenTheComingDraws() {
        NameListActivity names = Robolectric.buildActivity(NameListActivity.class).setup().get();
        assertEquals("中奖名单", text(names, R.id.tvTitle));
        // Page 0 of the pager holds the drawn prizes, with winner name and code per row.
        RecyclerView drawn = page(names.getSupportFragmentManager(), 0).findViewById(R.id.recy);
        StandIn.await(() -> size(drawn) == 2);
        View first = row(drawn, 0);
        assertEquals("扫地机器人", text(first, R.id.title).trim());
        assertEquals("小明", text(first, R.id.name));
        assertEquals("10000003", text(first, R.id.codes));
        assertEquals("星星", text(row(drawn, 1), R.id.name));

        // Tapping the second tab creates page 1, which is only then fetched from the fragment
        // manager.
        tap(names.findViewById(R.id.magicIndicator), "即将开奖");
        RecyclerView coming = page(names.getSupportFragmentManager(), 1).findViewById(R.id.recy);
        StandIn.await(() -> size(coming) == 1);
        assertEquals("AirPods Pro", text(row(coming, 0), R.id.title).trim());
        // Rows for draws not yet held hide the state view.
        assertEquals(View.GONE, row(coming, 0).findViewById(R.id.state).getVisibility());
    }

    @Test
    public void myDrawsPerStateAndClaimingTheWonPrizeToAPickedAddress() {
        ActivityController<MyBaoActivity> bc = Robolectric.buildActivity(MyBaoActivity.class).setup();
        MyBaoActivity bao = bc.get();
        View tabs = bao.findViewById(R.id.magicIndicator);
        tap(tabs, "开奖中");
        // Tab indices match page indices: "开奖中" is page 2 and "已开奖" page 3.
        RecyclerView drawing = page(bao.getSupportFragmentManager(), 2).findViewById(R.id.recy);
        StandIn.await(() -> size(drawing) == 1);
        assertEquals("即将开奖", text(row(drawing, 0), R.id.det));
        assertEquals("10000001", text(row(drawing, 0), R.id.mycode));
        tap(tabs, "已开奖");
        RecyclerView won = page(bao.getSupportFragmentManager(), 3).findViewById(R.id.recy);
        StandIn.await(() -> size(won) == 1);
        assertEquals("已中奖", text(row(won, 0), R.id.tv));
        row(won, 0).findViewById(R.id.det).performClick();

        SelfOrderActivity order = Robolectric.buildActivity(SelfOrderActivity.class, next(bao)).setup().get();
        assertEquals("扫地机器人", text(order, R.id.gTitle));
        StandIn.await(() -> "王小明".equals(text(order, R.id.name)));
        assertEquals("138****0001", text(order, R.id.tel));
        // jia raises the quantity to 2, so both totals become 2 × 1999 = 3998.0; jian then returns
        // it to 1 and 1999.0.
        order.findViewById(R.id.jia).performClick();
        order.findViewById(R.id.type).performClick();
        assertEquals("2", text(order, R.id.num));
        assertEquals("¥ 3998.0", text(order, R.id.sum));
        assertEquals("¥ 3998.0", text(order, R.id.sf));
        order.findViewById(R.id.jian).performClick();
        assertEquals("¥ 1999.0", text(order, R.id.sum));

        order.findViewById(R.id.goArea).performClick();
        // The same intent is kept as the request when the address list's result is delivered back.
        Intent pick = next(order);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        assertEquals("选择收货地址", text(list, R.id.tvTitle));
        RecyclerView rows = list.findViewById(R.id.recy);
        StandIn.await(() -> size(rows) >= 2);
        // In pick mode, tapping a row returns it as a result and finishes the list instead of
        // opening an editor.
        row(rows, 1).findViewById(R.id.all).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the list's
        // result code and intent are passed to the order screen here.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("139****5678", text(order, R.id.tel));
        assertEquals("广东省深圳市南山区科技园1栋", text(order, R.id.area));

        order.findViewById(R.id.pay).performClick();
        StandIn.await(order::isFinishing);
        assertEquals("领取成功，奖品将寄往深圳市科技园1栋", ShadowToast.getTextOfLatestToast());
        // The my-draws screen reloads on resume, so the claimed row then shows it as claimed.
        bc.pause().resume();
        StandIn.await(() -> "已领取".equals(text(row(won, 0), R.id.det)));
    }

    @Test
    public void aWonRowReboundForAComingDrawOpensNoClaim() {
        MyBaoActivity bao = Robolectric.buildActivity(MyBaoActivity.class).setup().get();
        RecyclerView all = page(bao.getSupportFragmentManager(), 0).findViewById(R.id.recy);
        StandIn.await(() -> size(all) == 2);
        View won = row(all, 1);
        assertEquals("领取商品", text(won, R.id.det));
        // the holder is bound to the other row, as the list does when it recycles one
        ((BaseQuickAdapter) all.getAdapter()).bindViewHolder(all.getChildViewHolder(won), 0);
        assertEquals("即将开奖", text(won, R.id.det));
        won.findViewById(R.id.det).performClick();
        // No intent is started, since position 0 is a coming draw with nothing to claim.
        assertNull(shadowOf(bao).getNextStartedActivity());
    }

    @Test
    public void addressIsAddedWithItsRegionEditedAndDeleted() {
        ActivityController<AddressListActivity> lc = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = lc.get();
        assertEquals("地址管理", text(list, R.id.tvTitle));
        RecyclerView rows = list.findViewById(R.id.recy);
        StandIn.await(() -> size(rows) == 2);
        // Only the first row is checked as the default address.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.default1).getVisibility());

        list.findViewById(R.id.add).performClick();
        EtActivity et = Robolectric.buildActivity(EtActivity.class, next(list)).setup().get();
        // Saving with every field empty must show the incomplete-information toast and stay open.
        et.findViewById(R.id.tvSave).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(et, R.id.etName, "张三");
        type(et, R.id.etPhone, "13700001111");
        type(et, R.id.etAddress, "天河路1号");
        // The region picker opens three list dialogs in turn: province, city, district.
        et.findViewById(R.id.tvArea).performClick();
        choose("广东省");
        choose("广州市");
        choose("天河区");
        assertEquals("广东省广州市天河区", text(et, R.id.tvArea));
        et.findViewById(R.id.tvSave).performClick();
        StandIn.await(et::isFinishing);
        // The list reloads on resume, and the new address appears last, at index 2.
        lc.pause().resume();
        StandIn.await(() -> size(rows) == 3);
        assertEquals("广东省广州市天河区天河路1号", text(row(rows, 2), R.id.address));

        row(rows, 2).findViewById(R.id.xiug).performClick();
        EtActivity edit = Robolectric.buildActivity(EtActivity.class, next(list)).setup().get();
        assertEquals("张三", text(edit, R.id.etName));
        // Waits until the edit screen has filled its private area field, so the edits below are
        // made after the stored address has loaded.
        StandIn.await(() -> !"".equals(field(edit, "area")));
        type(edit, R.id.etAddress, "科技园2号");
        edit.findViewById(R.id.tvArea).performClick();
        choose("广东省");
        choose("深圳市");
        choose("南山区");
        edit.findViewById(R.id.tvSave).performClick();
        StandIn.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        lc.pause().resume();
        StandIn.await(() -> "广东省深圳市南山区科技园2号".equals(text(row(rows, 2), R.id.address)));

        // Outside pick mode, tapping a row opens a confirm dialog; accepting it deletes the
        // address.
        row(rows, 2).findViewById(R.id.all).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogYes).performClick();
        awaitToast("删除成功");
        StandIn.await(() -> size(rows) == 2);
    }

    @Test
    public void rechargeAsksForBothFieldsAndRedeemsACardOnce() {
        ChongActivity chong = Robolectric.buildActivity(ChongActivity.class).setup().get();
        assertEquals("优惠券充值", text(chong, R.id.tvTitle));
        View btn = chong.findViewById(R.id.btn);
        // With both fields empty, the card number is asked for first; the password is asked for
        // only once a number is entered.
        btn.performClick();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        type(chong, R.id.etCode, "88880002");
        btn.performClick();
        assertEquals("请输入卡号密码", ShadowToast.getTextOfLatestToast());
        type(chong, R.id.etPwd, "000000");
        // A wrong password shows an error and leaves the screen open for another try.
        btn.performClick();
        awaitToast("卡号或密码错误");
        assertFalse(chong.isFinishing());
        type(chong, R.id.etPwd, "654321");
        btn.performClick();
        StandIn.await(chong::isFinishing);
        assertEquals("充值成功，100.00元已到账", ShadowToast.getTextOfLatestToast());
        // After a successful recharge, the password is no longer in the shared presenter's
        // parameters.
        assertFalse(CPresenter.INSTANCE.getParams().containsKey("car_pass"));

        // A new screen redeeming the same card and password is refused as already used.
        ChongActivity again = Robolectric.buildActivity(ChongActivity.class).setup().get();
        type(again, R.id.etCode, "88880002");
        type(again, R.id.etPwd, "654321");
        again.findViewById(R.id.btn).performClick();
        awaitToast("该卡已被使用");
    }
}
