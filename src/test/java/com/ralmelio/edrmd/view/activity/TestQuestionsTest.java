/*
 * Exercises the chapter-test flow across NoteDetailsActivity, TestQuestionsActivity,
 * TestResultActivity and ReprotActivity, mostly for note 3010, whose test shows three questions
 * ("1/3"). Helpers at the top find the visible question page of the ViewPager, wait for a given
 * question title, tap options and submit, and swipe the pager. finishTest chains these helpers to
 * reach the result screen. The result screen hands the user's choice back as a result code (101 to
 * restart, 102 to see errors). The tests feed those codes to the question activity with
 * receiveResult and then inspect the intent it starts next.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.TestDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A note chapter test — questions, the result, the review of wrong answers, an error report. */
public class TestQuestionsTest extends AppTest {

    /**
     * The title extra is what the activity's header shows, as the answering test checks.
     */
    private static Intent chapterTest(String noteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestQuestionsActivity.class);
        intent.putExtra("noteId", noteId);
        intent.putExtra("title", "第一章 运动系统 章节测试");
        return intent;
    }

    /** The question page on screen (the pager's visible page). */
    private static View page(TestQuestionsActivity test) {
        // The pager keeps neighbouring pages alive as fragments too, so only the one with the
        // visible hint and a created view counts. When none qualifies yet, null comes back and
        // callers keep waiting.
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static int current(TestQuestionsActivity test) {
        return ((ViewPager) test.findViewById(R.id.vp_test_mid)).getCurrentItem();
    }

    /** Waits for the question page on screen to show its question. */
    private static View question(TestQuestionsActivity test, String title) throws Exception {
        // page(test) is looked up twice and may change between the calls; the condition is simply
        // asked again until the visible page carries the title.
        waitFor(() -> page(test) != null && title.equals(text(page(test), R.id.tv_test_title)));
        return page(test);
    }

    /** The user picks these options and submits. */
    private static void answer(View page, String... options) {
        // Options are matched by their visible text, so each string must include its letter
        // prefix, e.g. "B. 206块". A multiple-choice question gets all its options before the
        // single submit.
        for (String option : options) {
            tapText(page, option);
        }
        click(page.findViewById(R.id.tv_test_submit));
    }

    /** The user swipes the pager towards the next question. */
    private static void swipeToNext(View pager) {
        // The gesture runs along the vertical middle, from 10 px inside the right edge to x = 10
        // within 100 ms. On a 720 px-wide pager that is 710 down to 10, a leftward drag asking for
        // the next page.
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    /** The user answers the three questions (the first with the given option) and reaches the result screen. */
    private static ShadowActivity.IntentForResult finishTest(TestQuestionsActivity test, String firstOption) throws Exception {
        View first = question(test, "1 、 成人骨的总数是");
        answer(first, firstOption);
        // The key line appears after a submit whether the answer was right or wrong, so waiting on
        // it confirms the submit went through.
        waitFor(() -> text(first, R.id.tv_test_correct).equals("正确答案：B"));
        // A right first answer moves the pager on by itself, while a wrong one leaves it at index
        // 0. The swipe is made only in the wrong case.
        if (current(test) == 0) {
            swipeToNext(test.findViewById(R.id.vp_test_mid));
        }
        answer(question(test, "2 、 属于长骨的是"), "B. 肱骨");
        answer(question(test, "3 、 关于骨膜，下列说法正确的是"), "A. 含成骨细胞", "B. 富含血管神经", "D. 参与骨折修复");
        // The third submit is the last one, so the test waits until the result screen has been
        // started for a result and then consumes that record.
        waitFor(() -> shadowOf(test).peekNextStartedActivityForResult() != null);
        return shadowOf(test).getNextStartedActivityForResult();
    }

    /** The note book's test tab starts its chapter test. */
    @Test
    public void noteBookTestTabStartsChapterTest() throws Exception {
        login();
        NoteDetailsActivity book = startNoteBook();
        TabLayout tabs = book.findViewById(R.id.tab);
        // The four tabs appear only once the book's data has loaded; index 3 is the test tab.
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        idle();
        tapText(book.findViewById(R.id.viewPager), "第二章 消化系统 章节测试");
        Intent test = nextStarted(book);
        assertEquals(TestQuestionsActivity.class.getName(), test.getComponent().getClassName());
        // Tapping the second chapter's test passes that chapter's note id, 3020, and its title.
        assertEquals("3020", test.getStringExtra("noteId"));
        assertEquals("第二章 消化系统 章节测试", test.getStringExtra("title"));
    }

    /** Answering every question: a right answer moves on, a wrong one shows the key; the last one opens the result. */
    @Test
    public void answeringAllQuestionsOpensResult() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        assertEquals("第一章 运动系统 章节测试", text(test.getWindow().getDecorView(), R.id.head_title));
        View first = question(test, "1 、 成人骨的总数是");
        assertEquals("1/3", text(first, R.id.current_number_tv));
        assertEquals("选择题（单选）", text(first, R.id.test_type_tv));
        answer(first, "B. 206块");
        // A right answer shows as the pager advancing to index 1, while the first page still shows
        // the key.
        waitFor(() -> current(test) == 1);
        assertEquals("正确答案：B", text(first, R.id.tv_test_correct));

        View second = question(test, "2 、 属于长骨的是");
        answer(second, "A. 肋骨");
        waitFor(() -> text(second, R.id.tv_test_correct).equals("正确答案：B"));
        assertEquals("我的答案：A", text(second, R.id.tv_test_myanswer));
        assertEquals("长骨呈长管状，分一体两端，如肱骨、股骨。", text(second, R.id.analysis_tv));
        // After a wrong answer the pager stays on the second question, which is why a swipe
        // follows.
        assertEquals(1, current(test));

        swipeToNext(test.findViewById(R.id.vp_test_mid));
        View third = question(test, "3 、 关于骨膜，下列说法正确的是");
        assertEquals("选择题（多选）", text(third, R.id.test_type_tv));
        answer(third, "A. 含成骨细胞", "B. 富含血管神经", "D. 参与骨折修复");
        waitFor(() -> shadowOf(test).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult result = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(TestResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals("3010", result.intent.getStringExtra("noteId"));
        // 200 is the request code the result screen is started with; the result codes it returns
        // later arrive against it.
        assertEquals(200, result.requestCode);
    }

    /** A question must be answered before submitting, and before moving on. */
    @Test
    public void unansweredQuestionCannotBeSubmittedOrSkipped() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        View first = question(test, "1 、 成人骨的总数是");
        click(first.findViewById(R.id.tv_test_submit));
        // The empty submit and the early swipe give different messages, and the refused swipe
        // leaves the pager at index 0.
        waitForToast("答案不能为空");
        swipeToNext(test.findViewById(R.id.vp_test_mid));
        waitForToast("请按顺序答题");
        assertEquals(0, current(test));
    }

    /** The result screen shows the score; "see errors" and a confirmed restart send their results. */
    @Test
    public void resultShowsScoreAndOffersReviewOrRestart() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class).putExtra("noteId", "3010");
        TestResultActivity result = start(TestResultActivity.class, intent);
        View screen = result.getWindow().getDecorView();
        // The screen shows 2 right out of 3 as 67%, together with 1 wrong answer.
        waitFor(() -> text(screen, R.id.correct_number).equals("2"));
        assertEquals("正确率：67%", text(screen, R.id.correct_tv));
        assertEquals("用时：5分32秒", text(screen, R.id.time_tv));
        assertEquals("错题数：1", text(screen, R.id.error_tv));

        click(result.findViewById(R.id.restart_bt));
        TestDialog ask = (TestDialog) shownDialog();
        assertTrue(showsText(dialogView(), "是否重新测试?"));
        // clear_determine confirms the dialog; confirming is what sets result 101 and finishes the
        // screen.
        click(ask.findViewById(R.id.clear_determine));
        assertEquals(101, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        TestResultActivity again = start(TestResultActivity.class, intent);
        click(again.findViewById(R.id.see_error_tv));
        assertEquals(102, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    /** After a test with one wrong answer, "see errors" reopens it for review with the user's and the right answers. */
    @Test
    public void reviewShowsWrongAnswersWithKey() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        ShadowActivity.IntentForResult result = finishTest(test, "A. 186块");
        // 102 is the "see errors" code; the data intent is null because only the code is passed.
        shadowOf(test).receiveResult(result.intent, 102, null);
        Intent review = nextStarted(test);
        assertTrue(test.isFinishing());
        assertEquals(TestQuestionsActivity.class.getName(), review.getComponent().getClassName());
        // type 1 marks a review, where the restart test sees type 0. After this run's one wrong
        // answer, number is 1 and the review page shows 1/1.
        assertEquals(1, review.getIntExtra("type", 0));
        assertEquals(1, review.getIntExtra("number", 0));
        assertEquals("3010", review.getStringExtra("noteId"));

        // Recording starts only now, so the checks below see only requests made by the review.
        SentRequests sent = SentRequests.record();
        TestQuestionsActivity reviewing = start(TestQuestionsActivity.class, review);
        View wrong = question(reviewing, "1 、 成人骨的总数是");
        assertEquals("1/1", text(wrong, R.id.current_number_tv));
        assertEquals("我的答案：A", text(wrong, R.id.tv_test_myanswer));
        assertEquals("正确答案：B", text(wrong, R.id.tv_test_correct));
        assertTrue(sent.last("test/v3.0/getErrorTest").contains("\"noteId\":\"3010\""));
        // A review loads the wrong answers through getErrorTest and must not start a new test.
        assertNull(sent.last("test/v3.0/start"));
    }

    /** Restarting from the result screen (result 101) starts the same test afresh. */
    @Test
    public void restartStartsTheTestAfresh() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        shadowOf(test).receiveResult(finishTest(test, "B. 206块").intent, 101, null);
        Intent restart = nextStarted(test);
        assertEquals(TestQuestionsActivity.class.getName(), restart.getComponent().getClassName());
        // With -1 as the default, the assertion fails if type is missing instead of passing on an
        // implicit 0.
        assertEquals(0, restart.getIntExtra("type", -1));
        assertEquals("3010", restart.getStringExtra("noteId"));
        assertTrue(test.isFinishing());
    }

    /** Leaving a test asks first; confirming closes it. */
    @Test
    public void leavingAsksFirst() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        // The back key is delivered through onKeyDown directly, so the activity's own handling
        // runs instead of a plain finish.
        test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(showsText(dialogView(), "确定要退出答题吗？"));
        assertTrue(!test.isFinishing());
        click(shownDialog().findViewById(R.id.clear_determine));
        assertTrue(test.isFinishing());
    }

    /** A question can be reported as wrong; an empty report is refused, a filled one is sent with the question's id. */
    @Test
    public void questionErrorIsReported() throws Exception {
        login();
        TestQuestionsActivity test = start(TestQuestionsActivity.class, chapterTest("3010"));
        click(question(test, "1 、 成人骨的总数是").findViewById(R.id.report_tv));
        Intent reportIntent = nextStarted(test);
        // The report screen is keyed by the first question's own id.
        assertEquals("30101", reportIntent.getStringExtra("testId"));

        SentRequests sent = SentRequests.record();
        ReprotActivity report = start(ReprotActivity.class, reportIntent);
        // The guards are reset before each of the two commits, which follow each other closely.
        resetClickGuards();
        click(report.findViewById(R.id.commit_reprot_bt));
        waitForToast("请输入您的反馈建议");

        GridView kinds = report.findViewById(R.id.gv_suggest_type);
        // The kind at position 1 is expected to be sent as type "2"; its child view is passed as
        // the clicked view.
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        ((EditText) report.findViewById(R.id.et_suggest_content)).setText("答案应为B");
        resetClickGuards();
        click(report.findViewById(R.id.commit_reprot_bt));
        waitForToast("反馈成功，感谢您的反馈");
        assertTrue(report.isFinishing());
        String body = sent.last("test/v3.0/report/add");
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("\"testId\":\"30101\"") && body.contains("\"type\":\"2\""));
    }
}
