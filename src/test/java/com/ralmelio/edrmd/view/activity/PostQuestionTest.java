/*
 * Tests writing a question, from the title through the tag screen to publishing. write starts the
 * question screen with a title, and next taps "next" and checks that the tag screen was started.
 * openLabels starts the tag screen and waits until the stored coin balance reads 120, so bounty
 * checks compare against a known balance. Results from child screens (mention picker, bounty
 * picker, gallery) are fed back by hand with receiveResult, because each screen is started on its
 * own. FixedReply supplies a fixed server body inside a try block.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a question (MyQuestionActivity) with @mentions, a bounty, pictures and tags (LabelActivity). */
public class PostQuestionTest extends AppTest {

    /**
     * Only the title is typed; content, mentions, bounty and pictures stay empty.
     */
    private static MyQuestionActivity write(String title) {
        MyQuestionActivity question = start(MyQuestionActivity.class);
        ((EditText) question.findViewById(R.id.myquestion_questitle)).setText(title);
        return question;
    }

    /** Taps "next" and returns the LabelActivity intent it starts. */
    private static Intent next(MyQuestionActivity question) {
        question.findViewById(R.id.right_content).performClick();
        idle();
        // The tag intent is returned without being started, so callers can inspect or change its
        // extras first.
        Intent labels = nextStarted(question);
        assertEquals(LabelActivity.class.getName(), labels.getComponent().getClassName());
        return labels;
    }

    /** Opens the tag screen with the extras "next" passes and waits for the coin balance. */
    private static LabelActivity openLabels(Intent intent) throws Exception {
        LabelActivity labels = start(LabelActivity.class, intent);
        // The balance is read from shared preferences under usergold. The other tests rely on 120:
        // for example, a bounty of 200 exceeds it.
        waitFor(() -> Integer.valueOf(120).equals(SPUtils.get(labels, "usergold", 0)));
        return labels;
    }

    /** An @mention picked from the follows and a bounty of 10 go with the title to the tag screen. */
    @Test
    public void mentionAndBountyGoToTagScreen() throws Exception {
        login();
        MyQuestionActivity question = write("骨膜在骨折愈合中的作用");

        question.findViewById(R.id.myquestion_aite).performClick();
        idle();
        MyAiteListActivity follows = start(MyAiteListActivity.class, waitForStart(question, MyAiteListActivity.class));
        ListView list = follows.findViewById(R.id.myaite_list);
        waitFor(() -> showsText(list, "张立新医生") && showsText(list, "王护士"));
        // Row 0 is the first follow; tapping item_re selects it and right_content confirms the
        // choice.
        list.getChildAt(0).findViewById(R.id.item_re).performClick();
        follows.findViewById(R.id.right_content).performClick();
        idle();
        assertTrue(follows.isFinishing());
        // The picker returns its choice under "data" as a serializable list of UserModel; the cast
        // is unchecked.
        List<UserModel> picked = (List<UserModel>) shadowOf(follows).getResultIntent().getSerializableExtra("data");
        assertEquals(1, picked.size());
        assertEquals("张立新医生", picked.get(0).getUser_name());
        // The original request intent is replayed with the picker's result, so the question screen
        // puts the mention into its rich text.
        shadowOf(question).receiveResult(shadowOf(question).getNextStartedActivityForResult().intent,
                shadowOf(follows).getResultCode(), shadowOf(follows).getResultIntent());
        RichEditText content = question.findViewById(R.id.myquestion_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("@张立新医生"));
        // This appended text must end the sent content, as checked further down.
        content.append("老师，骨膜是怎么参与修复的？");

        question.findViewById(R.id.myquestion_bounty).performClick();
        idle();
        SelectBountyActivity bounty = start(SelectBountyActivity.class, waitForStart(question, SelectBountyActivity.class));
        ((GridView) bounty.findViewById(R.id.select_bounty)).performItemClick(null, 3, 3);
        assertEquals("10", ((TextView) bounty.findViewById(R.id.select_money)).getText().toString());
        bounty.findViewById(R.id.head_next).performClick();
        idle();
        // The bounty screen finishes with result code 9527, and the same code is handed back to
        // the question screen.
        assertEquals(9527, shadowOf(bounty).getResultCode());
        shadowOf(question).receiveResult(shadowOf(question).getNextStartedActivityForResult().intent,
                9527, shadowOf(bounty).getResultIntent());

        Intent labels = next(question);
        // Title and content travel URL-encoded, so they are decoded as UTF-8 before comparing.
        assertEquals("骨膜在骨折愈合中的作用", URLDecoder.decode(labels.getStringExtra("title"), "UTF-8"));
        String sent = URLDecoder.decode(labels.getStringExtra("content"), "UTF-8");
        // The mention is sent wrapped in edrmd tags, not as plain @-text.
        assertTrue(sent, sent.contains("<edrmd>@张立新医生</edrmd>"));
        assertTrue(sent, sent.endsWith("老师，骨膜是怎么参与修复的？"));
        assertEquals("10", labels.getStringExtra("bounty"));
        // No pictures were picked, so the images list is present but empty.
        assertEquals(0, labels.getStringArrayListExtra("images").size());
    }

