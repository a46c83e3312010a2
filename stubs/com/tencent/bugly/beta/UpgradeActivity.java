// Stand-in for Bugly's upgrade dialog (com.tencent.bugly.beta), not the real service: see Beta.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A see-through screen that Beta starts from the application context, so that the dialog naming the
 * new version shows over whichever screen is in front; it closes with the dialog.
 */
public class UpgradeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeInfo info = Beta.getUpgradeInfo();
        if (info == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.versionName + " 已发布")
                .setPositiveButton("知道了", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
