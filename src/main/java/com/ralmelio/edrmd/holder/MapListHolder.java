/*
 * Shows one atlas entry with its image, name and a VIP badge. MapListHolder_ViewBinding binds the
 * three views and the map_item_layout click. setData fills the views, and onClick opens
 * MapDetailActivity with the entry's graphId and name.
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
import com.ralmelio.edrmd.responsetentity.MapListBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.MapDetailActivity;

/**
 * One atlas (图谱) tile. A tap opens MapDetailActivity with the same extras as SearchMapHolder.
 */
public class MapListHolder extends BaseHolder<MapListBean> {
    @BindView(R.id.map_img)
    ImageView map_img;
    @BindView(R.id.map_name)
    TextView map_name;
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    public MapListHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(MapListBean data, int position) {
        super.setData(data, position);
        // Unlike the call in LearmTestViewHolder, no placeholder drawable is passed here.
        GlideImgManager.glideLoader(data.getImage(), map_img);
        map_name.setText(data.getName());
        // Null is checked before equals, and only "1" shows the badge. INVISIBLE keeps the badge's
        // place in the layout, so the row does not shift.
        if (data.getIsVip() != null && data.getIsVip().equals("1")) {
            vip_tv.setVisibility(View.VISIBLE);
        } else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.map_item_layout})
    void onClick(View v) {
        // The single case matches the one id listed in @OnClick. Any other view id would do
        // nothing.
        switch (v.getId()) {
            case R.id.map_item_layout:
                Intent intent = new Intent(mContext, MapDetailActivity.class);
                intent.putExtra("graphId", mData.getGraphId());
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }
}
