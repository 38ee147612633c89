package com.weltevo.divisorscalculator.core;

import android.webkit.JavascriptInterface;

import com.weltevo.divisorscalculator.MainActivity;

/**
 * Receives the page's messages as "jscall". The WebView calls it on a background thread, so each
 * message is handled on the UI thread. It also keeps whether a page or a dialog is open, for Back.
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
                case "ra":
                case "rla":
                    activity.dialogOpen = false;
                    break;
            }
        });
    }

    @JavascriptInterface
    public void call2(final String msg, final int num) {
        activity.runOnUiThread(() -> {
            switch (msg) {
                case "po":
                case "pc":
                    activity.pageOpen = msg.equals("po");
                    break;
                case "do":
                case "dc":
                    activity.dialogOpen = msg.equals("do");
                    break;
            }
        });
    }

    @JavascriptInterface
    public void call3(final String msg, final String str) {
        activity.runOnUiThread(() -> {
            switch (msg) {
                case "num1":
                    activity.appData.firstNumber = str;
                    break;
                case "cp":
                    activity.webPageController.copyToClipboard(str);
                    break;
            }
        });
    }
}
