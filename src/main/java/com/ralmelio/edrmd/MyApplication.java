/*
 * Builds the process-wide services once at startup: the toast helper, the shared MyOkHttp client
 * and push registration. Every request sent through myOkHttp passes first through
 * ServerInterceptor, which may rewrite its target, and then through TokenExpiredInterceptor, which
 * inspects the response. TokenExpiredInterceptor reads preferences and sends broadcasts through
 * the static instance, which is set at the start of onCreate.
 */
package com.ralmelio.edrmd;

import android.app.Application;
import android.content.Intent;

import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.IOException;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyOkHttp myOkHttp;

    /**
     * 极光推送的设备 ID，登录时上传
     */
    public static String registrationID;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);

        // OkHttp runs application interceptors in the order they were added, so the server rewrite
        // happens before the token check sees the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .addInterceptor(new TokenExpiredInterceptor())
                .build();
        myOkHttp = new MyOkHttp(client);

        JPushInterface.init(this);
        // Captured once at startup; a later change is only seen on the next launch.
        registrationID = JPushInterface.getRegistrationID(this);
    }

    /**
     * 后台答复 status 1005（token 失效）时发出 app_single_login_action 广播，带上本地 token，
     * 由前台 BaseActivity 弹出重新登录的对话框。
     */
    private static class TokenExpiredInterceptor implements Interceptor {
        private static final Pattern TOKEN_EXPIRED = Pattern.compile("\"status\"\\s*:\\s*\"1005\"");

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // peekBody copies at most 1024 bytes without consuming the body, so callers can still
            // read the whole response. A status field beyond those first 1024 bytes is not
            // matched.
            if (TOKEN_EXPIRED.matcher(response.peekBody(1024).string()).find()) {
                // An empty string is sent when no token has been saved.
                String token = (String) SPUtils.get(instance, "usertoken", "");
                instance.sendBroadcast(new Intent("app_single_login_action").putExtra("token", token));
            }
            return response;
        }
    }

    /**
     * 系统属性 edrmd.server（如 http://127.0.0.1:8080）存在时，每个请求都改发到这个地址，路径和参数不变；
     * 不存在时请求原样发出。每次请求时读取，所以启动后再设置也生效。
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("edrmd.server");
            if (server == null) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
