package com.pelrivo.humansdk;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loaded module's chapters and play position, kept up to date by HKHuman from the page's
 * callbacks. chapterList keeps the page's order; chapters maps each id to its chapter.
 */
public class HKTimeline {
    public WebView mWebView;
    public Map<String, HKChapter> chapters = new HashMap<>();
    public List<String> chapterList = new ArrayList<>();
    public HKChapter currentChapter;
    /** Seconds into the current animation. */
    public float currentTime;
}
