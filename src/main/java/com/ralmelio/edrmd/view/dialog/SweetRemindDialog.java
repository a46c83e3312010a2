/*
 * A confirmation dialog that inflates its own layout, sends each of its two buttons to a
 * SetInterface given at construction, and then dismisses itself. onCreate later stretches the
 * window to full width, centres it and applies the MyAnimation window style.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;

public class SweetRemindDialog extends BaseDialog {

    Button close_bt;
    Button use_bt;
    private SetInterface setInterface;

    public interface SetInterface {

        void Sure();

        void cancel();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        getWindow().getWindowManager();

        getWindow().setAttributes(lp);

        // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, giving full screen
        // width and a height that fits the content.
        lp.width = -1;
        lp.height = -2;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.MyAnimation);

    }

    /**
     * Overrides the base class hook so that it dismisses this dialog.
     */
    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    /**
     * The view field initializer runs right after super(context) returns and before the rest of
     * this body, so view is already inflated when it is passed to setContentView, even though it
     * is declared at the bottom.
     */
    public SweetRemindDialog(@NonNull Context context, final SetInterface setInterface) {
        super(context);
        super.setContentView(view);
        use_bt = view.findViewById(R.id.use_bt);
        close_bt = view.findViewById(R.id.close_bt);
        this.setInterface = setInterface;
        // close_bt reports Sure and use_bt reports cancel, and both then dismiss, so the callback
        // runs while the dialog is still showing.
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInterface.Sure();
                dismiss();
            }
        });
        use_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInterface.cancel();
                dismiss();
            }
        });
    }

    private View view = getLayoutInflater().inflate(R.layout.dialog_sweet_remind, null);


}
