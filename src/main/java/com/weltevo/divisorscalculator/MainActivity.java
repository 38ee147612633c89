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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appData = new AppData();
        appData.load(this);
        ads = new AdNetwork(this);
        webPageController = new WebPageController(this);
    }

    public void reloadAds() {
        ads.loadAd();
    }
}
