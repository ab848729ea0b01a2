/*
 * Drives the circle tab and the ranking screen under Robolectric, with prefs reset, StandIn
 * started and a user logged in before each test, and checks what the lists show and which activity
 * each tap starts. The static helpers lay views out at a fixed 480×800 and scroll a RecyclerView
 * row into view. They also read text by id and private fields by name, and wait through
 * StandIn.await for started activities or toasts; HomeTest borrows field(). Tests that call
 * StandIn.fail then expect a retry row, an empty list or a stopped spinner, and StandIn.start
 * brings the replies back.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.PicBrowseActivity;
import com.ralmerex.mds.sysc.activity.RankActivity;
import com.ralmerex.mds.sysc.bean.CircleListBean;
import com.ralmerex.mds.sysc.bean.RankBesn;
import com.ralmerex.mds.sysc.dialog.LoadDialog;
import com.ralmerex.mds.sysc.fragment.Circle2Fragment;
import com.ralmerex.mds.sysc.fragment.CircleFragment;
import com.ralmerex.mds.sysc.fragment.RankFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The circle tab (feed, tabs, post rows, copy, share) and the ranking; its helpers also serve SelfGoodsTest. */
@RunWith(RobolectricTestRunner.class)
public class CircleRankTest {
    /**
     * Prefs are cleared before StandIn starts and Shop.login runs, so a user saved by an earlier
     * test never carries into this one.
     */
    @Before
    public void setUp() {
        Shop.resetPrefs();
        StandIn.start();
        Shop.login();
    }

