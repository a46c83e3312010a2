/*
 * Shows one chapter of collected questions with its name, finished count, total and an arrow
 * image. CollectionChapterViewHolder_ViewBinding fills the four view fields and sends taps on
 * chapter_layout to onClick. onClick then starts CollectionTestActivity with the row's chapter id
 * and name.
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
import com.ralmelio.edrmd.responsetentity.QuestionChapterBean;
import com.ralmelio.edrmd.view.activity.CollectionTestActivity;

/**
 * Chapter row of collected questions, drawn like QuestionChapterViewHolder. Unlike it there is no
 * lock: every chapter opens CollectionTestActivity.
 */
public class CollectionChapterViewHolder extends BaseHolder<QuestionChapterBean> {

    @BindView(R.id.chapter_name) TextView chapter_name;
    @BindView(R.id.chapter_number) TextView chapter_number;
    @BindView(R.id.chapter_total) TextView chapter_total;
    @BindView(R.id.more_img) ImageView more_img;

    public CollectionChapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(QuestionChapterBean data, int position) {
        super.setData(data, position);

        chapter_name.setText(data.getName());
        // Appending an empty string turns the finished count into text for setText.
        chapter_number.setText(data.getFinish() + "");
        chapter_total.setText(data.getTotal());
        // The arrow image is the same for every chapter, so it is set again on each bind.
        more_img.setImageResource(R.drawable.lookmore);
    }

    @OnClick(R.id.chapter_layout)
    void onClick(View view) {
        // Only chapter_layout is bound to this method, so the switch needs just one case.
        switch (view.getId()) {
            case R.id.chapter_layout:
                Intent intent = new Intent(mContext, CollectionTestActivity.class);
                intent.putExtra("chapterId", mData.getChapterId());
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }
}
