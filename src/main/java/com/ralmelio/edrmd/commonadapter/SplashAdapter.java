/*
 * Pages through a fixed list of ImageViews and uses each ImageView itself as the page's key
 * object. instantiateItem adds the view at the given position to the container, filling it with a
 * center crop. destroyItem removes that view again.
 */
package com.ralmelio.edrmd.commonadapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class SplashAdapter extends PagerAdapter {

    private List<ImageView> imglist;

    public SplashAdapter(List<ImageView> imgs) {
        imglist=imgs;
    }

    @Override
    public int getCount() {
        return imglist.size();
    }

    /**
     * Because the key object is the view itself, an identity comparison is enough to match a page
     * to its view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = imglist.get(position);//需要传递进View集合
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imageView;
    }
}
