// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): common part of the request builders.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import okhttp3.Request;

/**
 * Holds the url and sends the request built by the subclass; the handler gets the answer on the
 * main thread.
 */
public abstract class RequestBuilder<B extends RequestBuilder<B>> {

    protected final MyOkHttp mMyOkHttp;
    protected String mUrl;

    RequestBuilder(MyOkHttp myOkHttp) {
        mMyOkHttp = myOkHttp;
    }

    @SuppressWarnings("unchecked")
    public B url(String url) {
        mUrl = url;
        return (B) this;
    }

    protected abstract Request buildRequest(IResponseHandler handler);

    public void enqueue(IResponseHandler handler) {
        Request request;
        try {
            request = buildRequest(handler);
        } catch (IllegalArgumentException e) {
            // a missing or malformed url
            handler.deliverFailure(0, e.getMessage());
            return;
        }
        mMyOkHttp.getOkHttpClient().newCall(request).enqueue(handler.callback());
    }
}
