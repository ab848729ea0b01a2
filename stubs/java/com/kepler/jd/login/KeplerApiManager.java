// Stand-in for the JD Kepler SDK (no JD here): login signs in at once with a plain local token,
// cancelAuth signs out, and a JD page cannot be opened, so openJDUrlWebViewPage only logs the URL.
package com.kepler.jd.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private boolean logined;

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public boolean isKeplerLogined() {
        return logined;
    }

    public void login(Activity activity, LoginListener listener) {
        logined = true;
        listener.authSuccess("standin-jd-token");
    }

    public void cancelAuth(Context context) {
        logined = false;
    }

    public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter) throws KeplerBufferOverflowException {
        Log.i("Kepler", "JD page not available here: " + url);
    }
}
