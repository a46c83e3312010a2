/*
 * Shows one graph image fetched by id and lets the user save its full-size version. init reads the
 * id and title from the launching intent, hides the download button and calls refreshData, which
 * posts the stored credentials plus the id as JSON. A successful reply is cached in mapDetail and
 * loaded into the image view. It reveals the download button only when it carries a download URL,
 * and every failure path only shows a toast. downloadImage then hands that URL to
 * DownLoadImageService, whose callbacks report back through toasts on the UI thread.
 */
package com.ralmelio.edrmd.view.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.MapDetailBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.other.DownLoadImageService;
import com.ralmelio.edrmd.view.other.ImageDownLoadCallBack;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//图谱详情，extra "graphId"、"title"
public class MapDetailActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.map_detail_img)
    ImageView map_detail_img;
    @BindView(R.id.map_download)
    View map_download;
    private String graphId;
    private MapDetailBean mapDetail;

    @Override
    protected void init() {
        setContentView(R.layout.activity_map_detail);
        ButterKnife.bind(this);
        graphId = getIntent().getStringExtra("graphId");
        head_title.setText(getIntent().getStringExtra("title"));
        // Hidden until a detail reply with a non-empty download URL arrives, which keeps
        // downloadImage from running while mapDetail is still null.
        map_download.setVisibility(View.GONE);
        refreshData();
    }

    @OnClick({R.id.back_iv, R.id.map_download})
    void OnCLickBt(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.map_download:
                downloadImage();
                break;
        }
    }

    private void refreshData() {
        Map<String, Object> param = new HashMap<>();
        // SPUtils falls back to an empty string when no user id or token is stored, so the request
        // is still sent without credentials.
        param.put("userId", SPUtils.get(this, "userId", ""));
        param.put("token", SPUtils.get(this, "usertoken", ""));
        param.put("graphId", graphId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/graph/v3.2/detail")
                .enqueue(new GsonResponseHandler<BaseRespose<MapDetailBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<MapDetailBean> response) {
                        // A non-200 status gets the same generic retry toast as a transport
                        // failure; a 200 whose body reports failure or carries no data shows the
                        // server's message instead.
                        if (statusCode == 200) {
                            if (response.success() && response.getData() != null) {
                                mapDetail = response.getData();
                                GlideImgManager.glideLoaderImg(mapDetail.getImage(), map_detail_img);
                                // An image with no download URL stays viewable, but the save
                                // button remains hidden.
                                if (!TextUtils.isEmpty(mapDetail.getDownloadUrl())) {
                                    map_download.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.showToast("请求失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });
    }

    //保存图谱原图到相册
    private void downloadImage() {
        DownLoadImageService service = new DownLoadImageService(this, mapDetail.getDownloadUrl(), new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                // Toasts are posted through runOnUiThread so they show on the main thread
                // whichever thread the service calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getString(R.string.savasuccessed));
                    }
                });
            }

            @Override
            public void onDownLoadFailed(final String errormsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(errormsg);
                    }
                });
            }
        });
        // Nothing is downloaded until start is called; the service object is not stored in a
        // field.
        service.start();
    }
}