    /**
     * Exact 480×800 px specs give a RecyclerView a size to lay its rows out in, and give pull()
     * touch points that land inside the view. A view that has not been laid out has no row holders
     * to find.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** The row at this adapter position, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        // scrollToPosition only takes effect at the next layout, which layout() forces at once. A
        // position past the data gives no holder, and the call then ends in a
        // NullPointerException.
        rv.scrollToPosition(pos);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int size(RecyclerView rv) {
        // Counts the adapter's data list, which leaves out the load-more footer: a page of 5 posts
        // reads 5 here, while its footer sits at position 5.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * root must be an Activity or a View, and the id must name a TextView, or the casts fail.
     */
    static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass is not found and the call throws IllegalStateException.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent next(Activity from) {
        // The helper waits with peek and then takes the intent with getNextStartedActivity, which
        // removes it from the queue, so successive calls return successive starts.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The share that a share button starts. A share picture still being fetched for the list reaches the share only
     * through Picasso's 200 ms batch, which waits on Robolectric's paused clock: the wait lets that time pass.
     */
    private static Intent shared(Activity main) {
        StandIn.await(() -> {
            // Each poll moves the paused clock on by 100 ms, so two polls cover the 200 ms batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return shadowOf(main).getNextStartedActivity();
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so a later toast with other text hides a match.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the clickable view that shows this text (a tab title). */
    static void tap(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Any view whose text contains the label matches, and the first match is the one taken.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // The view that shows the title need not be the clickable one, so the climb stops at the
        // nearest ancestor that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Pulls the list down past the refresh threshold, as a finger does. */
    static void pull(View refresh) {
        layout(refresh);
        long t = SystemClock.uptimeMillis();
        // A 390 px downward drag at x = 20, from y = 10 to y = 400, with all four events sharing
        // one time stamp.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 20, m[1], 0));
        }
    }

    /** The view of page i of a ViewPager held by a FragmentAdapter. */
    static View page(FragmentManager fm, int i) {
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // and the lookup finds only pages the pager has already created.
        return fm.findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
    }

    private static Circle2Fragment circleTab(MainActivity main) {
        // Index 2 selects the circle tab, and idling runs the fragment transaction so that the
        // loop below can find the fragment.
        main.selectedFragment(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Without this drain, the first next() in a test would return that earlier start instead
        // of the one made by the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the permission request made at start
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Circle2Fragment) {
                return (Circle2Fragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    @Test
    public void dailyFeedPagesRefreshesAndOpensGoodsAndPictures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Circle2Fragment circle = circleTab(main);
        assertEquals("发圈", text(circle.getView(), R.id.tvTitle));
        View page = page(circle.getChildFragmentManager(), 0);
        RecyclerView rv = page.findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 5);
        View post = row(rv, 0);
        assertEquals("官方发圈", text(post, R.id.tvTitle));
        assertEquals("夏天必备连衣裙，领券立减，闭眼入！... 查看详情", text(post, R.id.tvDes));
        // Tapping the text of a post with a single goods opens GoodDetailsActivity, with the goods
        // id under the key "GoodDetailsActivity".
        post.findViewById(R.id.tvDes).performClick();
        Intent goods = next(main);
        assertEquals(GoodDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("6001", goods.getStringExtra("GoodDetailsActivity"));
        GridView grid = post.findViewById(R.id.mgv);
        assertEquals(2, grid.getNumColumns());
        // Picture index 2 of 4 opens the browser with the whole list, and its counter reads "3/4",
        // the index plus one, over the list size.
        grid.getAdapter().getView(2, null, grid).performClick();
        Intent pics = next(main);
        assertEquals(4, pics.getStringArrayListExtra("list").size());
        assertEquals("3/4", text(Robolectric.buildActivity(PicBrowseActivity.class, pics).setup().get(), R.id.tvNum));

        // Position 5 is the footer after the 5 posts; bringing it into view loads the next page,
        // which here adds one post.
        row(rv, 5);
        StandIn.await(() -> size(rv) == 6);
        // The list is scrolled back to the top before the pull, and the refresh then replaces the
        // 6 posts with the first page of 5.
        row(rv, 0);
        pull(page.findViewById(R.id.pullRefreshLayout));
        StandIn.await(() -> size(rv) == 5);
    }

    @Test
    public void aGoodsPostRowReboundForAPostOfSeveralGoodsOpensNoGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = page(circleTab(main).getChildFragmentManager(), 0).findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 5);
        View post = row(rv, 0);
        ((BaseQuickAdapter) rv.getAdapter()).getData().add(new Gson().fromJson(
                "{\"intro\":\"两件好物\",\"picts\":[{\"num_iid\":\"6002\"},{\"num_iid\":\"6010\"}]}", CircleListBean.ResultBean.DataBean.class));
        // the holder is bound to the new post, as the list does when it recycles a row
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(post), 5);
        // The holder now shows the added post's intro, so the rebind has taken effect before the
        // tap.
        assertEquals("两件好物", text(post, R.id.tvDes));
        post.findViewById(R.id.tvDes).performClick();
        // The added post lists two goods ids, and tapping its text starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void materialTabShowsItsPostsWhosePicturesOpenAndTextCopies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Circle2Fragment circle = circleTab(main);
        tap(circle.getView().findViewById(R.id.magicIndicator), "宣传素材");
        assertEquals(1, ((ViewPager) circle.getView().findViewById(R.id.vp)).getCurrentItem());
        RecyclerView rv = page(circle.getChildFragmentManager(), 1).findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 3);
        View post = row(rv, 1);
        assertEquals("邀请好友成为代理，一起赚", text(post, R.id.tvDes));
        // This material post has no goods block, so ll1 is hidden.
        assertEquals(View.GONE, post.findViewById(R.id.ll1).getVisibility());
        GridView grid = post.findViewById(R.id.mgv);
        assertEquals(2, grid.getCount());
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent pics = next(main);
        assertEquals(PicBrowseActivity.class.getName(), pics.getComponent().getClassName());
        // Unlike the "3/4" counter, the "num" extra carries the zero-based index of the tapped
        // picture.
        assertEquals(1, pics.getIntExtra("num", -1));
        assertEquals(2, pics.getStringArrayListExtra("list").size());

        post.findViewById(R.id.tvCopy).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请好友成为代理，一起赚", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAGoodsPostDrawsItsCardAndSendsToEachTarget() {
        // Marks external storage as mounted; the no-storage test below sets MEDIA_REMOVED instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a media store that takes file paths, as it does for this app's target SDK (28)
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            // Counts inserts: each insert returns the given uri with the next id, 1 for the first
            // picture and 2 for the second.
            private int n;

            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                return null;
            }

            public String getType(Uri u) {
                return "image/png";
            }

            public Uri insert(Uri u, ContentValues v) {
                return ContentUris.withAppendedId(u, ++n);
            }

            public int delete(Uri u, String s, String[] a) {
                return 0;
            }

            public int update(Uri u, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Circle2Fragment circle = circleTab(main);
        CircleFragment daily = (CircleFragment) circle.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0");
        RecyclerView rv = daily.getView().findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 5);
        View post = row(rv, 0);
        String intro = "夏天必备连衣裙，领券立减，闭眼入！";
        // buttons[i] and targets[i] go together. A null target means the share goes through a
        // chooser rather than to a named activity.
        int[] buttons = {R.id.shareWx, R.id.sharePyq, R.id.shareQq, R.id.shareZone};
        String[] targets = {"com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm.ui.tools.ShareToTimeLineUI",
                "com.tencent.mobileqq.activity.JumpActivity", null};
        for (int i = 0; i < buttons.length; i++) {
            // Each round reopens the share popup from the same row and then reads the newest popup
            // window.
            post.findViewById(R.id.tvShare).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(buttons[i]).performClick();
            // A LoadDialog shows as soon as a target is picked, and the round waits further down
            // until it is dismissed.
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoadDialog);
            Intent share = shared(main);
            StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            if (targets[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, share.getAction());
                // The chooser wraps the send intent in EXTRA_INTENT, and unwrapping it lets the
                // same checks apply to it.
                share = share.getParcelableExtra(Intent.EXTRA_INTENT);
            } else {
                assertEquals(targets[i], share.getComponent().getClassName());
            }
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            // the goods picture and its four small images, each drawn into its own card
            assertEquals(5, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
            if (i > 0) {
                // Round 0 checks no text. Round 1 expects the intro under "Kdescription", and
                // rounds 2 and 3 expect it under EXTRA_TEXT.
                assertEquals(intro, share.getStringExtra(i == 1 ? "Kdescription" : Intent.EXTRA_TEXT));
            }
        }
        // After the four rounds, the fragment's private fields are read by reflection: the card's
        // name label, the code image and the five drawn bitmaps.
        assertTrue(((TextView) field(daily, "tvPicName2")).getText().toString().equals("       法式碎花连衣裙"));
        assertNotNull(((ImageView) field(daily, "ivCode2")).getDrawable());
        assertEquals(5, ((List<?>) field(daily, "viewBitMap")).size());
    }

    @Test
    public void sharingWithNoStorageSendsNoPictureAndEndsTheWait() {
        // With storage removed, the share still starts, with an empty stream list, and the wait
        // dialog still closes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = page(circleTab(main).getChildFragmentManager(), 0).findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 5);
        row(rv, 0).findViewById(R.id.tvShare).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareWx).performClick();
        assertTrue(shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).isEmpty());
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedFeedRequestsRetryTheSamePageAndStopTheSpinner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = page(circleTab(main).getChildFragmentManager(), 0);
        RecyclerView rv = page.findViewById(R.id.recyc);
        StandIn.await(() -> size(rv) == 5);
        // Settling first lets any reply still in flight arrive, so the failure applies only to the
        // next page request.
        StandIn.settle();
        StandIn.fail("Circle/circle_list");
        // A failed page request turns the footer at position 5 into the retry row.
        StandIn.await(() -> "加载失败，点击重试".equals(((TextView) row(rv, 5)).getText().toString()));
        // Replies are restored before the retry tap. The second row() lays the list out again so
        // the reloaded page can show, and it adds the single post that the failed request would
        // have added.
        StandIn.start();
        row(rv, 5).performClick();
        row(rv, 5);
        StandIn.await(() -> size(rv) == 6);

