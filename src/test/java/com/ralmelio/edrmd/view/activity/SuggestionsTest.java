/*
 * Drives SuggestionsActivity through Robolectric as a user would, checking both what reaches the
 * screen and the request bodies that a SentRequests recorder captures from before the activity
 * starts. One test logs in, stores a phone number in SPUtils, fills the form, feeds a picked
 * picture back through the activity-result path and submits. The other test submits an empty form
 * and then types text that is too long. Request checks look for JSON fragments in the recorded
 * body text rather than parsing it.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending feedback. */
public class SuggestionsTest extends AppTest {

    /** Feedback of a chosen type with a picture is sent with the user's phone, and the picture uploaded. */
    @Test
    public void feedbackWithPictureIsSent() throws Exception {
        login();
        // The stored phone number is what the feedback request must carry as "contract".
        SPUtils.put(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        SentRequests requests = SentRequests.record();
        SuggestionsActivity suggestions = start(SuggestionsActivity.class);
        GridView types = suggestions.findViewById(R.id.gv_suggest_type);
        // Position 4 of the type grid is expected to reach the server as type "5".
        types.performItemClick(null, 4, 4);
        ((EditText) suggestions.findViewById(R.id.et_suggest_content)).setText("网络很慢");

        RecyclerView pictures = suggestions.findViewById(R.id.rv_suggest_selectimg);
        row(pictures, 0).findViewById(R.id.grid_img).performClick();
        // Tapping the first picture row starts a content picker for a result; the test keeps that
        // record so it can answer with the same intent below.
        ShadowActivity.IntentForResult pick = shadowOf(suggestions).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(suggestions.getCacheDir(), "shot.png");
        // A real file is written into the cache directory so the returned Uri points at bytes that
        // exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM4//gFSYhhVMOohuGrAQD1xZof3W2zIQAAAABJRU5ErkJggg=="));
        }
        // Answering with RESULT_OK and the file's Uri is the path by which the picked picture
        // enters the adapter.
        shadowOf(suggestions).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        // The picture and the add button.
        assertEquals(2, pictures.getAdapter().getItemCount());

        suggestions.findViewById(R.id.right_content).performClick();
        waitForToast("反馈成功，感谢您的反馈");
        assertTrue(suggestions.isFinishing());
        String sent = requests.last("user/advice/add");
        // The content travels URL-encoded as UTF-8, and the images array must hold exactly one
        // name starting with IMG_. The (?s) flag lets .* span line breaks in the body.
        assertTrue(sent, sent.contains("\"type\":\"5\"") && sent.contains("\"contract\":\"13800000000\"")
                && sent.contains("\"content\":\"" + URLEncoder.encode("网络很慢", "UTF-8") + "\"")
                && sent.matches("(?s).*\"images\":\\[\"IMG_[^\"]+\"].*"));
        // The picture upload is a separate request from the feedback itself, so the test waits for
        // it rather than asserting at once.
        waitFor(() -> requests.count("user/advice/uploadImage") == 1);
    }

    /** Empty feedback is not sent; text over 300 characters is cut to 300. */
    @Test
    public void emptyAndOverlongFeedback() throws Exception {
        SentRequests requests = SentRequests.record();
        SuggestionsActivity suggestions = start(SuggestionsActivity.class);
        suggestions.findViewById(R.id.right_content).performClick();
        idle();
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        assertFalse(suggestions.isFinishing());
        assertEquals(0, requests.count("user/advice/add"));

        EditText content = suggestions.findViewById(R.id.et_suggest_content);
        // A char array of 301 holds only NUL characters; replacing them gives a 301-character
        // string, one more than the field keeps.
        content.setText(new String(new char[301]).replace('\0', '字'));
        assertEquals(300, content.getText().length());
        assertEquals(suggestions.getString(R.string.exceed), ShadowToast.getTextOfLatestToast());
    }
}
