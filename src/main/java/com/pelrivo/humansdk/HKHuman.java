/*
 * Embeds a WebView that shows a page served from localhost on HKServices.port and builds that
 * page's query string from the UI options map. The page talks back through a JavaScript bridge
 * registered as "HumanKitAndroid", whose callbacks update the shared scene, timeline and
 * HKServices state and forward events to the listener given to setInterface. The constructors
 * create scene, timeline and camera, and init then hands the same WebView to ScriptRunner, scene
 * and timeline, so all of them drive one page. findModule runs a blocking HTTPS search and returns
 * results sorted by the first number in each title. deleteLocalContent removes cached folders and
 * empties the saved "content" set.
 */
package com.pelrivo.humansdk;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.io.FilesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class HKHuman extends RelativeLayout {
    /**
     * The single WebView inflated from human_layout; init also gives this instance to
     * ScriptRunner, scene and timeline.
     */
    private WebView mWebView;
    /**
     * Receives page events; the bridge callbacks call it without a null check, so it needs to be
     * set before a module loads.
     */
    private HKHumanInterface HKHumanInterface;
    /**
     * Empty by default, in which case load uses its built-in defaults for every option.
     */
    private HashMap<HumanUIOptions,Boolean> uiOptions = new HashMap<>();
    public HKScene scene;
    public HKTimeline timeline;
    public HKCamera camera;
    /**
     * Filled from the page's module info in moduleInfo; stays false until a module reports it.
     */
    public Boolean hasScrubber = false;
    public Boolean hasPlayPause = false;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, unlike the
     * executor-scheduled callbacks below.
     */
    private Handler runHandler = new Handler(Looper.getMainLooper());

    public HKHuman(Context context) {
        super(context);
        // scene and timeline are created before init because init writes the WebView into their
        // mWebView fields.
        scene = new HKScene();
        timeline = new HKTimeline();
        camera = new HKCamera();
        init(context);
    }

    public HKHuman(Context context, AttributeSet attrs) {
        super(context, attrs);
        scene = new HKScene();
        timeline = new HKTimeline();
        camera = new HKCamera();
        init(context);
    }

    public HKHuman(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scene = new HKScene();
        timeline = new HKTimeline();
        camera = new HKCamera();
        init(context);
    }

    /**
     * Inflates the layout, configures the WebView and its clients, and registers the bridge; it
     * runs once per constructor.
     */
    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.human_layout, this, true);
        mWebView = this.findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required both for the page itself and for the HumanKitAndroid bridge to be
        // callable.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // App cache is off, no-cache mode is set and the cache is cleared, so each load fetches
        // fresh files from the local server.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new JSInterface(context, mWebView), "HumanKitAndroid");
        mWebView.clearCache(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // URLs on the local server keep loading in this WebView; any other URL goes to the
            // system as ACTION_VIEW. Both paths return true, so the WebView itself never navigates
            // to an outside URL.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isLocalContent(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK is added because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("BDH", "No application to open url: " + e.getMessage());
                }
                return true;
            }
        });
        // setWebContentsDebuggingEnabled exists from API 19, and it is turned on only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= 19) {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, final String message, final JsResult result) {
                // Page alerts show as a native dialog. Returning true tells the WebView the app
                // handles the alert, and result.confirm on OK releases the page, which stays
                // blocked until then; the dialog is not cancelable, so only OK can close it.
                new AlertDialog.Builder(context)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            };
        });
        ScriptRunner.setWebView(mWebView);
        timeline.mWebView = mWebView;
        scene.mWebView = mWebView;
    }

    private boolean isLocalContent(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "http".equalsIgnoreCase(uri.getScheme())
                && "localhost".equalsIgnoreCase(uri.getHost())
                && String.valueOf(uri.getPort()).equals(String.valueOf(HKServices.port));
    }

    /**
     * Stores the map reference as given; the options take effect on the next load call.
     */
    public void setUIoptions(HashMap<HumanUIOptions,Boolean> uiOpt){
        uiOptions = uiOpt;
    }

    public void setInterface(HKHumanInterface humanInterface) {
        HKHumanInterface = humanInterface;
    }

    /**
     * Does nothing when HKServices.authenticated is 0. Otherwise it builds the viewer URL, saves
     * it in HKServices.moduleURL and loads it.
     */
    public void load(final String moduleId) {
        if(HKServices.authenticated == 0) {
            return;
        }
        Boolean showSlider = false, showInfo = true, showAnimation = true,
                showTools = true, showReset = true, showObjectTree = false;
        if(uiOptions.containsKey(HumanUIOptions.slider)){
            showSlider = uiOptions.get(HumanUIOptions.slider);
        }
        if(uiOptions.containsKey(HumanUIOptions.tools)){
            showTools = uiOptions.get(HumanUIOptions.tools);
        }
        if(uiOptions.containsKey(HumanUIOptions.info)){
            showInfo = uiOptions.get(HumanUIOptions.info);
        }
        if(uiOptions.containsKey(HumanUIOptions.reset)){
            showReset = uiOptions.get(HumanUIOptions.reset);
        }
        if(uiOptions.containsKey(HumanUIOptions.animation)) {
            showAnimation = uiOptions.get(HumanUIOptions.animation);
        }
        if(uiOptions.containsKey(HumanUIOptions.objects)) {
            showObjectTree = uiOptions.get(HumanUIOptions.objects);
        }
        // The "all" key is checked last, so it overrides every individual option. For example,
        // {tools:true, all:false} hides everything.
        if(uiOptions.containsKey(HumanUIOptions.all)){
            showObjectTree = showSlider = showAnimation = showInfo = showTools = showReset = uiOptions.get(HumanUIOptions.all);
        }

        String baseURL = "http://localhost:" + HKServices.port + "/?image-display=fallback&ui-nav=false&ui-load-progress=false&";
        String str;
        // When every option is false, the single ui-all=false flag replaces the per-option flags.
        if(!(showSlider || showTools || showInfo || showReset || showAnimation || showObjectTree)) {
            str = baseURL + "ui-all=false";
        } else {
            str = baseURL + "&ui-slider=" + showSlider;
            str += "&ui-center=" + showReset;
            str += "&ui-object-tree=" + showObjectTree;
            // Play-pause and scrubber flags are added only to hide them; when animation is shown,
            // the page decides.
            if(!showAnimation) {
                str += "&ui-play-pause=false&ui-scrubber=false";
            }
            if(showTools) {
                str += "&ui-tools=true&ui-cross-section=true";
            } else {
                str += "&ui-tools=false&ui-cross-section=false";
            }
            if(showInfo) {
                str += "&ui-info=true";
            } else {
                // Turning info off also turns the tour off.
                str += "&ui-info=false&ui-tour=false";
            }
        }

        // JSON module files are passed as "m", everything else as a body element id
        if(moduleId.endsWith(".json")) {
            str += "&m=" + moduleId;
        } else {
            str += "&be=" + moduleId;
        }
        // The language code is appended last, after the module or body element parameter.
        str += "&lang=" + HKServices.currentLanguage.code();

        HKServices.moduleURL = str;
        mWebView.loadUrl(str);
    }

    /**
     * Loads the server root with no query options and records it as the current module URL.
     */
    public void loadIndex() {
        String baseURL = "http://localhost:" + HKServices.port + "/";
            HKServices.moduleURL = baseURL;
            mWebView.loadUrl(baseURL);
    }

    /**
     * Blocks on network I/O, so it belongs off the main thread. Any failure, such as I/O, an HTTP
     * error status raising from getInputStream, or a missing JSON field, is logged and returns an
     * empty array.
     */
    public HKModule[] findModule(final String conditionCode) {
        HKModule[] modules = new HKModule[0];
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("https://human.pelrivo.com/search?t=ICD:" + conditionCode + "&ol=" + HKServices.currentLanguage.code());
            urlConnection = HttpUtil.Manager.getSecureConnection(url);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            urlConnection.getResponseCode();
            InputStream is;
            is = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while (null != (line = reader.readLine())) {
                sb.append(line);
            }
            reader.close();
            String jsonString = sb.toString();
            JSONObject json = new JSONObject(jsonString);
            // Expects a top-level "results" array whose entries each hold title, module_name,
            // description and thumbnail_url strings.
            JSONArray results = json.getJSONArray("results");
            int length = results.length();
            HKModule[] parsed = new HKModule[length];
            for (int i = 0; i < length; i++) {
                JSONObject module = results.getJSONObject(i);
                String title = module.getString("title");
                String moduleName = module.getString("module_name");
                String description = module.getString("description");
                String thumbnail = module.getString("thumbnail_url");
                parsed[i] = new HKModule(title, moduleName, description, thumbnail);
            }
            // modules is replaced only after every entry parsed, so a failure partway never
            // returns a partial list.
            modules = parsed;
        } catch(Exception e) {
            Log.d("BDH", "Search content error: " + e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Sort by the first number in each title; titles without one come first
        final Pattern pattern = Pattern.compile("-?\\d+");
        Arrays.sort(modules, new Comparator<HKModule>() {
            @Override
            public int compare(HKModule o1, HKModule o2) {
                Matcher matcher = pattern.matcher(o1.title);
                // -1 marks a title with no number. For example, "Overview" (-1), "Stage 10" (10)
                // and "Stage 2" (2) sort as Overview, Stage 2, Stage 10. A negative number such as
                // "-5" sorts ahead of titles with none.
                int sum1 = -1;
                if (matcher.find()) {
                    sum1 = Integer.parseInt(matcher.group());
                }
                Matcher matcher2 = pattern.matcher(o2.title);
                int sum2 = -1;
                if (matcher2.find()) {
                    sum2 = Integer.parseInt(matcher2.group());
                }
                return Integer.compare(sum1, sum2);
            }
        });
        return modules;
    }

    private void getEngineVersion() {
        System.out.println("getting engine version");
        // evaluateJavascript has to run on the WebView's thread, hence the post. The callback
        // receives the JavaScript value as a JSON-encoded string.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript("Human.VERSION;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if(s != null) {
                            System.out.println("ENGINE VERSION " + s);
                        } else {
                            System.out.println("NO ENGINE VERSION");
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes the content, assets and Thumbnails folders under the app files directory when they
     * exist. It then writes an empty "content" set to the "BDH" preferences, and commit applies it
     * synchronously.
     */
    public void deleteLocalContent() {
        File contentFolder = new File(getContext().getFilesDir(), "content");
        if (contentFolder.isDirectory()) {
            if (FilesKt.deleteRecursively(contentFolder)) {
                System.out.print("DELETED CONTENT");
            }
        }
        File assetsFolder = new File(getContext().getFilesDir(), "assets");
        if (assetsFolder.isDirectory()) {
            if (FilesKt.deleteRecursively(assetsFolder)) {
                System.out.println("DELETED ASSETS");
            }
        }
        File thumbnailsFolder = new File(getContext().getFilesDir(), "Thumbnails");
        if (thumbnailsFolder.isDirectory()) {
            if (FilesKt.deleteRecursively(thumbnailsFolder)) {
                System.out.println("DELETED THUMBNAILS");
            }
        }
        SharedPreferences sharedPrefs = getContext().getSharedPreferences("BDH", 0);
        HashSet<String> contentList = new HashSet<>();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putStringSet("content", contentList);
        editor.commit();
    }

    class JSInterface {
        Context mContext;
        WebView mWebView;

        JSInterface(Context c, WebView webView) {
            mContext = c;
            mWebView = webView;
        }

        @JavascriptInterface
        public void debugMessage(String msg)
        {
        }

        @JavascriptInterface
        public String getBundleID() {
            // The package name comes back wrapped in single quotes, e.g. 'com.example.app'.
            return "'" + mContext.getPackageName() + "'";
        }

        @JavascriptInterface
        public void moduleLoaded() {
            // Labels are hidden before the listener is told, so a pending scene.disableLabels
            // applies as soon as the module loads.
            if(scene.disableLabels) {
                scene.hideLabels();
            }
            Runnable r = new Runnable() {
                public void run() {
                    HKHumanInterface.onModuleLoaded();
                }
            };
            // Each event gets a fresh single-thread executor. shutdown still lets the delayed task
            // run, so the listener is called about 1 ms later on that worker thread, not the UI
            // thread.
            ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
            worker.schedule(r, 1, TimeUnit.MILLISECONDS);
            worker.shutdown();
        }

        @JavascriptInterface
        public void onObjectSelected(final String oid) {
            Runnable r = new Runnable() {
                public void run() {
                    HKHumanInterface.onObjectSelected(oid);
                }
            };
            ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
            worker.schedule(r, 1, TimeUnit.MILLISECONDS);
            worker.shutdown();
        }

        @JavascriptInterface
        public void onObjectDeselected(final String oid) {
            Runnable r = new Runnable() {
                public void run() {
                    HKHumanInterface.onObjectDeselected(oid);
                }
            };
            ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
            worker.schedule(r, 1, TimeUnit.MILLISECONDS);
            worker.shutdown();
        }

        /**
         * Refreshes annotations and objects, then sets the current chapter before notifying the
         * listener. A cid not registered by chaptersInfo leaves currentChapter null.
         */
        @JavascriptInterface
        public void chapterTransition(final String cid) {
            Runnable r = new Runnable() {
                public void run() {
                    scene.getAnnotations();
                    scene.getObjects();
                    HKChapter tmpChapter = timeline.chapters.get(cid);
                    timeline.currentChapter = tmpChapter;
                    HKHumanInterface.onChapterTransition(cid);
                }
            };
            ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
            worker.schedule(r, 1, TimeUnit.MILLISECONDS);
            worker.shutdown();
        }

        /**
         * Rebuilds the chapter map and ordered id list from a JSON array of strings. Both
         * collections are cleared first, so a second call replaces the chapters rather than
         * appending.
         */
        @JavascriptInterface
        public void chaptersInfo(String data) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>(){}.getType();
            ArrayList<String> statusNames = gson.fromJson(data, listType);
            Integer count = 0;
            timeline.chapters.clear();
            timeline.chapterList.clear();
            // Each entry is "id:::::name:::::text"
            for(String status : statusNames) {
                // For example, "c1:::::Intro:::::Start here" gives cid c1, name Intro, text "Start
                // here" and index 0. Missing parts stay as empty strings. A repeated cid
                // overwrites the map entry, but the list keeps both ids.
                String[] parts = status.split(":::::");
                int cLength = parts.length;
                String cid = "";
                String name = "";
                String text = "";
                if(cLength > 0) {
                    cid = parts[0];
                }
                if(parts.length > 1) {
                    name = parts[1];
                }
                if(parts.length > 2) {
                    text = parts[2];
                }
                HKChapter chapter = new HKChapter(cid, name, text, count);
                timeline.chapters.put(cid, chapter);
                timeline.chapterList.add(cid);
                count++;
            }
        }

        @JavascriptInterface
        public void moduleInfo(String data) {
            Gson gson = new Gson();
            Type gsonType = new TypeToken<HashMap<String,Object>>(){}.getType();
            // Gson turns JSON strings into String, booleans into Boolean and numbers into Double
            // in this untyped map. An absent playPause or scrubber key sets the field to null.
            Map<String,Object> info = gson.fromJson(data, gsonType);
            scene.title = (String)info.get("title");
            HKServices.moduleTitle = scene.title;
            scene.text = (String)info.get("description");
            hasPlayPause = (Boolean)info.get("playPause");
            hasScrubber = (Boolean)info.get("scrubber");
            // Annotation and highlight settings that scene holds as pending are applied once the
            // module's info has arrived.
            if(scene.disableAnnotations) {
                scene.hideAnnotations();
            }
            if(scene.disableHiLite) {
                scene.disableHighlight();
            }
        }

        @JavascriptInterface
        public void timelineUpdate(String data) {
            Gson gson = new Gson();
            Type gsonType = new TypeToken<HashMap<String,Double>>(){}.getType();
            // Gson reads every value as Double, and "time" is narrowed to float seconds or
            // whatever unit the page reports.
            Map<String,Double> info = gson.fromJson(data, gsonType);
            timeline.currentTime = Double.valueOf(info.get("time")).floatValue();
        }

        @JavascriptInterface
        public void timelineCompleted() {
            // The time resets to 0 at once, and the listener is called about 30 ms later on the
            // main thread through runHandler.
            timeline.currentTime = 0;
            Runnable r = new Runnable() {
                public void run() {
                    HKHumanInterface.onAnimationComplete();
                }
            };
            runHandler.postDelayed(r, 30);
        }

        @JavascriptInterface
        public void shareImage(String encodedString) {
            // Everything up to the first comma, such as a data-URL header, is dropped. With no
            // comma, indexOf gives -1 + 1 = 0 and the whole string is decoded.
            String pureBase64Encoded = encodedString.substring(encodedString.indexOf(",")  + 1);
            byte[] decodedData = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
            Uri bmpUri = saveToInternalStorage(bitmap);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            // The read grant lets the receiving app open the FileProvider URI. NEW_TASK is needed
            // because mContext may not be an Activity.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            mContext.startActivity(Intent.createChooser(share, "Share"));
        }

        @JavascriptInterface
        public void returnImage(String encodedString) {
            // Decoded the same way as shareImage, but the bitmap is handed to the listener on the
            // main thread after about 30 ms rather than shared.
            String pureBase64Encoded = encodedString.substring(encodedString.indexOf(",")  + 1);
            byte[] decodedData = Base64.decode(pureBase64Encoded, Base64.DEFAULT);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
            Runnable r = new Runnable() {
                public void run() {
                    HKHumanInterface.onScreenshot(bitmap);
                }
            };
            runHandler.postDelayed(r, 30);
        }

        /**
         * Writes the bitmap as PNG to a fixed cache file, so each share overwrites the last one.
         * The authority "<package>.provider" has to match a FileProvider declared for the app with
         * a path that covers the cache directory.
         */
        private Uri saveToInternalStorage(Bitmap bitmapImage){
            File file = new File(mContext.getCacheDir(), "shareImage.png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String authority = mContext.getPackageName() + ".provider";
            return FileProvider.getUriForFile(mContext, authority, file);
        }
    }
}
