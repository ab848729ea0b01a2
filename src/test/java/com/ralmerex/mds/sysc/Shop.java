package com.ralmerex.mds.sysc;

import com.ralmerex.mds.sysc.utils.SPUtils;

import java.lang.reflect.Field;

/** Test helper: the app keeps its SharedPreferences in a static, which outlives Robolectric's per-test application. */
public final class Shop {
    private Shop() {
    }

    public static void resetPrefs() {
        try {
            Field sp = SPUtils.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
