package com.pelrivo.humansdk;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * The loaded module's scene in HKHuman's WebView. The disable* flags are read by HKHuman once the
 * module (or its info) has loaded, and then applied with the matching method. The methods call
 * the engine page's Human.scene in the WebView; a page without it ignores them.
 */
public class HKScene {
    public WebView mWebView;
    public String title;
    public String text;
    public boolean disableLabels;
    public boolean disableAnnotations;
    public boolean disableHiLite;
    /** Last results of getAnnotations / getObjects, as JSON text from the page. */
    public String annotations;
    public String objects;

    public void hideLabels() {
        call("hideLabels", null);
    }

    public void hideAnnotations() {
        call("hideAnnotations", null);
    }

    public void disableHighlight() {
        call("disableHighlight", null);
    }

    public void getAnnotations() {
        call("getAnnotations", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                annotations = value;
            }
        });
    }

    public void getObjects() {
        call("getObjects", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                objects = value;
            }
        });
    }

    // evaluateJavascript must run on the WebView's thread; callers are often on worker threads.
    private void call(String name, final ValueCallback<String> callback) {
        if (mWebView == null) {
            return;
        }
        final String script = "(function(){var s=window.Human&&Human.scene;"
                + "return s&&s." + name + "?JSON.stringify(s." + name + "()):null;})()";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(script, callback);
            }
        });
    }
}
