// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): handler that parses the reply with Gson.
package com.tsy.sdk.myokhttp.response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the body into T, the type argument written on the (anonymous) subclass, e.g.
 * {@code new GsonResponseHandler<BaseRespose<PayBean>>() {...}}. A body that does not parse is a
 * failure with the reply's status.
 */
public abstract class GsonResponseHandler<T> extends IResponseHandler {

    private static final Gson GSON = new Gson();

    public abstract void onSuccess(int statusCode, T response);

    @Override
    protected void onBody(final int statusCode, String body) {
        final T result;
        try {
            result = GSON.fromJson(body, responseType());
        } catch (JsonParseException e) {
            deliverFailure(statusCode, "fail parse gson, body=" + body);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess(statusCode, result);
            }
        });
    }

    private Type responseType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GsonResponseHandler needs its type argument");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
