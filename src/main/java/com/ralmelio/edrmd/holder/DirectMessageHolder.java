/*
 * Fills one row of the direct-message list with the avatar, unread count, title, last message and
 * time, and opens that conversation's details screen when the row is tapped. The tap passes the
 * bean's type and title to MessageDetailsActivity as the extras "type" and "title".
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
import com.ralmelio.edrmd.responsetentity.DirectMessageBean;
import com.ralmelio.edrmd.view.activity.MessageDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class DirectMessageHolder extends BaseHolder<DirectMessageBean> {
    @BindView(R.id.message_img)
    ImageView message_img;
    @BindView(R.id.message_number)
    TextView message_number;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.message_time)
    TextView message_time;

    public DirectMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DirectMessageBean data, int position) {
        super.setData(data, position);
        Glide.with(mContext).load(data.getHeadImage2x())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder))
                .into(message_img);
        // A count of zero or less hides the badge, while a count of 3 shows "3". INVISIBLE keeps
        // the badge's space, so the rest of the row does not shift.
        if(data.getNumber()<=0){
            message_number.setVisibility(View.INVISIBLE);
        }else {
            message_number.setVisibility(View.VISIBLE);
            message_number.setText(data.getNumber()+"");
        }
        title.setText(data.getTitle());
        message.setText(data.getMessage());
        message_time.setText(data.getTime());
    }

    @OnClick({R.id.message_layout})
    void onClick(View view) {
        // Only the badge view is hidden here; the bean's count is left as is, so binding the same
        // bean again shows the badge again.
        message_number.setVisibility(View.INVISIBLE);
        Intent intent=new Intent(mContext, MessageDetailsActivity.class);
        intent.putExtra("type",mData.getType());
        intent.putExtra("title",mData.getTitle());
        mContext.startActivity(intent);
    }
}
