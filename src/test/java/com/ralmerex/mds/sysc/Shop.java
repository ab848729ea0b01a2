package com.ralmerex.mds.sysc;

import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Test helper: the app keeps its SharedPreferences in a static, which outlives Robolectric's per-test application. */
public final class Shop {
    private Shop() {
    }

    /**
     * First lets the last test's requests come back (StandIn.settle), so that no late reply writes into this test's
     * prefs. Also re-enables ButterKnife's click debounce, whose re-enabling task dies with the last test's looper.
     */
    public static void resetPrefs() {
        StandIn.settle();
        try {
            Field sp = SPUtils.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the stand-in's user 10001 (小明, level 2) as logged in, as a login would. */
    public static void login() {
        MyApp.saveUserInfo("10001", "tok_10001", "2", "13800000001", "", "", "小明", "");
    }

    /** The last SMS code that the stand-in logged for this phone (it has no SMS gateway). */
    public static String smsCode(String phone) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("target/standin/server.log"), StandardCharsets.UTF_8);
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).startsWith("SMS to " + phone + ": ")) {
                    return lines.get(i).substring(("SMS to " + phone + ": ").length()).trim();
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no SMS sent to " + phone);
    }
}
