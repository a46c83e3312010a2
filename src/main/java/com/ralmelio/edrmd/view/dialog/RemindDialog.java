/*
 * Shows a centered reminder dialog whose content depends on the PopupBean type. Types "2" and "4"
 * fill in a text card whose use button opens MyVIPActivity, and type "3" hides that card and shows
 * only an image. Once a type is present, the close icon and close button both simply dismiss.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.PopupBean;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.bumptech.glide.Glide;

/**
 * Unlike PopupDialog it takes no callback, so the host is not told how the dialog was closed.
 */
public class RemindDialog extends BaseDialog {

    private ImageView title_img,close_img,activity_img;
    private TextView content_tv, title;
    private Button close_bt,use_bt;
    private RelativeLayout remind_layout;
    private View view;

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

    /**
     * A tap outside dismisses the dialog, the same as the close controls.
     */
    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    /**
     * The bean itself must be non-null because getType() is called on it directly.
     */
    public RemindDialog(final Context activity, PopupBean mPopupBean) {
        super(activity);
        view = getLayoutInflater().inflate(R.layout.remind_dialog, null);
        super.setContentView(view);
        // A null type returns before any view is bound, so neither the close icon nor the close
        // button gets a listener.
        if (mPopupBean.getType() == null) {
            return;
        }
        remind_layout = (RelativeLayout) view.findViewById(R.id.remind_layout);
        if (mPopupBean.getType().equals("2") || mPopupBean.getType().equals("4")) {
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            content_tv.setText(mPopupBean.getMessage());
            content_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
            title_img = (ImageView) view.findViewById(R.id.title_img);
            if (mPopupBean.getImage() != null && !mPopupBean.getImage().isEmpty()) {
                Glide.with(activity).load(mPopupBean.getImage()).into(title_img);
            }
            title = (TextView) view.findViewById(R.id.title);
            title.setText(mPopupBean.getTitle());
            use_bt = (Button) view.findViewById(R.id.use_bt);
            // Opens the VIP screen from the given context and then dismisses the reminder.
            use_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MyVIPActivity.class);
                    activity.startActivity(intent);
                    dismiss();
                }
            });
        } else if (mPopupBean.getType().equals("3")) {
            // Hides the text card so that only the image view is left showing.
            remind_layout.setVisibility(View.GONE);
            activity_img = (ImageView) view.findViewById(R.id.activity_img);
            // Unlike the header image for types "2" and "4", the URL is loaded without a null or
            // empty check.
            Glide.with(activity).load(mPopupBean.getImage()).into(activity_img);
            activity_img = (ImageView) view.findViewById(R.id.activity_img);
        }

        // Any type other than "2", "3" or "4" reaches this point with the layout as inflated,
        // leaving only the two close controls wired.
        close_img = (ImageView) view.findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        close_bt = (Button) view.findViewById(R.id.close_bt);
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
