/*
 * A one-shot worker thread: run() fetches the URL, decodes the body to a Bitmap, writes it as a
 * JPEG file and reports through ImageDownLoadCallBack on this same thread. Any UI work in the
 * callback therefore has to be posted to the main thread.
 */
package com.ralmelio.edrmd.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ralmelio.edrmd.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 在子线程里用 App 的 OkHttp 客户端（同样遵循 edrmd.server 设置）下载图片，保存为 JPEG 到应用的图片目录（Pictures），再回调结果。
 */
public class DownLoadImageService extends Thread {

    private Context context;
    private String url;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        // The application context keeps the thread from holding an Activity alive.
        this.context = context.getApplicationContext();
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            try (Response response = MyApplication.myOkHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // decodeStream returns null for a body that is not an image. An HTTP error status
                // gives null too, so both cases end in the IOException below.
                bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            }
            if (bitmap == null) {
                throw new IOException("not a picture: " + url);
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            callBack.onDownLoadSuccess(file);
            callBack.onDownLoadSuccess(bitmap);
        } catch (Exception e) {
            // Any exception from the request, the decode, the file write or either success
            // callback ends here with the same fixed message.
            callBack.onDownLoadFailed("图片保存失败");
        }
    }
}
