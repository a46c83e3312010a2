/*
 * A centered confirmation dialog built from dialog_delete. The position and the DeleteInter are
 * captured once in the constructor, so each item to delete needs its own instance.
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

/**
 * Asks whether to delete the item at a position. "删除" hands the position to DeleteInter, which
 * deletes and dismisses; "取消" or a tap outside only closes the dialog.
 */
public class DeleteDialog extends BaseDialog {

    /**
     * Inflated in a field initializer, which runs after Dialog's constructor has returned, so
     * getLayoutInflater already has a context here.
     */
    private View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);

    public interface DeleteInter {
        void deleteInterface(int position);
    }

    public DeleteDialog(Context context, final int position, final DeleteInter deleteInter) {
        super(context);
        super.setContentView(view);
        TextView delete_sure_tv = view.findViewById(R.id.delete_sure_tv);
        TextView delete_cancel_tv = view.findViewById(R.id.delete_cancel_tv);
        delete_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position. The dialog stays open until the DeleteInter
                // implementation dismisses it.
                deleteInter.deleteInterface(position);
            }
        });
        delete_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Applied in onCreate, when the window exists and before it is shown, so the dialog opens
        // centered.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    protected void onTouchOutside() {
        // BaseDialog calls this for taps beyond the window, since it does not cancel on such taps
        // by itself.
        dismiss();
    }
}
