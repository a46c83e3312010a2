package com.pelrivo.humansdk;

import android.graphics.Bitmap;

/**
 * Callbacks of {@link HKHuman}. Set it with HKHuman.setInterface before load: HKHuman calls it
 * without a null check. Most callbacks arrive off the main thread; onAnimationComplete and
 * onScreenshot arrive on the main thread.
 */
public interface HKHumanInterface {

    void onModuleLoaded();

    void onObjectSelected(String objectId);

    void onObjectDeselected(String objectId);

    void onChapterTransition(String chapterId);

    void onAnimationComplete();

    void onScreenshot(Bitmap image);
}
