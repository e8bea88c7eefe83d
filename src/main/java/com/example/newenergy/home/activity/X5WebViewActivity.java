package com.example.newenergy.home.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.utils.MyWebView;

/**
 * The "X5" web screen (the report H5 and the delivery red-packet pages): a plain WebView screen with
 * WebViewActivity's layout, showing "url" under the title "title". Closing it answers result 777, so
 * the order screen that opened the red-packet page (request 777) reloads the order; the home screen,
 * which only starts it, ignores the result.
 */
public class X5WebViewActivity extends BaseActivity {
    private MyWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        setResult(777);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(WebViewActivity.TITLE));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = (MyWebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra(WebViewActivity.URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Back goes back through the pages first, then closes the screen. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