    /** A title is required, and one longer than 40 characters is cut to 40. */
    @Test
    public void titleIsRequiredAndCappedAt40() throws Exception {
        login();
        MyQuestionActivity question = start(MyQuestionActivity.class);
        question.findViewById(R.id.right_content).performClick();
        idle();
        // Without a title, "next" only shows the titlenodata toast and starts nothing.
        assertEquals(string(R.string.titlenodata), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(question));

        EditText title = question.findViewById(R.id.myquestion_questitle);
        // This title is longer than 40 characters. The field keeps the first 40, the counter reads
        // 40/40 and the exceed toast appears.
        title.setText("骨折愈合的过程分为哪几个阶段，每个阶段各有什么组织学特点，临床上如何判断愈合情况呢？");
        assertEquals(40, title.length());
        assertEquals("40/40", ((TextView) question.findViewById(R.id.limit)).getText().toString());
        assertEquals(string(R.string.exceed), ShadowToast.getTextOfLatestToast());
    }

    /** Tags picked from the suggestions go with the question, which then opens. */
    @Test
    public void tagsAndPublish() throws Exception {
        login();
        MyQuestionActivity question = write("骨膜在骨折愈合中的作用");
        LabelActivity labels = openLabels(next(question));

        ((EditText) labels.findViewById(R.id.head_serach_edit)).setText("骨");
        ListView suggestions = labels.findViewById(R.id.label_list);
        // Searching 骨 gives four suggestions; waiting on the count keeps the adapter from being
        // read before the reply arrives.
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 4);
        // Row 1 is built straight from the adapter rather than taken from an on-screen child, so
        // its add button exists even if the list hasn't been laid out.
        TextView add = suggestions.getAdapter().getView(1, null, suggestions).findViewById(R.id.relatedword_add);
        add.performClick();
        assertEquals("已添加", add.getText().toString());
        // Adding one suggestion puts exactly one tag in the label_scroll list.
        assertEquals(1, labels.<RecyclerView>findViewById(R.id.label_scroll).getAdapter().getItemCount());

        labels.findViewById(R.id.right_content).performClick();
        // Publishing shows upsuccess, opens the new question 1101 in the answer screen, and
        // finishes both the tag and question screens.
        waitForToast(string(R.string.upsuccess));
        Intent opened = nextStarted(labels);
        assertEquals(AnswerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1101", opened.getStringExtra("id"));
        assertTrue(question.isFinishing());
        assertTrue(labels.isFinishing());
    }

    /** A tag typed under the list can be added and taken back before any suggestion is searched. */
    @Test
    public void typedTagAddedAndTakenBack() throws Exception {
        login();
        LabelActivity labels = openLabels(next(write("骨膜在骨折愈合中的作用")));
        ((EditText) labels.findViewById(R.id.relatedword_edt)).setText("骨膜");
        TextView add = labels.findViewById(R.id.relatedword_add);
        add.performClick();
        assertEquals("已添加", add.getText().toString());
        // A second tap on the same button takes the tag back and restores its label.
        add.performClick();
        assertEquals("添加", add.getText().toString());
    }

    /** A bounty above the coin balance is refused before anything is sent. */

