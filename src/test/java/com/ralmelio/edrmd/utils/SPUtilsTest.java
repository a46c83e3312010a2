package com.ralmelio.edrmd.utils;

import android.content.Context;

import com.ralmelio.edrmd.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the app's stored settings that every screen reads (userId, usertoken, vipType...). */
public class SPUtilsTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each value is read back in the type of the default; a missing key gives the default. */
    @Test
    public void valuesReadBackInTheDefaultsType() {
        SPUtils.put(context, "userId", "10001");
        SPUtils.put(context, "count", 3);
        SPUtils.put(context, "flag", true);
        SPUtils.put(context, "ratio", 1.5f);
        SPUtils.put(context, "time", 42L);
        assertEquals("10001", SPUtils.get(context, "userId", ""));
        assertEquals(3, SPUtils.get(context, "count", 0));
        assertEquals(true, SPUtils.get(context, "flag", false));
        assertEquals(1.5f, SPUtils.get(context, "ratio", 0f));
        assertEquals(42L, SPUtils.get(context, "time", 0L));
        assertEquals(7, SPUtils.get(context, "missing", 7));
        assertEquals("", SPUtils.get(context, "missing", ""));
    }

    /** Any other object is stored as its text. */
    @Test
    public void otherObjectsAreStoredAsText() {
        SPUtils.put(context, "name", new StringBuilder("张三"));
        assertEquals("张三", SPUtils.get(context, "name", ""));
    }

    /** Putting null removes the key. */
    @Test
    public void nullRemovesKey() {
        SPUtils.put(context, "userId", "10001");
        SPUtils.put(context, "userId", null);
        assertFalse(SPUtils.contains(context, "userId"));
    }

    /** Logging out clears everything but the first-launch flag, so the intro is not shown again. */
    @Test
    public void clearKeepsFirstLaunchFlag() {
        SPUtils.putisFirst(context, "isFirst", false);
        SPUtils.put(context, "userId", "10001");
        SPUtils.clear(context);
        assertFalse(SPUtils.contains(context, "userId"));
        assertEquals(false, SPUtils.getisFirst(context, "isFirst", true));
        assertTrue((Boolean) SPUtils.getisFirst(context, "other", true));
    }
}