        StandIn.fail("Circle/circle_list");
        PullRefreshLayout refresh = page.findViewById(R.id.pullRefreshLayout);
        row(rv, 0);
        pull(refresh);
        // A failing refresh still starts the spinner, and the await checks that the spinner stops
        // once the failure comes back.
        assertTrue(refresh.isRefreshing());
        StandIn.await(() -> !refresh.isRefreshing());
    }

    @Test
    public void rankingShowsOwnEntryPodiumAndEveryoneElseFromFourth() {
        Activity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView rv = rank.findViewById(R.id.rcycView);
        StandIn.await(() -> size(rv) > 0);
        View board = rank.findViewById(R.id.flAll);
        // The board header, the user's own entry and the three podium names are all read from
        // flAll. The podium names go into the same set as the list's nicknames.
        assertTrue(text(board, R.id.tvTime).endsWith("排行榜"));
        assertEquals("小明", text(board, R.id.tvName));
        assertEquals("代理", text(board, R.id.tvState));
        Set<String> names = new HashSet<>();
        for (int id : new int[]{R.id.tvNameOne, R.id.tvNameTwo, R.id.tvNameThree}) {
            names.add(text(board, id));
        }
        View first = row(rv, 0);
        // The list starts at rank 4, since places 1 to 3 are on the podium.
        assertEquals("4", text(first, R.id.tvNum));
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((RankBesn.ResultBean.DataBean) o).getNickname());
        }
        assertEquals(((RankBesn.ResultBean.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getNickname(),
                text(first, R.id.tvName));
        // All twelve expected nicknames must appear across the podium and the list, so no entry is
        // lost between the two.
        assertTrue(names.containsAll(Arrays.asList("小明", "小红", "老李", "阿杰", "星星", "月亮", "大海", "青山", "白云", "晨光", "夜雨", "微风")));
    }

    @Test
    public void rankingThatFailsToLoadLeavesTheScreenEmpty() {
        StandIn.fail("My/rank");
        Activity[] rank = new Activity[1];
        // crashes() returns what was thrown while the screen was built; "[]" means nothing was
        // thrown, even though the ranking request failed.
        assertEquals("[]", StandIn.crashes(() -> rank[0] = Robolectric.buildActivity(RankActivity.class).setup().get()).toString());
        assertEquals(0, size(rank[0].findViewById(R.id.rcycView)));
    }

    @Test
    public void rankingOfExactlyThreeFillsThePodium() throws ReflectiveOperationException {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView rv = rank.findViewById(R.id.rcycView);
        StandIn.await(() -> size(rv) > 0);
        RankBesn.ResultBean three = new Gson().fromJson("{\"time\":\"总\",\"self\":{\"nickname\":\"小明\"},\"data\":"
                + "[{\"nickname\":\"甲\"},{\"nickname\":\"乙\"},{\"nickname\":\"丙\"}]}", RankBesn.ResultBean.class);
        // setData is private, so it is called by reflection on the fragment in flAll, with a reply
        // of exactly three entries.
        Method setData = RankFragment.class.getDeclaredMethod("setData", RankBesn.ResultBean.class);
        setData.setAccessible(true);
        setData.invoke(rank.getSupportFragmentManager().findFragmentById(R.id.flAll), three);
        View board = rank.findViewById(R.id.flAll);
        assertEquals("甲乙丙", text(board, R.id.tvNameOne) + text(board, R.id.tvNameTwo) + text(board, R.id.tvNameThree));
        // All three entries go to the podium and none is left for the list, which is emptied of
        // the earlier reply's entries.
        assertEquals(0, size(rv));
    }
}
