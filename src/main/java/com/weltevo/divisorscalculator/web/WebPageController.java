/*
 * Builds a divisor calculator as a single HTML page held in a Java string, loads it into the
 * activity's WebView, and then drives that page from Java. The constructor sets up the WebView and
 * exposes JsBridge to the page as the global jscall. It joins the markup, CSS and scripts and
 * loads the result with a base URL whose query carries the language and the locale's decimal
 * separator. The page computes the divisors itself and reports taps and input back through jscall.
 * refreshPage calls window functions that the page's scripts define, so it can only run after the
 * page has loaded; copyToClipboard puts text on the system clipboard.
 */
package com.weltevo.divisorscalculator.web;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.weltevo.divisorscalculator.MainActivity;
import com.weltevo.divisorscalculator.R;
import com.weltevo.divisorscalculator.core.JsBridge;
import com.weltevo.divisorscalculator.core.AppData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Does all page setup in its constructor, so each new instance rebuilds and reloads the whole page
 * in the activity's WebView.
 */
public class WebPageController {

    /**
     * The owning activity. The constructor assigns its webView field, and refreshPage reads its
     * appData and calls its reloadAds.
     */
    private final MainActivity activity;

    /**
     * Order matters here: the settings, clients and the jscall interface are all attached before
     * loadDataWithBaseURL, so the page's first script can already find jscall when it runs
     * a121('i') at its end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebPageController(MainActivity activity) {
        this.activity = activity;

        // Passed to the page as the lng query parameter. The page's dictionary has only an en
        // entry, so a88 falls back to English for any other value.
        String lng = activity.getString(R.string.lng);

        // Decimal separator of the default locale, for example '.' for English or ',' for German.
        // It reaches the page as the s parameter, becomes a35 there, and is used when the input is
        // shown or edited with a decimal point.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        char sep = symbols.getDecimalSeparator();

        // Needs the activity's content view to hold a view with id wv before this runs; otherwise
        // findViewById returns null and the following calls fail.
        activity.webView = activity.findViewById(R.id.wv);
        // The view itself is fully transparent, so only the page's own backgrounds are painted.
        activity.webView.setBackgroundColor(Color.TRANSPARENT);

        // Zoom is switched off here and by the page's viewport meta (user-scalable=0), so the
        // vh-based layout always fills exactly one screen.
        WebSettings ws = activity.webView.getSettings();
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        // Required because the whole UI, including input, navigation and the divisor computation,
        // is JavaScript inside the page.
        ws.setJavaScriptEnabled(true);

        activity.webView.setWebChromeClient(new WebChromeClient());
        // Returning false from shouldOverrideUrlLoading lets this WebView load any navigation
        // itself instead of passing it to another app.
        activity.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // The page reaches this object as the global jscall and checks for call, call2 and call3
        // before using them (see a121, a114, a112).
        JsBridge jsBridge = new JsBridge(activity);
        activity.webView.addJavascriptInterface(jsBridge, "jscall");
        // A hardware layer for the view; the page animates panels with CSS transitions on left.
        activity.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Page fragments are collected in order and joined with an empty separator at the end. A
        // fragment boundary can fall inside a statement: the first script's text ends at return
        // and the next fragment begins with a space, so the result reads return a134[1].
        List<String> pa = new ArrayList<String>();
        // Page head. The viewport meta fixes the scale to 1 and forbids user scaling, which
        // matches the disabled zoom settings.
        pa.add("<!DOCTYPE html><html><head><title></title><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" ><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1, user-scalable=0\" >");

        // First script. It holds the lng text dictionary and the a131 wrapper used through $. a131
        // takes a DOM object or array-like, a '#id' that exists, a '.class' with matches, or a
        // bare class name; anything else, such as '' or an unknown id, gives an empty wrapper. On
        // an empty wrapper, html, css, attr and the class methods change nothing. click listens
        // for touchend on touch devices and calls preventDefault. getQuery reads the decoded query
        // after the first '?' and returns the value of the first matching key, or null.
        pa.add("<script language=\"javascript\" type=\"text/javascript\">\ufeffvar lng = {\"en\":{\"pp\":\"Privacy Policy\",\"ma\":\"More Apps\",\"sa\":\"Share App\",\"rate_text\":\"Please rate our app. Thank you\",\"later\":\"Later\",\"rate\":\"Rate\",\"pro\":\"Ad-free version\",\"cs\":\"Consent\"}};function a131(a101){var a136 = this;var a126 = [];if(typeof a101 === 'object'){if(typeof a101.length != 'undefined'){for(var i=0; i < a101.length; i++){a126.push(a101[i]);};}else{a126.push(a101);};}else if(typeof a101 === 'object'){if(a101.length){a126 = a101;}else{a126.push(a101);};}else if(a101.indexOf('#') > -1 && document.getElementById(a101.replace('#','')) != null){a126.push(document.getElementById(a101.replace('#','')));}else if(a101.indexOf('.') > -1 && document.getElementsByClassName(a101.replace('.','')).length > 0){a126 = document.getElementsByClassName(a101.replace('.',''));}else if(document.getElementsByClassName(a101).length > 0){a126 = document.getElementsByClassName(a101);};a136.get = function(a127){if(typeof a127 == 'undefined'){a127 = 0;};if(a126.length == 0){return a136;};return a126[a127];};a136.width = function(){if(a126.length == 0)return a136;return a126[0].offsetWidth;};a136.height = function(){if(a126.length == 0)return a136;return a126[0].offsetHeight;};a136.height_scroll = function(){if(a126.length == 0)return a136;return a126[0].scrollHeight;};a136.css = function(a123,a113){if(typeof a123 == 'undefined' || typeof a113 == 'undefined'){return a136;};for(var i=0; i<a126.length; i++){if(typeof a126[i]['style'][a123] != 'undefined'){a126[i]['style'][a123] = a113;};};return a136;};a136.attr = function(a123,a113){if(typeof a123 != 'undefined' && typeof a113 != 'undefined'){for(var i=0; i<a126.length; i++){a126[i].setAttribute(a123,a113);};};return a136;};a136.val = function(a113){if(typeof a113 != 'undefined'){for(var i=0; i<a126.length; i++){a126[i].value = a113;};}else if(a126.length > 0){return a126[0].value;};return a136;};a136.html = function(a117){if(typeof a117 != 'undefined'){for(var i=0; i<a126.length; i++){a126[i].innerHTML = a117;};};return a136;};a136.addClass = function(a113,a127){var a122 = (typeof a127 == 'undefined') ? -1 : a127;if(typeof a113 != 'undefined'){for(var i=0; i<a126.length; i++){if(a122 > -1){if(a122 == i){a126[i].classList.add(a113);};}else{a126[i].classList.add(a113);};};};return a136;};a136.removeClass = function(a113,a127){if(typeof a113 != 'undefined' && a113 != ''){for(var i=0; i<a126.length; i++){if(typeof a127 != 'undefined' && a127 == i){continue;};var exists = false;for(var j=0; j<a126[i].classList.length; j++){if(a126[i].classList[j] == a113){exists = true;break;};};if(exists){a126[i].classList.remove(a113);};};};return a136;};a136.click = function(a113){if(typeof a113 == 'undefined' || a126.length == 0)return a136;if('ontouchend' in window){a126[0].addEventListener('touchend',function(ev){ev.preventDefault();a113(ev);},false);}else if(document.addEventListener){a126[0].addEventListener('click',function(ev){ev.preventDefault();a113(ev);},false);}else{a126[0].onclick = a113;};};a136.change = function(a113){if(typeof a113 == 'undefined' || a126.length == 0)return a136;if(document.addEventListener){a126[0].addEventListener('change',function(ev){a113();},false);}else{a126[0].onchange = a113;};};a136.getQuery = function(a123){var a109 = location.search, a134;if(a109 == ''){a109 = location.href;};a109 = decodeURIComponent(a109);if(a109.indexOf('?') == -1){return null;};a109 = a109.substring(a109.indexOf('?')+1);a109 = a109.split('&');for(var i=0; i < a109.length; i++){a134 = a109[i].split('=');if(a134.length>1 && a134[0] == a123){return");
        // $ returns a new wrapper on each call. Page code keeps the ones it reuses in variables
        // (see the cache script near the end).
        pa.add(" a134[1];};};return null;};a136.els = a126;return a136;};function $(a101){return new a131(a101);};");
        // Nothing in the Java base URL sets io, so getQuery returns null, a132 becomes -1, and the
        // three messaging helpers use the Android jscall object rather than a WebKit message
        // handler.
        pa.add("var a132 = $('').getQuery('io') || -1;");
        pa.add("var a82 = 'en';");
        // Language from the lng query parameter, or the default a82 ('en'). ln can change both
        // later.
        pa.add("var a130 = $('').getQuery('lng') || a82;");
        // Decimal separator from the s parameter, '.' if absent. With base URL ...?lng=en&s=, the
        // value here is ','.
        pa.add("var a35 = $('').getQuery('s') || '.';");
        // Central UI dispatcher. a89 holds the id of the open page and a83 the id of the open
        // dialog, -1 for none; js_back reads both. 'a89' opens page p2 and 'a85' closes it, each
        // reporting through a114. 'a83' and 'a68' show and hide the a67 overlay with dialog p2.
        // Each menu action first closes menu a97 and then sends its message through a121. 'a29'
        // and 'a45' close the rating dialog and send 'rla' or 'ra'. The callback p3 runs last,
        // after the classes have changed.
        pa.add("var a89 = -1; var a83 = -1;function a92(p1,p2,p3){switch(p1){case 'a89':a89 = p2;$('.a124').removeClass('active');$('#'+p2).addClass('active');a114('po');break;case 'a85':a89 = -1;$('#'+p2).removeClass('active');a114('pc');break;case 'a83': a83 = p2;$('.a111').removeClass('active');$('#a67').addClass('active');$('#'+p2).addClass('active');a114('do');break;case 'a68': a83 = -1;$('#a67').removeClass('active');a114('dc');break;case 'a69':a92('a85','a97');a121('pro');break;case 'a52':a92('a85','a97');a121('ma');break;case 'a56': a92('a85','a97');a121('sh');break;case 'a106': a92('a85','a97');a121('pp');break;case 'a104':a92('a85','a97');a121('cs');break;case 'a29':a83 = -1;$('#a67').removeClass('active');a121('rla');break;case 'a45':a83 = -1;$('#a67').removeClass('active');a121('ra');break;};if(p3){p3();};};");
        // Channel 1: calls jscall.call(msg, num) with num defaulting to 0. It does nothing if
        // jscall or its method is missing. In the a132 != -1 mode it posts '1#++#msg#++#num' to a
        // WebKit handler instead.
        pa.add("function a121(msg,num){if(a132 == -1){if(typeof jscall != 'undefined' && typeof jscall.call != 'undefined'){if(typeof num == 'undefined'){num = 0;};jscall.call(msg,num);};}else{if(typeof webkit != 'undefined' && typeof webkit.messageHandlers != 'undefined'){if(typeof num == 'undefined'){num = 0;};webkit.messageHandlers.jscall.postMessage('1#++#'+msg+\"#++#\"+num);};};};");
        // Channel 2, used by a92 for page and dialog open or close events ('po', 'pc', 'do',
        // 'dc'). It works like a121 but uses call2 and the '2#++#' prefix.
        pa.add("function a114(msg,num){if(a132 == -1){if(typeof jscall != 'undefined' && typeof jscall.call2 != 'undefined'){if(typeof num == 'undefined'){num = 0;};jscall.call2(msg,num);};}else{if(typeof webkit != 'undefined' && typeof webkit.messageHandlers != 'undefined'){if(typeof num == 'undefined'){num = 0;};webkit.messageHandlers.jscall.postMessage('2#++#'+msg+\"#++#\"+num);};};};");
        // Channel 3 carries a string payload (default '') through call3 or the '3#++#' prefix. a46
        // uses it to report each edit as 'num1', and a72 uses it for copy text as 'cp'.
        pa.add("function a112(msg,str){if(a132 == -1){if(typeof jscall != 'undefined' && typeof jscall.call3 != 'undefined'){if(typeof str == 'undefined'){str = '';};jscall.call3(msg,str);};}else{if(typeof webkit != 'undefined' && typeof webkit.messageHandlers != 'undefined'){if(typeof str == 'undefined'){str = '';};webkit.messageHandlers.jscall.postMessage('3#++#'+msg+\"#++#\"+str);};};};");
        pa.add("function a27(){a121('al');};");
        pa.add("function a30(){a121('as');};");
        // Entry point for refreshPage's js_rate call: opens the rating dialog a84 inside the
        // overlay. The argument is ignored.
        pa.add("window.js_rate = function(p1){a92('a83','a84');};");
        // Sets both the default and the current language, then re-translates. An unknown code
        // makes a88 keep a130 equal to the new default anyway.
        pa.add("window.ln = function(p1){a82 = p1;a130 = a82;a88();};");
        // Replaces the inner HTML of every .a95 element whose lng attribute names a key in
        // lng[a130]. If lng[a130] is missing, a130 is first reset to a82. Elements whose key is
        // absent, such as 'title' or 'save', keep their built-in text.
        pa.add("function a88(){var a95 = $('.a95');var lng_a = '';if(typeof lng != 'undefined'){if(typeof lng[a130] == 'undefined'){a130 = a82;};if(typeof lng[a130] != 'undefined'){for(var i=0; i<a95.els.length; i++){lng_a = a95.els[i].getAttribute('lng');if(lng_a && typeof lng[a130] != 'undefined' && typeof lng[a130][lng_a] != 'undefined'){a95.els[i].innerHTML = lng[a130][lng_a];};};};};};</script>");

        // Main stylesheet. Pages (.a124) are full-screen absolute layers. animate_no pages are
        // display:none until active, and animate_left pages slide from left:-100% to 0 over 0.3s
        // when active. #a93 stays hidden until #a116 gets class show. Overlay dialogs (.a111) show
        // only when active.
        pa.add("<style type=\"text/css\">*{margin: 0px;padding: 0px;-moz-user-select: none;-webkit-user-select: none;user-select: none;-webkit-tap-highlight-color: transparent;}html, body {width: 100%;height: 100%;overflow: hidden;font-size: 2.5vh;font-family: Arial, sans-serif;color: #555555;}.a102{clear: both;}ul{list-style-type: none;}input[type=number]::-webkit-outer-spin-button,input[type=number]::-webkit-inner-spin-button{-webkit-appearance: none;margin: 0;}input[type=number] {-moz-appearance:textfield;}input[type=checkbox],input[type=radio]{width: 3vh;height: 3vh;vertical-align: middle;}input[type=\"checkbox\"],input[type=\"radio\"]{display: none;}input[type=\"checkbox\"] + label,input[type=\"radio\"] + label{color: #777777;width: 100%;position: relative;padding-left: 6vh;}input[type=\"checkbox\"] + label .sign i,input[type=\"radio\"] + label .sign i{font-style: normal;display: none;}input[type=\"checkbox\"] + label .sign,input[type=\"radio\"] + label .sign{display: inline-block;position: absolute;left: 0px;top: 50%;z-index: 9999;width: 3vh;height: 3vh;margin-top: -1.5vh;text-align: center;color: #DDDDDD;font-size: 2.5vh;line-height: 3vh;border: 1px solid #BBBBBB;margin-left: 1vh;margin-right: 2vh;overflow: hidden;color: #ffffff;-webkit-border-radius: 0.5vh;-moz-border-radius: 0.5vh;border-radius: 0.5vh;}input[type=\"checkbox\"]:checked + label,input[type=\"radio\"]:checked + label{color: #111111;font-weight: bold;}input[type=\"checkbox\"]:checked + label .sign,input[type=\"radio\"]:checked + label .sign{background-color: #CCCCCC;border: 1px solid #888888;}input[type=\"checkbox\"]:checked + label i,input[type=\"radio\"]:checked + label i{display: block !important;}input[type=range]{pointer-events: none;}input[type=range]{-webkit-appearance: none;width: 100%;background: transparent;padding-top: 2vh;padding-bottom: 1vh;}input[type=range]::-webkit-slider-thumb{-webkit-appearance: none;width: 7vh;height: 3vh;display: block;-webkit-border-radius: 0.5vh;-moz-border-radius: 0.5vh;border-radius: 0.5vh;background-color: #CCCCCC;border: 1px solid #BBBBBB;cursor: pointer;margin-top: -1.2vh;pointer-events: auto;}input[type=range]::-webkit-slider-runnable-track{width: 100%;height: 1vh;cursor: pointer;background: #F8F8F8;-webkit-border-radius: 0.2vh;-moz-border-radius: 0.2vh;border-radius: 0.2vh;border: 1px solid #EEEEEE;}::-webkit-scrollbar-track{background-color: #DDDDDD;}::-webkit-scrollbar {-webkit-appearance: none;width: 1vh;}::-webkit-scrollbar-thumb{background-color: #777777;}#a116{position: absolute;top: 0px;left: 0px;right: 0px;bottom: 0px;overflow: hidden;}.a124{position: absolute;top: 0px;left: 0px;width: 100%;bottom: 0px;z-index: 2;overflow: hidden;}.a124.animate_no{display: none;}.a124.animate_no.active{display: block;}.a124.animate_left{left: -100%;webkit-transition: left 0.3s ease;-moz-transition: left 0.3s ease;-o-transition: left 0.3s ease;transition: left 0.3s ease;}.a124.animate_left.active{left: 0px;}.a124.animate_right{left: 100%;webkit-transition: left 0.3s ease;-moz-transition: left 0.3s ease;-o-transition: left 0.3s ease;transition: left 0.3s ease;}.a124.animate_right.active{left: 0px;}.a124 .a99{position: absolute;top: 0px;left: 0px;width: 100%;height: 8vh;}.a124 .a78{position: absolute;bottom: 0px;left: 0px;width: 100%;height: 10vh;}.a124 .a99 table,.a124 .a78 table{table-layout: fixed;width: 100%;height: 100%;border-collapse: collapse;text-align: center;cursor: pointer;prevent-user-select:}.a124 .a99 table td,.a124 .a78 table td{background-repeat: no-repeat;background-size: auto 50%;background-position: center center;}.a124 .a99 table td{background-size: auto 50%;}#a93 .a99 table td{background-size: auto 40%;}.a124 .a81{position: absolute;top: 8vh;bottom: 0vh;width: 100%;overflow-x: hidden;overflow-y: auto;}#a93 .a81{position: absolute;top: 8vh;bottom: 8vh;width: 100%;}#a93 .a78{background-color: #FFFFFF;border-top: 1px solid #BBBBBB;height: 8vh;}#a67 .a111{position: absolute;top: 30%;left: 5%;right: 5%;background-color: #edebe9;z-index: 1;-webkit-border-radius: 0.7vh;-moz-border-radius: 0.7vh;border-radius: 0.7vh;overflow: hidden;display: none;}#a67 .a111.active{display: block;}#a47{position: absolute;top: 0px;bottom: 0px;left: 0px;right: 0px;z-index: 9999;opacity: 0.7;background-color: #000000;z-index: 0;}#a67 .a70{padding: 2vh;font-size: 4vh;border-bottom: 1px solid #DDDDDD;text-align: center;}#a67 .a80{padding: 4vh 2vh;font-size: 3vh;color: #555555;text-align: center;}#a67 .a81{top: 0vh;bottom: 0vh;}#a67 .a54{border-top: 1px solid #DDDDDD;font-size: 3vh;cursor: pointer;}#a67 .a120,#a67 .a115{width: 50%;text-align: center;padding: 2vh 0;}#a67 .a120{float: left;}#a67 .a115{float: right;}#a84 .a70{color: #689F3A;letter-spacing: 1vh;}#a45{color: #689F3A;font-weight: bold;}#a97 .a108{position: absolute;left: 1vw;top: 6.1vh;background-color: #FFFFFF;-webkit-box-shadow: 0px 1px 3px 0px rgba(0,0,0,0.50);-moz-box-shadow: 0px 1px 3px 0px rgba(0,0,0,0.50);box-shadow: 0px 1px 3px 0px rgba(0,0,0,0.50);z-index: 99999;}#a97{z-index: 99999;}#a97 .a108 li {padding: 2vh;font-size: 3vh;cursor: pointer;white-space: nowrap;color: #555555;text-decoration: underline;}#a97 .a105{position: absolute;left: 0px;right: 0px;top: 0px;bottom: 0px;z-index: 9999;background-color: #000000;opacity: 0.3;}#a97 .a81{top: 0vh;bottom: 0vh;}.a94{background-color: #2770be !important;}#a93 .a99,#a76 .a99,#a75 .a99{#background-color: #1b4e86 !important;#background-color: #2770be !important;border-bottom: 1px solid #bfbfbf !important;}#a93{visibility: hidden;}#a116.show #a93{visibility: visible;}#a63 table{table-layout: fixed;width: 90%;margin: auto;margin-top: 32vh;border-spacing: 2vh;}#a63 table td{height: 15vh;border: 1px solid #AAAAAA;background-color: #FFFFFF;cursor: pointer;border-radius: 1vh;text-align: center;font-size: 3.5vh;color: #2770be !important;}#a14{word-wrap: break-word !important;}#a50 {max-height: 28vh;overflow-y: auto !important;}.input_select table{background-color: #FFFFFF !important;}#a61 p,#a57 p,#a50 p{text-align: left;margin-bottom: 1vh;}#a44{visibility: hidden;}#a44.show{visibility: visible;}#a44 p{text-align: left;margin-bottom: 1vh;}#a44 p span{font-weight: bold;}#a14{font-size: 3.5vh !important;}#a61,#a57{margin-top: 2vh !important;}#a61,#a57,#a51,#a50,#a44{width: 90%;margin: auto;text-align: center;margin-top: 2vh;overflow: hidden;}#a61 table,#a57 table,#a51 table,#a50 table{table-layout: fixed;width: 100%;border-collapse: collapse;border: 1px solid #AAAAAA;background-color: #FFFFFF;}#a50.result table{background-color: #eaf2fb !important;}#a61 table td,#a57 table td,#a51 table td,#a50 table td{padding: 2vh 0vh;}#a61 table .a128,#a57 table .a128,#a51 table .a128,#a50 table .a128{background-color: #1b4e86;background-color: #2770be;width: 9vh;text-align: center;color: #FFFFFF;font-size: 4vh;}#a61 table .a133,#a57 table .a133{color: #000000;}#a61 table .a133,#a57 table .a133,#a51 table .a133,#a50 table .a133{padding-left: 2vh;font-size: 4vh;text-align: left;color: #000000;}#a71,#a74{position: absolute;bottom: 1vh;left: 1%;width: 98%;height: 35vh;table-layout: fixed;#border: 1px solid #AAAAAA;#border-collapse: collapse;border-spacing: 1vh;}#a71 td,#a74 td{text-align: center;font-size: 3.5vh;cursor: pointer;background-color: #eaf2fb;background-color: #FFFFFF;color: #000000;border: 1px solid #CCCCCC;}#a42,#a37{background-size: auto 40% !important;}.a91{color: #FF8000 !important;}.a94{color: #FFFFFF !important;}#a42,#a37{visibility: hidden;}#a42.show,#a37.show{visibility: visible;}#a135,#a129.hide{display: none;}#a135.show,#a129{display: block;}#a103{visibility: hidden;}#a103.show{visibility: visible;}#a84 .a70{display: none;}#a84 .a80{border-top: 0 !important;border-bottom: 0 !important;padding-top: 7vh;color: #004d45;}#a84 .a54{border: 0 !important;text-align: center;}#a45{width: auto !important;float: none !important;background-color: #00b3a1;color: #FFFFFF;font-weight: bold;cursor: pointer;display: inline-block;margin: auto;margin-bottom: 2vh;border-radius: 1vh;padding: 2vh 3vh !important;font-size: 2.5vh;}#a29{display: none;}#a21{display: block;position: absolute;top: 1vh;right: 1vh;width: 4vh;height: 4vh;line-height: 4vh;border-radius: 100%;background-repeat: no-repeat;background-size: auto 40%;background-position: center center;cursor: pointer;}#a87 .a80{text-align: left;}#a87 input,#a87 textarea{width: 95%;border: 1px solid #AAAAAA;color: #000000;font-size: 3vh;}#a87 textarea{outline: none !important;box-shadow: none;resize: none;font-family: Arial, sans-serif;font-size: 2.5vh;}#a87 li{margin-bottom: 2vh;}#a87 li p{margin-bottom: 0.5vh;}#a39,#a22,#a23{padding: 2vw;}#a22,#a23{background-color: transparent;webkit-touch-callout: none;-webkit-user-select: none;-khtml-user-select: none;-moz-user-select: none;-ms-user-select: none;user-select: none;}#a87{top: 5% !important;}#a40{background-color: #2770be;color: #ffffff;}");

        // Icon classes built from inline SVG data URLs. '#' inside the SVG is written as %23,
        // since a raw '#' would end the URL at a fragment.
        pa.add(".simg1{background-image: url('data:image/svg+xml;utf8, <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <path style=\"color:%23000000;font-style:normal;font-variant:normal;font-weight:normal;font-stretch:normal;font-size:medium;line-height:normal;font-family:sans-serif;font-variant-ligatures:normal;font-variant-position:normal;font-variant-caps:normal;font-variant-numeric:normal;font-variant-alternates:normal;font-feature-settings:normal;text-indent:0;text-align:start;text-decoration:none;text-decoration-line:none;text-decoration-style:solid;text-decoration-color:%23000000;letter-spacing:normal;word-spacing:normal;text-transform:none;writing-mode:lr-tb;direction:ltr;text-orientation:mixed;dominant-baseline:auto;baseline-shift:baseline;text-anchor:start;white-space:normal;shape-padding:0;clip-rule:nonzero;display:inline;overflow:visible;visibility:visible;opacity:1;isolation:auto;mix-blend-mode:normal;color-interpolation:sRGB;color-interpolation-filters:linearRGB;solid-color:%23000000;solid-opacity:1;vector-effect:none;fill:%23808080;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:12.83115387;stroke-linecap:butt;stroke-linejoin:miter;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1;color-rendering:auto;image-rendering:auto;shape-rendering:auto;text-rendering:auto;enable-background:accumulate\" d=\"M 66.699707,14.294916 1.5874988,67.734977 66.699707,121.17175 74.840311,111.25358 29.632476,74.149034 H 133.87917 V 61.318175 H 29.629732 L 74.840311,24.213088 Z\" /> </svg> ')}");

        pa.add(".simg2{background-image: url('data:image/svg+xml;utf8, <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <path style=\"opacity:1;fill:%23808080;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:0.45496914;stroke-opacity:0;paint-order:markers fill stroke\" d=\"M 1.5875,17.60875 V 32.942604 H 133.87916 V 17.60875 Z m 0,42.80855 V 75.751154 H 133.87916 V 60.4173 Z m 0,42.10676 v 15.33386 h 132.29166 v -15.33386 z\" /> </svg> ')}");

        pa.add(".simg28{background-image: url('data:image/svg+xml;utf8, <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <g transform=\"translate(0,-161.53332)\"> <path style=\"opacity:1;fill:%23808080;fill-opacity:1;stroke:none;stroke-width:1.58324325;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1\" d=\"m 1.587521,181.54485 47.721818,47.72181 -47.721818,47.72182 18.424006,18.42401 47.721817,-47.72182 47.721816,47.72182 18.42398,-18.42401 -47.721786,-47.72182 47.721786,-47.72181 -18.42398,-18.42403 -47.721816,47.72181 -47.721817,-47.72181 z\" /> </g> </svg> ')}");

        pa.add(".simg65{background-image: url('data:image/svg+xml;utf8, <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <g transform=\"translate(0,-161.53332)\"> <path style=\"color:%23000000;font-style:normal;font-variant:normal;font-weight:normal;font-stretch:normal;font-size:medium;line-height:normal;font-family:sans-serif;font-variant-ligatures:normal;font-variant-position:normal;font-variant-caps:normal;font-variant-numeric:normal;font-variant-alternates:normal;font-feature-settings:normal;text-indent:0;text-align:start;text-decoration:none;text-decoration-line:none;text-decoration-style:solid;text-decoration-color:%23000000;letter-spacing:normal;word-spacing:normal;text-transform:none;writing-mode:lr-tb;direction:ltr;text-orientation:mixed;dominant-baseline:auto;baseline-shift:baseline;text-anchor:start;white-space:normal;shape-padding:0;clip-rule:nonzero;display:inline;overflow:visible;visibility:visible;opacity:1;isolation:auto;mix-blend-mode:normal;color-interpolation:sRGB;color-interpolation-filters:linearRGB;solid-color:%23000000;solid-opacity:1;vector-effect:none;fill:%23808080;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:11.74452782;stroke-linecap:butt;stroke-linejoin:miter;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1;color-rendering:auto;image-rendering:auto;shape-rendering:auto;text-rendering:auto;enable-background:accumulate\" d=\"m 39.597507,163.12082 v 5.87227 16.78699 H 17.105703 v 5.87169 103.76072 H 95.869732 V 272.75325 H 118.36096 V 163.12082 Z m 11.744527,11.74453 h 55.274406 v 86.14336 H 95.869732 V 185.78008 H 51.342034 Z m -22.491229,22.65811 h 55.27383 v 86.14393 h -55.27383 z\" /> </g> </svg> ')}");

        pa.add(".simg150{background-image: url('data:image/svg+xml;utf8,<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?> <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <path style=\"font-style:normal;font-weight:normal;font-size:medium;line-height:25px;font-family:sans-serif;text-align:center;letter-spacing:0px;word-spacing:0px;text-anchor:middle;fill:%23808080;fill-opacity:1;stroke:none;stroke-width:5.76597643\" d=\"M 256.00391 6 C 118.22311 6 6.0000378 118.22369 6 256.00391 C 6 393.78414 118.22311 506 256.00391 506 C 393.78463 506 506 393.78414 506 256.00391 C 506 118.22369 393.78463 6.0000401 256.00391 6 z M 256.00391 55.222656 C 367.18282 55.222656 456.77734 144.82547 456.77734 256.00391 C 456.77734 303.55 440.38217 347.14074 412.92969 381.47266 L 364.77344 333.31641 C 369.80604 331.45965 374.54685 329.1774 378.97656 326.44141 C 390.01301 319.60932 398.83457 309.99917 405.44141 297.61133 C 412.12336 285.22349 415.46484 271.40877 415.46484 256.16797 C 415.46484 239.87608 412.27421 225.7998 405.89258 213.9375 C 399.51095 202.07521 390.61496 192.57771 379.20312 185.44531 C 372.52121 181.31603 364.33738 178.08718 354.65234 175.75977 C 345.04238 173.35728 332.05446 172.15625 315.6875 172.15625 L 273.79297 172.15625 L 273.79297 242.33594 L 130.53125 99.074219 C 164.86509 71.620259 208.45781 55.222656 256.00391 55.222656 z M 99.074219 130.53125 L 153.07031 184.52734 L 96.535156 339.84375 L 119.16992 339.84375 L 135.61328 293.10742 L 208.13867 293.10742 L 224.58008 339.84375 L 248.3418 339.84375 L 213.97656 245.43359 L 273.79297 305.25 L 273.79297 339.84375 L 308.38672 339.84375 L 381.47266 412.92969 C 347.14077 440.38221 303.55022 456.77734 256.00391 456.77734 C 144.82502 456.77734 55.220703 367.18238 55.220703 256.00391 C 55.220703 208.45701 71.61888 164.86505 99.074219 130.53125 z M 296.0918 191.30078 L 317.03906 191.30078 C 327.39983 191.30078 336.29583 192.05313 343.72852 193.55469 C 351.16121 194.98116 358.18026 197.57033 364.78711 201.32422 C 373.87153 206.50459 380.70345 213.60004 385.2832 222.60938 C 389.86296 231.61871 392.1543 242.69341 392.1543 255.83203 C 392.1543 268.89557 390.052 279.7812 385.84766 288.49023 C 381.71837 297.19926 375.48599 304.2183 367.15234 309.54883 C 361.54879 313.13762 355.46413 315.76514 348.91016 317.45312 L 296.0918 264.63477 L 296.0918 191.30078 z M 168.78906 200.24609 L 178.36914 209.82617 L 201.26758 273.96289 L 142.36914 273.96289 L 168.78906 200.24609 z \" transform=\"scale(0.26458333)\" /> </svg> ')}");

        pa.add("</style>");

        pa.add("<script language=\"javascript\" type=\"text/javascript\">");
        // page shows the home screen 500 ms after being called, by adding show to #a116.
        pa.add("window.page = function(){" +
                "setTimeout(function(){" +
                "$('#a116').addClass('show');" +
                "},500);" +
                "};");

        // Opens the calculator page a76 after sending 'as'. a32 is passed as the after-open
        // callback.
        pa.add("function a31(){" +
                "a30();" +
                "a92('a89','a76',a32);" +
                "};");
        pa.add("function a36(){" +
                "a30();" +
                "a92('a89','a90',a55);" +
                "};");
        pa.add("function a32(){" +
                "};");
        // Leave hook for a76. It sends 'al'; the back arrow and js_back both run it when a76
        // closes.
        pa.add("function a20(){" +
                "a27();" +
                "};");
        // Page state. a60 is the number being typed, as a string, and a50 is the last divisor
        // list. a86, a41 and a15 are the keypad's digit, C and AC handlers, which forward to a77,
        // a33 and a9.
        pa.add("var a60 = '';" +
                "var a65 = '';" +
                "var a50 = '';" +
                "var a4 = true;" +
                "function a86(num){" +
                "a77(num);" +
                "};" +
                "function a41(){" +
                "a33();" +
                "};" +
                "function a15(){" +
                "a9();" +
                "};" +
                // Tapping the number (a19). Its one field, a61, is always the selected one.
                "function a73(p1){" +
                "};");

        // Appends one digit to a60 and keeps at most 7 characters. A lone "0" is replaced by a
        // positive digit: "0" then 5 gives "5". Leading double zeros are refused: "0" then 0 would
        // be "00", so it is dropped. "1234567" then 8 would be 8 characters, so it is ignored.
        // Only accepted edits call a46.
        pa.add("function a77(num){" +
                "if(a60 == \"0\" && num > 0){" +
                "a60 = \"\";" +
                "};" +
                "if(a60 == \"-0\" && num > 0){" +
                "a60 = \"-\";" +
                "};" +
                "var num2 = a60 + \"\" + num;" +
                "if(num2.length <= 7 && (num2 != \"00\" && num2 != \"-00\")){" +
                "a60 = num2;" +
                "a46();" +
                "};" +
                "};");
        // Backspace. If a60 is exactly "0" plus the separator, for example "0.", it is cleared
        // whole so that no lone "0" remains. Otherwise one character is removed, and an empty a60
        // is left unchanged.
        pa.add("function a33(){" +
                "if((a60+'') == \"0\"+a35){" +
                "a60 = '';" +
                "a46();" +
                "}else if(a60.length > 0){" +
                "a60 = a60.substring(0,a60.length-1);" +
                "a46();" +
                "};" +
                "};");
        // Clears the input completely and refreshes through a46.
        pa.add("function a9(){" +
                "a60 = '';" +
                "a46();" +
                "};");
        // Runs after every edit. It shows a60 in #a19 and reports it to the host as 'num1'. It
        // also clears the divisor cell, hides the copy button and the count/sum block, and drops
        // the result styling, so a stale result never stays next to a changed number.
        pa.add("function a46(){" +
                "a19.html(a60);" +
                "a112('num1',a60);" +
                "a14.html(\"\");" +
                "a42.removeClass('show');" +
                "a26.removeClass('result');" +
                "a24.removeClass('show');" +
                "};");
        // Adds the decimal separator at most once: empty input becomes "0" plus the separator, and
        // input that already contains a35 is left as is.
        pa.add("function a17(){" +
                "if((a60+\"\").length == 0){" +
                "a60 = \"0\" + a35;" +
                "a46();" +
                "}else if((a60+\"\").indexOf(a35)==-1){" +
                "a60 = a60 + a35; a46();" +
                "};" +
                "};");

        // Sends 'Divisors of N = list' to the host under 'cp', for example 'Divisors of 12 = 1, 2,
        // 3, 4, 6, 12'.
        pa.add("function a72(){" +
                "a112('cp','Divisors of ' + a60 + ' = ' + a50);" +
                "};");

        // Runs on '='. Blank input does nothing. Otherwise a60 is turned into a number with -0,
        // its divisors are listed by a100, and a3 fills the count and sum. An empty list hides the
        // output, and a non-empty one shows it together with the copy button a42 and the stats
        // block a24. Example: "12" gives count 6 and sum 28.
        pa.add("function a11(){" +
                "var num = a60.replace(\",\",\".\")-0;" +
                "if(a60.trim() == ''){" +
                "}else{" +
                "var num1 = a60-0;" +
                "var result = a100(num1);" +
                "a50 = result;" +
                "a3(result);" +
                "if(a50.length == 0){" +
                "a14.html('');" +
                "a42.removeClass('show');" +
                "a24.removeClass('show');" +
                "}else{" +
                "a14.html(a50);" +
                "a42.addClass('show');" +
                "a24.addClass('show');" +
                "};" +
                "};" +
                "};");

        // Formats a number for display by swapping its first '.' for the locale separator a35.
        pa.add("function a53(num){return (num+'').replace('.',a35);};");

        // Splits the divisor list on ',' and converts each piece with -0; the leading spaces from
        // ', ' do not affect the conversion. It writes the count to #a10 and the sum to #a12. For
        // "1, 2, 3, 4, 6, 12" that is 6 and 28.
        pa.add("function a3(str){" +
                "var ar = str.split(',');" +
                "a10.html(ar.length);" +
                "var sum = 0;" +
                "for(var i=0; i<ar.length; i++){" +
                "sum += (ar[i]-0);" +
                "};" +
                "a12.html(sum);" +
                "};");

        // Trial division by every i from 1 to num, so the work grows linearly. With the 7-digit
        // input limit, that is up to 9,999,999 iterations. The divisors are already found in
        // ascending order before the numeric sort, and they are joined with ', '. For 0 or a
        // negative number the loop never runs and the result is ''.
        pa.add("function a100(num){" +
                "var ar = [];" +
                "for (var i = 1; i <= num; i++) {" +
                "if(num % i == 0){" +
                "ar.push(i);" +
                "}" +
                "}" +
                "return ar.sort((a, b) => a - b).join(', ');" +
                "};");


        pa.add("function a5(){" +
                "$('#a39').val('');" +
                "$('#a22').val(a58);" +
                "$('#a23').val(a59);" +
                "};");
        // Save handler for dialog a87. A trimmed, non-empty title closes the dialog and is passed
        // on; an empty one leaves the dialog open and puts the focus back in #a39.
        pa.add("function a49(){" +
                "var title = $('#a39').get(0).value;" +
                "title = (title+'').trim();" +
                "if(title.length > 0){" +
                "a92('a68');" +
                "title = a79(title,true);" +
                "a2(title,a58,a59);" +
                "}else{" +
                "$('#a39').get(0).focus();" +
                "};" +
                "};");

        pa.add("function a34(){" +
                "a1();" +
                "};");

        // Confirm handler for dialog a66. It drops the show classes, empties a98, closes the
        // overlay, and then runs the two follow-up functions.
        pa.add("function a6(){" +
                "a125.removeClass('show');" +
                "a107.removeClass('show');" +
                "a98.val('');" +
                "a92('a68');" +
                "a96();" +
                "a94();" +
                "};");
        pa.add("</script>");

        // #a116 wraps every page; the show class on it is what makes the home page a93 visible.
        pa.add("</head><body><div id=\"a116\">");

        pa.add("<style id=\"a28\">.simgdel{background-image: url('data:image/svg+xml;utf8, <svg xmlns=\"http://www.w3.org/2000/svg\" width=\"512\" height=\"512\" viewBox=\"0 0 135.46666 135.46667\" version=\"1.1\" > <g transform=\"translate(0,-161.53332)\"> <path style=\"opacity:1;fill:%23FF4C4C;fill-opacity:1;stroke:none;stroke-width:1.58324325;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1\" d=\"m 1.587521,181.54485 47.721818,47.72181 -47.721818,47.72182 18.424006,18.42401 47.721817,-47.72182 47.721816,47.72182 18.42398,-18.42401 -47.721786,-47.72182 47.721786,-47.72181 -18.42398,-18.42403 -47.721816,47.72181 -47.721817,-47.72181 z\" ></path> </g> </svg> ')}</style>");

        // Home page. It has no animate_ class, so no display rule hides it; only the visibility
        // rule tied to #a116.show applies.
        pa.add("<div class=\"a124\" id=\"a93\" style=\"background-color: #edebe9;\">");

        pa.add("<div class=\"a99\">");

        // Menu button: opens the menu page a97 through a92. The inline style repeats the icon with
        // its own colour.
        pa.add("<table><tbody><tr><td class=\"simg2\" simg_color=\"4d4d4d\" onclick=\"a92('a89','a97');\" style=\"background-image: url('data:image/svg+xml;utf8, <svg xmlns=&quot;http://www.w3.org/2000/svg&quot; width=&quot;512&quot; height=&quot;512&quot; viewBox=&quot;0 0 135.46666 135.46667&quot; version=&quot;1.1&quot; > <path style=&quot;opacity:1;fill:%234d4d4d;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:0.45496914;stroke-opacity:0;paint-order:markers fill stroke&quot; d=&quot;M 1.5875,17.60875 V 32.942604 H 133.87916 V 17.60875 Z m 0,42.80855 V 75.751154 H 133.87916 V 60.4173 Z m 0,42.10676 v 15.33386 h 132.29166 v -15.33386 z&quot; ></path> </svg> ')\">&nbsp;</td>");
        pa.add("<td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td>");
        // Button a103 sends 'pro' through a92('a69'). It stays invisible until js_pro2 adds show.
        pa.add("<td class=\"simg150\" simg_color=\"4d4d4d\" onclick=\"a92('a69');\" id=\"a103\" style=\"background-image: url('data:image/svg+xml;utf8,<?xml version=&quot;1.0&quot; encoding=&quot;UTF-8&quot; standalone=&quot;no&quot;?> <svg xmlns=&quot;http://www.w3.org/2000/svg&quot; width=&quot;512&quot; height=&quot;512&quot; viewBox=&quot;0 0 135.46666 135.46667&quot; version=&quot;1.1&quot; > <path style=&quot;font-style:normal;font-weight:normal;font-size:medium;line-height:25px;font-family:sans-serif;text-align:center;letter-spacing:0px;word-spacing:0px;text-anchor:middle;fill:%234d4d4d;fill-opacity:1;stroke:none;stroke-width:5.76597643&quot; d=&quot;M 256.00391 6 C 118.22311 6 6.0000378 118.22369 6 256.00391 C 6 393.78414 118.22311 506 256.00391 506 C 393.78463 506 506 393.78414 506 256.00391 C 506 118.22369 393.78463 6.0000401 256.00391 6 z M 256.00391 55.222656 C 367.18282 55.222656 456.77734 144.82547 456.77734 256.00391 C 456.77734 303.55 440.38217 347.14074 412.92969 381.47266 L 364.77344 333.31641 C 369.80604 331.45965 374.54685 329.1774 378.97656 326.44141 C 390.01301 319.60932 398.83457 309.99917 405.44141 297.61133 C 412.12336 285.22349 415.46484 271.40877 415.46484 256.16797 C 415.46484 239.87608 412.27421 225.7998 405.89258 213.9375 C 399.51095 202.07521 390.61496 192.57771 379.20312 185.44531 C 372.52121 181.31603 364.33738 178.08718 354.65234 175.75977 C 345.04238 173.35728 332.05446 172.15625 315.6875 172.15625 L 273.79297 172.15625 L 273.79297 242.33594 L 130.53125 99.074219 C 164.86509 71.620259 208.45781 55.222656 256.00391 55.222656 z M 99.074219 130.53125 L 153.07031 184.52734 L 96.535156 339.84375 L 119.16992 339.84375 L 135.61328 293.10742 L 208.13867 293.10742 L 224.58008 339.84375 L 248.3418 339.84375 L 213.97656 245.43359 L 273.79297 305.25 L 273.79297 339.84375 L 308.38672 339.84375 L 381.47266 412.92969 C 347.14077 440.38221 303.55022 456.77734 256.00391 456.77734 C 144.82502 456.77734 55.220703 367.18238 55.220703 256.00391 C 55.220703 208.45701 71.61888 164.86505 99.074219 130.53125 z M 296.0918 191.30078 L 317.03906 191.30078 C 327.39983 191.30078 336.29583 192.05313 343.72852 193.55469 C 351.16121 194.98116 358.18026 197.57033 364.78711 201.32422 C 373.87153 206.50459 380.70345 213.60004 385.2832 222.60938 C 389.86296 231.61871 392.1543 242.69341 392.1543 255.83203 C 392.1543 268.89557 390.052 279.7812 385.84766 288.49023 C 381.71837 297.19926 375.48599 304.2183 367.15234 309.54883 C 361.54879 313.13762 355.46413 315.76514 348.91016 317.45312 L 296.0918 264.63477 L 296.0918 191.30078 z M 168.78906 200.24609 L 178.36914 209.82617 L 201.26758 273.96289 L 142.36914 273.96289 L 168.78906 200.24609 z &quot; transform=&quot;scale(0.26458333)&quot; ></path> </svg> ')\">&nbsp;</td>");
        pa.add("</tr></tbody></table>");

        pa.add("</div>");

        pa.add("<div class=\"a81\">");

        // The single home tile; a31 opens the calculator page.
        pa.add("<div id=\"a63\"><table><tbody><tr><td id=\"a31\" onclick=\"a31();\">Divisors of a Number</td></tr></tbody></table></div>");

        pa.add("</div>");

        pa.add("</div>");

        // Calculator page a76, which slides in from the left. Its back arrow closes a76 and then
        // runs a20, the same order js_back uses.
        pa.add("<div class=\"a124 animate_left\" id=\"a76\" style=\"background-color: #edebe9;\"><div class=\"a99\"><table><tbody><tr><td class=\"simg1\" simg_color=\"4d4d4d\" onclick=\"a92('a85','a76',a20);\" style=\"background-image: url('data:image/svg+xml;utf8, <svg xmlns=&quot;http://www.w3.org/2000/svg&quot; width=&quot;512&quot; height=&quot;512&quot; viewBox=&quot;0 0 135.46666 135.46667&quot; version=&quot;1.1&quot; > <path style=&quot;color:%23000000;font-style:normal;font-variant:normal;font-weight:normal;font-stretch:normal;font-size:medium;line-height:normal;font-family:sans-serif;font-variant-ligatures:normal;font-variant-position:normal;font-variant-caps:normal;font-variant-numeric:normal;font-variant-alternates:normal;font-feature-settings:normal;text-indent:0;text-align:start;text-decoration:none;text-decoration-line:none;text-decoration-style:solid;text-decoration-color:%23000000;letter-spacing:normal;word-spacing:normal;text-transform:none;writing-mode:lr-tb;direction:ltr;text-orientation:mixed;dominant-baseline:auto;baseline-shift:baseline;text-anchor:start;white-space:normal;shape-padding:0;clip-rule:nonzero;display:inline;overflow:visible;visibility:visible;opacity:1;isolation:auto;mix-blend-mode:normal;color-interpolation:sRGB;color-interpolation-filters:linearRGB;solid-color:%23000000;solid-opacity:1;vector-effect:none;fill:%234d4d4d;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:12.83115387;stroke-linecap:butt;stroke-linejoin:miter;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1;color-rendering:auto;image-rendering:auto;shape-rendering:auto;text-rendering:auto;enable-background:accumulate&quot; d=&quot;M 66.699707,14.294916 1.5874988,67.734977 66.699707,121.17175 74.840311,111.25358 29.632476,74.149034 H 133.87917 V 61.318175 H 29.629732 L 74.840311,24.213088 Z&quot; ></path> </svg> ')\">&nbsp;</td>");
        pa.add("<td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td>");
        // Copy button a42: sends the current result through a72. It is shown only after a
        // non-empty result.
        pa.add("<td class=\"simg65\" simg_color=\"4d4d4d\" onclick=\"a72();\" id=\"a42\" style=\"background-image: url('data:image/svg+xml;utf8, <svg xmlns=&quot;http://www.w3.org/2000/svg&quot; width=&quot;512&quot; height=&quot;512&quot; viewBox=&quot;0 0 135.46666 135.46667&quot; version=&quot;1.1&quot; > <g transform=&quot;translate(0,-161.53332)&quot;> <path style=&quot;color:%23000000;font-style:normal;font-variant:normal;font-weight:normal;font-stretch:normal;font-size:medium;line-height:normal;font-family:sans-serif;font-variant-ligatures:normal;font-variant-position:normal;font-variant-caps:normal;font-variant-numeric:normal;font-variant-alternates:normal;font-feature-settings:normal;text-indent:0;text-align:start;text-decoration:none;text-decoration-line:none;text-decoration-style:solid;text-decoration-color:%23000000;letter-spacing:normal;word-spacing:normal;text-transform:none;writing-mode:lr-tb;direction:ltr;text-orientation:mixed;dominant-baseline:auto;baseline-shift:baseline;text-anchor:start;white-space:normal;shape-padding:0;clip-rule:nonzero;display:inline;overflow:visible;visibility:visible;opacity:1;isolation:auto;mix-blend-mode:normal;color-interpolation:sRGB;color-interpolation-filters:linearRGB;solid-color:%23000000;solid-opacity:1;vector-effect:none;fill:%234d4d4d;fill-opacity:1;fill-rule:nonzero;stroke:none;stroke-width:11.74452782;stroke-linecap:butt;stroke-linejoin:miter;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1;color-rendering:auto;image-rendering:auto;shape-rendering:auto;text-rendering:auto;enable-background:accumulate&quot; d=&quot;m 39.597507,163.12082 v 5.87227 16.78699 H 17.105703 v 5.87169 103.76072 H 95.869732 V 272.75325 H 118.36096 V 163.12082 Z m 11.744527,11.74453 h 55.274406 v 86.14336 H 95.869732 V 185.78008 H 51.342034 Z m -22.491229,22.65811 h 55.27383 v 86.14393 h -55.27383 z&quot; ></path> </g> </svg> ')\">&nbsp;</td>");
        pa.add("</tr></tbody></table></div>");
        pa.add("<div class=\"a81\">");

        // Calculator body. #a19 shows the input, #a14 the divisors, and #a44 the count and sum.
        // The 12 and 234 are placeholders that a3 overwrites, and they stay hidden until a44 gets
        // show. The keypad table offers digits, AC, C and '=', with no separator key.
        pa.add("<!-- HTML -->" +
                "<div id=\"a61\" class=\"a118 input_select\"><p>Number</p><table><tbody><tr><td class=\"a128\">N</td><td id=\"a19\" class=\"a133\" onclick=\"a73(true);\"></td></tr></tbody></table>" +
                "</div>" +
                "<div id=\"a50\" class=\"a119\">" +
                "<p>Divisors</p><table><tbody><tr><td class=\"a128\">D</td><td id=\"a14\" class=\"a133\"></td></tr></tbody></table>" +
                "</div>" +
                "<div id=\"a44\" class=\"a119\">" +
                "<p>Number of divisors: <span id=\"a10\">12</span></p>" +
                "<p>Sum of divisors: <span id=\"a12\">234</span></p>" +
                "</div>" +
                "<table id=\"a71\" class=\"a125\">" +
                "<tbody>" +
                "<tr>" +
                "<td onclick=\"a86(1);\">1</td><td onclick=\"a86(2);\">2</td><td onclick=\"a86(3);\">3</td><td class=\"a91\" onclick=\"a15();\">AC</td>" +
                "</tr>" +
                "<tr>" +
                "<td onclick=\"a86(4);\">4</td><td onclick=\"a86(5);\">5</td><td onclick=\"a86(6);\">6</td><td class=\"a91\" onclick=\"a41();\">C</td>" +
                "</tr>" +
                "<tr>" +
                "<td onclick=\"a86(7);\">7</td><td onclick=\"a86(8);\">8</td><td onclick=\"a86(9);\">9</td><td class=\"a94\" onclick=\"a11();\" rowspan=\"2\">=</td>" +
                "</tr>" +
                "<tr>" +
                "<td onclick=\"a86(0);\" colspan=\"3\">0</td>" +
                "</tr>" +
                "</tbody>" +
                "</table>");

        pa.add("<!-- CSS -->");

        pa.add("</div>");
        pa.add("</div>");

        // Overlay a67 with its dialogs. Only the dialog marked active is displayed, and a47 is the
        // dimmed backdrop behind them. The rating dialog a84 offers Later and the corner close,
        // both sending 'rla', and Rate, which sends 'ra'.
        pa.add("<div class=\"a124 animate_no\" id=\"a67\">" +
                "<div class=\"a81\">" +
                "<!-- HTML -->" +
                "<div id=\"a84\" class=\"a111\">" +
                "<div class=\"a70\">\u2729\u2729\u2729\u2729\u2729</div>" +
                "<div class=\"a80 a95\" lng=\"rate_text\">Please rate our app. Thank you</div>" +
                "<div class=\"a54\"><div id=\"a29\" class=\"a120 a95\" lng=\"later\" onclick=\"a92('a29')\">Later" +
                "</div>" +
                "<div id=\"a45\" class=\"a115 a95\" lng=\"rate\" onclick=\"a92('a45')\">Rate</div><div class=\"a102\"></div>" +
                "</div>" +
                "<div id=\"a21\" onclick=\"a92('a29')\" simg_color=\"808080\" class=\"simg28\" style=\"background-image: url('data:image/svg+xml;utf8, <svg xmlns=&quot;http://www.w3.org/2000/svg&quot; width=&quot;512&quot; height=&quot;512&quot; viewBox=&quot;0 0 135.46666 135.46667&quot; version=&quot;1.1&quot; > <g transform=&quot;translate(0,-161.53332)&quot;> <path style=&quot;opacity:1;fill:%23808080;fill-opacity:1;stroke:none;stroke-width:1.58324325;stroke-miterlimit:4;stroke-dasharray:none;stroke-dashoffset:0;stroke-opacity:1&quot; d=&quot;m 1.587521,181.54485 47.721818,47.72181 -47.721818,47.72182 18.424006,18.42401 47.721817,-47.72182 47.721816,47.72182 18.42398,-18.42401 -47.721786,-47.72182 47.721786,-47.72181 -18.42398,-18.42403 -47.721816,47.72181 -47.721817,-47.72181 z&quot; ></path> </g> </svg> ')\">" +
                "</div>" +
                "</div>" +
                "<div id=\"a87\" class=\"a111\">" +
                "<div class=\"a80\">" +
                "<ul>" +
                "<li>" +
                "<p class=\"a95\" lng=\"title\">Title</p>" +
                "<input type=\"text\" id=\"a39\">" +
                "</li>" +
                "<li>" +
                "<p class=\"a95\" lng=\"value\">Average</p>" +
                "<input type=\"text\" id=\"a22\" value=\"\" disabled=\"disabled\" readonly=\"readonly\">" +
                "</li>" +
                "<li>" +
                "<p class=\"a95\" lng=\"value\">Numbers</p>" +
                "<textarea type=\"text\" id=\"a23\" disabled=\"disabled\" readonly=\"readonly\"></textarea>" +
                "</li>" +
                "</ul>" +
                "</div>" +
                "<div class=\"a54\">" +
                "<div id=\"a64\" class=\"a120 a95\" lng=\"cancel\" onclick=\"a92('a68')\">Cancel" +
                "</div>" +
                "<div id=\"a49\" class=\"a115 a95\" lng=\"save\" onclick=\"a49();\">Save</div><div class=\"a102\"></div>" +
                "</div>" +
                "</div>" +
                "<div id=\"a62\" class=\"a111\">" +
                "<div class=\"a70 a95\" lng=\"delete\">Delete</div>" +
                "<div class=\"a80\" id=\"a25\"></div>" +
                "<div class=\"a54\"><div id=\"a38\" class=\"a120 a95\" lng=\"no\" onclick=\"a92('a68')\">No" +
                "</div>" +
                "<div id=\"a34\" class=\"a115 a95\" lng=\"yes\" onclick=\"a92('a68','delete_yes',a34)\">Yes</div>" +
                "<div class=\"a102\"></div>" +
                "</div>" +
                "</div>" +
                "<div id=\"a66\" class=\"a111\">" +
                "<div class=\"a80 a95\" lng=\"clear\">Clear</div><div class=\"a54\"><div id=\"a43\" class=\"a120 a95\" lng=\"no\" onclick=\"a92('a68');\">No" +
                "</div>" +
                "<div id=\"a40\" class=\"a115 a95\" lng=\"yes\" onclick=\"a6();\">Yes</div>" +
                "<div class=\"a102\"></div>" +
                "</div>" +
                "</div>" +
                "<!-- CSS -->" +
                "</div>" +
                "<div id=\"a47\"></div>" +
                "</div>");




        // Menu page a97. Tapping the backdrop a105 closes it. Each item runs a92, which closes the
        // menu before messaging the host. Items a129 and a135 are toggled by js_pro and js_cs.
        pa.add("<div class=\"a124 animate_no\" id=\"a97\"><div class=\"a81\"><div class=\"a105\" onclick=\"a92('a85','a97')\"></div><ul class=\"a108\"><li id=\"a129\" class=\"a95\" lng=\"pro\" onclick=\"a92('a69')\">Ad-free version" +
                "</li><li class=\"a95\" lng=\"ma\" onclick=\"a92('a52')\">More Apps" +
                "</li><li class=\"a95\" lng=\"sa\" onclick=\"a92('a56')\">Share App" +
                "</li><li class=\"a95\" lng=\"pp\" onclick=\"a92('a106')\">Privacy Policy" +
                "</li><li id=\"a135\" class=\"a95\" lng=\"cs\" onclick=\"a92('a104')\">Consent</li></ul></div></div></div>");



        pa.add("<script language=\"javascript\" type=\"text/javascript\">");
        // Runs once the markup exists, so every lookup here finds its element if the id is
        // present. It caches wrappers, hides #a116 until js_init, page or sc shows it, writes a35
        // into the a8 and a7 wrappers, translates, and runs the a110 layout hook.
        pa.add("" +
                "var a93 = $('#a93');" +

                "var a98 = $('#a98');" +
                "var a125 = $('#a125');" +

                "var a19 = $('#a19');" +
                "var a14 = $('#a14');" +
                "var a18 = $('#a18');" +
                "var a13 = $('#a13');" +

                "var a8 = $('#a17');" +
                "var a7 = $('#a16');" +

                "var a42 = $('#a42');" +
                "var a37 = $('#a37');" +
                "var a61 = $('#a61');" +
                "var a57 = $('#a57');" +
                "var a26 = $('#a50');" +
                "var a24 = $('#a44');" +
                "var a10 = $('#a10');" +
                "var a12 = $('#a12');" +

                "$('#a116').removeClass('show');" +

                "a8.html(a35);" +
                "a7.html(a35);" +

                "a88();" +
                "a110();");
        // Called first by refreshPage; it shows the home screen at once.
        pa.add("window.js_init = function(){" +
                "$('#a116').addClass('show');" +
                "};");
        // Adds hide to #a129, which the CSS turns into display:none for the menu item. refreshPage
        // calls this on each run.
        pa.add("window.js_pro = function(){" +
                "$('#a129').addClass('hide');" +
                "};");
        // Makes button a103 visible.
        pa.add("window.js_pro2 = function(){" +
                "$('#a103').addClass('show');" +
                "};");
        // Makes the Consent menu item a135 visible.
        pa.add("window.js_cs = function(){" +
                "$('#a135').addClass('show');" +
                "};");
        // Layout hook run on each resize, with the same function called at startup.
        pa.add("window.onresize = function(){" +
                "a110();" +
                "};");
        pa.add("function a110(){" +
        "" +
                "};");

        // Prepares preset states 200 ms after the call. p1 values 1, 5 and 9 type 550 and open the
        // calculator; 2, 6 and 10 do the same and also compute; 4, 8 and 12 use 4870 and compute.
        // In every case the home screen is shown at once, before the delayed step.
        pa.add("window.sc = function(p1,p2){" +
                "if(p1 == 1 || p1 == 5 || p1 == 9){" +
                "setTimeout(function(){" +
                "a60 = \"550\";" +
                "a46();" +
                "a92('a89','a76',a32);" +
                "},200);" +
                "}else if(p1 == 2 || p1 == 6 || p1 == 10){" +
                "setTimeout(function(){" +
                "a60 = \"550\";" +
                "a46();" +
                "a11();" +
                "a92('a89','a76',a32);" +
                "},200);" +
                "}else if(p1 == 3 || p1 == 7 || p1 == 11){" +
                "}else if(p1 == 4 || p1 == 8 || p1 == 12){" +
                "setTimeout(function(){" +
                "a60 = \"4870\";" +
                "a46();" +
                "a11();" +
                "a92('a89','a76',a32);" +
                "},200);" +
                "};" +

                "$('#a116').addClass('show');" +
                "};");

        // Receives the title string from refreshPage; p1 is trimmed, so it must be a string.
        pa.add("window.js_hs = function(p1){" +
                "if(p1.trim() != ''){" +
                "};" +
                "};");

        // Restores a saved number into a60 and refreshes the display without computing. Only p1 is
        // used.
        pa.add("window.js_n1n2 = function(p1,p2){" +
                "a60 = p1;" +
                "a46();" +
                "};");

        // Back handling from the host. An open dialog is closed first. Otherwise the open page's
        // leave hook runs and that page is closed. With nothing open it does nothing.
        pa.add("window.js_back = function(){" +
                "if(a83 != -1){" +
                "a92('a68');" +
                "}else if(a89 != -1){" +
                "if(a89 == 'a76'){" +
                "a20();" +
                "}else if(a89 == 'a90'){" +
                "a48();" +
                "};" +

                "a92('a85',a89);" +

                "};" +
                "};");

        // Last step of the page scripts: tells the host through channel 1 that the page has
        // initialised.
        pa.add("a121('i');");
        pa.add("</script>");
        pa.add("</body></html>");

        // Joins the fragments without separators, so each fragment must end exactly where the next
        // begins.
        String html = TextUtils.join("", pa);

        // The base URL exists only to carry ?lng=...&s=... for getQuery to read from location. The
        // page's JavaScript cannot start until this document is loaded.
        activity.webView.loadDataWithBaseURL("file:///android_asset/?lng=" + lng + "&s=" + sep, html, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Puts str on the system clipboard as plain text and shows the 'copied' toast.
     */
    public void copyToClipboard(String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", str);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            // Any failure, including a null clipboard service, is printed and the toast is
            // skipped.
            ex.printStackTrace();
        }
    }

    /**
     * Pushes saved state into the loaded page. Each loadUrl("javascript:...") runs one call in the
     * current document, so the page must already be loaded or the functions are not yet defined.
     */
    public void refreshPage(){
        // Shows the home screen first, so the view is visible before the other updates.
        activity.webView.loadUrl("javascript:js_init('')");
        // Counts this refresh as a launch; the rating check below uses the new value, for example
        // 4 becoming 5.
        activity.appData.launchCount++;
        activity.reloadAds();

        // Values are placed inside single quotes in the script text; js_n1n2 uses only the first.
        activity.webView.loadUrl("javascript:js_n1n2('"+ activity.appData.firstNumber +"','"+ activity.appData.secondNumber +"')");
        activity.webView.loadUrl("javascript:js_hs('"+ activity.appData.title +"')");
        // Runs on each refresh and hides the ad-free menu item.
        activity.webView.loadUrl("javascript:js_pro()");

        AppData appData = activity.appData;
        if(appData != null){
            // Every 5th launch asks for a rating until the user has rated.
            if(!appData.rated && appData.launchCount % 5 == 0){
                // With launchCount 5, 10, 15 and so on and rated false, this opens the rating
                // dialog through a92('a83','a84').
                activity.webView.loadUrl("javascript:js_rate()");
            }
        }
    }

}
