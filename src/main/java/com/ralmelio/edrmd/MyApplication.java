package com.ralmelio.edrmd;

import android.app.Application;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.IOException;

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

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();
        myOkHttp = new MyOkHttp(client);

        JPushInterface.init(this);
        registrationID = JPushInterface.getRegistrationID(this);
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
