/*
 * Drives AnswerDetailsActivity against fixture question 1101 and asserts what its rows show and
 * which screens, toasts and popup entries each tap produces. Most tests log in, open the question
 * through open(), which waits until the list shows the title, and then act on rows by position: 0
 * is the question, 1 the accepted answer, 2 the other answer. Comments are sent through the dialog
 * the tap opened, menu actions through the latest popup window, and server statuses come from a
 * FixedReply held in try-with-resources. Which menu entry appears depends on who is logged in, so
 * tests choose the user with loginAs.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A question with its answers, and what its readers can do there. */
@Config(qualifiers = "h2000dp")
public class AnswerDetailsTest extends AppTest {

    /**
     * The list must show this text before any test acts on it, and sharesQuestionLink expects the
     * shared text to begin with it followed by a newline.
     */
    private static final String TITLE = "骨折后骨膜在愈合中起什么作用？";

    /**
     * Shared by the feed-style open() and the deep-link test; the wait matters because the title
     * appears only once loading finishes, so row lookups made earlier would find nothing.
     */
    private static AnswerDetailsActivity open(Intent intent) throws Exception {
        AnswerDetailsActivity details = start(AnswerDetailsActivity.class, intent);
        waitFor(() -> showsText(details.findViewById(R.id.details_recyclerviewl), TITLE));
        return details;
    }

