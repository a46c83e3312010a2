/*
 * Drives the collected-questions flow. It goes from the bank list to its chapters and the practice
 * pager, then covers uncollecting a question and restarting a chapter from the answer card. Each
 * test signs in first. Screens are walked by hand: the Intent a screen records through nextStarted
 * is used to start the next activity, so the extras passed on each hop can be checked. collected()
 * jumps straight into the practice screen with the chapterId 7011 that the chapter row is shown to
 * send. Fragment pages are read only through page(), which waits for the wanted page.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practising the collected questions. */
public class CollectionTest extends AppTest {

    /**
     * Runs before each test, so every flow in this class starts from a signed-in user.
     */
    @Before
    public void signedIn() throws Exception {
        login();
    }

    /**
     * Builds the practice screen the way the chapter row opens it: chapterId 7011 plus the chapter
     * title. This lets the later tests skip the bank and chapter screens.
     */
    private static CollectionTestActivity collected() {
        return start(CollectionTestActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CollectionTestActivity.class).putExtra("chapterId", "7011").putExtra("title", "第一章 细胞的基本功能"));
    }

    /**
     * Returns the view of the pager fragment at position. The condition checks the fragment list
     * for null first, since it is filled after start. It then checks the fragment's view, since a
     * fragment can be listed before its view exists. Finally, matching the option text ensures the
     * question has been bound into the page, not just inflated.
     */
    private static View page(CollectionTestActivity screen, int position, String option) throws Exception {
        waitFor(() -> screen.tabfragmentList != null && screen.tabfragmentList.get(position).getView() != null
                && showsText(screen.tabfragmentList.get(position).getView(), option));
        return screen.tabfragmentList.get(position).getView();
    }

    /** Collected banks → their chapters → the collected questions of a chapter. */
    @Test
    public void collectedBanksLeadToCollectedQuestions() throws Exception {
        // The bank row is waited for before the empty-state layout is checked, so GONE here means
        // data arrived rather than nothing being drawn yet.
        CollectionBankActivity banks = start(CollectionBankActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(bankList, "执业医师·生理学") != null);
        assertEquals(View.GONE, banks.findViewById(R.id.normal_layout).getVisibility());
        row(bankList, "执业医师·生理学").findViewById(R.id.note_item_layout).performClick();
        // The bank screen only records the Intent; the chapter screen is started from it below, so
        // the bookId 701 it carries is exactly what the row passed.
        Intent chaptersIntent = nextStarted(banks);
        assertEquals("701", chaptersIntent.getStringExtra("bookId"));
        idle();

        CollectionChapterActivity chapters = start(CollectionChapterActivity.class, chaptersIntent);
        assertTrue(showsText(chapters.findViewById(R.id.head_title), "执业医师·生理学"));
        RecyclerView chapterList = chapters.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(chapterList, "第一章 细胞的基本功能") != null);
        row(chapterList, "第一章 细胞的基本功能").performClick();
        Intent testIntent = nextStarted(chapters);
        assertEquals(CollectionTestActivity.class.getName(), testIntent.getComponent().getClassName());
        assertEquals("7011", testIntent.getStringExtra("chapterId"));
        idle();

        // Page 0 must show option B and the counter 1/2 (two collected questions in chapter 7011),
        // with the star drawn with the collected drawable.
        CollectionTestActivity test = start(CollectionTestActivity.class, testIntent);
        View page = page(test, 0, "B. Na+内流");
        assertTrue(showsText(page, "1/2"));
        assertEquals(R.drawable.collection_log, imageRes(page.findViewById(R.id.collection_img)));
    }

    /** A right answer moves on; the star uncollects with type 2. */
    @Test
    public void answeringAndUncollectingACollectedQuestion() throws Exception {
        // Recording starts before the screen opens, so the request sent by the star tap is
        // captured.
        SentRequests sent = SentRequests.record();
        CollectionTestActivity screen = collected();
        View page = page(screen, 0, "B. Na+内流");
        View star = page.findViewById(R.id.collection_img);
        // Tapping the star of an already collected question uncollects it. The image switches to
        // the normal drawable, and the last delete request names testId 70112 with type 2.
        page.findViewById(R.id.collection_layout).performClick();
        waitFor(() -> imageRes(star) == R.drawable.collection_normal_log);
        String delete = sent.last("test/v3.3/personal/delete");
        assertTrue(delete, delete.contains("\"testId\":\"70112\"") && delete.contains("\"type\":2"));

        // Option B is chosen and then submitted. The pager moves to item 1, while the first page
        // keeps showing the chosen answer B.
        row(page.findViewById(R.id.test_recycler), "B. Na+内流").findViewById(R.id.option_layout).performClick();
        idle();
        page.findViewById(R.id.tv_test_submit).performClick();
        ViewPager pager = screen.findViewById(R.id.vp_test_mid);
        waitFor(() -> pager.getCurrentItem() == 1);
        assertTrue(showsText(page, "我的答案：B"));
    }

    /** The collection's answer card restarts the chapter through its own reset. */
    @Test
    public void collectionCardRestartsChapter() throws Exception {
        CollectionTestActivity screen = collected();
        page(screen, 0, "B. Na+内流").findViewById(R.id.question_card_tv).performClick();
        Intent cardIntent = nextStarted(screen);
        assertEquals(CollectionCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        idle();

        CollectionCardActivity card = start(CollectionCardActivity.class, cardIntent);
        RecyclerView cards = card.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(cards, "2") != null);
        // The right header action asks for a reset through a dialog; confirming it sets result
        // code 101 on the card screen.
        card.findViewById(R.id.right_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clear_determine).performClick();
        assertEquals(101, shadowOf(card).getResultCode());
        // The card's result is handed to the practice screen with receiveResult, as Robolectric
        // does not route it between separately started activities. The practice screen then
        // finishes and starts itself again for chapter 7011.
        shadowOf(screen).receiveResult(cardIntent, 101, null);
        waitFor(screen::isFinishing);
        Intent relaunch = nextStarted(screen);
        assertEquals(CollectionTestActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("7011", relaunch.getStringExtra("chapterId"));
    }
}
