/*
 * Shows one question-bank chapter with its name, finished count, total, and an icon that is an
 * arrow or a lock depending on isAvailable. A tap on an available chapter opens
 * TestQuestionBankActivity with the chapter id and name. A tap on a locked chapter shows a
 * members-only toast instead.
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
import com.ralmelio.edrmd.view.activity.TestQuestionBankActivity;
import com.tsy.sdk.myokhttp.util.ToastUtils;

public class QuestionChapterViewHolder extends BaseHolder<QuestionChapterBean> {

    @BindView(R.id.chapter_name) TextView chapter_name;
    @BindView(R.id.chapter_number) TextView chapter_number;
    @BindView(R.id.chapter_total) TextView chapter_total;
    @BindView(R.id.more_img) ImageView more_img;
    public QuestionChapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(QuestionChapterBean data, int position) {
        super.setData(data, position);

        chapter_name.setText(data.getName());
        // Joining with an empty string turns the finished count into text before display.
        chapter_number.setText(data.getFinish()+"");
        chapter_total.setText(data.getTotal());
        // The same isAvailable flag sets the icon here and decides in onClick whether to navigate,
        // so a row showing the lock does not open the quiz.
        if(data.isAvailable()){
            more_img.setImageResource(R.drawable.lookmore);
        }else{
            more_img.setImageResource(R.drawable.suo);
        }
    }

    @OnClick(R.id.chapter_layout)
    void onClick(View view) {
       switch (view.getId()){
           case R.id.chapter_layout:
               // Availability is read from the current bean when the click happens.
               if(mData.isAvailable()){
                   Intent intent = new Intent(mContext, TestQuestionBankActivity.class);
                   intent.putExtra("chapterId",mData.getChapterId());
                   intent.putExtra("title",mData.getName());
                   mContext.startActivity(intent);
               }else{
                   ToastUtils.showToast("会员专享，请购买会员查看");
               }
               break;
       }
    }
}
