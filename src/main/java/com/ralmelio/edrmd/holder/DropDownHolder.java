/*
 * Shows one AR module entry as an icon and a name, and opens a screen that depends on the module
 * when the entry is tapped. setData and onClick both switch on the module's name type, so the icon
 * and the target screen follow the same codes. Code 1 opens ARVideoActivity, 2 opens
 * HumanActivity, and 3 opens PromoteDetailsActivity with the object id as its URL.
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
import com.ralmelio.edrmd.responsetentity.EasyARBean;
import com.ralmelio.edrmd.view.activity.ARVideoActivity;
import com.ralmelio.edrmd.view.activity.HumanActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;

public class DropDownHolder extends BaseHolder<EasyARBean.ARModul> {
    @BindView(R.id.ar_type_img)
    ImageView ar_type_img;
    @BindView(R.id.ar_type_tv)
    TextView ar_type_tv;

    public DropDownHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(EasyARBean.ARModul data, int position) {
        super.setData(data, position);
        ar_type_tv.setText(data.getClassName());
        // Types 1, 2 and 3 each get their own icon; any other type gets the default icon and has
        // no action in onClick.
        switch (data.getNameType()){
            case 1:
                ar_type_img.setImageResource(R.drawable.ar_shipin_icon);
                break;
            case 2:
                ar_type_img.setImageResource(R.drawable.ar_3d_icon);
                break;
            case 3:
                ar_type_img.setImageResource(R.drawable.ar_zhishituozhan);
                break;
            default:
                ar_type_img.setImageResource(R.drawable.caseclasspreview);
                break;
        }
    }

    @OnClick({R.id.ar_type_layout})
    void onClick() {

        // The object id goes under a different extra key for each screen: "arId", "3d_content_id",
        // or "news_url" together with type "4".
        switch (mData.getNameType()){
            case 1:
                Intent intent=new Intent(mContext, ARVideoActivity.class);
                intent.putExtra("arId",mData.getObjectId());
                mContext.startActivity(intent);
                break;
            case 2:
                Intent intent1=new Intent(mContext, HumanActivity.class);
                intent1.putExtra("3d_content_id",mData.getObjectId());
                mContext.startActivity(intent1);
                break;
            case 3:
                Intent intent2=new Intent(mContext,PromoteDetailsActivity.class);
                intent2.putExtra("news_url",mData.getObjectId());
                intent2.putExtra("type","4");
                mContext.startActivity(intent2);
                break;
        }
    }
}
