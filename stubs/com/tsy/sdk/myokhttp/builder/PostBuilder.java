// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): POST request builder with a JSON body.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostBuilder extends RequestBuilder<PostBuilder> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String mJson = "";

    public PostBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    public PostBuilder jsonParams(String json) {
        mJson = json == null ? "" : json;
        return this;
    }

    @Override
    protected Request buildRequest(IResponseHandler handler) {
        // Only a JSON body is sent, empty if unset; the library can also post form params.
        return new Request.Builder().url(mUrl).post(RequestBody.create(JSON, mJson)).build();
    }
}
