// Stand-in for Bugly's upgrade service (com.tencent.bugly.beta), not the real service: the newest version is a local setting.
package com.tencent.bugly.beta;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * The newest version is the system property {@code edrmd.upgrade}, written "versionCode:versionName"
 * (e.g. "2:1.1"); unset, there is none. A check that finds a version code above the app's keeps it
 * for {@link #getUpgradeInfo()} and, unless silent, shows a dialog naming it ({@link UpgradeActivity});
 * a manual check that finds none says in a toast that the app is up to date. Call on the main thread.
 */
public class Beta {

    public static final String UPGRADE_PROPERTY = "edrmd.upgrade";

    private static UpgradeInfo sUpgradeInfo;

    public static UpgradeInfo getUpgradeInfo() {
        return sUpgradeInfo;
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Application app = ActivityThread.currentApplication();
        int versionCode;
        try {
            versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String newest = System.getProperty(UPGRADE_PROPERTY);
        sUpgradeInfo = null;
        if (newest != null && !newest.trim().isEmpty()) {
            String[] parts = newest.trim().split(":", 2);
            UpgradeInfo info = new UpgradeInfo();
            info.versionCode = Integer.parseInt(parts[0]);
            info.versionName = parts.length > 1 ? parts[1] : parts[0];
            if (info.versionCode > versionCode) {
                sUpgradeInfo = info;
            }
        }
        if (sUpgradeInfo != null && !isSilence) {
            app.startActivity(new Intent(app, UpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (sUpgradeInfo == null && isManual) {
            Toast.makeText(app, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
