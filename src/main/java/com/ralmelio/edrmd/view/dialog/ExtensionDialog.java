/*
 * A bottom-anchored, full-width option sheet with four labelled choices plus a cancel entry. Each
 * choice calls the matching ExtensionInter method and then dismisses the dialog, while cancel and
 * a touch outside only dismiss it.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

public class ExtensionDialog extends BaseDialog {

    private TextView all_tv;
    private TextView successful_tv;
    private TextView failure_tv;
    private View view;
    private TextView close_tv;
    /**
     * Holds the callback, though the click listeners below call the constructor's final parameter
     * inter directly.
     */
    private ExtensionInter deleteInter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager windowManager = this.getWindow().getWindowManager();
        this.getWindow().setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // BOTTOM pins the sheet to the lower edge, unlike BuyCompleteDialog, which is built the
        // same way but centered.
        wl.gravity = Gravity.BOTTOM;
        //重设window的属性
        window.setAttributes(wl);

        //设置动画
        window.setWindowAnimations(R.style.MyAnimation);
    }


    @Override
    protected void onTouchOutside() {
        this.dismiss();//点击外部Dialog消失
    }

    public ExtensionDialog(final Context context, final ExtensionInter inter) {
        super(context);
        deleteInter = inter;
        // Inflated inside the constructor, after super(context), so the ids looked up below
        // resolve against dialog_extension.
        view = this.getLayoutInflater().inflate(R.layout.dialog_extension, null);
        super.setContentView(view);
        all_tv = (TextView) view.findViewById(R.id.all_tv);
        failure_tv = (TextView) view.findViewById(R.id.failure_tv);
        successful_tv = (TextView) view.findViewById(R.id.successful_tv);
        close_tv = (TextView) view.findViewById(R.id.close_tv);

        // The callback runs first and dismiss second, so the receiver is called while the dialog
        // is still showing.
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.allInterface();
                dismiss();
            }
        });
        successful_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.successfulInterface();
                dismiss();
            }
        });
        failure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.failureInterface();
                dismiss();
            }
        });
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.closeInterface();
                dismiss();
            }
        });

        // cancel_tv is declared after the constructor, which Java allows for an assignment to a
        // field inside a constructor. Tapping it only closes the sheet and calls no callback.
        cancel_tv=(TextView) view.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private TextView cancel_tv;
    /**
     * Implemented by the caller; each method matches one of the four labelled TextViews.
     */
    public interface ExtensionInter {
        void failureInterface();

        void allInterface();

        void successfulInterface();

        void closeInterface();
    }

}
