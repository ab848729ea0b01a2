/*
 * Opens a web page inside the app. openMain packs a title and a URL into the intent. initData
 * reads them back, sets the title bar and loads the URL in a WebView with JavaScript on. The back
 * icon closes the screen, and addActivity registers the screen in MyApp's activity list.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;

/**
 * Shows one web page under a title bar.
 */
public class WebActivity extends BaseActivity {
    public static void openMain(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // NEW_TASK lets callers pass a non-Activity Context, which Android requires when
        // startActivity is called from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
