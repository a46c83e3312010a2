// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): base of the response handlers.
package com.tsy.sdk.myokhttp.response;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Receives one request's outcome. Every callback (onSuccess of the subclass, onFailure,
 * onProgress) runs on the main thread. A reply with a non-2xx status is a failure with that
 * status; a transport error is a failure with status 0.
 */
public abstract class IResponseHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onFailure(int statusCode, String error_msg);

    public void onProgress(long currentBytes, long totalBytes) {
    }

    /** Called on the network thread with a successful reply's body; ends in onSuccess or onFailure. */
    protected abstract void onBody(int statusCode, String body);

    protected void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void deliverFailure(final int statusCode, final String error_msg) {
        post(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, error_msg);
            }
        });
    }

    public void deliverProgress(final long currentBytes, final long totalBytes) {
        post(new Runnable() {
            @Override
            public void run() {
                onProgress(currentBytes, totalBytes);
            }
        });
    }

    public Callback callback() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (response.isSuccessful()) {
                        onBody(response.code(), text);
                    } else {
                        deliverFailure(response.code(), "fail status=" + response.code());
                    }
                } catch (IOException e) {
                    deliverFailure(response.code(), e.toString());
                }
            }
        };
    }
}
