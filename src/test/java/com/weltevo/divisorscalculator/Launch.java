/*
 * Runs Robolectric's full start-up and fetches the bridge from the WebView's shadow. It then sends
 * the start message, so the page is refreshed and the launch count raised before the last loaded
 * HTML is written out and the count is printed.
 */
package com.weltevo.divisorscalculator;

import static org.robolectric.Shadows.shadowOf;

import com.weltevo.divisorscalculator.core.JsBridge;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app in Robolectric, its host here: mvn -B test -Dtest=Launch. Its name keeps it out
 * of the tests. The page the WebView was given is written to target/page.html.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        // The page's last statement, as the WebView would send it.
        ((JsBridge) webView.getJavascriptInterface("jscall")).call("i", 0);
        // Files.writeString creates no folders, so target must already exist.
        Files.writeString(Paths.get("target/page.html"), webView.getLastLoadDataWithBaseURL().data);
        System.out.println("MainActivity started, launch " + activity.appData.launchCount + "; its page is in target/page.html");
    }
}
