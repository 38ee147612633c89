/*
 * Hosts the calculator page in a WebView. onCreate loads the saved AppData and creates the ad
 * network before the page controller, because JsBridge reaches both through this activity; onPause
 * writes AppData back for the next launch.
 */
package com.weltevo.divisorscalculator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.weltevo.divisorscalculator.core.AppData;
import com.weltevo.divisorscalculator.web.WebPageController;

import ads.AdNetwork;

/**
 * The app's only screen: a WebView that shows the page WebPageController builds.
 */
public class MainActivity extends Activity {

    public WebView webView;
    public AppData appData;
    public WebPageController webPageController;
    public AdNetwork ads;

    // Set by the JsBridge from the page's messages, for Back.
    public boolean pageOpen = false;
    public boolean dialogOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appData = new AppData();
        appData.load(this);
        ads = new AdNetwork(this);
        webPageController = new WebPageController(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appData.save(this);
    }

    @Override
    public void onBackPressed() {
        // While the page reports a page or dialog open, js_back closes it and the activity stays;
        // otherwise Back finishes the activity.
        if (pageOpen || dialogOpen) {
            webView.loadUrl("javascript:js_back()");
        } else {
            super.onBackPressed();
        }
    }

    public void reloadAds() {
        ads.loadAd();
    }
}
