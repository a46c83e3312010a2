/*
 * On success both methods run in turn, the saved File and then the Bitmap. On any failure only
 * onDownLoadFailed runs, with one fixed message.
 */
package com.ralmelio.edrmd.view.other;

import android.graphics.Bitmap;

import java.io.File;

/**
 * DownLoadImageService 的结果回调（在下载线程中调用）。
 */
public interface ImageDownLoadCallBack {

    /**
     * 图片已保存到 file
     */
    void onDownLoadSuccess(File file);

    /**
     * 下载并保存成功，紧接在 onDownLoadSuccess(File) 之后
     */
    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed(String errorMsg);
}
