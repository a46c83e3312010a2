// Stand-in for Umeng share (com.umeng.socialize), not the real service: a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

/** Kept for the API; the share sheet is given text only. */
public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
