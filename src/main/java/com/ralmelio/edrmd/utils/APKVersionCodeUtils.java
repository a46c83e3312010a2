/*
 * Reads the running app's version code and version name from the package manager, falling back to
 * 0 or an empty string when the package lookup fails.
 */
package com.ralmelio.edrmd.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用的版本号和版本名。
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The catch turns a failed lookup into 0, so callers get a number rather than a
            // checked exception.
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
