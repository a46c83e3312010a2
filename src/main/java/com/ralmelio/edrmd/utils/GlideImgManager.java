/*
 * Static helpers that load a URL into an ImageView with Glide, either center-cropped, at the
 * view's own scaleType or circle-cropped, with an optional drawable shown while loading and on
 * failure.
 */
package com.ralmelio.edrmd.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralmelio.edrmd.R;

/**
 * Glide 图片加载
 */
public class GlideImgManager {

    /**
     * 裁剪填满 ImageView
     */
    public static void glideLoader(String url, ImageView iv) {
        // Glide.with(iv) binds the request to the view's host, so the load is cancelled along with
        // that host's lifecycle.
        Glide.with(iv).load(url).apply(new RequestOptions().centerCrop()).into(iv);
    }

    /**
     * 裁剪填满 ImageView；res 为加载中和加载失败时显示的图
     */
    public static void glideLoader(String url, ImageView iv, int res) {
        Glide.with(iv).load(url).apply(new RequestOptions().centerCrop().placeholder(res).error(res)).into(iv);
    }

    /**
     * 按 ImageView 自身的 scaleType 显示原图
     */
    public static void glideLoaderImg(String url, ImageView iv) {
        Glide.with(iv).load(url).into(iv);
    }

    /**
     * res is shown both while loading and when loading fails, and no cropping is applied.
     */
    public static void glideLoaderImg(String url, ImageView iv, int res) {
        Glide.with(iv).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(iv);
    }

    /**
     * 圆形头像
     */
    public static void glideHeadePportrait(String url, ImageView iv) {
        // The head placeholder drawable shows while loading and when the load fails.
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.headplaceholder).error(R.drawable.headplaceholder)).into(iv);
    }
}
