/*
 * Displays a question's title and answer content in two text views, with no click handling.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.QuestionBean;

public class QuestionViewHolder extends BaseHolder<QuestionBean> {

    @BindView(R.id.question_tv) TextView question_tv;
    @BindView(R.id.answer_tv) TextView answer_tv;

    public QuestionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(QuestionBean data, int position) {
        super.setData(data, position);

        // The title and content come straight from the bean, with no formatting.
        question_tv.setText(data.getTitle());
        answer_tv.setText(data.getContent());
    }

}
