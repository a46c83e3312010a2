/*
 * Shows one 3D-model module as an image and a name. Tapping the image opens HumanActivity and
 * passes the module code under "3d_content_id".
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.HumanListBean;
import com.ralmelio.edrmd.view.activity.HumanActivity;

public class HumanListHolder extends BaseHolder<HumanListBean> {
    ImageView human_img;
    TextView module_name;
    public HumanListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HumanListBean data, int position) {
        super.setData(data, position);
        human_img.setImageDrawable(data.getModule_img());
        module_name.setText(data.getModule_name());
    }

    /**
     * Uses mData, the item last passed to setData, so it depends on a prior bind.
     */
    void onClickbt(View view){
        Intent intent = new Intent(mContext,HumanActivity.class);
        intent.putExtra("3d_content_id",mData.getModule_code());
        mContext.startActivity(intent);
    }
}
