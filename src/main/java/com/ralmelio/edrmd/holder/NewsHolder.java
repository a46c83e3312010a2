/*
 * Shows one news item as a title and an image. Tapping news_item_layout opens
 * PromoteDetailsActivity with the item's url and type. NewsHolder_ViewBinding binds the two views
 * and calls the no-argument onClick.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.NewsBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;

/**
 * One news article. A tap opens the article page by URL and type, as SearchNewsHolder does.
 */
public class NewsHolder extends BaseHolder<NewsBean> {
    @BindView(R.id.news_title)
    TextView news_title;
    @BindView(R.id.news_img)
    ImageView news_img;

    public NewsHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(NewsBean data, int position) {
        super.setData(data, position);
        news_title.setText(data.getName());
        GlideImgManager.glideLoader(data.getImage(), news_img);
    }

    /**
     * onClick takes no View because it is bound to only one view, so it needs no switch on the id.
     */
    @OnClick(R.id.news_item_layout)
    void onClick() {
        Intent intent = new Intent(mContext, PromoteDetailsActivity.class);
        intent.putExtra("news_url", mData.getUrl());
        intent.putExtra("type", mData.getType());
        mContext.startActivity(intent);
    }
}
