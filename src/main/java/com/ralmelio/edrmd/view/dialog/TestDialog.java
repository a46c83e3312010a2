/*
 * A plain dialog that shows a tip text with cancel and confirm buttons and passes both clicks to
 * an optional OnclickBt listener. Neither button dismisses the dialog itself, so the listener
 * decides whether to close it.
 */
package com.ralmelio.edrmd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.R;

public class TestDialog extends Dialog {

    public TestDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.clearcache, null);
        textView = contentView.findViewById(R.id.tv_dialog_tip);
        contentView.findViewById(R.id.clear_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set after construction through setOnclickBt, so a click before
                // that, or after it is set back to null, does nothing.
                if (onclickBt != null) {
                    onclickBt.close();
                }
            }
        });
        contentView.findViewById(R.id.clear_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickBt != null) {
                    onclickBt.sure();
                }

            }
        });

        setContentView(contentView);

    }

    private TextView textView;

    public void setContent(String content) {
        // textView is null only if the inflated layout has no tv_dialog_tip view, and in that case
        // the text is dropped.
        if (textView != null) {
            textView.setText(content);
        }
    }

    private OnclickBt onclickBt;

    public interface OnclickBt {
        void sure();//确定

        void close();//取消
    }

    public OnclickBt getOnclickBt() {
        return onclickBt;
    }

    public void setOnclickBt(OnclickBt onclickBt) {
        this.onclickBt = onclickBt;
    }
}
