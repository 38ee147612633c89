/*
 * Tests both sides of the WebView. Robolectric builds MainActivity, the tests drive its JsBridge
 * directly, and the javascript: calls the native side makes are recorded. HtmlUnit runs the loaded
 * page with a recording jscall object, so what the page sends and shows can be checked. Each test
 * crosses between the two by hand, either handing a message the page produced to the real bridge
 * or checking the calls the native code made. Launches within one test share saved preferences,
 * and Robolectric resets them between tests.
 */
package com.weltevo.divisorscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.weltevo.divisorscalculator.core.JsBridge;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.htmlunit.StringWebResponse;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the latest launch so a test can pause it, which runs onPause and saves AppData for the
     * next launch.
     */
    private ActivityController<MainActivity> controller;
    // The javascript: calls the native side makes, in order.
    private final List<String> urls = new ArrayList<>();

    /**
     * setup runs onCreate through onResume first, so anything loaded then went to the real view.
     * After the swap, javascript: calls made through activity.webView land in urls and run
     * nothing.
     */
    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                urls.add(url);
            }
        };
        return activity;
    }

    /**
     * Found by id because activity.webView now holds the recording view, while the HTML and the
     * bridge were given to the view in the layout.
     */
    private static WebView wv(MainActivity activity) {
        return activity.findViewById(R.id.wv);
    }

    private static JsBridge bridge(MainActivity activity) {
        return (JsBridge) shadowOf(wv(activity)).getJavascriptInterface("jscall");
    }

    // Runs the page the activity loaded in HtmlUnit; its messages to jscall are kept in window.sent.
    private static HtmlPage page(MainActivity activity) throws Exception {
        String html = shadowOf(wv(activity)).getLastLoadDataWithBaseURL().data;
        WebClient client = new WebClient();
        client.getOptions().setCssEnabled(false);
        client.loadWebResponseInto(new StringWebResponse(html, new URL("http://localhost/?lng=en&s=.")), client.getCurrentWindow());
        HtmlPage page = (HtmlPage) client.getCurrentWindow().getEnclosedPage();
        // Installed after loading, so only messages sent from now on are recorded. call and call2
        // keep only the code, call3 keeps code:string, and sent joins them with |.
        page.executeJavaScript("window.sent = []; window.jscall = {call: function(m){sent.push(m);},"
                + " call2: function(m){sent.push(m);}, call3: function(m, s){sent.push(m + ':' + s);}};");
        return page;
    }

    /**
     * Clicks, in order, the cell of table a71 whose text is exactly the key. A key with no cell
     * gives null, and the click throws a NullPointerException.
     */
    private static void press(HtmlPage page, String... keys) throws Exception {
        for (String key : keys) {
            ((HtmlElement) page.getFirstByXPath("//table[@id='a71']//td[text()='" + key + "']")).click();
        }
    }

    private static String text(HtmlPage page, String id) {
        return page.getElementById(id).getTextContent();
    }

    private static String sent(HtmlPage page) {
        return page.executeJavaScript("sent.join('|')").getJavaScriptResult().toString();
    }

    private static boolean shown(HtmlPage page, String id) {
        return page.getElementById(id).getAttribute("class").contains("show");
    }

    /**
     * On a fresh install, one start message gives launch count 1, and the controller's first call
     * is js_init.
     */
    @Test
    public void startLoadsThePageAndItsStartRefreshesIt() {
        MainActivity activity = launch();
        assertTrue(shadowOf(wv(activity)).getLastLoadDataWithBaseURL().data.contains("Divisors of a Number"));
        bridge(activity).call("i", 0);
        assertEquals(1, activity.appData.launchCount);
        assertEquals("javascript:js_init('')", urls.get(0));
        // A fresh install restores an empty entry.
        assertTrue(urls.contains("javascript:js_n1n2('','')"));
    }

    @Test
    public void equalsShowsTheDivisorsTheirCountAndSum() throws Exception {
        HtmlPage page = page(launch());
        ((HtmlElement) page.getElementById("a31")).click();
        // Opening the calculator first asks for an ad, then reports a page open.
        assertEquals("as|po", sent(page));
        press(page, "1", "2", "=");
        // 12 = 2 x 2 x 3 has six divisors, and 1+2+3+4+6+12 = 28.
        assertEquals("1, 2, 3, 4, 6, 12", text(page, "a14"));
        assertEquals("6", text(page, "a10"));
        assertEquals("28", text(page, "a12"));
        assertTrue(shown(page, "a44"));
    }

    @Test
    public void keypadRules() throws Exception {
        HtmlPage page = page(launch());
        // A leading 0 is dropped.
        press(page, "0", "5");
        assertEquals("5", text(page, "a19"));
        // Eight digits are pressed and seven kept, because the entry stops at seven.
        press(page, "AC", "1", "2", "3", "4", "5", "6", "7", "8");
        assertEquals("1234567", text(page, "a19"));
        press(page, "C");
        assertEquals("123456", text(page, "a19"));
        // After AC, = on an empty entry keeps the last count of 6 in a10, but a44 is no longer
        // shown.
        press(page, "AC", "1", "2", "=", "AC", "=");
        assertEquals("", text(page, "a19"));
        assertEquals("6", text(page, "a10"));
        assertFalse(shown(page, "a44"));
        // 0 lists no divisors, and a44 stays hidden.
        press(page, "0", "=");
        assertEquals("", text(page, "a14"));
        assertFalse(shown(page, "a44"));
    }

    /**
     * call3 num1 stores 120 in the first launch's AppData. Pausing saves it, and the next start
     * sends it back in js_n1n2 with the second number still empty.
     */
    @Test
    public void theEntryIsRestoredAtTheNextLaunch() {
        bridge(launch()).call3("num1", "120");
        controller.pause().stop().destroy();
        bridge(launch()).call("i", 0);
        assertTrue(urls.contains("javascript:js_n1n2('120','')"));
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() throws Exception {
        MainActivity activity = launch();
        HtmlPage page = page(activity);
        press(page, "1", "2", "=");
        ((HtmlElement) page.getElementById("a42")).click();
        String copied = "Divisors of 12 = 1, 2, 3, 4, 6, 12";
        assertTrue(sent(page).endsWith("cp:" + copied));
        // HtmlUnit's jscall only records, so the page's cp text is handed to the real bridge by
        // hand; endsWith allows for the earlier messages.
        bridge(activity).call3("cp", copied);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copied, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * po makes Back call js_back. After pc and do, the dialog alone still routes Back to the page.
     * rla clears it, so the third Back adds no call and finishes the activity.
     */
    @Test
    public void backClosesWhatIsOpenElseFinishes() {
        MainActivity activity = launch();
        JsBridge bridge = bridge(activity);
        bridge.call2("po", 0);
        activity.onBackPressed();
        assertEquals(List.of("javascript:js_back()"), urls);
        bridge.call2("pc", 0);
        bridge.call2("do", 0);
        activity.onBackPressed();
        assertEquals(2, urls.size());
        bridge.call("rla", 0);
        activity.onBackPressed();
        assertEquals(2, urls.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterRatingBackClosesTheCalculator() throws Exception {
        HtmlPage page = page(launch());
        page.executeJavaScript("js_rate()");
        ((HtmlElement) page.getElementById("a45")).click();
        ((HtmlElement) page.getElementById("a31")).click();
        page.executeJavaScript("js_back()");
        // js_rate opens the rating dialog (do), a45 accepts it (ra) with no dc, and a31 opens the
        // calculator (as, po). js_back then leaves the calculator, asking for an ad (al) and
        // closing the page (pc).
        assertEquals("do|ra|as|po|al|pc", sent(page));
    }

    @Test
    public void menuItemsStartTheirLinks() {
        MainActivity activity = launch();
        bridge(activity).call("sh", 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the SEND intent in EXTRA_INTENT. Each later message starts one VIEW
        // intent, and getNextStartedActivity takes them in order.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_link)));
        String[] messages = {"ma", "pp", "pro"};
        int[] links = {R.string.more_apps_link, R.string.privacy_policy_link, R.string.pro_link};
        for (int i = 0; i < messages.length; i++) {
            bridge(activity).call(messages[i], 0);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(activity.getString(links[i])), view.getData());
        }
    }

    @Test
    public void consentShowsInTheMenuWhenRequiredAndOpensTheForm() {
        MainActivity activity = launch();
        // AdNetwork starts with consent required, so it is cleared first to show that js_cs is
        // only sent when required.
        activity.ads.consentRequired = false;
        bridge(activity).call("i", 0);
        assertFalse(urls.contains("javascript:js_cs()"));
        activity.ads.consentRequired = true;
        bridge(activity).call("i", 0);
        assertTrue(urls.contains("javascript:js_cs()"));
        bridge(activity).call("cs", 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Ten launches share preferences. Launch 5 asks and is rated, and rated, saved at pause, keeps
     * launch 10 from asking, so only 5 is listed.
     */
    @Test
    public void everyFifthLaunchAsksForARatingUntilRated() {
        List<Integer> asked = new ArrayList<>();
        for (int n = 1; n <= 10; n++) {
            MainActivity activity = launch();
            // Cleared after setup so only this start's calls are checked.
            urls.clear();
            bridge(activity).call("i", 0);
            if (urls.contains("javascript:js_rate()")) {
                asked.add(n);
                bridge(activity).call("ra", 0);
                assertEquals(Uri.parse(activity.getString(R.string.app_link)), shadowOf(activity).getNextStartedActivity().getData());
            }
            // Pausing saves the raised launch count and rated for the next pass.
            controller.pause().stop().destroy();
        }
        assertEquals(List.of(5), asked);
    }

    @Test
    public void adsReloadAtStartAndWhenAPageOpensOrTheCalculatorIsLeft() {
        MainActivity activity = launch();
        bridge(activity).call("i", 0);
        bridge(activity).call("as", 0);
        bridge(activity).call("al", 0);
        // Three loads in all: one at start and one each for as and al.
        assertEquals(3, activity.ads.adsLoaded);
    }
}
