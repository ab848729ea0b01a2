/*
 * Drives MainActivity's home tab and the screens it opens under Robolectric on a fixed 360×780 dp
 * xxhdpi screen. Before each test, ButterKnife's click debounce is re-armed, prefs are reset,
 * StandIn is started and a user is logged in. home() builds MainActivity into main and waits for
 * the category tabs. click() performs a click and idles the main looper so posted work runs before
 * the next check. next() and assertOpens() take started intents in order and compare their class
 * and string extras. Failure cases call StandIn.fail for one request path and then expect stopped
 * spinners, retry rows, hidden bars or unchanged lists.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.HomeJDActivity;
import com.ralmerex.mds.sysc.activity.HomeTypeAllActivity;
import com.ralmerex.mds.sysc.activity.HomeTypeMenuActivity;
import com.ralmerex.mds.sysc.activity.MarketSearchActivity;
import com.ralmerex.mds.sysc.activity.MyMarketActivity;
import com.ralmerex.mds.sysc.activity.RankActivity;
import com.ralmerex.mds.sysc.activity.SearchActivity;
import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.activity.SystemNotificationActivity;
import com.ralmerex.mds.sysc.activity.VideoListActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.user.KFActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.award.SudokuTurnTableActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeTJBean;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.NtBean;
import com.ralmerex.mds.sysc.fragment.HomePageFragment;
import com.ralmerex.mds.sysc.fragment.home.HomeFragment;
import com.ralmerex.mds.sysc.fragment.home.TwoHomeFragment;
import com.ralmerex.mds.sysc.self.SelfGoodsActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab (category pages, feed, sub-category pages) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeTest {
    /**
     * Every expected web and goods-list url in these tests starts with this base.
     */
    private static final String WEB = "http://www.mall.example";
    /**
     * Set by home(), so a test that reads main without calling home() finds it null.
     */
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag that a click re-arms through a post; a test
        // that ends before that post runs would leave every later click switched off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so setBoolean takes null as its target.
        debounce.setBoolean(null, true);
        Shop.resetPrefs();
        StandIn.start();
        Shop.login();
    }

    private ViewPager home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.cateTab);
        // The tabs are filled from a reply, so waiting for at least one means the pager's pages
        // exist before a test reads them.
        StandIn.await(() -> tabs.getTabCount() > 0);
        return main.findViewById(R.id.vp);
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs whatever the click posted, including ButterKnife's re-arming
        // of its debounce flag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        StandIn.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Activity a, Class<?> screen, String... extras) {
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // The extras alternate key and value, so their count must be even: ("goods_type", "1")
        // checks that getStringExtra("goods_type") equals "1".
        for (int k = 0; k < extras.length; k += 2) {
            assertEquals(extras[k + 1], i.getStringExtra(extras[k]));
        }
    }

    private static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // Unlike CircleRankTest.row, no layout is forced here: the window lays the list out, and
        // the wait covers the pass that follows scrollToPosition.
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        // The text is trimmed, so leading or trailing spaces in a label play no part in the
        // comparisons.
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent i) {
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Titles of the goods rows of a list, in order. */
    private static List<String> titles(RecyclerView rv, int from, int to) {
        List<String> l = new ArrayList<>();
        // The range is half-open: titles(rv, 6, 10) reads positions 6 to 9, which gives four
        // titles.
        for (int p = from; p < to; p++) {
            l.add(text(row(rv, p), R.id.title));
        }
        return l;
    }

    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // A drag at x = 100 from y = 10 to y = 700, longer than CircleRankTest.pull's. There is no
        // layout call, because the window has already laid the view out.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    private static void awaitBanner(HomeFragment hf) {
        // banner is read as a field, and its child 0 is the slide ViewPager. Once that pager has
        // an adapter, its slides are there to show and tap.
        StandIn.await(() -> hf.banner != null && ((ViewPager) hf.banner.getChildAt(0)).getAdapter() != null);
    }

    /** Lets a reply that changes nothing visible arrive. */
    private static void settle() {
        // Each round idles the main looper and then sleeps 20 ms, so the 50 rounds add up to 1000
        // ms of clock time.
        for (int k = 0; k < 50; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    private static void showBannerPage(HomeFragment hf, int page) {
        ViewPager vp = (ViewPager) hf.banner.getChildAt(0);
        // The page is set without a smooth scroll, and the idle delivers the page change, so the
        // background checks that follow see its effect.
        vp.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapBanner(HomeFragment hf, int page) {
        showBannerPage(hf, page);
        ViewPager vp = (ViewPager) hf.banner.getChildAt(0);
        for (int i = 0; i < vp.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too; the page on screen is the child
            // whose left edge equals the pager's scrollX.
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                click(vp.getChildAt(i));
                return;
            }
        }
        fail("banner page " + page + " not shown");
    }

    @Test
    public void homeTabPagesItsCategoriesAndTintsByTheBannerOnPageZero() {
        ViewPager vp = home();
        TabLayout tabs = main.findViewById(R.id.cateTab);
        // There are 11 categories: index 0 uses HomeFragment and index 10 uses TwoHomeFragment.
        assertEquals(11, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        assertEquals("运动", tabs.getTabAt(10).getText());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        assertEquals(11, pages.getCount());
        HomeFragment hf = (HomeFragment) pages.getItem(0);
        assertTrue(pages.getItem(10) instanceof TwoHomeFragment);

        View bg = main.findViewById(R.id.bg_main);
        awaitBanner(hf);
        showBannerPage(hf, 2);
        // On page 0, showing banner slide 2 sets the home background to 0xFF46ABF8.
        assertEquals(0xFF46ABF8, ((ColorDrawable) bg.getBackground()).getColor());
        vp.setCurrentItem(1, false);
        showBannerPage(hf, 1);
        // On category page 1, a banner change leaves the background as it was.
        assertEquals(0xFF46ABF8, ((ColorDrawable) bg.getBackground()).getColor());
        // btnHome takes the pager back to page 0, after which the background holds a different
        // color, 0xFF2C3641.
        click(main.findViewById(R.id.btnHome));
        assertEquals(0, vp.getCurrentItem());
        assertEquals(0xFF2C3641, ((ColorDrawable) bg.getBackground()).getColor());
    }

    @Test
    public void noticeBarShowsTheNoticesUntilClosedAndTheTopButtonsOpenSearchAndMessages() {
        home();
        View bar = main.findViewById(R.id.not);
        // The bar appears once the notice reply arrives, and the flipper then holds 4 children.
        StandIn.await(() -> bar.getVisibility() == View.VISIBLE);
        ViewFlipper flipper = main.findViewById(R.id.vb_view);
        assertEquals(4, flipper.getChildCount());
        assertEquals("新人首单返现最高20元", text(flipper.getChildAt(1), R.id.notice_text));
        // Closing the bar sets it to GONE rather than INVISIBLE.
        click(main.findViewById(R.id.close));
        assertEquals(View.GONE, bar.getVisibility());
        click(main.findViewById(R.id.lineLaySearch));
        assertOpens(main, SearchActivity.class);
        click(main.findViewById(R.id.wx));
        assertOpens(main, SystemNotificationActivity.class);
    }

    @Test
    public void bannerSlidesOpenAWebPageAGoodsListAndAScreenByClassNameAfterLogin() {
        HomeFragment hf = (HomeFragment) ((FragmentPagerAdapter) home().getAdapter()).getItem(0);
        awaitBanner(hf);
        // Slide 0 opens a goods list by url, keyword and goods type, slide 1 opens a web page with
        // a title, and slide 2 opens a screen named by class.
        tapBanner(hf, 0);
        assertOpens(main, SearchResultActivity.class, "url", WEB + "/App/SpendMoney/hdkcategoods/leixing/3/go/1",
                "keyword", "超值低价", "goods_type", "1");
        tapBanner(hf, 1);
        assertOpens(main, WebActivity.class, "title", "新手教程", "url", WEB + "/App/help/jiao_cheng");
        tapBanner(hf, 2);
        assertOpens(main, RankActivity.class);
        // Once the user is cleared, the same slide opens the login screen instead of RankActivity.
        MyApp.clearUserInfo();
        tapBanner(hf, 2);
        assertOpens(main, LoginNewActivity.class);
    }

    @Test
    public void platformButtonsOpenEachPlatformsGoodsAndCustomerService() {
        home();
        RecyclerView review = main.findViewById(R.id.review);
        // Row 1 holds the platform buttons, and button k passes goods_type k + 1, so "1", "2" and
        // "3" in order.
        View buttons = row(review, 1);
        int[] ids = {R.id.btnTB, R.id.btnPDD, R.id.btnJD};
        for (int k = 0; k < ids.length; k++) {
            click(buttons.findViewById(ids[k]));
            assertOpens(main, HomeTypeAllActivity.class, "goods_type", String.valueOf(k + 1));
        }
        click(buttons.findViewById(R.id.btnKF));
        assertOpens(main, KFActivity.class);
    }

    @Test
    public void categoryGridRoutesEachCellToItsScreen() {
        home();
        RecyclerView review = main.findViewById(R.id.review);
        // More than 20 items means the category grid and the rows after it have arrived.
        StandIn.await(() -> review.getAdapter().getItemCount() > 20);
        // The grid cells begin at row 2, each with a name and a tag line.
        assertEquals("淘宝", text(row(review, 2), R.id.tvCateName));
        assertEquals("领券省钱", text(row(review, 2), R.id.tvFL));
        Object[][] routes = {
                {HomeTypeAllActivity.class, "keyword", "淘宝", "goods_type", "1"},
                {HomeTypeAllActivity.class, "keyword", "拼多多", "goods_type", "2"},
                {HomeTypeAllActivity.class, "keyword", "全网好货", "goods_type", "4"},
                {HomeJDActivity.class, "keyword", "京东专区", "goods_type", "5"},
                {SearchResultActivity.class, "url", WEB + "/App/SpendMoney/hdkcategoods/leixing/3/go/1", "keyword", "超值低价"},
                {SearchResultActivity.class, "url", WEB + "/App/SpendMoney/hdkcategoods/leixing/3/go/5", "keyword", "品牌精选"},
                {WebActivity.class, "title", "新手教程", "url", WEB + "/App/help/jiao_cheng"},
                {SelfGoodsActivity.class}};
        // Route k is the cell at row 2 + k. Its class is checked, and the rest of its entries
        // become the key/value pairs, so route 0 gives four strings and the last route none.
        for (int k = 0; k < routes.length; k++) {
            click(row(review, 2 + k));
            String[] extras = new String[routes[k].length - 1];
            for (int e = 1; e < routes[k].length; e++) {
                extras[e - 1] = (String) routes[k][e];
            }
            assertOpens(main, (Class<?>) routes[k][0], extras);
        }
    }

    @Test
    public void newUserRowNoticesAndRecommendationTilesOpenTheirScreens() {
        home();
        RecyclerView review = main.findViewById(R.id.review);
        StandIn.await(() -> review.getAdapter().getItemCount() > 20);
        // Row 10 is the new-user row, and tapping it opens SelfGoodsActivity.
        click(row(review, 10));
        assertOpens(main, SelfGoodsActivity.class);
        // The marquee in row 11 fills after the row itself is shown, so the wait is for its 4
        // children.
        ViewFlipper marquee = (ViewFlipper) row(review, 11).findViewById(R.id.marqueeView);
        StandIn.await(() -> marquee.getChildCount() == 4);
        assertEquals("恭喜小明升级为代理", ((TextView) marquee.getChildAt(0)).getText().toString());
        View tiles = row(review, 12);
        int[] ids = {R.id.relOne, R.id.relTJTwo, R.id.threeIv};
        String[] names = {"超值低价", "爆款热销", "高佣精选"};
        // Tile k opens a goods list whose url ends in go/ followed by k + 1, so go/1, go/2 and
        // go/3.
        for (int k = 0; k < ids.length; k++) {
            click(tiles.findViewById(ids[k]));
            assertOpens(main, SearchResultActivity.class, "keyword", names[k],
                    "url", WEB + "/App/SpendMoney/hdkcategoods/leixing/3/go/" + (k + 1));
        }
        click(tiles.findViewById(R.id.fuorIv));
        assertOpens(main, VideoListActivity.class);
    }

    @Test
    public void goodsFeedPagesToTheEndRefreshesBackToPageOneAndJumpsToTheTop() {
        View hf = ((FragmentPagerAdapter) home().getAdapter()).getItem(0).getView();
        RecyclerView review = hf.findViewById(R.id.review);
        // The first page has 25 items: 14 rows ahead of the goods, 10 goods and the footer.
        StandIn.await(() -> review.getAdapter().getItemCount() == 25);
        assertEquals("法式碎花连衣裙", text(row(review, 14), R.id.title));
        for (int page = 2; page <= 5; page++) {
            int before = review.getAdapter().getItemCount();
            // A 100000 px scroll reaches the bottom and asks for the next page, so the four rounds
            // load pages 2 to 5.
            review.scrollBy(0, 100000);
            StandIn.await(() -> review.getAdapter().getItemCount() > before);
        }
        // 14 rows ahead, 44 goods over the five pages and one footer make 59 items, so the footer
        // sits at position 58.
        assertEquals(14 + 44 + 1, review.getAdapter().getItemCount());
        assertEquals("没有更多了", ((TextView) row(review, 58)).getText().toString());
        View top = hf.findViewById(R.id.floBtn);
        assertEquals(View.VISIBLE, top.getVisibility());
        // The top button is showing because the list has been scrolled down. Tapping it hides the
        // button and scrolls back to the top, where the pull must start.
        click(top);
        assertEquals(View.GONE, top.getVisibility());
        StandIn.await(() -> !review.canScrollVertically(-1));
        // The pull goes to the list's parent, the refresh layout, and the refresh brings the count
        // back to the first page's 25.
        pull((View) review.getParent());
        StandIn.await(() -> review.getAdapter().getItemCount() == 25);
        click(hf.findViewById(R.id.tvSearch));
        assertOpens(main, SearchActivity.class);
    }

    @Test
    public void categoryPageShowsSubCategoriesAndSortsItsGoods() {
        ViewPager vp = home();
        vp.setCurrentItem(1, false);
        TwoHomeFragment two = (TwoHomeFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(1);
        RecyclerView rv = two.getView().findViewById(R.id.recy_twohome);
        // The 11 items are cells in rows 0 to 4, a sort bar in row 5, four goods in rows 6 to 9
        // and the footer in row 10.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("T恤", text(row(rv, 1), R.id.tvCateName));
        // Row 2 is laid out but INVISIBLE.
        assertEquals(View.INVISIBLE, row(rv, 2).getVisibility());
        assertEquals(Arrays.asList("纯棉宽松短袖T恤", "法式碎花连衣裙", "印花圆领T恤女", "雪纺长款连衣裙"), titles(rv, 6, 10));
        assertEquals("没有更多了", ((TextView) row(rv, 10)).getText().toString());
        // Sorting by sales reverses the four goods here, and the wait watches row 6 until its
        // title changes.
        click(row(rv, 5).findViewById(R.id.rbXL));
        StandIn.await(() -> text(row(rv, 6), R.id.title).equals("雪纺长款连衣裙"));
        assertEquals(Arrays.asList("雪纺长款连衣裙", "印花圆领T恤女", "法式碎花连衣裙", "纯棉宽松短袖T恤"), titles(rv, 6, 10));
        // Row 0 opens the subcategory list with its cate_id, keyword and goods type.
        click(row(rv, 0));
        assertOpens(main, HomeTypeMenuActivity.class, "cate_id", "101", "keyword", "连衣裙", "goods_type", "1");
    }

    @Test
    public void homeTabTakesAFailedRefreshEmptyOrErrorRepliesAndFewCategories() {
        ViewPager vp = home();
        vp.setCurrentItem(1, false);
        View two = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView();
        RecyclerView rv = two.findViewById(R.id.recy_twohome);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 11);
        StandIn.fail("SpendMoney/hdkcategoods");
        PullRefreshLayout refresh = two.findViewById(R.id.pullRefreshLayout);
        // With the page request failing, the pull starts the spinner, and settling lets the
        // failure stop it.
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        StandIn.settle();
        assertFalse(refresh.isRefreshing());

        vp.setCurrentItem(0, false);
        HomeFragment hf = (HomeFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        RecyclerView review = hf.getView().findViewById(R.id.review);
        StandIn.await(() -> review.getAdapter().getItemCount() > 20);
        row(review, 12);
        ViewFlipper marquee = (ViewFlipper) row(review, 11).findViewById(R.id.marqueeView);
        StandIn.await(() -> marquee.getChildCount() == 4);
        Gson gson = new Gson();
        // Replies handed straight to httpResponse, one with an empty result and one with an error
        // code, leave the 4 marquee entries as they were.
        hf.httpResponse(gson.fromJson("{\"code\":200,\"result\":[]}", HomeTJBean.class), true, 4);
        hf.httpResponse(gson.fromJson("{\"code\":400,\"msg\":\"busy\"}", NtBean.class), true, 5);
        assertEquals(4, marquee.getChildCount());

        ((HomePageFragment) CircleRankTest.field(main, "homePageFragment")).httpResponse(gson.fromJson(
                "{\"code\":200,\"result\":[{\"id\":\"0\",\"category_name\":\"精选\"},{\"id\":\"1\",\"category_name\":\"女装\"}]}",
                HomeTypeBean.class), true, 2);
        // A category reply of two entries, passed to HomePageFragment through its private field,
        // rebuilds the tabs to two.
        TabLayout tabs = main.findViewById(R.id.cateTab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("女装", tabs.getTabAt(1).getText());
    }

    @Test
    public void homeNoticeThatFailsToLoadHidesItsBar() {
        StandIn.fail("Index/home_notice");
        // crashes() holds what was thrown while home() ran; "[]" means the failed notice request
        // threw nothing.
        assertEquals("[]", StandIn.crashes(this::home).toString());
        // When its reply fails, the notice bar stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.not).getVisibility());
    }

    @Test
    public void subCategoryListSortsBySalesSwitchesToListAndOpensDetails() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeTypeMenuActivity.class)
                .putExtra("cate_id", "101").putExtra("keyword", "连衣裙").putExtra("goods_type", "1");
        HomeTypeMenuActivity a = open(HomeTypeMenuActivity.class, i);
        assertEquals("连衣裙", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyc);
        StandIn.await(() -> data(rv).size() == 2);
        assertEquals(Arrays.asList("法式碎花连衣裙", "雪纺长款连衣裙"), titles(rv, 0, 2));
        // btnXL sorts by sales, and the wait watches row 0 until the other goods comes first.
        click(a.findViewById(R.id.btnXL));
        StandIn.await(() -> text(row(rv, 0), R.id.title).equals("雪纺长款连衣裙"));
        // After ivState switches the layout, the wait allows for a null adapter and then expects
        // the same 2 goods.
        click(a.findViewById(R.id.ivState));
        StandIn.await(() -> rv.getAdapter() != null && data(rv).size() == 2);
        click(row(rv, 1));
        assertOpens(a, GoodDetailsActivity.class);
    }

    @Test
    public void subCategoryListStopsTheSpinnerWhenARefreshFails() {
        HomeTypeMenuActivity a = open(HomeTypeMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeTypeMenuActivity.class)
                .putExtra("cate_id", "101").putExtra("keyword", "连衣裙").putExtra("goods_type", "1"));
        StandIn.await(() -> data(a.findViewById(R.id.recyc)).size() == 2);
        StandIn.fail("SpendMoney/hdkcategoods");
        PullRefreshLayout layout = a.findViewById(R.id.pullRefreshLayout);
        pull(layout);
        // A failing refresh still starts the spinner, and settling lets the failure stop it.
        assertTrue(layout.isRefreshing());
        StandIn.settle();
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void platformScreenListsThatPlatformsGoodsByCategory() {
        HomeTypeAllActivity a = open(HomeTypeAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeTypeAllActivity.class).putExtra("goods_type", "3"));
        RecyclerView rv = a.findViewById(R.id.recycGood);
        StandIn.await(() -> data(rv).size() == 5);
        for (int p = 0; p < 5; p++) {
            // With goods_type "3", every shown old price starts with the same platform prefix.
            assertTrue(text(row(rv, p), R.id.tvOldPrice).startsWith("京东价"));
        }
        RecyclerView tabs = a.findViewById(R.id.recycTab);
        StandIn.await(() -> tabs.getAdapter().getItemCount() == 11);
        assertEquals("精选", ((TextView) a.findViewById(R.id.rbAll)).getText().toString());
        // Category tab 1 narrows the list down to one goods.
        click(row(tabs, 1));
        StandIn.await(() -> data(rv).size() == 1);
        assertEquals("工装束脚裤", text(row(rv, 0), R.id.title));
    }

    @Test
    public void jdScreenFiltersByCategoryPopupAndBuysThroughTheCouponThenTheTurntable() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeJDActivity.class)
                .putExtra("keyword", "京东专区").putExtra("goods_type", "5");
        ActivityController<HomeJDActivity> c = Robolectric.buildActivity(HomeJDActivity.class, i).setup();
        HomeJDActivity a = c.get();
        assertEquals("京东专区", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.review);
        StandIn.await(() -> data(rv).size() == 5);
        RecyclerView tabs = a.findViewById(R.id.recycTab);
        // The type tabs arrive on their own, so the wait allows for a null adapter.
        StandIn.await(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 5);
        assertEquals("全部", ((TextView) a.findViewById(R.id.rbAll)).getText().toString());
        click(a.findViewById(R.id.ivType));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView cells = popup.getContentView().findViewById(R.id.rview_type);
        // The popup grid has 6 cells, one more than the 5 tabs.
        assertEquals(6, cells.getAdapter().getItemCount());
        assertEquals("食品", text(row(cells, 2), R.id.rbItem));
        // Picking a cell closes the popup and filters the list down to that type's one goods.
        click(row(cells, 2).findViewById(R.id.rlAll));
        assertFalse(popup.isShowing());
        StandIn.await(() -> data(rv).size() == 1);
        click(row(rv, 0));
        // The goods tap shows up as a log line whose message ends in the coupon path for goods
        // 6016.
        StandIn.await(() -> ShadowLog.getLogsForTag("Kepler").size() > 0);
        assertTrue(ShadowLog.getLogsForTag("Kepler").get(0).msg.endsWith("/App/SpendMoney/coupon/num_iid/6016"));
        // Pausing and resuming the screen, as happens on coming back from the buy step, starts
        // SudokuTurnTableActivity.
        c.pause().resume();
        assertOpens(a, SudokuTurnTableActivity.class);
        ((EditText) a.findViewById(R.id.etSearch)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Pressing Enter with an empty search box only shows a toast.
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jdScreenAsksAgainForAFailedPageSearchesTheTypedTermAndHasNoTypesPopupWithoutTypes() throws ReflectiveOperationException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeJDActivity.class).putExtra("keyword", "京东专区").putExtra("goods_type", "5");
        HomeJDActivity a = open(HomeJDActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.review);
        // A footer at row 5 with the end-of-data text means all 5 goods are loaded.
        StandIn.await(() -> data(rv).size() == 5 && ((TextView) row(rv, 5)).getText().toString().equals("没有更多数据了"));
        StandIn.fail("Jd/jd_goods");
        // A forced load-more with the page request failing turns the footer into the retry row,
        // and tapping it after StandIn.start asks again.
        a.onLoadMoreRequested();
        StandIn.await(() -> ((TextView) row(rv, 5)).getText().toString().equals("加载失败，点击重试"));
        StandIn.start();
        click(row(rv, 5));
        StandIn.await(() -> ((TextView) row(rv, 5)).getText().toString().equals("没有更多数据了"));
        Field page = HomeJDActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        // page is a String field read by reflection, and it reads "3" once the retried request has
        // come back.
        assertEquals("3", page.get(a));

        EditText et = a.findViewById(R.id.etSearch);
        et.setText("咖啡");
        // Enter and the tvSearch button both search for the typed term, and each gives one
        // matching goods.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> data(rv).size() == 1 && text(row(rv, 0), R.id.title).equals("冻干咖啡"));
        et.setText("背包");
        click(a.findViewById(R.id.tvSearch));
        StandIn.await(() -> data(rv).size() == 1 && text(row(rv, 0), R.id.title).equals("旅行背包"));

        StandIn.fail("Jd/jd_cate");
        HomeJDActivity noTypes = open(HomeJDActivity.class, i);
        // Settling replaces a wait here, since a failed type request shows nothing; the type icon
        // then opens no popup window at all.
        StandIn.settle();
        click(noTypes.findViewById(R.id.ivType));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void marketSearchShowsMeThenTheMemberSearchedForAndKeepsItOnAMiss() {
        MarketSearchActivity a = open(MarketSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketSearchActivity.class));
        RecyclerView rv = a.findViewById(R.id.recy);
        // The list first holds a single member, the logged-in user.
        StandIn.await(() -> data(rv).size() == 1);
        assertEquals("小明", text(row(rv, 0), R.id.tvName));
        ((EditText) a.findViewById(R.id.et_search)).setText("月亮");
        click(a.findViewById(R.id.tv_search_custom));
        StandIn.await(() -> text(row(rv, 0), R.id.tvName).equals("月亮"));
        // A found member's row also names who invited them.
        assertEquals("邀请人:小明", text(row(rv, 0), R.id.tv_yqpeople));
        ((EditText) a.findViewById(R.id.et_search)).setText("无此人");
        click(a.findViewById(R.id.tv_search_custom));
        // A search with no match changes nothing visible, so settle() lets its reply arrive, and
        // the earlier result must remain.
        settle();
        assertEquals("月亮", text(row(rv, 0), R.id.tvName));
    }

    @Test
    public void myMarketBackButtonCloses() {
        MyMarketActivity a = open(MyMarketActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMarketActivity.class));
        click(a.findViewById(R.id.ivBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesFilterDeleteOneAndClearAllAfterConfirming() {
        // Another user is saved before the screen opens, so the screen opens as that user.
        MyApp.saveUserInfo("10003", "tok_10003", "3", "13800000003", "", "", "老李", "");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SystemNotificationActivity.class);
        SystemNotificationActivity a = open(SystemNotificationActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.rc_sys);
        StandIn.await(() -> data(rv).size() == 5);
        assertEquals("招商通知", text(row(rv, 0), R.id.tv_noti1));
        // rbZS filters the list to 2 messages. Deleting one leaves 1 and shows a toast, and rbAll
        // then shows 4, the 5 less the deleted one.
        click(a.findViewById(R.id.rbZS));
        StandIn.await(() -> data(rv).size() == 2);
        assertEquals("招商活动", text(row(rv, 1), R.id.tv_noti1));
        click(row(rv, 0).findViewById(R.id.del));
        StandIn.await(() -> data(rv).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rbAll));
        StandIn.await(() -> data(rv).size() == 4);
        click(a.findViewById(R.id.right_txt));
        // Clearing everything needs the confirm dialog's yes button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogYes));
        StandIn.await(() -> data(rv).isEmpty());
        // A freshly opened screen still finds no messages after settle(), so the clear outlasts
        // the first screen.
        RecyclerView again = open(SystemNotificationActivity.class, i).findViewById(R.id.rc_sys);
        settle();
        assertTrue(data(again).isEmpty());
    }
}
