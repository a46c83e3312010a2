package com.pelrivo.humansdk;

import android.webkit.WebView;

/**
 * Holds the WebView that the SDK's scripts run in (HKHuman hands over its own on init).
 */
public class ScriptRunner {

    static WebView webView;

    public static void setWebView(WebView view) {
        webView = view;
    }
}
