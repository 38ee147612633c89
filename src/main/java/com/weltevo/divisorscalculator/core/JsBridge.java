package com.weltevo.divisorscalculator.core;

import android.webkit.JavascriptInterface;

import com.weltevo.divisorscalculator.MainActivity;

/**
 * Receives the page's messages as "jscall". The WebView calls it on a background thread, so each
 * message is handled on the UI thread.
 */
public class JsBridge {

    private final MainActivity activity;

    public JsBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void call(final String msg, final int num) {
        activity.runOnUiThread(() -> {
            switch (msg) {
                case "i":
                    activity.webPageController.refreshPage();
                    break;
            }
        });
    }

    @JavascriptInterface
    public void call2(final String msg, final int num) {
    }

    @JavascriptInterface
    public void call3(final String msg, final String str) {
    }
}
