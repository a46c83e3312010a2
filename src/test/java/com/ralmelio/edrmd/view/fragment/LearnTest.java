package com.ralmelio.edrmd.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.MainActivity;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankChapterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Learn tab. */
public class LearnTest extends AppTest {

    private MainActivity main;
    private View learn;

    /** Opens the main screen and waits until the Learn tab, still hidden, has its data. */
    @Before
    public void openMain() throws Exception {
        login();
        main = start(MainActivity.class);
        learn = main.getSupportFragmentManager().findFragmentByTag("learn").getView();
        RecyclerView videos = learn.findViewById(R.id.study_recycler);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
    }

    /** The tab shows courses, notes and question banks; a note opens its book, a bank its chapters. */
    @Test
    public void learnTabShowsCoursesNotesAndBanks() {
        main.findViewById(R.id.tab_learn).performClick();
        idle();
        assertTrue(showsText(learn, "系统解剖学精讲"));
        around(learn.findViewById(R.id.note_recycler), "系统解剖学笔记", R.id.note_item_layout).performClick();
        Intent note = nextStarted(main);
        assertEquals(NoteDetailsActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("301", note.getStringExtra("note_id"));

        idle();
        around(learn.findViewById(R.id.user_note_recycler), "执业医师·生理学", R.id.note_item_layout).performClick();
        Intent bank = nextStarted(main);
        assertEquals(QuestionBankChapterActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("701", bank.getStringExtra("bookId"));
        assertEquals("执业医师·生理学", bank.getStringExtra("title"));
    }

    /** "change batch" replaces the courses with recommended ones. */
    @Test
    public void changeBatchShowsOtherCourses() throws Exception {
        main.findViewById(R.id.tab_learn).performClick();
        idle();
        learn.findViewById(R.id.refresh_video_layout).performClick();
        waitFor(() -> showsText(learn, "病理学图谱精讲"));
    }

    /** The queued popup shows when the tab is first shown; its button leads to the coupons. */
    @Test
    public void popupShowsOnFirstVisitAndLeadsToCoupons() throws Exception {
        main.findViewById(R.id.tab_learn).performClick();
        // The Home tab's own popup may arrive at any time: look for the Learn one among those shown.
        Dialog[] popup = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView title = dialog.findViewById(R.id.title);
                if (dialog.isShowing() && title != null && "新人专享券".equals(title.getText().toString())) {
                    popup[0] = dialog;
                }
            }
            return popup[0] != null;
        });
        popup[0].findViewById(R.id.close_bt).performClick();
        assertEquals(CouponActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
