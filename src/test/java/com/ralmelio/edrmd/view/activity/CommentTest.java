/*
 * Exercises the comment thread of answer 1201 on question 1101: listing, posting, liking, tipping,
 * reporting, and loading past the last page. Every test begins with open(). It signs in, starts
 * the thread with the replyId and questionId extras, and waits until the full answer text appears,
 * so the answer row is known to be bound. Rows are then addressed by position through comments():
 * row 0 is the answer, and rows 1 and 2 are its two comments. The class runs with an h2000dp
 * screen height qualifier.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commenting, liking, tipping and reporting in an answer's comment thread (CommentActivity, opened from the answer's row). */
@Config(qualifiers = "h2000dp")
public class CommentTest extends AppTest {

    /**
     * The whole answer body. Waiting for this text, rather than for the list itself, shows that
     * the thread's data has been bound.
     */
    private static final String ANSWER = "骨膜内层的成骨细胞在骨折后增殖分化，形成骨痂，是骨折愈合的主要细胞来源；外层富含血管，为愈合提供血供。";

    /** Answer 1201 (by 10002) of question 1101, with the extras AnswerDetailsActivity passes. */
    private CommentActivity open() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("replyId", "1201").putExtra("questionId", "1101");
        CommentActivity thread = start(CommentActivity.class, intent);
        waitFor(() -> showsText(thread.findViewById(R.id.comment_recyclerview), ANSWER));
        return thread;
    }

    /** The comment thread: 0 = the answer, then its comments. */
    private static RecyclerView comments(CommentActivity thread) {
        return thread.findViewById(R.id.comment_recyclerview);
    }

    /** The answer heads its comments. */
    @Test
    public void showsAnswerAndItsComments() throws Exception {
        CommentActivity thread = open();
        // Row 0 carries the answer's author, and rows 1 and 2 carry the two comments in order; the
        // header title is the qa string resource.
        assertTrue(showsText(row(comments(thread), 0), "张立新医生"));
        assertTrue(showsText(row(comments(thread), 1), "谢谢老师，讲得很清楚！"));
        assertTrue(showsText(row(comments(thread), 2), "所以手术时要尽量保护骨膜。"));
        assertEquals(string(R.string.qa), ((TextView) thread.findViewById(R.id.head_title)).getText().toString());
    }

    /** A comment sent in the thread is posted and the thread is loaded again. */
    @Test
    public void commentsInThread() throws Exception {
        CommentActivity thread = open();
        // The current row-1 view is kept so a rebuilt list can be told apart from the old one.
        // After sending, row 1 must be a different view object that still shows the first comment,
        // which shows the thread was loaded again.
        View before = row(comments(thread), 1);
        row(comments(thread), 0).findViewById(R.id.item_commmentimg).performClick();
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.comment_edit);
        edit.setText("同意楼上");
        // The comment is sent through the editor's IME_ACTION_SEND action in the dialog, not a
        // button, and must end with the sendsuccess toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast(string(R.string.sendsuccess));
        waitFor(() -> row(comments(thread), 1) != before && showsText(row(comments(thread), 1), "谢谢老师，讲得很清楚！"));
    }

    /** Liking the answer and unliking a comment already liked. */
    @Test
    public void likesAnswerAndComment() throws Exception {
        CommentActivity thread = open();
        // The like count is checked right after the tap, before the toast: the answer goes to 19.
        // Row 2 is already liked, so its tap takes the count to 0 and shows the cancel toast.
        row(comments(thread), 0).findViewById(R.id.item_likeimg).performClick();
        assertEquals("19", text(row(comments(thread), 0), R.id.item_likenumber));
        waitForToast(string(R.string.likesuccess));
        row(comments(thread), 2).findViewById(R.id.item_likeimg).performClick();
        assertEquals("0", text(row(comments(thread), 2), R.id.item_likenumber));
        waitForToast(string(R.string.likecannel));
    }

    /** Tipping a comment. */
    @Test
    public void tipsComment() throws Exception {
        CommentActivity thread = open();
        // Tipping comment row 1 is judged only by the bountysuccess toast.
        row(comments(thread), 1).findViewById(R.id.item_bountyimg).performClick();
        waitForToast(string(R.string.bountysuccess));
    }

    /** Reporting the answer from the thread with a reason. */
    @Test
    public void reportsAnswer() throws Exception {
        CommentActivity thread = open();
        // Reporting is a chain of three steps. The row menu opens a popup window, its single item
        // opens a dialog, and picking position 0 in the dialog's reason grid sends the report.
        row(comments(thread), 0).findViewById(R.id.item_dialog).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_onlyone).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 0, 0);
        waitForToast(string(R.string.reportsuccess));
    }

    /** Loading more comments after the last page adds nothing. */
    @Test
    public void loadingMoreAfterLastPageAddsNothing() throws Exception {
        CommentActivity thread = open();
        SmartRefreshLayout refresh = thread.findViewById(R.id.comment_smartrefresh);
        // Pulling up must first enter Loading. Once loading ends, the adapter still holds 3 items
        // (the answer plus its two comments), so no further page was added.
        pullUp(refresh);
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor(() -> refresh.getState() != RefreshState.Loading);
        assertEquals(3, ((RecyclerView) thread.findViewById(R.id.comment_recyclerview)).getAdapter().getItemCount());
    }
}
