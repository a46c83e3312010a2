/*
 * Draws one cell of an answer card. The background reflects the question's result and the text
 * shows its sort value. A tap passes the holder's position to the registered item click callback.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.QuestionCardBean;

public class QuestionCardViewHolder extends BaseHolder<QuestionCardBean> {

    @BindView(R.id.card_tv) TextView card_tv;

    public QuestionCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(QuestionCardBean data, int position) {
        super.setData(data, position);

        // Results 0 and 1 each choose their own background. Any other value, such as 2 or -1,
        // falls back to question_card_1.
        switch (data.getResult()){
            case 0:
                card_tv.setBackgroundResource(R.drawable.question_card_2);
                break;
            case 1:
                card_tv.setBackgroundResource(R.drawable.question_card_3);
                break;
            default:
                card_tv.setBackgroundResource(R.drawable.question_card_1);
                break;
        }

        card_tv.setText(data.getSort());
    }
    @OnClick(R.id.card_layout)
    void onClick(View view) {
        switch (view.getId()){
            case R.id.card_layout:
                // With no callback registered the tap does nothing; position is the field kept by
                // the base holder.
                if (getItemOnClick()!=null){
                    getItemOnClick().onClickCallbaclk(position);
                }
                break;
        }
    }
}
