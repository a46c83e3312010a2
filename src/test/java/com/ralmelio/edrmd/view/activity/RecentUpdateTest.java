/*
 * Drives the latest-updates list screen through two entry points. The first is the home fragment's
 * video card "see all" link, which must start the list with type extra 1. The second starts the
 * list directly with type 3 for question banks. Each test waits for the rows to load, clicks a row
 * found by its visible text, and checks the intent the list started next, including the id extra
 * taken from the clicked item.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The full "latest updates" lists. */
public class RecentUpdateTest extends AppTest {

    /** "see all" on the home video card lists the latest courses; a course opens its chapters. */
    @Test
    public void seeAllVideosListsCoursesAndOpensOne() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        // The home fragment is found by its tag, so the video card is searched within that
        // fragment's view and not the whole window.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        waitFor(() -> showsText(home, "视频更新"));
        // row picks the recycler row carrying the card's title, so the click reaches that card's
        // own see-all link and not another card's.
        row(home.findViewById(R.id.free_recycler), "视频更新").findViewById(R.id.see_all_tv).performClick();
        Intent toList = nextStarted(main);
        assertEquals(RecentUpdateActivity.class.getName(), toList.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing type extra fail here instead of passing by
        // chance.
        assertEquals(1, toList.getIntExtra("type", 0));

        RecentUpdateActivity list = start(RecentUpdateActivity.class, toList);
        waitFor(() -> showsText(list.getWindow().getDecorView(), "系统解剖学精讲"));
        // The wait targets one course title but the click targets another, so the list must hold
        // at least two rows by the time of the click.
        around(list.findViewById(R.id.nete_recycler), "内科学临床思维", R.id.video_item_layout).performClick();
        Intent course = nextStarted(list);
        assertEquals(VideoChapterActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("503", course.getStringExtra("subjectId"));
    }

    /** The question bank list (type 3) opens a bank's chapters with its title. */
    @Test
    public void bankListOpensChapters() throws Exception {
        login();
        RecentUpdateActivity list = start(RecentUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentUpdateActivity.class).putExtra("type", 3));
        ViewGroup rows = list.findViewById(R.id.nete_recycler);
        waitFor(() -> showsText(rows, "执业医师·病理学"));
        around(rows, "执业医师·病理学", R.id.note_item_layout).performClick();
        Intent bank = nextStarted(list);
        assertEquals(QuestionBankChapterActivity.class.getName(), bank.getComponent().getClassName());
        // The bank row passes both its id and its title on to the chapter screen.
        assertEquals("702", bank.getStringExtra("bookId"));
        assertEquals("执业医师·病理学", bank.getStringExtra("title"));
    }
}
