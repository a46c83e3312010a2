// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): GET request builder.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import okhttp3.Request;

public class GetBuilder extends RequestBuilder<GetBuilder> {

    public GetBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    @Override
    protected Request buildRequest(IResponseHandler handler) {
        // Only the url is sent; the library's GetBuilder also takes params and headers.
        return new Request.Builder().url(mUrl).get().build();
    }
}
