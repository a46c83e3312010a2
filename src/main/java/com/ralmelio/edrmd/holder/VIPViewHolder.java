/*
 * Binds one VIP plan into a list row. It turns the plan's type code into a label, shows or hides
 * the recommendation badge, and shows the original price struck through beside the current price.
 * It also recolours the row when the plan is selected. Each bind also registers a click listener
 * that passes the row position to the item-click callback from BaseHolder.
 */
package com.ralmelio.edrmd.holder;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.VIPBean;

public class VIPViewHolder extends BaseHolder<VIPBean> {

    @BindView(R.id.vip_type)
    TextView vip_type;
    @BindView(R.id.vip_money)
    TextView vip_money;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.item_select)
    RelativeLayout item_select;
    @BindView(R.id.recommend_layout)
    RelativeLayout recommend_layout;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;

    public VIPViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(VIPBean data, int position) {
        super.setData(data, position);
        // Only the codes "1", "2" and "3" set a label; any other code leaves the text view as it
        // was.
        if (data.getType().equals("1")){
            vip_type.setText("包月会员");
        }else if (data.getType().equals("2")){
            vip_type.setText("包季会员");
        }else if (data.getType().equals("3")){
            vip_type.setText("包年会员");
        }
        if(data.getLabel() != null && !data.getLabel().isEmpty()){
            recommend_layout.setVisibility(View.VISIBLE);
            recommend_tv.setText(data.getLabel());
        }else {
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so rows with and
            // without a label keep the same arrangement.
            recommend_layout.setVisibility(View.INVISIBLE);
        }
        vip_money.setText("原价"+data.getOriginal()+"元");
        // OR-ing in the strike-through flag keeps the view's other paint flags, and repeating it
        // on every bind changes nothing.
        vip_money.setPaintFlags(vip_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Concatenating with an empty string turns the amount into text, so setText never reads it
        // as a resource id.
        money.setText(""+data.getMoney());

        // Both branches set both colours, so a recycled row never keeps the colours of the other
        // state.
        item_select.setSelected(data.isSelect());
        if(data.isSelect()){
            vip_type.setTextColor(Color.parseColor("#5B3200"));
            vip_money.setTextColor(Color.parseColor("#724D20"));
        }else {
            vip_type.setTextColor(Color.parseColor("#666666"));
            vip_money.setTextColor(Color.parseColor("#9B9B9B"));
        }

        // A new listener is set on each bind and captures this bind's position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemOnClick().onClickCallbaclk(position);
            }
        });

    }
}
