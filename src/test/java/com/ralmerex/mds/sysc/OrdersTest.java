/*
 * Robolectric tests cover the order lists and the AutotrophyActivity goods list, reusing the open,
 * tap, row, pull and paging helpers of UserScreensTest. Each test starts logged in as the Shop
 * account, on freshly reset preferences, with StandIn started. Row texts are read through cell,
 * and lists are awaited by their row counts before any row is inspected. Failure cases call
 * StandIn.fail on one route, then pull to refresh or tap the load-more footer, and check that the
 * spinner stops and that a retry still loads the next page.
 */
package com.ralmerex.mds.sysc;

import static com.ralmerex.mds.sysc.UserScreensTest.idle;
import static com.ralmerex.mds.sysc.UserScreensTest.intent;
import static com.ralmerex.mds.sysc.UserScreensTest.loadMore;
import static com.ralmerex.mds.sysc.UserScreensTest.next;
import static com.ralmerex.mds.sysc.UserScreensTest.open;
import static com.ralmerex.mds.sysc.UserScreensTest.pull;
import static com.ralmerex.mds.sysc.UserScreensTest.row;
import static com.ralmerex.mds.sysc.UserScreensTest.rows;
import static com.ralmerex.mds.sysc.UserScreensTest.tap;
import static com.ralmerex.mds.sysc.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.ralmerex.mds.sysc.activity.AutotrophyActivity;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.OrderActivity;
import com.ralmerex.mds.sysc.activity.user.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's orders (own and team, per platform) and the goods list screen with its sorts and modes. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Before
    public void setUp() {
        Shop.resetPrefs();
        StandIn.start();
        // Login comes after the reset so that its session is the one left in the cleared
        // preferences.
        Shop.login();
    }

    private static String cell(RecyclerView rv, int pos, int id) {
        // Reads the text of view id in row pos through UserScreensTest.row; a view that is not a
        // TextView throws a ClassCastException.
        return ((TextView) row(rv, pos, id)).getText().toString();
    }

    /** Pulls to refresh while the stand-in drops the screen's requests; the spinner must stop. */
    private static void failedPullStops(PullRefreshLayout layout) {
        pull(layout);
        // The spinner must be on right after the pull, which proves a refresh started, and off
        // once StandIn.settle lets the failed request end.
        assertTrue(layout.isRefreshing());
        StandIn.settle();
        assertFalse(layout.isRefreshing());
    }

    /** The goods list of a url, opened with no goods_type, switched to the grid. */
    private static AutotrophyActivity urlGrid() {
        // Only keyword and url are passed, with no goods_type, which is the case the grid tests
        // below rely on.
        AutotrophyActivity a = open(AutotrophyActivity.class, intent(AutotrophyActivity.class).putExtra("keyword", "超值低价")
                .putExtra("url", "http://www.mall.example/App/SpendMoney/hdkcategoods"));
        RecyclerView rv = a.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 10);
        // Switching to the grid reloads the list, so the 10 rows are awaited a second time before
        // returning.
        tap(a, R.id.ivState);
        StandIn.await(() -> rows(rv) == 10);
        return a;
    }

    private static TextView footer(RecyclerView rv) {
        // The footer sits one past the data rows, at position rows(rv); scrolling there and idling
        // binds it so its holder can be found.
        rv.scrollToPosition(rows(rv));
        idle();
        return (TextView) rv.findViewHolderForAdapterPosition(rows(rv)).itemView;
    }

    @Test
    public void orderTabsMergeOwnAndTeamOrdersOfEveryPlatform() {
        OrderActivity o = open(OrderActivity.class, null);
        RecyclerView rv = o.findViewById(R.id.rl_dd);
        // All orders merge to 7 rows, and the own tab (rbZS) with 3 and the team tab (rbTJ) with 4
        // add back up to 7.
        StandIn.await(() -> rows(rv) == 7);
        assertEquals("我的订单", text(o, R.id.tvTitle));
        assertEquals("订单号PDD20240002", cell(rv, 0, R.id.tv_sell_Num));
        assertEquals("拼多多", cell(rv, 0, R.id.tv_sell_category));
        // The rebate shows with a plus sign and two decimals.
        assertEquals("+7.67", cell(rv, 0, R.id.tv_sell_fanli));
        assertEquals("订单号JD20240007", cell(rv, 3, R.id.tv_sell_Num));

        o.findViewById(R.id.rbZS).performClick();
        StandIn.await(() -> rows(rv) == 3);
        assertEquals("订单号JD20240003", cell(rv, 2, R.id.tv_sell_Num));
        o.findViewById(R.id.rbTJ).performClick();
        StandIn.await(() -> rows(rv) == 4);
        assertEquals("订单号PDD20240006", cell(rv, 3, R.id.tv_sell_Num));
    }

    @Test
    public void myOrdersShowSpendRewardAndCopyTheNumber() {
        MyOrderActivity m = open(MyOrderActivity.class, null);
        RecyclerView rv = m.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 3);
        assertEquals("订单号TB20240001", cell(rv, 0, R.id.tvOrderNum));
        assertEquals("消费金额112.90", cell(rv, 0, R.id.tvPrice2));
        // Only the prefix is checked, since the estimate may carry further digits after 16.9.
        assertTrue(cell(rv, 0, R.id.tvPrice).startsWith("奖励预估16.9"));
        assertEquals("订单号JD20240003", cell(rv, 2, R.id.tvOrderNum));
        // Copy on row 1 puts the bare order number on the clipboard, without the label shown in
        // the row.
        row(rv, 1, R.id.tvCopy).performClick();
        ClipboardManager cm = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PDD20240002", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void goodsListSortsByPriceSalesAndThePopupAndOpensAnItem() {
        AutotrophyActivity a = open(AutotrophyActivity.class, intent(AutotrophyActivity.class)
                .putExtra("keyword", "美妆").putExtra("goods_type", ""));
        RecyclerView rv = a.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 4);
        assertEquals("美妆", text(a, R.id.tvTitle));
        assertEquals("滋润唇釉", cell(rv, 0, R.id.title));

        String[] firsts = {"清洁泥膜", "玻尿酸补水面膜"};
        // Each price tap changes the order, so two taps in a row give two different first titles.
        for (String first : firsts) {
            tap(a, R.id.btnPrice);
            StandIn.await(() -> first.equals(cell(rv, 0, R.id.title)));
        }
        tap(a, R.id.btnXL);
        StandIn.await(() -> "丝绒哑光口红".equals(cell(rv, 0, R.id.title)));

        tap(a, R.id.btnZH);
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sorts.isShowing());
        // Picking rbThree closes the popup at once and sorts again, bringing back the first title
        // the list opened with.
        sorts.getContentView().findViewById(R.id.rbThree).performClick();
        assertFalse(sorts.isShowing());
        StandIn.await(() -> "滋润唇釉".equals(cell(rv, 0, R.id.title)));

        row(rv, 0, R.id.all).performClick();
        Intent det = next(a);
        assertEquals(GoodDetailsActivity.class.getName(), det.getComponent().getClassName());
        // The details screen gets the item id under the extra key GoodDetailsActivity.
        assertEquals("6012", det.getStringExtra("GoodDetailsActivity"));
    }

    @Test
    public void failedRefreshesOfGoodsAndOrdersStopTheSpinner() {
        AutotrophyActivity a = open(AutotrophyActivity.class, intent(AutotrophyActivity.class)
                .putExtra("keyword", "美妆").putExtra("goods_type", ""));
        StandIn.await(() -> rows(a.findViewById(R.id.recyc)) == 4);
        // The route fails only after the first page has loaded, so only the refresh fails; the
        // same is then done for the order list's My/find_order route.
        StandIn.fail("SpendMoney/search");
        failedPullStops(a.findViewById(R.id.pullRefreshLayout));

        OrderActivity o = open(OrderActivity.class, null);
        StandIn.await(() -> rows(o.findViewById(R.id.rl_dd)) == 7);
        StandIn.fail("My/find_order");
        failedPullStops(o.findViewById(R.id.pullRefreshLayout));
    }

    @Test
    public void goodsGridWithoutGoodsTypeOpensAnItem() {
        AutotrophyActivity a = urlGrid();
        // Row 0 is tapped on the grid that urlGrid set up, with no goods_type given.
        row(a.findViewById(R.id.recyc), 0, R.id.all).performClick();
        assertEquals(GoodDetailsActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void goodsGridByUrlStopsLoadingOnFailureAndRetriesTheSamePage() {
        AutotrophyActivity a = urlGrid();
        RecyclerView rv = a.findViewById(R.id.recyc);
        StandIn.fail("SpendMoney/hdkcategoods");
        failedPullStops(a.findViewById(R.id.pullRefreshLayout));
        // The failed refresh leaves the footer in its retry state.
        assertEquals("加载失败，点击重试", footer(rv).getText().toString());
        // A first footer tap while the route still fails is let run out, then StandIn.start is
        // called again before the second tap, which loads the next page.
        footer(rv).performClick();
        idle();
        StandIn.settle();
        StandIn.start();
        footer(rv).performClick();
        StandIn.await(() -> rows(rv) > 10);
        // Row 10 is the first item of the second page, because the first page holds 10 rows; trim
        // drops surrounding spaces from the title.
        assertEquals("运动内衣", cell(rv, 10, R.id.title).trim());
    }

    @Test
    public void goodsListByUrlPagesInListAndGridModes() {
        AutotrophyActivity a = open(AutotrophyActivity.class, intent(AutotrophyActivity.class).putExtra("keyword", "超值低价")
                .putExtra("goods_type", "1").putExtra("url", "http://www.mall.example/App/SpendMoney/hdkcategoods"));
        RecyclerView rv = a.findViewById(R.id.recyc);
        StandIn.await(() -> rows(rv) == 10);
        // loadMore pages to 20 rows before the sort; the new sort brings the list back to its
        // first 10.
        loadMore(rv, 20);
        rv.scrollToPosition(0);
        tap(a, R.id.btnZH);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rbTwo).performClick();
        StandIn.await(() -> rows(rv) == 10);

        // Grid mode uses a GridLayoutManager and reloads, then shows the first row's monthly
        // sales, 9044.
        tap(a, R.id.ivState);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        StandIn.await(() -> rows(rv) == 10);
        assertEquals("月销量 9044", cell(rv, 0, R.id.tvXL));
        // Paging in grid mode is run with no assertion; the idle lets its posted work finish
        // before the test ends.
        loadMore(rv, 20);
        idle();
    }
}
