// Stand-in for Umeng share (com.umeng.socialize), not the real service: sign-in from a local setting.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in answers with the identity in the system property {@code edrmd.social.identity}, written
 * "uid:name:iconurl" (name and iconurl optional): onComplete gets the keys uid, name, iconurl and
 * accessToken. With no identity set, sign-in is cancelled. Callbacks come on the main thread.
 */
public class UMShareAPI {

    public static final String IDENTITY_PROPERTY = "edrmd.social.identity";

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        String identity = System.getProperty(IDENTITY_PROPERTY);
        if (identity == null || identity.trim().isEmpty()) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                }
            });
            return;
        }
        String[] parts = identity.trim().split(":", 3);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", parts[0]);
        data.put("name", parts.length > 1 ? parts[1] : parts[0]);
        data.put("iconurl", parts.length > 2 ? parts[2] : "");
        data.put("accessToken", "token-" + parts[0]);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Forgets the platform's authorisation: onComplete with null data. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
