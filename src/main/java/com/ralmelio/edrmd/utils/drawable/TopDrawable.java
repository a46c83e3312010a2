package com.ralmelio.edrmd.utils.drawable;

import android.graphics.drawable.ColorDrawable;

/**
 * Plain drawable type; only named by an unused field of MyFragment.
 */
public class TopDrawable extends ColorDrawable {
}
