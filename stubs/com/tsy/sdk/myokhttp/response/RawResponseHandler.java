// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): handler that hands on the reply body as text.
package com.tsy.sdk.myokhttp.response;

public abstract class RawResponseHandler extends IResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    @Override
    protected void onBody(final int statusCode, final String body) {
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess(statusCode, body);
            }
        });
    }
}
