/*
 * Entry screen that asks for storage, phone state, location and camera permissions, then either
 * shows a one-time introduction pager or goes straight to LoginActivity2. A stored "isFirst" flag
 * decides which, and it is set to false as soon as it is read true. On the first run four drawable
 * pages are shown, and the start area appears only on the last page; clicking it opens the login
 * screen. On later runs a background thread waits briefly, then starts login on the UI thread. A
 * denied permission only shows a toast.
 */
package com.ralmelio.edrmd.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.commonadapter.SplashAdapter;
import com.ralmelio.edrmd.utils.SPUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    ViewPager splashVp;//新功能介绍
    /**
     * Shown when the last page is selected and hidden on any other; clicking it leads to the login
     * screen.
     */
    LinearLayout splashLayout;//新功能介绍
    /**
     * One ImageView per entry of imgs, filled by initImages and handed to SplashAdapter.
     */
    private List<ImageView> imgsList = new ArrayList<ImageView>();
    private int imgs[] = {
            R.drawable.splash_one,
            R.drawable.splash_two,
            R.drawable.splash_three,
            R.drawable.splash_four
        };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested on every creation of this activity, not only on first run; a
        // denial shows a toast and a grant does nothing further here.
        AndPermission.with(this)
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                        )
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(SplashActivity.this, "请求获取权限，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
                    }
                })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The swipe-back gesture is switched off for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        initData();

    }

    /**
     * Splash开始按钮的点击事件
     */
    void onClickBtn(View view) {
        // Only splash_layout is handled; finish removes the splash, so going back from login does
        // not return here.
        switch (view.getId()) {
            case R.id.splash_layout:
                startActivity(new Intent(this, LoginActivity2.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a power-of-two downsampling factor from decoded bounds. It starts at 2 when either
     * side exceeds its target and doubles while both halved sides still exceed. Example: outHeight
     * 2000, outWidth 1000, target 500x500 gives 2, since 1000/2 is not above 500.
     */
    private int calculateInSampleSize(BitmapFactory.Options options
            , int reqWidth, int reqHeight) {
        final int height = options.outHeight;//获取图片高度
        final int width = options.outWidth;//获取图片的宽
        int inSampleSize = 1;

        // An image that already fits both targets keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {

            inSampleSize = 2;//图片的二分之一

            while ((height / inSampleSize) > reqHeight
                    && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private void initImages() {

        for (int i = 0; i < imgs.length; i++) {
            int imgRes = imgs[i];

            ImageView img = new ImageView(this);

            // Each drawable is loaded at full size through setImageResource.
            img.setImageResource(imgs[i]);

            imgsList.add(img);
        }
    }

    protected void initData() {
        // Defaults to true when nothing is stored, so a fresh install shows the introduction.
        boolean flag = (boolean) SPUtils.getisFirst(this, "isFirst", true);
        if (flag) {
            // Cleared before the pages are built, so the introduction appears once even if the
            // user leaves partway through.
            SPUtils.putisFirst(this, "isFirst", false);
            //这里跳转到新功能介绍页面
            initImages();
            splashVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Compares against imgs.length - 1, which is position 3 for the four pages.
                    if (position == imgs.length - 1) {
                        splashLayout.setVisibility(View.VISIBLE);
                    } else {
                        splashLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The adapter is set after the page listener, and it takes the list that initImages
            // filled.
            splashVp.setAdapter(new SplashAdapter(imgsList));

        } else {
            // A short wait runs on a background thread, and the switch to login is posted back to
            // the UI thread with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Pauses for 10 milliseconds before opening the login screen.
                        Thread.sleep(10);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 跳转到loginActivity
                                    Intent intent = new Intent(getBaseContext(), LoginActivity2.class);
                                    startActivity(intent);
                                    finish();
                            }
                        });

                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, runOnUiThread is skipped and the login
                        // screen is not opened from here.
                        e.printStackTrace();
                    }

                }
            }).start();
        }
    }
}
