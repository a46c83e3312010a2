/*
 * Shows one order row with its amount, message and trade status. A tap on the row opens
 * OrderDetailsActivity for that order.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.OrderListBean;
import com.ralmelio.edrmd.view.activity.OrderDetailsActivity;

public class OrderListViewHolder extends BaseHolder<OrderListBean> {

    @BindView(R.id.order_content) TextView order_content;
    @BindView(R.id.order_money) TextView order_money;
    @BindView(R.id.order_status) TextView order_status;
    @BindView(R.id.unit_tv) TextView unit_tv;

    public OrderListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(OrderListBean data, int position) {
        super.setData(data, position);

        // Joining with an empty string turns the amount into its text form before display.
        order_money.setText(data.getMoney()+"");
        order_content.setText(data.getMessage());
        order_status.setText(data.getTradeStatus());
    }
    /*按钮点击*/
    @OnClick(R.id.item_layout)
    void onClickbt() {
        // Only the trade number is sent, under "order_number"; the details screen does not receive
        // the rest of the row's data.
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("order_number",mData.getTradeNo());
        mContext.startActivity(intent);
    }
}
