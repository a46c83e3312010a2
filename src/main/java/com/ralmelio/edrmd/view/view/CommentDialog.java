package com.ralmelio.edrmd.view.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

/**
 * Comment input sheet (dialog_comment: comment_edit and comment_send) shown full width at the
 * bottom of the screen. The host finds comment_send and comment_edit through findViewById and does
 * the sending; a tap outside hides the sheet.
 */
public class CommentDialog extends BaseDialog {

    View commentDialog = getLayoutInflater().inflate(R.layout.dialog_comment, null);

    public CommentDialog(Context context) {
        super(context);
        AutoUtils.auto(commentDialog);
        super.setContentView(commentDialog);
    }

    @Override
    protected void onTouchOutside() {
        hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen wide, at the bottom.
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        Display d = win.getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        win.setAttributes(lp);
    }
}
