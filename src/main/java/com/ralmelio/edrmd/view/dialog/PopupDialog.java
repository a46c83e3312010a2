/*
 * Shows a centered announcement dialog built from a PopupBean and reports the user's choice
 * through OnClickBt. Only a bean of type "1" fills in the message, optional header image, title
 * and action button, where the button calls jump() and then dismisses. The close icon and the back
 * key both end in close(). A tap outside only dismisses and calls neither callback.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.PopupBean;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.bumptech.glide.Glide;

public class PopupDialog extends BaseDialog {

    private TextView content_tv;
    private ImageView title_img;
    private TextView title;
    private View view;
    private Button close_bt;
    private ImageView close_img;
    private OnClickBt onClickBt;

    /**
     * Centers the window at full width and content height with the MyAnimation style.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getWindow().getWindowManager();
        getWindow().setAttributes(lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.MyAnimation);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    /**
     * A null bean or any type other than "1" leaves the inflated layout unfilled and close_bt with
     * no listener, so only the close icon works.
     */
    public PopupDialog(Context context, PopupBean mPopupBean, OnClickBt onClickBt) {
        super(context);
        view = getLayoutInflater().inflate(R.layout.popup_dialog, null);
        super.setContentView(view);
        this.onClickBt = onClickBt;
        if (mPopupBean != null) {
            if (mPopupBean.getType().equals("1")) {
                content_tv = (TextView) view.findViewById(R.id.content_tv);
                content_tv.setText(mPopupBean.getMessage());
                // Lets long messages scroll inside the text view when they exceed its height.
                content_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                title_img = (ImageView) view.findViewById(R.id.title_img);
                // A null or empty image URL skips Glide, so the header keeps whatever the layout
                // defines.
                if (mPopupBean.getImage() != null && !mPopupBean.getImage().isEmpty()) {
                    Glide.with(context).load(mPopupBean.getImage()).into(title_img);
                }
                title = (TextView) view.findViewById(R.id.title);
                title.setText(mPopupBean.getTitle());
                close_bt = (Button) view.findViewById(R.id.close_bt);
                close_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickBt.jump();
                        dismiss();
                    }
                });
            }
        }
        close_img = (ImageView) view.findViewById(R.id.close_img);
        // Dismisses first and then calls close(), the reverse of the action button's order of
        // jump() then dismiss.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickBt.close();
            }
        });
    }

    /**
     * The back key takes the default dialog handling, then reports close(), the same as the close
     * icon does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onClickBt.close();
    }

    /**
     * close() reports that the user left the popup and jump() that the user pressed its action
     * button.
     */
    public interface OnClickBt {
        void close();

        void jump();
    }
}