    /** Question 1101 (asked by 10003; answer 1201 by 10002, answer 1202 by 10004), as a feed row opens it. */
    private static AnswerDetailsActivity open() throws Exception {
        // The id travels as the string extra "id", with no login check of its own here.
        return open(new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class).putExtra("id", "1101"));
    }

    /** The question's list: 0 = the question, then the answers. */
    private static RecyclerView answers(AnswerDetailsActivity details) {
        return details.findViewById(R.id.details_recyclerviewl);
    }

    /** Writes into the comment dialog that the tap opened and sends it with the keyboard's action. */
    private static void send(String content) {
        // Reads the latest dialog, so it must run right after the tap that opened the comment
        // dialog.
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.comment_edit);
        edit.setText(content);
        // Sending is triggered by the editor action IME_ACTION_SEND, as a keyboard's send key
        // would, rather than by a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** An entry of the popup menu that an item_dialog tap showed. */
    private static TextView popupEntry(int id) {
        // Reads from the latest popup window, so the item_dialog tap must come first; the same id
        // holds different actions by row and user, such as invite or report in dialog_onlyone.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The question with its tags, its answers, the best-answer mark and each answer's first comments. */
    @Test
    public void showsQuestionAnswersAndComments() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // The fixture fixes the question's counts at 24 likes and 10 coins, and likesToggleCounts
        // starts from that 24.
        View question = row(answers(details), 0);
        assertTrue(showsText(question, "陈晓雨"));
        assertEquals("24", text(question, R.id.item_likenumber));
        assertEquals("10", text(question, R.id.item_coinnumber));
        assertTrue(showsText(question.findViewById(R.id.label_scroll), "骨折"));
        // Row 1 is the answer the asker accepted, so its adoption mark is visible and its first
        // two comments show as name:text.
        View best = row(answers(details), 1);
        assertTrue(showsText(best, "张立新医生"));
        assertEquals(View.VISIBLE, best.findViewById(R.id.item_adoptionimg).getVisibility());
        assertEquals("陈晓雨:谢谢老师，讲得很清楚！", text(best, R.id.item_firstcomment));
        assertEquals("王护士:所以手术时要尽量保护骨膜。", text(best, R.id.item_secondcomment));
        // Row 2 has no comments, so the first-comment line is hidden with GONE.
        View other = row(answers(details), 2);
        assertTrue(showsText(other, "补充一点：剥离骨膜过多会影响血供，容易导致骨折延迟愈合甚至不愈合。"));
        assertEquals(View.GONE, other.findViewById(R.id.item_firstcomment).getVisibility());
    }

    /** Loading more answers after the last page adds nothing. */
    @Test
    public void loadingMoreAfterLastPageAddsNothing() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        SmartRefreshLayout refresh = details.findViewById(R.id.details_smartrefresh);
        pullUp(refresh);
        // The state is checked while loading, so the wait below cannot pass before the load-more
        // has even started.
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor(() -> refresh.getState() != RefreshState.Loading);
        // Three items are the question plus its two answers, so the extra page added nothing.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.details_recyclerviewl)).getAdapter().getItemCount());
    }

    /** The shared link opens the question in the app. */
    @Test
    public void sharedLinkOpensQuestion() throws Exception {
        login();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://api.medqa.example/qa_App/question/share?questionId=1101&userId=10002&appVersion=1.0"));
        // Resolving through the package manager checks that the app's intent filter maps the share
        // URL to AnswerDetailsActivity.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(AnswerDetailsActivity.class.getName(), handler.activityInfo.name);
        // The resolved link is then opened explicitly and must reach the same title as the feed
        // route.
        open(link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name));
    }

    /** Without a stored user the link asks to log in first. */
    @Test
    public void sharedLinkWithoutLoginOpensLogin() throws Exception {
        // No login() call precedes this, so no user is stored.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
                .setData(Uri.parse("http://api.medqa.example/qa_App/question/share?questionId=1101"));
        AnswerDetailsActivity details = start(AnswerDetailsActivity.class, link);
        // Without a user the activity starts LoginActivity2 and finishes itself instead of showing
        // the question.
        assertEquals(LoginActivity2.class.getName(), nextStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
        waitForToast("登录了解更多详情");
    }

    /** Answering the question from its comment button sends the answer. */
    @Test
    public void answersQuestion() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // The current row-1 view is kept so the wait can detect the reload: after sending, row 1
        // becomes a new view that again shows the answer.
        View before = row(answers(details), 1);
        // The question's comment button answers the question, whereas an answer row's button
        // comments on that answer.
        row(answers(details), 0).findViewById(R.id.item_commmentimg).performClick();
        send("骨膜还参与骨的改建。");
        waitForToast(string(R.string.sendsuccess));
        // The list is loaded again.
        waitFor(() -> row(answers(details), 1) != before && showsText(row(answers(details), 1), "张立新医生"));
    }

    /** Commenting on an answer, and its row opens the answer's comment thread. */
    @Test
    public void commentsOnAnswerAndOpensThread() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        View before = row(answers(details), 1);
        before.findViewById(R.id.item_commmentimg).performClick();
        send("学到了 100%");
        waitForToast(string(R.string.sendsuccess));
        waitFor(() -> row(answers(details), 1) != before);

        // The rebound row's item_re opens CommentActivity for answer 1201 within question 1101.
        row(answers(details), 1).findViewById(R.id.item_re).performClick();
        Intent thread = nextStarted(details);
        assertEquals(CommentActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1201", thread.getStringExtra("replyId"));
        assertEquals("1101", thread.getStringExtra("questionId"));
    }

    /** Liking the question and undoing it moves the count; an answer already liked is unliked. */
    @Test
    public void likesToggleCounts() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        View question = row(answers(details), 0);
        question.findViewById(R.id.item_likeimg).performClick();
        // The count changes on the tap itself (24 to 25), before the success toast; the second tap
        // returns it to 24 with the cancel toast.
        assertEquals("25", text(question, R.id.item_likenumber));
        waitForToast(string(R.string.likesuccess));
        question.findViewById(R.id.item_likeimg).performClick();
        assertEquals("24", text(question, R.id.item_likenumber));
        waitForToast(string(R.string.likecannel));

        // Row 2 is already liked by the logged-in user in the fixture, so this tap unlikes it and
        // its count drops to 5.
        View liked = row(answers(details), 2);
        liked.findViewById(R.id.item_likeimg).performClick();
        assertEquals("5", text(liked, R.id.item_likenumber));
    }

    /** Tipping another user's answer. */
    @Test
    public void tipsAnswer() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // Answer 1201 is by 10002, not by the default user, so the tip goes through.
        row(answers(details), 1).findViewById(R.id.item_bountyimg).performClick();
        waitForToast(string(R.string.bountysuccess));
    }

    /** An author can't tip their own answer. */
    @Test
    public void ownAnswerCannotBeTipped() throws Exception {
        // 10002 wrote answer 1201 in row 1, so the tip is refused with the cancelreward toast.
        loginAs("10002");
        AnswerDetailsActivity details = open();
        row(answers(details), 1).findViewById(R.id.item_bountyimg).performClick();
        waitForToast(string(R.string.cancelreward));
    }

    /** Status 3002 says the coins don't cover the tip. */
    @Test
    public void tipWithoutEnoughCoins() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // try-with-resources closes the 3002 reply when the block ends, so only the tip made
        // inside it sees that status, shown as the havenomorecoin toast.
        try (FixedReply reply = new FixedReply("{\"status\":\"3002\",\"message\":\"金币不足\"}")) {
            row(answers(details), 1).findViewById(R.id.item_bountyimg).performClick();
            waitForToast(string(R.string.havenomorecoin));
        }
    }

    /** The asker accepts an answer as the best one from its menu. */
    @Test
    public void askerAcceptsBestAnswer() throws Exception {
        // 10003 asked the question, so the menu on row 2's answer offers accept as dialog_one.
        loginAs("10003");
        AnswerDetailsActivity details = open();
        row(answers(details), 2).findViewById(R.id.item_dialog).performClick();
        TextView accept = popupEntry(R.id.dialog_one);
        assertEquals(string(R.string.accept), accept.getText().toString());
        accept.performClick();
        waitForToast(string(R.string.adoptionsuccess));
    }

    /** An answer's author can remind the asker from its menu. */
    @Test
    public void answerAuthorInvitesAsker() throws Exception {
        // 10004 wrote answer 1202 in row 2, so its menu's single entry is invite.
        loginAs("10004");
        AnswerDetailsActivity details = open();
        row(answers(details), 2).findViewById(R.id.item_dialog).performClick();
        TextView invite = popupEntry(R.id.dialog_onlyone);
        assertEquals(string(R.string.invite), invite.getText().toString());
        invite.performClick();
        waitForToast(string(R.string.invitesuccess));
    }

    /** A reader reports the question from its menu. */
    @Test
    public void reportsQuestion() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // On row 0 a reader's single menu entry is report, which succeeds without asking for a
        // reason.
        row(answers(details), 0).findViewById(R.id.item_dialog).performClick();
        TextView report = popupEntry(R.id.dialog_onlyone);
        assertEquals(string(R.string.report), report.getText().toString());
        report.performClick();
        waitForToast(string(R.string.reportsuccess));
    }

    /** Reporting an answer asks for one of five reasons; status 3003 means it was reported before. */
    @Test
    public void reportsAnswerWithReason() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        row(answers(details), 1).findViewById(R.id.item_dialog).performClick();
        // Unlike the question, reporting an answer opens a dialog with a grid of five reasons, and
        // index 1 is the spam-advertising reason.
        popupEntry(R.id.dialog_onlyone).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        GridView grid = reasons.findViewById(R.id.dialog_list);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(string(R.string.spamadvertising), grid.getAdapter().getItem(1));
        // performItemClick takes a position and an id: both are 1 here, and 4 below for the last
        // of the five reasons.
        grid.performItemClick(null, 1, 1);
        waitForToast(string(R.string.reportsuccess));

        // Status 3003 marks a repeat report and maps to the reportagain toast.
        try (FixedReply reply = new FixedReply("{\"status\":\"3003\",\"message\":\"已举报\"}")) {
            row(answers(details), 1).findViewById(R.id.item_dialog).performClick();
            popupEntry(R.id.dialog_onlyone).performClick();
            ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 4, 4);
            waitForToast(string(R.string.reportagain));
        }
    }

    /** Sharing hands the question's link, with its id, the user and the app version, to the share sheet. */
    @Test
    public void sharesQuestionLink() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        // right_img opens a share board whose first list item builds the chooser.
        details.findViewById(R.id.right_img).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        board.getListView().performItemClick(null, 0, 0);
        Intent chooser = nextStarted(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits inside the chooser as EXTRA_INTENT and holds the share URL with
        // question 1101 and user 10001; the appVersion value is left unchecked.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(TITLE + "\n"));
        assertTrue(text, text.contains("http://api.medqa.example/qa_App/question/share?questionId=1101&userId=10001&appVersion="));
    }

    /** The question's pictures, its author and an @mention open their screens. */
    @Test
    public void picturesAuthorAndMentionOpenTheirScreens() throws Exception {
        login();
        AnswerDetailsActivity details = open();
        View question = row(answers(details), 0);
        question.findViewById(R.id.item_img).performClick();
        Intent pictures = nextStarted(details);
        assertEquals(ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        // The pictures are passed as a JSON array string of image names.
        assertEquals("[\"q1101_1.png\"]", pictures.getStringExtra("image_urls"));

        question.findViewById(R.id.item_headimg).performClick();
        Intent author = nextStarted(details);
        assertEquals(PersonalInfoActivity.class.getName(), author.getComponent().getClassName());
        // The author is passed with type 1 and the id 10003; the mention below uses type 2 with
        // the mentioned name as its value.
        assertEquals(1, author.getIntExtra("type", 0));
        assertEquals("10003", author.getStringExtra("value"));

        TextView content = question.findViewById(R.id.item_content);
        // The content holds exactly one ClickableSpan, the mention, and calling its onClick
        // directly acts as a tap on the linked text.
        ClickableSpan[] mentions = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, mentions.length);
        mentions[0].onClick(content);
        Intent mentioned = nextStarted(details);
        assertEquals(2, mentioned.getIntExtra("type", 0));
        assertEquals("张立新医生", mentioned.getStringExtra("value"));
        // No further screen was started, so each tap opened exactly one.
        assertNull(nextStarted(details));
    }
}
