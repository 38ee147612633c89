/*
 * Maps the page's short codes to native actions. call handles start-up, ads, links, consent and
 * the rating dialog, call2 only tracks what is open for Back, and call3 takes a string: the typed
 * entry or text to copy. Codes with no case are ignored.
 */
package com.weltevo.divisorscalculator.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.weltevo.divisorscalculator.MainActivity;
import com.weltevo.divisorscalculator.R;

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
                // The page's start message. refreshPage runs first, and js_cs is sent only while
                // the ad network needs consent, so the page shows its consent item.
                case "i":
                    activity.webPageController.refreshPage();
                    if (activity.ads.consentRequired) {
                        activity.webView.loadUrl("javascript:js_cs()");
                    }
                    break;
                case "as":
                case "al":
                    activity.reloadAds();
                    break;
                case "sh":
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_link));
                    activity.startActivity(Intent.createChooser(send, null));
                    break;
                case "ma":
                    view(R.string.more_apps_link);
                    break;
                case "pp":
                    view(R.string.privacy_policy_link);
                    break;
                case "pro":
                    view(R.string.pro_link);
                    break;
                case "cs":
                    activity.ads.showConsentForm();
                    break;
                // The page sends no dc for the rating dialog, so both of its close codes clear
                // dialogOpen here. Accepting also sets rated, which is saved at the next pause and
                // stops later rating requests, and it opens the app link.
                case "ra":
                    activity.dialogOpen = false;
                    activity.appData.rated = true;
                    view(R.string.app_link);
                    break;
                case "rla":
                    activity.dialogOpen = false;
                    break;
            }
        });
    }

    /**
     * Each pair sets its flag from whichever code came, so po then pc leaves pageOpen false, and a
     * repeated code changes nothing.
     */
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

    /**
     * num1 keeps the entry as typed for the next pause to save, and cp passes the text to the
     * controller to copy.
     */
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

    private void view(int link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
    }
}
