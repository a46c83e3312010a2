// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): a small replacement on OkHttp + Gson.
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.GetBuilder;
import com.tsy.sdk.myokhttp.builder.PostBuilder;
import com.tsy.sdk.myokhttp.builder.UploadBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: one per app, wrapping the app's OkHttpClient. Each call starts a request builder.
 */
public class MyOkHttp {

    private final OkHttpClient mClient;

    public MyOkHttp(OkHttpClient client) {
        mClient = client;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    public GetBuilder get() {
        return new GetBuilder(this);
    }

    public UploadBuilder upload() {
        return new UploadBuilder(this);
    }
}
