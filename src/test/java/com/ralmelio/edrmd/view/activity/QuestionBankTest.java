/*
 * Exercises the question-bank screens as a signed-in user. It covers the bank list and recent
 * practice, a chapter list with a locked chapter, answering in the paged question screen, and the
 * answer card with its restart. It also covers collecting a question and sending an error report
 * with a picture. Most tests start TestQuestionBankActivity on chapter 7011, then use page to wait
 * until a question's fragment view shows an option before touching it. Cross-screen steps capture
 * the started intent and replay the child's result with receiveResult, so the caller screen reacts
 * to the actual result code.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Question banks, chapters, answering, the answer card, collecting, error reports. */
public class QuestionBankTest extends AppTest {

    /**
     * Every test in this class runs logged in, because login runs before each one.
     */
    @Before
    public void signedIn() throws Exception {
        login();
    }

    /**
     * The fixed title is what a restart has to carry over, as answerCardJumpsAndRestarts checks.
     */
    private static TestQuestionBankActivity chapter(String chapterId) {
        return start(TestQuestionBankActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestQuestionBankActivity.class).putExtra("chapterId", chapterId).putExtra("title", "第一章 细胞的基本功能"));
    }

    /** The page of the question at this position, once its question has loaded. */
    private static View page(TestQuestionBankActivity screen, int position, String option) throws Exception {
        // The list, the fragment's view and the option text can each be missing at first, so the
        // wait covers all three. Checking the view alone could return a page whose question isn't
        // bound yet.
        waitFor(() -> screen.tabfragmentList != null && screen.tabfragmentList.get(position).getView() != null
                && showsText(screen.tabfragmentList.get(position).getView(), option));
        return screen.tabfragmentList.get(position).getView();
    }

    private static void pick(View page, String option) {
        // The row is matched by its full option text, e.g. "B. 单纯扩散", and the click goes to
        // option_layout inside that row.
        row(page.findViewById(R.id.test_recycler), option).findViewById(R.id.option_layout).performClick();
        idle();
    }

    private static int background(View view) {
        // Returns the drawable resource the background was created from, so card colours can be
        // compared with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The banks and the recent strip show the stand-in's data and lead on. */
    @Test
    public void banksAndRecentPracticeOpenTheirScreens() throws Exception {
        QuestionBankActivity screen = start(QuestionBankActivity.class);
        RecyclerView banks = screen.findViewById(R.id.nete_recycler);
        RecyclerView recent = screen.findViewById(R.id.watch_video_rv);
        // The two lists load separately, so the wait needs one row from each.
        waitFor(() -> rowOrNull(banks, "执业医师·内科学") != null && rowOrNull(recent, "执业医师·病理学") != null);
        // With data present, both the perfect-info prompt and the no-recent cover are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.perfect_info_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_recent_watch_layout).getVisibility());

        // A bank is opened through note_item_layout inside the row and passes bank id 701 and its
        // title on.
        row(banks, "执业医师·生理学").findViewById(R.id.note_item_layout).performClick();
        Intent chapters = nextStarted(screen);
        assertEquals(QuestionBankChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("701", chapters.getStringExtra("bookId"));
        assertEquals("执业医师·生理学", chapters.getStringExtra("title"));
        idle();

        // A recent-practice row goes straight to the question screen for chapter 7021, skipping
        // the chapter list.
        row(recent, "执业医师·病理学").performClick();
        Intent test = nextStarted(screen);
        assertEquals(TestQuestionBankActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("7021", test.getStringExtra("chapterId"));
        idle();

        screen.findViewById(R.id.right_content).performClick();
        assertEquals(CollectionBankActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /** An open chapter leads to its questions; a locked one only says it is for members. */
    @Test
    public void openChapterStartsQuestionsLockedOneAsksForVip() throws Exception {
        QuestionBankChapterActivity screen = start(QuestionBankChapterActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), QuestionBankChapterActivity.class)
                .putExtra("bookId", "701").putExtra("title", "执业医师·生理学"));
        RecyclerView chapters = screen.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(chapters, "第三章 血液循环") != null);
        assertTrue(showsText(screen.findViewById(R.id.head_title), "执业医师·生理学"));

        // Chapter two is open, so tapping it starts chapter 7012 with its title.
        row(chapters, "第二章 血液").performClick();
        Intent test = nextStarted(screen);
        assertEquals(TestQuestionBankActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("7012", test.getStringExtra("chapterId"));
        assertEquals("第二章 血液", test.getStringExtra("title"));
        idle();

        row(chapters, "第三章 血液循环").performClick();
        // The locked third chapter starts nothing and only shows the member-only toast.
        assertNull(nextStarted(screen));
        assertEquals("会员专享，请购买会员查看", ShadowToast.getTextOfLatestToast());
    }

    /** An empty submit is refused; a wrong answer shows both answers, the analysis and the key point. */
    @Test
    public void wrongAnswerShowsCorrectionAndStays() throws Exception {
        TestQuestionBankActivity screen = chapter("7011");
        View page = page(screen, 0, "A. 易化扩散");
        // The screen starts in mode "2"; the memorize test below expects "1" once the switch is
        // on.
        assertEquals("2", SPUtils.get(screen, "question_bank_mode", ""));
        assertTrue(showsText(page, "1/3"));
        assertTrue(showsText(page, "1 、 葡萄糖进入红细胞的方式是"));
        // The answer panel stays hidden until something has been submitted.
        assertEquals(View.GONE, page.findViewById(R.id.rl_test_answer).getVisibility());

        // Submitting with no option picked only shows the 答案不能为空 toast.
        page.findViewById(R.id.tv_test_submit).performClick();
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast());
        idle();

        pick(page, "B. 单纯扩散");
        page.findViewById(R.id.tv_test_submit).performClick();
        // After a wrong pick, the page shows both answers, the key point and the analysis. Submit
        // becomes disabled and the pager stays on question 0.
        waitFor(() -> showsText(page, "我的答案：B"));
        assertTrue(showsText(page, "正确答案：A"));
        assertTrue(showsText(page, "物质的跨膜转运"));
        assertTrue(showsText(page, "葡萄糖进入红细胞依靠GLUT1载体，顺浓度梯度，不耗能，属经载体的易化扩散。"));
        assertFalse(page.findViewById(R.id.tv_test_submit).isEnabled());
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.vp_test_mid)).getCurrentItem());
    }

    /** A right answer moves on to the next question; a multiple-choice question takes several options. */
    @Test
    public void rightAnswerMovesToNextQuestion() throws Exception {
        TestQuestionBankActivity screen = chapter("7011");
        ViewPager pager = screen.findViewById(R.id.vp_test_mid);
        page(screen, 0, "A. 易化扩散");
        // The pager is moved to position 1 by hand; page then waits for that fragment's options to
        // appear.
        pager.setCurrentItem(1);
        View page = page(screen, 1, "B. Na+内流");
        pick(page, "B. Na+内流");
        page.findViewById(R.id.tv_test_submit).performClick();
        // A right answer advances the pager by itself, here from 1 to 2.
        waitFor(() -> pager.getCurrentItem() == 2);

        View last = page(screen, 2, "A. 小肠吸收葡萄糖");
        // The third question is multiple choice: the three picks add up and are shown joined as
        // A，B，D.
        pick(last, "A. 小肠吸收葡萄糖");
        pick(last, "B. 肾小管重吸收氨基酸");
        pick(last, "D. 甲状腺上皮聚碘");
        last.findViewById(R.id.tv_test_submit).performClick();
        waitFor(() -> showsText(last, "我的答案：A，B，D"));
        // After the last question the answer card opens.
        Intent card = nextStarted(screen);
        assertEquals(QuestionCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("7011", card.getStringExtra("chapterId"));
    }

    /** The switch turns memorize mode on: the answer is shown and there is nothing to submit. */
    @Test
    public void memorizeModeShowsAnswers() throws Exception {
        TestQuestionBankActivity screen = chapter("7011");
        View page = page(screen, 0, "A. 易化扩散");
        // The switch turns on memorize mode, which shows the correct answer at once and disables
        // submit.
        page.findViewById(R.id.switch_view).performClick();
        waitFor(() -> showsText(page, "正确答案：A"));
        assertEquals("1", SPUtils.get(screen, "question_bank_mode", ""));
        assertFalse(page.findViewById(R.id.tv_test_submit).isEnabled());
    }

    /** A card jumps to its question; "重新做题" resets the card and opens the chapter afresh. */
    @Test
    public void answerCardJumpsAndRestarts() throws Exception {
        TestQuestionBankActivity screen = chapter("7011");
        View page = page(screen, 0, "A. 易化扩散");
        page.findViewById(R.id.question_card_tv).performClick();
        Intent cardIntent = nextStarted(screen);
        assertEquals("7011", cardIntent.getStringExtra("chapterId"));
        idle();

        QuestionCardActivity card = start(QuestionCardActivity.class, cardIntent);
        RecyclerView cards = card.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(cards, "3") != null);
        // A right answer, a wrong one and an unanswered question each have their own colour.
        assertEquals(R.drawable.question_card_3, background(row(cards, "1").findViewById(R.id.card_tv)));
        assertEquals(R.drawable.question_card_2, background(row(cards, "2").findViewById(R.id.card_tv)));
        assertEquals(R.drawable.question_card_1, background(row(cards, "3").findViewById(R.id.card_tv)));
        // Tapping card 3 finishes the card with result 200. Replaying that result moves the pager
        // to index 2, which is question 3.
        row(cards, "3").performClick();
        assertTrue(card.isFinishing());
        assertEquals(200, shadowOf(card).getResultCode());
        shadowOf(screen).receiveResult(cardIntent, 200, shadowOf(card).getResultIntent());
        idle();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_test_mid)).getCurrentItem());

        // A second card screen is started from the same intent to test the restart path.
        QuestionCardActivity again = start(QuestionCardActivity.class, cardIntent);
        again.findViewById(R.id.right_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "是否重新测试?"));
        // Confirming the dialog finishes the card with result 101.
        dialog.findViewById(R.id.clear_determine).performClick();
        assertEquals(101, shadowOf(again).getResultCode());
        // The 101 result carries no data, so the chapterId and title of the relaunch must come
        // from the question screen itself.
        shadowOf(screen).receiveResult(cardIntent, 101, null);
        waitFor(screen::isFinishing);
        Intent relaunch = nextStarted(screen);
        assertEquals(TestQuestionBankActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("7011", relaunch.getStringExtra("chapterId"));
        assertEquals("第一章 细胞的基本功能", relaunch.getStringExtra("title"));
    }

    /** The star collects a question (type 1) and a second tap uncollects it. */
    @Test
    public void starCollectsAndUncollects() throws Exception {
        SentRequests sent = SentRequests.record();
        TestQuestionBankActivity screen = chapter("7011");
        View page = page(screen, 0, "A. 易化扩散");
        View star = page.findViewById(R.id.collection_img);
        // The star starts with the uncollected icon.
        assertEquals(R.drawable.collection_normal_log, imageRes(star));

        page.findViewById(R.id.collection_layout).performClick();
        waitFor(() -> imageRes(star) == R.drawable.collection_log);
        // The add request carries question id 70111 with type 1, the type for collecting a
        // question.
        String add = sent.last("test/v3.3/personal/add");
        assertTrue(add, add.contains("\"testId\":\"70111\"") && add.contains("\"type\":1"));

        page.findViewById(R.id.collection_layout).performClick();
        waitFor(() -> imageRes(star) == R.drawable.collection_normal_log);
        // The second tap sends a delete for the same testId and restores the plain icon.
        assertTrue(sent.last("test/v3.3/personal/delete").contains("\"testId\":\"70111\""));
    }

    /** A report needs text or a picture; a report with its type and a picture is sent and the screen closes. */
    @Test
    public void errorReportWithPictureIsSent() throws Exception {
        TestQuestionBankActivity test = chapter("7011");
        page(test, 0, "A. 易化扩散").findViewById(R.id.report_tv).performClick();
        Intent reportIntent = nextStarted(test);
        assertEquals(QuestionBankReprotActivity.class.getName(), reportIntent.getComponent().getClassName());
        // The report screen receives the current question's testId.
        assertEquals("70111", reportIntent.getStringExtra("testId"));
        idle();

        SentRequests sent = SentRequests.record();
        QuestionBankReprotActivity report = start(QuestionBankReprotActivity.class, reportIntent);
        // With neither text nor a picture, submitting only asks for feedback text.
        report.findViewById(R.id.commit_reprot_bt).performClick();
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        idle();

        GridView types = report.findViewById(R.id.gv_suggest_type);
        // Grid position 1 is sent as type "2", as the body check below shows.
        types.performItemClick(types.getChildAt(1), 1, 1);
        ((EditText) report.findViewById(R.id.et_suggest_content)).setText("答案应为A");
        RecyclerView pictures = report.findViewById(R.id.rv_suggest_selectimg);
        // The first cell of the picture list starts the picker.
        pictures.getChildAt(0).findViewById(R.id.grid_img).performClick();
        Intent picker = nextStarted(report);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(report.getCacheDir(), "shot.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The file is filled with bytes decoded from a fixed Base64 string, so the upload has
            // real content to send.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        }
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertEquals(2, pictures.getAdapter().getItemCount());

        // The click guards are reset because submit was already tapped once above.
        resetClickGuards();
        report.findViewById(R.id.commit_reprot_bt).performClick();
        waitForToast("反馈成功，感谢您的反馈");
        assertTrue(report.isFinishing());
        String body = sent.last("test/v3.3/report/add");
        assertTrue(body, body.contains("\"type\":\"2\"") && body.contains("\"testId\":\"70111\""));
        // The report names the picture that is uploaded on its own.
        String picture = body.replaceAll(".*\"images\":\\[\"([^\"]+)\"].*", "$1");
        // The upload may arrive after the report itself, so it is waited for separately.
        waitFor(() -> sent.last("test/v3.3/report/uploadImage") != null);
        assertTrue(sent.last("test/v3.3/report/uploadImage").contains("name=\"file\"; filename=\"" + picture + "\""));
    }

    /** Leaving the report screen asks first; cancelling stays, confirming closes it. */
    @Test
    public void leavingReportAsksFirst() {
        QuestionBankReprotActivity report = start(QuestionBankReprotActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), QuestionBankReprotActivity.class).putExtra("testId", "70111"));
        // The back button asks with the test_result_quit text instead of leaving at once.
        report.findViewById(R.id.head_imgback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), report.getString(R.string.test_result_quit)));
        // Cancel keeps the screen open; idle lets the dismissed dialog settle before the second
        // back tap.
        dialog.findViewById(R.id.clear_cancel).performClick();
        assertFalse(report.isFinishing());
        idle();
        report.findViewById(R.id.head_imgback).performClick();
        // Confirming the newest dialog closes the report screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_determine).performClick();
        assertTrue(report.isFinishing());
    }
}
