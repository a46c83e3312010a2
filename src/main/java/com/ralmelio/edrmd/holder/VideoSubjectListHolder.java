/*
 * Binds one video subject into a list row: cover image, title, college name, class period, study
 * count and a VIP badge. A tap on the item layout records an analytics event and then opens the
 * chapter screen for that subject.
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
import com.ralmelio.edrmd.responsetentity.VideoSubjectListBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;
import com.umeng.analytics.MobclickAgent;

public class VideoSubjectListHolder extends BaseHolder<VideoSubjectListBean> {

    @BindView(R.id.note_img)
    ImageView note_img;
    @BindView(R.id.note_title)
    TextView note_title;
    @BindView(R.id.collegeName)
    TextView collegeName;
    @BindView(R.id.classPeriod)
    TextView classPeriod;
    @BindView(R.id.studyNum)
    TextView studyNum;
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    public VideoSubjectListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(VideoSubjectListBean data, int position) {
        super.setData(data,  position);
        // Loads the image through the app's Glide helper, with default_img2 as the fallback
        // drawable.
        GlideImgManager.glideLoader(data.getImage(),
                note_img, R.drawable.default_img2);
        note_title.setText(data.getName());
        collegeName.setText(data.getCollegeName());
        // Appending an empty string sends the value as text, not as a resource id.
        classPeriod.setText(data.getClassPeriod()+"");
        // The study count is followed by the suffix "人加入学习".
        studyNum.setText(data.getStudyNum() + "人加入学习");
        // The badge shows only when isVip equals "1"; null, empty or any other value hides it.
        if(data.getIsVip() != null && !data.getIsVip().isEmpty() && data.getIsVip().equals("1")){
            if (data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.video_item_layout)
    void OnClickBt(View view) {
        // The event is sent before the new screen starts.
        MobclickAgent.onEvent(mContext, "video_onclick");

        Intent intent = new Intent(mContext, VideoChapterActivity.class);
        // The chapter screen receives the bound item's subject id under the key "subjectId".
        intent.putExtra("subjectId", mData.getSubjectId());
        mContext.startActivity(intent);
    }
}
