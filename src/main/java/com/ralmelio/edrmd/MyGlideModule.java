/*
 * Plugs the app's OkHttp stack into Glide's network image loading when Glide initialises its
 * modules.
 */
package com.ralmelio.edrmd;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide 的网络图片经 MyApplication.myOkHttp 的 OkHttpClient 加载，和其他请求一样跟随 edrmd.server 设置。
 * 在 AndroidManifest.xml 里以 meta-data（值 GlideModule）声明。
 */
public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Reads MyApplication.myOkHttp when Glide sets up, so that client must already have been
        // built in MyApplication.onCreate. replace drops Glide's default loader for GlideUrl.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(MyApplication.myOkHttp.getOkHttpClient()));
    }
}
