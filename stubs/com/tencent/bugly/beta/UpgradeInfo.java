// Stand-in for Bugly's upgrade info (com.tencent.bugly.beta), not the real service: see Beta.
package com.tencent.bugly.beta;

/** The newest version that a check found above the app's. */
public class UpgradeInfo {

    public int versionCode;

    public String versionName;
}
