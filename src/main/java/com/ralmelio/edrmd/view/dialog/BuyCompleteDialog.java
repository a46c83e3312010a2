/*
 * A centered, full-width dialog that shows one of two button rows, chosen by a flag at
 * construction, and reports the user's choice through a two-method callback before closing itself.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

public class BuyCompleteDialog extends BaseDialog {

    private LinearLayout video_bt_layout;
    private LinearLayout vip_bt_layout;
    private Button use_bt;
    private Button close_bt;
    private View view = this.getLayoutInflater().inflate(R.layout.dialog_buy_complete, null);
    private Button shut_bt;
    private SetInterface setInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager windowManager = this.getWindow().getWindowManager();
        this.getWindow().setAttributes(wl);
        // Width fills the screen and height wraps the content, with the dialog centered.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        //重设window的属性
        window.setAttributes(wl);

        //设置动画
        window.setWindowAnimations(R.style.MyAnimation);
    }


    @Override
    protected void onTouchOutside() {
        this.dismiss();//点击外部Dialog消失
    }

    public BuyCompleteDialog(final Context context, final SetInterface setInterface, boolean isVideo) {
        super(context);
        super.setContentView(view);
        use_bt = (Button) view.findViewById(R.id.use_bt);
        close_bt = (Button) view.findViewById(R.id.close_bt);
        video_bt_layout = (LinearLayout) view.findViewById(R.id.video_bt_layout);
        vip_bt_layout = (LinearLayout) view.findViewById(R.id.vip_bt_layout);
        shut_bt = (Button) view.findViewById(R.id.shut_bt);
        this.setInterface = setInterface;
        showType(isVideo);
        // close_bt reports cancel() and use_bt reports Sure() before dismissing; shut_bt only
        // dismisses, so the callback hears nothing from it.
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInterface.cancel();
                dismiss();
            }
        });
        use_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInterface.Sure();
                dismiss();
            }
        });
        shut_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Exactly one row stays visible: true shows video_bt_layout and hides vip_bt_layout, false
     * does the reverse.
     */
    private void showType(boolean isVideo) {
        if (isVideo) {
            vip_bt_layout.setVisibility(View.GONE);
            video_bt_layout.setVisibility(View.VISIBLE);
        } else {
            video_bt_layout.setVisibility(View.GONE);
            vip_bt_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Supplied by the caller; each method runs once per matching click, just before the dialog
     * closes.
     */
    public interface SetInterface {
        void cancel();

        void Sure();
    }

}
