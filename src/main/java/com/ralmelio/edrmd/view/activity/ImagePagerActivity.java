/*
 * Shows a swipeable gallery of images whose names arrive in the launching Intent, turning each
 * name into a full URL by adding a base path chosen by the image_state extra. onCreate builds the
 * URL list and hands it to a fragment pager adapter that makes one detail fragment per URL. It
 * also keeps a "page/total" indicator in step with page changes and wires a button that downloads
 * the visible image in a background service, reporting the result by toast. The starting page
 * comes from the Intent or, after recreation, from the saved instance state.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.fragment.ImageDetailFragment;
import com.ralmelio.edrmd.view.other.DownLoadImageService;
import com.ralmelio.edrmd.view.other.ImageDownLoadCallBack;
import com.ralmelio.edrmd.view.view.baseui.HackyViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片浏览activity
 */
public class ImagePagerActivity extends FragmentActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * The value of this extra picks how EXTRA_IMAGE_URLS is read: "String" means a JSON array
     * string, "List" and "WebActivity" mean a string ArrayList, and a missing value means a JSON
     * array string.
     */
    public static final String EXTRA_IMAGE_STATE = "image_state";

    private HackyViewPager mPager;        //图片viewpager
    private int pagerPosition;              //传递过来的图片位置
    private TextView indicator;             //页数变化
    private ImageView downimg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        ArrayList<String> fileList = new ArrayList<>();
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // A non-null state that matches none of the three branches adds nothing, so the pager gets
        // an empty list and the indicator shows "1/0".
        String urls = "";
        if (getIntent().getStringExtra(EXTRA_IMAGE_STATE) != null) {
            if (getIntent().getStringExtra(EXTRA_IMAGE_STATE).equals("String")) {
                urls = getIntent().getStringExtra(EXTRA_IMAGE_URLS);
                // Each array element is read with getAsString, so ["a.png","b.png"] yields two
                // URLs under the question-images path.
                JsonArray images = new JsonParser().parse(urls).getAsJsonArray();
                for (int i = 0; i < images.size(); i++) {
                    fileList.add("http://app.example/upload/question/images/" + images.get(i).getAsString());
                }
            } else if (getIntent().getStringExtra(EXTRA_IMAGE_STATE).equals("List")) {
                ArrayList<String> lisrUrl = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
                for (int i = 0; i < lisrUrl.size(); i++) {
                    fileList.add("http://app.example/upload/case/" + lisrUrl.get(i));
                }
            } else if (getIntent().getStringExtra(EXTRA_IMAGE_STATE).equals("WebActivity")) {
                // Reads the same list form as "List" and differs only in the prefix added to each
                // entry.
                ArrayList<String> lisrUrl = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
                for (int i = 0; i < lisrUrl.size(); i++) {
                    fileList.add("http://app.example/" + lisrUrl.get(i));
                }
            }
        } else {
            // With no state extra, the URLs are parsed exactly as in the "String" branch.
            urls = getIntent().getStringExtra(EXTRA_IMAGE_URLS);
            JsonArray images = new JsonParser().parse(urls).getAsJsonArray();
            for (int i = 0; i < images.size(); i++) {
                fileList.add("http://app.example/upload/question/images/" + images.get(i).getAsString());
            }
        }

        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fileList);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        downimg = (ImageView) findViewById(R.id.down);
        // The indicator is 1-based, so a starting index of 0 with three images shows "1/3".
        indicator.setText((pagerPosition + 1) + "/" + mPager.getAdapter().getCount());
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator in step after each swipe, using the adapter count as the
                // total.
                indicator.setText((i + 1) + "/" + mPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (savedInstanceState != null) {
            // A saved position overrides the Intent index, and this must run before setCurrentItem
            // at the end of onCreate for the restored page to be shown.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        downimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager index is used against the same list the adapter holds, so the download
                // targets the image on screen.
                String imageUrl = fileList.get(mPager.getCurrentItem());
                DownLoadImageService service = new DownLoadImageService(ImagePagerActivity.this, imageUrl, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                    }

                    @Override
                    public void onDownLoadSuccess(final Bitmap bitmap) {
                        //下载成功
                        ImagePagerActivity.this.runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                ToastUtils.showToast(ImagePagerActivity.this.getString(R.string.savasuccessed));
                            }
                        });
                    }

                    @Override
                    public void onDownLoadFailed(final String errormsg) {
                        //下载失败
                        ImagePagerActivity.this.runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                ToastUtils.showToast(errormsg);
                            }
                        });
                    }
                });
                service.start();
            }
        });
        // The jump to the start page comes after the listener is attached, so a position change
        // still updates the indicator.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page so onCreate can restore it when the activity is recreated.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the viewer and is reported as handled here. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ImagePagerActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Being a state pager adapter, it may drop the fragments of off-screen pages and create them
     * again from getItem when they come back into view.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh detail fragment from the URL at that position.
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }
    }
}
