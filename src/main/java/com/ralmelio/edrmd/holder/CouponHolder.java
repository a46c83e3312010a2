package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.CouponBean;

/**
 * One coupon row. Taps on the row or on its button report the position to CouponActivity, which
 * redeems, selects or applies the coupon; "查看详情" shows or hides the usage scope.
 */
public class CouponHolder extends BaseHolder<CouponBean.DataBean> {

    @BindView(R.id.coupon_type) TextView coupon_type;
    @BindView(R.id.coupon_aging) TextView coupon_aging;
    @BindView(R.id.discount_coin) TextView discount_coin;
    @BindView(R.id.scope) TextView scope;
    @BindView(R.id.see_detail) TextView see_detail;
    @BindView(R.id.coupon_li) RelativeLayout coupon_li;
    @BindView(R.id.buy_bt) Button buy_bt;
    @BindView(R.id.top_layout) RelativeLayout top_layout;
    @BindView(R.id.coupon_slelte_img) ImageView coupon_slelte_img;

    public CouponHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponBean.DataBean data, final int position) {
        super.setData(data, position);

        coupon_type.setText(data.getName());
        discount_coin.setText(data.getMoney());
        scope.setText(data.getScope());
        coupon_aging.setText(data.getEndTime() != null ? "有效期至" + data.getEndTime() : "");
        scope.setVisibility(View.GONE);
        coupon_slelte_img.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);

        // availableType "1" is usable, "2" used and "3" expired. Unusable coupons are dimmed.
        String availableType = data.getAvailableType();
        if ("2".equals(availableType)) {
            buy_bt.setText("已使用");
            top_layout.setAlpha(0.5f);
        } else if ("3".equals(availableType)) {
            buy_bt.setText("已失效");
            top_layout.setAlpha(0.5f);
        } else {
            buy_bt.setText("立即使用");
            top_layout.setAlpha(1f);
        }

        // Listeners are replaced on every bind, so a recycled row reports the position it shows.
        View.OnClickListener useListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemOnClick() != null) {
                    getItemOnClick().onClickCallbaclk(position);
                }
            }
        };
        coupon_li.setOnClickListener(useListener);
        buy_bt.setOnClickListener(useListener);
        see_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scope.setVisibility(scope.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }
}
