/*
 * Checks the full-screen picture pager in both ways it receives pictures, chosen by the
 * image_state extra. With String, image_urls is the text of a JSON array; with List, it is a
 * string array list. The indicator reads current position plus one over the count. The down button
 * saves the picture currently shown into the app's external pictures folder.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Pictures full screen, paged, and saving the one shown. */
public class ImagePagerTest extends AppTest {

    /** A feed row's pictures (a JSON array of names) open at the tapped one; down saves it. */
    @Test
    public void pagesPicturesAndSavesOne() throws Exception {
        // image_index 1 opens on the second of two pictures, so the indicator starts at 2/2;
        // paging back to item 0 gives 1/2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_state", "String")
                .putExtra("image_urls", "[\"q1103_1.png\",\"q1103_2.png\"]")
                .putExtra("image_index", 1);
        ImagePagerActivity pager = start(ImagePagerActivity.class, intent);
        TextView indicator = pager.findViewById(R.id.indicator);
        assertEquals("2/2", indicator.getText().toString());
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());

        // After one save the pictures folder holds exactly one file, and the savasuccessed toast
        // has been shown.
        pager.findViewById(R.id.down).performClick();
        waitForToast(pager.getString(R.string.savasuccessed));
        File saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertEquals(1, saved.listFiles().length);
    }

    /** A case's pictures come as a list of names. */
    @Test
    public void pagesCasePictures() {
        // With no image_index the pager opens on the first of the three names, giving 1/3 and an
        // adapter count of 3.
        ArrayList<String> names = new ArrayList<>(Arrays.asList("c1.png", "c2.png", "c3.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_state", "List")
                .putStringArrayListExtra("image_urls", names);
        ImagePagerActivity pager = start(ImagePagerActivity.class, intent);
        assertEquals("1/3", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
