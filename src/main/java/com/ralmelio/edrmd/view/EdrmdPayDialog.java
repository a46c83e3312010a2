/*
 * Shows a full-width, bottom-anchored payment summary dialog with order details, total, remaining
 * balance and a recharge action. The content view is inflated in a field initializer, which runs
 * after super(context), so the inflater is available by then. The constructor scales that view,
 * sets it as content and routes clicks on the recharge view to onClick. setData writes into the
 * same view, and onClickPay supplies the listener that onClick forwards to.
 */
package com.ralmelio.edrmd.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

public class EdrmdPayDialog extends BaseDialog implements View.OnClickListener {
    private EdrmdPayClickListener mListener;
    private View view = (View) getLayoutInflater().inflate(com.ralmelio.edrmd.R.layout.item_paydialog, null);

    /**
     * Forwards recharge taps without dismissing; onClickPay must have set a listener first, since
     * mListener is called directly.
     */
    @Override
    public void onClick(View v) {
        mListener.onClickPayListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        this.getWindow().setAttributes(wl);
        wl.width = d.getWidth();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setWindowAnimations(com.ralmelio.edrmd.R.style.MyAnimation);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    public void onClickPay(EdrmdPayClickListener listener) {
        this.mListener = listener;
    }

    public interface EdrmdPayClickListener {
        void onClickPayListener();
    }

    public EdrmdPayDialog(Context context) {
        super(context);
        AutoUtils.auto(view);
        this.setCanceledOnTouchOutside(true);
        super.setContentView(view);
        view.findViewById(R.id.paydialog_recharge).setOnClickListener(this);
    }

    /**
     * Prepends fixed labels to the details and balance text, while total and recharge_txt are
     * shown as given.
     */
    public void setData(String details, String total, String balance, String recharge_txt) {
        ((TextView) view.findViewById(R.id.paydialog_details)).setText("订单详情:" + details);
        ((TextView) view.findViewById(R.id.paydialog_total_txt)).setText(total);
        ((TextView) view.findViewById(R.id.paydialog_balance_txt)).setText("剩余:" + balance);
        ((TextView) view.findViewById(R.id.paydialog_recharge_txt)).setText(recharge_txt);
    }

}