    @Test
    public void bountyAboveBalanceIsRefused() throws Exception {
        login();
        MyQuestionActivity question = write("骨膜在骨折愈合中的作用");
        // The bounty extra is overwritten to 200, above the 120 coins, before the tag screen
        // starts.
        Intent intent = next(question).putExtra("bounty", "200");
        LabelActivity labels = openLabels(intent);
        labels.findViewById(R.id.right_content).performClick();
        idle();
        assertEquals(string(R.string.havenomorecoin), ShadowToast.getTextOfLatestToast());
        // After the refusal the publish button is no longer clickable and no screen is started.
        assertFalse(labels.findViewById(R.id.right_content).isClickable());
        assertNull(nextStarted(labels));
    }

    /** Status 3002 from the server also means the coins don't cover the bounty. */
    @Test
    public void publishRefusedForCoins() throws Exception {
        login();
        MyQuestionActivity question = write("骨膜在骨折愈合中的作用");
        LabelActivity labels = openLabels(next(question));
        // The fixed reply answers the publish request with status 3002 and is scoped to this block
        // by try-with-resources.
        try (FixedReply reply = new FixedReply("{\"status\":\"3002\",\"message\":\"金币不足\"}")) {
            labels.findViewById(R.id.right_content).performClick();
            waitForToast(string(R.string.havenomorecoin));
        }
        assertNull(nextStarted(labels));
        // A publish refused for coins leaves the question screen open.
        assertFalse(question.isFinishing());
    }

    /** Pictures picked in the gallery are uploaded one by one before the question is sent. */
    @Test
    public void picturesAreUploadedThenQuestionSent() throws Exception {
        login();
        MyQuestionActivity question = write("骨折的X线片");
        question.findViewById(R.id.myquestion_select).performClick();
        idle();
        // The gallery intent is only captured, not run; its result is supplied below.
        Intent gallery = shadowOf(question).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        List<Uri> pictures = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(question.getCacheDir(), "xray" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds a real 8x8 PNG, so the screen has actual image data to decode
                // and compress.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(Uri.fromFile(file));
        }
        // The two pictures come back as ClipData, the multi-pick form of a GET_CONTENT result,
        // rather than as the intent's data URI.
        ClipData clip = ClipData.newRawUri("", pictures.get(0));
        clip.addItem(new ClipData.Item(pictures.get(1)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(question).receiveResult(gallery, Activity.RESULT_OK, picked);

        Intent intent = next(question);
        // Both picked pictures reach the tag screen in the images extra.
        assertEquals(2, intent.getStringArrayListExtra("images").size());
        LabelActivity labels = openLabels(intent);
        // The screen compresses the pictures in the background as it opens.
        waitFor(() -> labels.files.size() == 2);
        // Publish is tapped only once files holds both compressed pictures.
        labels.findViewById(R.id.right_content).performClick();
        // The uploads' own toasts may come after the question's.
        waitFor(() -> ShadowToast.showedToast(string(R.string.upsuccess)) && ShadowToast.showedToast(string(R.string.uploadsuccess)));
        // Only the destination screen is checked here, not the new question's id.
        assertEquals(AnswerDetailsActivity.class.getName(), nextStarted(labels).getComponent().getClassName());
    }

    /** Closing the bounty screen without a pick returns a bounty of 0. */
    @Test
    public void noBountyPickedReturnsZero() {
        login();
        SelectBountyActivity bounty = start(SelectBountyActivity.class);
        bounty.findViewById(R.id.head_next).performClick();
        // Even with nothing picked, the bounty screen returns 9527 with bounty "0".
        assertEquals(9527, shadowOf(bounty).getResultCode());
        assertEquals("0", shadowOf(bounty).getResultIntent().getStringExtra("bounty"));
    }

    /** When the follows can't be loaded the mention list says so. */
    @Test
    public void mentionListReportsNetworkError() throws Exception {
        login();
        // A body that isn't JSON makes the follow list's load fail, which shows as the
        // interneterror toast.
        try (FixedReply reply = new FixedReply("<html>502 Bad Gateway</html>")) {
            start(MyAiteListActivity.class);
            waitForToast(string(R.string.interneterror));
        }
    }
}
