package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.pelrivo.humansdk.HKHuman;
import com.pelrivo.humansdk.HKServices;
import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3D body modules; without the SDK's licence the viewer loads nothing. */
public class HumanTest extends AppTest {

    /** The module list comes from the app's arrays; a module opens the viewer with its code. */
    @Test
    public void moduleOpensViewerWithItsCode() throws Exception {
        HumanListActivity list = start(HumanListActivity.class);
        RecyclerView modules = list.findViewById(R.id.mrecycler);
        assertEquals(4, modules.getAdapter().getItemCount());
        row(modules, "神经系统").findViewById(R.id.human_img).performClick();
        Intent viewer = nextStarted(list);
        assertEquals(HumanActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("nervous_system", viewer.getStringExtra("3d_content_id"));
    }

    /** The licence is unset, so the viewer loads no page and tells the user. */
    @Test
    public void unlicensedViewerLoadsNothingAndSaysSo() {
        assertEquals(0, HKServices.authenticated);
        HumanActivity viewer = start(HumanActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HumanActivity.class).putExtra("3d_content_id", "nervous_system"));
        assertTrue(showsText(viewer.findViewById(R.id.head_title), "3D人体"));
        assertEquals("3D人体暂不可用", ShadowToast.getTextOfLatestToast());
        WebView page = viewer.findViewById(R.id.webView);
        assertNull(shadowOf(page).getLastLoadedUrl());
    }

    /** Deleting the local content removes the viewer's downloaded folders, files and all, from the app's storage. */
    @Test
    public void deleteLocalContentRemovesDownloadedFolders() throws Exception {
        HumanActivity viewer = start(HumanActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HumanActivity.class).putExtra("3d_content_id", "nervous_system"));
        File content = new File(viewer.getFilesDir(), "content");
        assertTrue(new File(content, "nervous_system").mkdirs());
        assertTrue(new File(content, "nervous_system/scene.json").createNewFile());
        ((HKHuman) viewer.findViewById(R.id.human)).deleteLocalContent();
        assertFalse(content.exists());
    }
}
