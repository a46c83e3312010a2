/*
 * Opens the 3D body viewer for the model id passed in the intent. init binds the views, registers
 * this activity as the viewer's callback interface and loads the model when an id is present. It
 * warns with a toast when the SDK is not authenticated. All the viewer callbacks are empty.
 */
package com.ralmelio.edrmd.view.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrivo.humansdk.HKHuman;
import com.pelrivo.humansdk.HKHumanInterface;
import com.pelrivo.humansdk.HKServices;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.tsy.sdk.myokhttp.util.ToastUtils;

//3D人体模型页面，extra "3d_content_id" 为模型 id
public class HumanActivity extends BaseActivity implements HKHumanInterface {
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.human)
    HKHuman human;

    @Override
    protected void init() {
        setContentView(R.layout.activity_human);
        ButterKnife.bind(this);
        head_title.setText("3D人体");
        String contentId = getIntent().getStringExtra("3d_content_id");
        // HKHuman calls its interface without a null check, so it is set before loading.
        human.setInterface(this);
        // A null or empty id skips load, leaving the viewer blank without any message.
        if (!TextUtils.isEmpty(contentId)) {
            human.load(contentId);
        }
        // Without the SDK's licence load() shows nothing, so the user is told.
        if (HKServices.authenticated == 0) {
            // Shown even when load was called, since the two checks are independent.
            ToastUtils.showToast("3D人体暂不可用");
        }
    }

    @OnClick(R.id.back_iv)
    void onClickBt(View view) {
        finish();
    }

    @Override
    public void onModuleLoaded() {
    }

    @Override
    public void onObjectSelected(String objectId) {
    }

    @Override
    public void onObjectDeselected(String objectId) {
    }

    @Override
    public void onChapterTransition(String chapterId) {
    }

    @Override
    public void onAnimationComplete() {
    }

    @Override
    public void onScreenshot(Bitmap image) {
    }
}
