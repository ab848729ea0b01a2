/*
 * Checks saved-state rules through Token, SPUtils and MyApp. Shop.resetPrefs empties the
 * preferences before each test, so every case starts with no history, no seen version and no saved
 * user.
 */
package com.ralmerex.mds.sysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The saved-state rules that the screens rest on: search history, version check, login state. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    @Before
    public void freshPrefs() {
        Shop.resetPrefs();
    }

    @Test
    public void searchHistoryKeepsEachKeyOnceInOrderAndClears() {
        assertEquals(Collections.emptyList(), Token.INSTANCE.getHistory());
        Token.INSTANCE.addHistory("鞋");
        Token.INSTANCE.addHistory("包");
        // Adding a key that is already there keeps a single copy in its first place, as the next
        // assertion shows.
        Token.INSTANCE.addHistory("鞋");
        assertEquals(Arrays.asList("鞋", "包"), Token.INSTANCE.getHistory());
        Token.INSTANCE.closeHistory();
        assertEquals(Collections.emptyList(), Token.INSTANCE.getHistory());
    }

    @Test
    public void firstLaunchOfEachVersionCountsOnce() {
        // isVersion is true only on the first call for a given version string and false after
        // that, and a new version string counts again.
        assertTrue(Token.INSTANCE.isVersion("1.0.0"));
        assertFalse(Token.INSTANCE.isVersion("1.0.0"));
        assertTrue(Token.INSTANCE.isVersion("1.0.1"));
        assertFalse(Token.INSTANCE.isVersion("1.0.1"));
    }

    @Test
    public void savedUserIsLoggedInUntilCleared() {
        assertFalse(SPUtils.isLogin());
        // With no user saved, the level reads "1", and clearing the user brings it back to that
        // value.
        assertEquals("1", SPUtils.getLevel());
        MyApp.saveUserInfo("7", "tok7", "3", "13800000007", "ali@example.com", "张三", "小张", "http://www.mall.example/a.png");
        assertTrue(SPUtils.isLogin());
        assertEquals("tok7", SPUtils.getToken());
        assertEquals("7", SPUtils.getID());
        assertEquals("3", SPUtils.getLevel());
        assertEquals("ali@example.com", SPUtils.getAlipay());
        assertEquals("小张", SPUtils.getNickName());
        // clearUserInfo ends the login state, so isLogin turns false again.
        MyApp.clearUserInfo();
        assertFalse(SPUtils.isLogin());
        assertEquals("1", SPUtils.getLevel());
    }
}
