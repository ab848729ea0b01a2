/*
 * Robolectric tests cover search, its result screens, goods details with link and poster sharing,
 * buying and the turntable, and several goods side screens. Lists are read through their adapters:
 * row binds a fresh holder for a position, so counts and titles do not depend on what is laid out.
 * footer lays the list out at 1080 by 1920 to reach the load-more footer, and all keeps returning
 * null until that footer reads "no more". eq and next poll through StandIn.await until the screen
 * catches up, and eq repeats a failed check with assertEquals so that the expected and actual
 * values both show.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.baoyz.widget.PullRefreshLayout;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.GoodPicListActivity;
import com.ralmerex.mds.sysc.activity.GoodVideoDetailsActivity;
import com.ralmerex.mds.sysc.activity.PicBrowseActivity;
import com.ralmerex.mds.sysc.activity.SearchActivity;
import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.activity.SearchTBResultActivity;
import com.ralmerex.mds.sysc.activity.ShareAppActivity;
import com.ralmerex.mds.sysc.activity.VideoListActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.user.KFActivity;
import com.ralmerex.mds.sysc.activity.user.ShareActivity;
import com.ralmerex.mds.sysc.award.SudokuTurnTableActivity;
import com.ralmerex.mds.sysc.bean.GoodDesInfo;
import com.ralmerex.mds.sysc.bean.GoodDetailBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.dialog.LoadDialog;
import com.ralmerex.mds.sysc.utils.Token;
import com.ralmerex.mds.sysc.view.MyVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

/** Search, search results, goods details with share/poster/buy/turntable, and the goods side screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {
    /**
     * Prefix of the coupon link; tests append the item id, as in COUPON + "6011", and match the
     * result in the buy toast and in the web view's last URL.
     */
    private static final String COUPON = "http://www.mall.example/App/SpendMoney/coupon/num_iid/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Shop.resetPrefs();
        StandIn.start();
    }

    @After
    public void idle() {
        // Runs after each test and flushes whatever is still posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> void eq(T want, Supplier<T> got) {
        // Idles first so that posted updates land, then waits until want equals the supplier's
        // value; if the wait gives up, the supplier is called once more inside assertEquals, so
        // the failure names both values rather than only a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            StandIn.await(() -> want.equals(got.get()));
        } catch (AssertionError e) {
            assertEquals(want, got.get());
        }
    }

    private static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity polls without removing the Intent; getNextStartedActivity then
        // takes it off the queue, so the next call waits for a newer start.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Texts are trimmed, so expected strings leave out padding spaces.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /** Binds list row pos into a fresh holder, as the list would show it. */
    private static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        // The holder is created for the row's own view type, so a footer or header position binds
        // its own layout.
        RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(vh, pos);
        return vh.itemView;
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data list, which leaves out the load-more footer that getItemCount
        // includes.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Binds every data row in order and reads its title; this calls count on each pass, so the
        // list must not change during the loop.
        for (int i = 0; i < count(rv); i++) l.add(text(row(rv, i), R.id.title));
        return l;
    }

    private static void scroll(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // Measuring and laying out by hand at 1080 by 1920 makes the scroll apply at once, so
        // findViewHolderForAdapterPosition can find the target holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Scrolls to the list's end and reads its load-more footer, which asks for the next page when shown. */
    private static String footer(RecyclerView rv) {
        // The last adapter item is the footer, because getItemCount counts it; if no holder is
        // laid out there, the footer reads as an empty string.
        int last = rv.getAdapter().getItemCount() - 1;
        scroll(rv, last);
        RecyclerView.ViewHolder f = rv.findViewHolderForAdapterPosition(last);
        return f == null ? "" : ((TextView) f.itemView).getText().toString();
    }

    /** True once the footer reads "no more". */
    private static boolean ended(RecyclerView rv) {
        return "没有更多数据了".equals(footer(rv));
    }

    /** The row titles once every page has loaded. */
    private static List<String> all(RecyclerView rv) {
        // Returns null until the list has ended, so an eq on it keeps polling, and through footer
        // keeps asking for pages, until every page is in.
        return ended(rv) ? titles(rv) : null;
    }

    /** A finger pulls the list down from its top. */
    private static void pull(ViewGroup layout, RecyclerView rv) {
        // The list is scrolled to position 0 first, then one finger goes down at y 10, moves to
        // 400 and 600 and lifts at 600, all at x 100 with one timestamp: a 590-pixel drag sent
        // straight to the layout.
        scroll(rv, 0);
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Runs the activity through create, start and resume and returns it; a null Intent is
        // passed on as it is.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private GoodDetailsActivity details(String title, String id, String type) {
        // openMain starts details from the application, the Intent is taken from the app's queue
        // and run, and the wait on tvName proves the goods have loaded.
        GoodDetailsActivity.openMain(app, title, id, type);
        GoodDetailsActivity d = open(GoodDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        eq(title, () -> text(d, R.id.tvName));
        return d;
    }

    private static void taobaoLogin() {
        // Both callbacks are empty; the buy tests call this so that AlibcLogin is signed in before
        // buy is tapped.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    @Test
    public void searchPageShowsHotTagsAndSearchesOnTheChosenPlatform() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.ll_search);
        // The hot tags arrive as one row of six, so the wait covers both the row and all of its
        // children being added.
        StandIn.await(() -> hot.getChildCount() == 1 && ((ViewGroup) hot.getChildAt(0)).getChildCount() == 6);
        TextView tag = (TextView) ((ViewGroup) hot.getChildAt(0)).getChildAt(1);
        assertEquals("耳机", tag.getText().toString());
        tag.performClick();
        Intent i = next(search);
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        // A hot tag searches on goods_type "1" with the search extra "1".
        assertEquals(Arrays.asList("耳机", "1", "1"), Arrays.asList(i.getStringExtra("keyword"), i.getStringExtra("goods_type"), i.getStringExtra("search")));

        // Checking rbJD before searching switches goods_type to "4".
        search.findViewById(R.id.rbJD).performClick();
        ((EditText) search.findViewById(R.id.etSearch)).setText("快充数据线");
        search.findViewById(R.id.tvSearch).performClick();
        i = next(search);
        assertEquals(Arrays.asList("快充数据线", "4"), Arrays.asList(i.getStringExtra("keyword"), i.getStringExtra("goods_type")));
    }

    @Test
    public void searchHistoryGrowsByButtonAndEnterKeyAndClears_emptySearchOnlyWarns() {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        EditText et = search.findViewById(R.id.etSearch);
        ViewGroup history = search.findViewById(R.id.ll_histroy);
        assertEquals(View.GONE, history.getVisibility());
        // With an empty field the search only toasts and starts no screen.
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        et.setText("面膜");
        idle();
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("面膜", next(search).getStringExtra("keyword"));
        et.setText("坚果");
        // The key-down of Enter alone runs the search, just as the button does.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("坚果", next(search).getStringExtra("keyword"));

        // History is checked only after a pause and resume; the two keywords then show as tags in
        // the order they were searched.
        c.pause().resume();
        ViewGroup tags = (ViewGroup) history.getChildAt(0);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("面膜坚果", ((TextView) tags.getChildAt(0)).getText() + "" + ((TextView) tags.getChildAt(1)).getText());
        search.findViewById(R.id.iv_del).performClick();
        assertEquals(View.GONE, history.getVisibility());
        // Clearing hides the history view and also empties the stored history.
        assertTrue(Token.INSTANCE.getHistory().isEmpty());
    }

    @Test
    public void searchScreenLeftWithinHalfASecondDropsItsKeyboardToggle() {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        ViewGroup hot = c.get().findViewById(R.id.ll_search);
        StandIn.await(() -> hot.getChildCount() == 1);
        // The screen is destroyed right after the hot tags load, and the looper then runs a full
        // second, so tasks delayed up to half a second fire after the destroy; the test passes if
        // none of them throws.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void keywordResultsSortSwitchPlatformAndLayout() {
        SearchResultActivity sr = open(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("keyword", "女装").putExtra("goods_type", "1").putExtra("search", "1"));
        RecyclerView rv = sr.findViewById(R.id.recyc);
        assertEquals("女装", text(sr, R.id.tvTitle));
        // all waits for the last page, so each expected list is the whole result set, not its
        // first page.
        eq(Arrays.asList("法式碎花连衣裙", "雪纺长款连衣裙", "纯棉宽松短袖T恤"), () -> all(rv));
        // The sales sort toggles: the second tap gives the first tap's order reversed.
        sr.findViewById(R.id.btnXL).performClick();
        eq(Arrays.asList("纯棉宽松短袖T恤", "法式碎花连衣裙", "雪纺长款连衣裙"), () -> all(rv));
        sr.findViewById(R.id.btnXL).performClick();
        eq(Arrays.asList("雪纺长款连衣裙", "法式碎花连衣裙", "纯棉宽松短袖T恤"), () -> all(rv));
        sr.findViewById(R.id.btnPrice).performClick();
        eq(Arrays.asList("纯棉宽松短袖T恤", "雪纺长款连衣裙", "法式碎花连衣裙"), () -> all(rv));
        sr.findViewById(R.id.btnZH).performClick();
        assertTrue(popup().isShowing());
        // Option rbTwo of the popup gives the same order as the second sales tap.
        popup().getContentView().findViewById(R.id.rbTwo).performClick();
        eq(Arrays.asList("雪纺长款连衣裙", "法式碎花连衣裙", "纯棉宽松短袖T恤"), () -> all(rv));

        sr.findViewById(R.id.rbPDD).performClick();
        eq(Arrays.asList("印花圆领T恤女"), () -> all(rv));
        sr.findViewById(R.id.rbQW).performClick();
        // ended is required before the count is taken, so a list that is still paging is not taken
        // as the final four.
        eq(4, () -> ended(rv) ? count(rv) : 0);
        // Switching the layout reloads the list, so the check waits for all four rows again before
        // reading the first title.
        sr.findViewById(R.id.ivState).performClick();
        eq("印花圆领T恤女", () -> ended(rv) && count(rv) == 4 ? text(row(rv, 0), R.id.title) : "");
        View line = row(rv, 0);
        // The row shows 93.90 as the old price, less the 30 coupon giving 63.90, and the number of
        // buyers.
        assertEquals(Arrays.asList("¥ 93.90", "63.90", "券  30元", "4776人已买"), Arrays.asList(text(line, R.id.tvOldPrice),
                text(line, R.id.tvPrice), text(line, R.id.tvQuan), text(line, R.id.tvPerNum)));
    }

    @Test
    public void urlResultsPageByCursorRefreshAndSortOnTheUrl() {
        SearchResultActivity sr = open(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("url", "http://www.shop.example/App/spendMoney/hdkcategoods/leixing/3/go/5")
                .putExtra("keyword", "品牌精选").putExtra("goods_type", "1"));
        RecyclerView rv = sr.findViewById(R.id.recyc);
        // Results by url hide the platform radio group.
        assertEquals(View.GONE, sr.findViewById(R.id.llRG).getVisibility());
        StandIn.await(() -> ended(rv));
        List<String> all = titles(rv);
        // Twenty-two distinct titles across all the pages show that cursor paging repeated no
        // item.
        assertEquals(22, new HashSet<>(all).size());

        PullRefreshLayout refresh = sr.findViewById(R.id.pullRefreshLayout);
        // The refresh must bring back the same 22 titles, and the spinner must be off once they
        // are back.
        pull(refresh, rv);
        assertTrue(refresh.isRefreshing());
        eq(all, () -> all(rv));
        assertTrue(!refresh.isRefreshing());
        sr.findViewById(R.id.btnPrice).performClick();
        // Sorting by price reloads the url list; ended is checked before reading row 0, so the
        // first title comes from the full sorted list.
        eq("纯棉宽松短袖T恤", () -> ended(rv) ? titles(rv).get(0) : "");
        assertEquals("天猫价¥ 9.90", text(row(rv, 0), R.id.tvOldPrice));
    }

    @Test
    public void resultTapNeedsLoginThenOpensDetailsByIdOrWithTheItem() {
        SearchResultActivity sr = open(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("keyword", "T恤").putExtra("goods_type", "1").putExtra("search", "1"));
        RecyclerView rv = sr.findViewById(R.id.recyc);
        eq(1, () -> ended(rv) ? count(rv) : 0);
        // Logged out, tapping a row only toasts and starts no screen.
        row(rv, 0).findViewById(R.id.all).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sr).getNextStartedActivity());

        Shop.login();
        row(rv, 0).findViewById(R.id.all).performClick();
        Intent i = next(sr);
        // A keyword row opens details by id, title and type extras.
        assertEquals(Arrays.asList("6003", "纯棉宽松短袖T恤", "1"), Arrays.asList(i.getStringExtra("GoodDetailsActivity"),
                i.getStringExtra("GoodDetailsActivity1"), i.getStringExtra("GoodDetailsActivity2")));

        // Under rbQW the second row is opened with the item itself, so details show its prices, a
        // one-picture banner (1/1) and three detail pictures.
        sr.findViewById(R.id.rbQW).performClick();
        eq(Arrays.asList("纯棉宽松短袖T恤", "印花圆领T恤女"), () -> all(rv));
        row(rv, 1).findViewById(R.id.all).performClick();
        GoodDetailsActivity d = open(GoodDetailsActivity.class, next(sr));
        assertEquals(Arrays.asList("印花圆领T恤女", "淘宝价 ￥93.90", "63.90", "1/1"), Arrays.asList(text(d, R.id.tvName),
                text(d, R.id.tvPrice), text(d, R.id.tv1), text(d, R.id.tvState)));
        assertEquals(3, ((ViewGroup) d.findViewById(R.id.picLinear)).getChildCount());
    }

    @Test
    public void tbSearchListsThePlatformAndSortsByThePopup() {
        SearchTBResultActivity tb = open(SearchTBResultActivity.class, new Intent(app, SearchTBResultActivity.class)
                .putExtra("keyword", "女装").putExtra("goods_type", "1"));
        RecyclerView rv = tb.findViewById(R.id.recyc);
        // This screen is read through titles, not all, so the check passes as soon as the titles
        // match, without waiting for the list to end.
        eq(Arrays.asList("纯棉宽松短袖T恤", "雪纺长款连衣裙", "法式碎花连衣裙"), () -> titles(rv));
        tb.findViewById(R.id.btnZH).performClick();
        popup().getContentView().findViewById(R.id.rbThree).performClick();
        eq(Arrays.asList("法式碎花连衣裙", "纯棉宽松短袖T恤", "雪纺长款连衣裙"), () -> titles(rv));
        // A second screen with goods_type "3" lists a single item for the same keyword.
        SearchTBResultActivity pdd = open(SearchTBResultActivity.class, new Intent(app, SearchTBResultActivity.class)
                .putExtra("keyword", "女装").putExtra("goods_type", "3"));
        RecyclerView rv2 = pdd.findViewById(R.id.recyc);
        eq(Arrays.asList("印花圆领T恤女"), () -> titles(rv2));
    }

    /** Page 2 fails; the retry, once the route is back, must bring page 2 (its first title); a failing refresh must stop the spinner. */
    private static void failedPageAndRefresh(Activity a, String route, String page2First) {
        RecyclerView rv = a.findViewById(R.id.recyc);
        // The first page must hold exactly 10 rows, so the footer is at adapter position 10.
        eq(10, () -> count(rv));
        StandIn.fail(route);
        // Reaching the footer asks for page 2 and, with the route failing, leaves it reading
        // retry.
        eq("加载失败，点击重试", () -> footer(rv));
        StandIn.start();
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        // Until page 2 arrives the supplier returns the footer text, so a footer that stays stuck
        // shows up in the failure message.
        eq(page2First, () -> count(rv) > 10 ? titles(rv).get(10) : footer(rv));
        StandIn.fail(route);
        PullRefreshLayout refresh = a.findViewById(R.id.pullRefreshLayout);
        pull(refresh, rv);
        assertTrue(refresh.isRefreshing());
        // StandIn.settle lets the failed refresh end, and the spinner must then be off;
        // StandIn.start afterwards leaves the routes working for the next call.
        StandIn.settle();
        assertTrue(!refresh.isRefreshing());
        StandIn.start();
    }

    @Test
    public void resultsRetryAFailedPageAndAFailedRefreshStopsTheSpinner() {
        // The same scenario runs on the TB search, on a keyword search with goods_type "5" and on
        // a url search, each with its own route and its own first title for page 2.
        failedPageAndRefresh(open(SearchTBResultActivity.class, new Intent(app, SearchTBResultActivity.class)
                .putExtra("keyword", "旗舰店").putExtra("goods_type", "1")), "SpendMoney/tb_search", "拉拉裤XL");
        failedPageAndRefresh(open(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("keyword", "旗舰店").putExtra("goods_type", "5").putExtra("search", "1")), "SpendMoney/search", "全棉四件套");
        failedPageAndRefresh(open(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("url", "http://www.mall.example/App/SpendMoney/search").putExtra("keyword", "全部")), "SpendMoney/search", "丝绒哑光口红");
    }

    /** Picks a popup sort, then price, then the first tab and the same popup sort again. */
    private void repickAfterPrice(Class<? extends Activity> cls, int option, List<String> byOption) {
        Activity a = open(cls, new Intent(app, cls).putExtra("keyword", "女装").putExtra("goods_type", "1").putExtra("search", "1"));
        RecyclerView rv = a.findViewById(R.id.recyc);
        // The second pass picks the same option again after a price sort; it must sort again even
        // though that option was checked before.
        for (int k = 0; k < 2; k++) {
            a.findViewById(R.id.btnZH).performClick();
            popup().getContentView().findViewById(option).performClick();
            eq(byOption, () -> titles(rv));
            a.findViewById(R.id.btnPrice).performClick();
            eq(Arrays.asList("纯棉宽松短袖T恤", "雪纺长款连衣裙", "法式碎花连衣裙"), () -> titles(rv));
        }
    }

    @Test
    public void firstTabRepicksTheSortCheckedBeforeAPriceSort() {
        repickAfterPrice(SearchTBResultActivity.class, R.id.rbThree, Arrays.asList("法式碎花连衣裙", "纯棉宽松短袖T恤", "雪纺长款连衣裙"));
        repickAfterPrice(SearchResultActivity.class, R.id.rbTwo, Arrays.asList("雪纺长款连衣裙", "法式碎花连衣裙", "纯棉宽松短袖T恤"));
    }

    @Test
    public void detailsByIdShowTheGoodsBannerCounterAndGuessYouLike() {
        Shop.login();
        GoodDetailsActivity d = details("丝绒哑光口红", "6011", "1");
        // The coupon of 50 off 133.90 gives the 83.90 shown, and 1/3 is the banner counter on its
        // first picture.
        assertEquals(Arrays.asList("天猫价 ￥133.90", "83.90", "50", "销量:9044", "美妆旗舰店", "1/3"), Arrays.asList(text(d, R.id.tvPrice),
                text(d, R.id.tv1), text(d, R.id.tv_yhq), text(d, R.id.tv_xl), text(d, R.id.tv_qjd), text(d, R.id.tvState)));
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.picLinear)).getChildCount());
        ((ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2);
        assertEquals("3/3", text(d, R.id.tvState));

        RecyclerView like = d.findViewById(R.id.recycLike);
        // A guess-you-like row opens details for its own id.
        eq(3, () -> count(like));
        View r = row(like, 0);
        assertEquals(Arrays.asList("清洁泥膜", "￥49.90"), Arrays.asList(text(r, R.id.tvName), text(r, R.id.tvPrice)));
        r.findViewById(R.id.all).performClick();
        assertEquals("6010", next(d).getStringExtra("GoodDetailsActivity"));
        d.findViewById(R.id.ivBack).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void shareLinkGoesThroughThePopupToQqAndQzone() {
        Shop.login();
        GoodDetailsActivity d = details("丝绒哑光口红", "6011", "1");
        // Each pass opens the popup again, because tapping a target closes it.
        for (int target : new int[]{R.id.shareQq, R.id.shareZone, R.id.shareWx}) {
            d.findViewById(R.id.tvShare).performClick();
            PopupWindow p = popup();
            assertTrue(p.isShowing());
            assertEquals("分享链接到", text(p.getContentView(), R.id.shareTitle));
            // Toasts are reset first, so a null latest toast means the WeChat target showed none.
            ShadowToast.reset();
            p.getContentView().findViewById(target).performClick();
            idle();
            assertTrue(!p.isShowing());
            assertEquals(target == R.id.shareWx ? null : "取消分享", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void couponPosterCarriesTheQrLinkPicturesCopyTextAndShare() throws Exception {
        Shop.login();
        GoodDetailsActivity d = details("丝绒哑光口红", "6011", "1");
        d.findViewById(R.id.tvSharePrice).performClick();
        Intent i = next(d);
        assertEquals(ShareActivity.class.getName(), i.getComponent().getClassName());
        ShareActivity s = open(ShareActivity.class, i);
        assertEquals(Arrays.asList("创建分享", "丝绒哑光口红", "83.90", "50"), Arrays.asList(text(s, R.id.tvTitle),
                text(s, R.id.tvContent1), text(s, R.id.tvPrice), text(s, R.id.tvQuan)));
        // The QR bitmap's pixels are decoded with ZXing to check that the link carries item id
        // 6011, user id 10001 and goods_type 1.
        Bitmap qr = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://www.shop.example/App/team/share?num_iid=6011&id=10001&goods_type=1", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        RecyclerView grid = s.findViewById(R.id.rcycSelect);
        assertEquals(2, count(grid));
        ImageView main = s.findViewById(R.id.ivSelect);
        // Ticking the second picture unticks the main one, and tapping the main one ticks it
        // again; both states are read from the drawable's resource id.
        row(grid, 1).findViewById(R.id.ivSelect).performClick();
        assertEquals(R.mipmap.poster_choose_off, shadowOf(main.getDrawable()).getCreatedFromResId());
        main.performClick();
        assertEquals(R.mipmap.poster_choose_on, shadowOf(main.getDrawable()).getCreatedFromResId());
        row(grid, 1).findViewById(R.id.sdvPic).performClick();
        Intent pics = next(s);
        // The picture index is zero based, so index 1 makes the browser read 2/2.
        assertEquals(1, pics.getIntExtra("num", 0));
        assertEquals("2/2", text((Activity) open(PicBrowseActivity.class, pics), R.id.tvNum));

        // Idling before each card tap lets work posted by the earlier taps finish.
        idle();
        s.findViewById(R.id.cdCopyTKL).performClick();
        // The copied text begins with the title, the selling price line and the coupon-price line.
        assertTrue(clip().startsWith("丝绒哑光口红\n【在售价】 133.90元\n【券后价】 83.90元\n"));
        idle();
        s.findViewById(R.id.cdSharePic).performClick();
        assertTrue(popup().isShowing());
    }

    @Test
    public void posterShowsTheRetickedMainPictureAndSharesWithoutStorage() throws Exception {
        Shop.login();
        GoodDetailsActivity d = details("丝绒哑光口红", "6011", "1");
        d.findViewById(R.id.tvSharePrice).performClick();
        Intent i = next(d);
        ShareActivity s = open(ShareActivity.class, i);
        // The second picture is ticked and then the main one ticked again, so the poster must use
        // the main picture.
        row(s.findViewById(R.id.rcycSelect), 1).findViewById(R.id.ivSelect).performClick();
        s.findViewById(R.id.ivSelect).performClick();
        // Robolectric's external storage is unmounted: WeChat takes the poster bitmap all the same.
        sharePoster(s, R.id.shareWx);
        // Each poll moves the clock by 100 ms so that delayed work can run; the wait ends once the
        // latest dialog is a LoadDialog that is no longer showing.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof LoadDialog && !ShadowDialog.getLatestDialog().isShowing();
        });
        // The private ivFirstPic field is read by reflection, and its top-left pixel is compared
        // with the same pixel of the first pict_url picture from the Intent's info.
        Field pic = ShareActivity.class.getDeclaredField("ivFirstPic");
        pic.setAccessible(true);
        Bitmap shown = ((BitmapDrawable) ((ImageView) pic.get(s)).getDrawable()).getBitmap();
        Bitmap main = BitmapFactory.decodeStream(new URL(((GoodDetailBean.ResultBean) i.getSerializableExtra("info")).getPict_url().get(0)).openStream());
        assertEquals(main.getPixel(0, 0), shown.getPixel(0, 0));

        // QQ zone shares a file: it first asks for storage, then says that no file could be written.
        sharePoster(s, R.id.shareZone);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        // Granting on the application's shadow lets the next permission check pass, so the second
        // share gets as far as writing the file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sharePoster(s, R.id.shareZone);
        eq("保存失败，请确认是否打开访问读写权限", ShadowToast::getTextOfLatestToast);
    }

    private static void sharePoster(ShareActivity s, int target) {
        // Idles, then opens the poster's share popup and taps the given target in it.
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(R.id.cdSharePic).performClick();
        popup().getContentView().findViewById(target).performClick();
    }

    @Test
    public void buyUsesTheCouponOpensTaobaoAndTheTurntableDrawsAPrize() {
        Shop.login();
        taobaoLogin();
        ActivityController<GoodDetailsActivity> c = Robolectric.buildActivity(GoodDetailsActivity.class, new Intent(app, GoodDetailsActivity.class)
                .putExtra("GoodDetailsActivity", "6011").putExtra("GoodDetailsActivity1", "丝绒哑光口红").putExtra("GoodDetailsActivity2", "1")).setup();
        GoodDetailsActivity d = c.get();
        eq("丝绒哑光口红", () -> text(d, R.id.tvName));
        d.findViewById(R.id.tvBuy).performClick();
        // The toast carries COUPON + "6011", the coupon link that the buy tries to open.
        eq("Taobao trade is not available: " + COUPON + "6011", ShadowToast::getTextOfLatestToast);
        // Pause and resume stand for coming back to the screen, and after that the turntable
        // screen is started.
        c.pause().resume();
        Intent i = next(d);
        assertEquals(SudokuTurnTableActivity.class.getName(), i.getComponent().getClassName());

        SudokuTurnTableActivity t = open(SudokuTurnTableActivity.class, i);
        int[] cells = {R.id.p0, R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7};
        eq("谢谢参与", () -> text(t, R.id.p0));
        assertEquals("夺宝券3张", text(t, R.id.p7));
        // The toast count is saved before start, so the wait ends on a new toast; each poll moves
        // the clock by 100 ms so that timed steps run.
        int toasts = ShadowToast.shownToastCount();
        t.findViewById(R.id.start).performClick();
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.shownToastCount() > toasts;
        });
        // The prize is the toast with its prefix removed, and it must match the cell left with the
        // highlight colour; if several cells had it, the loop would keep the last one.
        String prize = ShadowToast.getTextOfLatestToast().replace("恭喜获得", "");
        String lit = null;
        for (int id : cells) {
            if (((ColorDrawable) t.findViewById(id).getBackground()).getColor() == 0xFFFF921D) lit = text(t, id);
        }
        assertEquals(prize, lit);
    }

    @Test
    public void buyingPinduoduoGoodsOpensTheCouponPage() {
        Shop.login();
        taobaoLogin();
        GoodDetailsActivity d = details("印花圆领T恤女", "6004", "2");
        assertEquals("拼多多价 ￥93.90", text(d, R.id.tvOldPrice));
        // For goods_type "2", buying starts a web page titled with the platform that loads COUPON
        // + "6004".
        d.findViewById(R.id.tvBuy).performClick();
        Intent i = next(d);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        WebActivity web = open(WebActivity.class, i);
        assertEquals("拼多多", text(web, R.id.tvTitle));
        assertEquals(COUPON + "6004", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void buyingGoodsWithNoBuyFlowLeavesNoLoadingNorTurntable() {
        Shop.login();
        ActivityController<GoodDetailsActivity> c = Robolectric.buildActivity(GoodDetailsActivity.class, new Intent(app, GoodDetailsActivity.class)
                .putExtra("GoodDetailsActivity", "6008").putExtra("GoodDetailsActivity1", "工装束脚裤").putExtra("GoodDetailsActivity2", "3")).setup();
        GoodDetailsActivity d = c.get();
        eq("工装束脚裤", () -> text(d, R.id.tvName));
        // For goods_type "3", buying leaves no loading dialog showing, and coming back starts no
        // screen.
        d.findViewById(R.id.tvBuy).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        c.pause().resume();
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void detailsOfAListItemShareWithTheUsersId() {
        Shop.login();
        GoodDetailsActivity.openMain(app, new Gson().fromJson("{\"num_iid\":\"6011\",\"title\":\"丝绒哑光口红\",\"coupon_money\":\"50\","
                + "\"pict_url\":\"http://www.mall.example/public/img/a.png\",\"small_images\":[]}", HomeTypeListBean.ResultBean.class));
        GoodDetailsActivity d = open(GoodDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        // The item has no goods_type, yet the share link carries goods_type=1 with id 6011 and
        // user 10001; CircleRankTest.field reads the private shareUrl.
        assertEquals("http://www.mall.example/App/team/share?num_iid=6011&id=10001&goods_type=1", CircleRankTest.field(d, "shareUrl"));
    }

    @Test
    public void picListShowsEachDetailPicture() {
        GoodDesInfo.ResultBean info = new Gson().fromJson("{\"content\":[\"http://www.mall.example/public/img/a.png\","
                + "\"http://www.mall.example/public/img/b.png\",\"http://www.mall.example/public/img/c.png\"]}", GoodDesInfo.ResultBean.class);
        GoodPicListActivity p = open(GoodPicListActivity.class, new Intent(app, GoodPicListActivity.class).putExtra("info", info));
        assertEquals("商品详情", text(p, R.id.tvTitle));
        // Each of the three content URLs gives one row.
        assertEquals(3, count(p.findViewById(R.id.recy)));
    }

    @Test
    public void videoListPagesAndOpensAVideoThatPlays() {
        Shop.login();
        VideoListActivity v = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView rv = v.findViewById(R.id.recyc);
        // The first page holds 10 videos, and paging to the end brings the total to 11.
        eq(10, () -> count(rv));
        View r = row(rv, 0);
        assertEquals(Arrays.asList("法式碎花连衣裙", "112.90"), Arrays.asList(text(r, R.id.title), text(r, R.id.tvPrice)));
        assertEquals(View.VISIBLE, r.findViewById(R.id.ivVideo).getVisibility());
        StandIn.await(() -> ended(rv));
        assertEquals(11, count(rv));
        r.findViewById(R.id.all).performClick();
        Intent i = next(v);
        // The row opens the video details with its title, its num_iid and type "1".
        assertEquals(Arrays.asList("法式碎花连衣裙", "6001", "1"), Arrays.asList(i.getStringExtra("title"), i.getStringExtra("num_iid"), i.getStringExtra("type")));

        GoodVideoDetailsActivity g = open(GoodVideoDetailsActivity.class, i);
        eq("券后¥112.90", () -> text(g, R.id.tvPrice));
        assertEquals("¥117.90", text(g, R.id.tvOldPrice));
        MyVideoView video = g.findViewById(R.id.videoView);
        // The path is the play route plus the item id; registering it with ShadowMediaPlayer with
        // a 5000 ms duration lets playback start, after which my_iv turns INVISIBLE.
        assertEquals("http://www.mall.example/App/SpendMoney/play/num_iid/6001", video.path);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        video.findViewById(R.id.video_btn).performClick();
        eq(View.INVISIBLE, () -> video.findViewById(R.id.my_iv).getVisibility());
    }

    @Test
    public void serviceScreenShowsAndCopiesTheServiceId() {
        Shop.login();
        KFActivity kf = Robolectric.buildActivity(KFActivity.class).setup().get();
        // The service id comes from the Shop.login profile, the same shop_kf01 the We tab shows.
        eq("shop_kf01", () -> text(kf, R.id.tv_kf));
        kf.findViewById(R.id.tv_copy).performClick();
        assertEquals("shop_kf01", clip());
    }

    @Test
    public void shareAppScreenShowsTheBanners() {
        ShareAppActivity sa = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        ViewPager vp = (ViewPager) ((ViewGroup) sa.findViewById(R.id.banner)).getChildAt(0);
        // The count reads 0 until the banner has an adapter, then 3 once its banners are set.
        eq(3, () -> vp.getAdapter() == null ? 0 : vp.getAdapter().getCount());
        assertEquals("星河商城APP下载页", text(sa, R.id.tvTitle));
    }
}
