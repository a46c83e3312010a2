/*
 * Checks the atlas screens, with a sign-in before each test. The first test covers the subject
 * tabs and their atlas grids; the second covers one atlas's picture screen and its download. The
 * list test follows a tapped atlas only as far as the recorded Intent, asserting its graphId and
 * title. The picture screen is started separately, for atlas 801.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Atlases by subject and one atlas picture. */
public class MapTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        login();
    }

    /** One tab per subject, each a grid of atlases; an atlas opens its picture screen. */
    @Test
    public void atlasTabsOpenAnAtlas() throws Exception {
        MapTypeActivity screen = start(MapTypeActivity.class);
        TabLayout tabs = screen.findViewById(R.id.video_tab);
        // Tabs are added after loading, so the count of 3 is waited for before tab 1's text is
        // checked; the pager is then waited on for an atlas title.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("组织胚胎", tabs.getTabAt(1).getText().toString());
        View pager = screen.findViewById(R.id.video_vp);
        waitFor(() -> showsText(pager, "冠状动脉分布"));

        // Tapping the 心的外形（前面） atlas sends graphId 802 and the same title to the picture screen.
        around(pager, "心的外形（前面）", R.id.map_item_layout).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(MapDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("802", detail.getStringExtra("graphId"));
        assertEquals("心的外形（前面）", detail.getStringExtra("title"));
    }

    /** The atlas picture screen offers the full picture for download and saves it. */
    @Test
    public void atlasPictureDownloads() throws Exception {
        MapDetailActivity screen = start(MapDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MapDetailActivity.class).putExtra("graphId", "801").putExtra("title", "全身骨骼前面观"));
        assertTrue(showsText(screen.findViewById(R.id.head_title), "全身骨骼前面观"));
        View download = screen.findViewById(R.id.map_download);
        // The download button is waited for until shown. One tap must show the save toast and
        // leave exactly one file in the external pictures folder.
        waitFor(download::isShown);
        download.performClick();
        waitForToast("保存成功");
        File[] saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }
}
