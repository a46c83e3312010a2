/*
 * Drives the Q&A tab of MainActivity after logging in and checks where taps on its three feeds
 * lead. openQa opens the tab, page finds a feed's view among the child fragments of the fragment
 * tagged "answer", and questions takes that page's list. Each test waits for a known question
 * text, then taps part of a row and checks the class and extras of the Intent nextStarted returns.
 * The h2000dp qualifier gives a 2000dp-tall screen, so each RecyclerView lays out rows beyond the
 * first.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.AnswerRewardBean;
import com.ralmelio.edrmd.view.activity.AnswerDetailsActivity;
import com.ralmelio.edrmd.view.activity.ImagePagerActivity;
import com.ralmelio.edrmd.view.activity.MainActivity;
import com.ralmelio.edrmd.view.activity.MyQuestionActivity;
import com.ralmelio.edrmd.view.activity.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The [Q&A] tab's three feeds and the screens a feed row leads to. */
@Config(qualifiers = "h2000dp")
public class AnswerFeedTest extends AppTest {

    /**
     * Title of the recommended feed's first question; both tests on that feed wait for it to show
     * before reading any row.
     */
    private static final String FIRST = "骨折后骨膜在愈合中起什么作用？";

    /** Opens the main screen's [Q&A] tab. */
    private MainActivity openQa() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_answer).performClick();
        // idle() after the click lets the tab switch finish before callers look for its pages.
        idle();
        return main;
    }

    /** The page of the [Q&A] tab's pager that holds this feed. */
    private static View page(MainActivity main, Class<? extends Fragment> feed) {
        Fragment answer = main.getSupportFragmentManager().findFragmentByTag("answer");
        // The feeds are child fragments of the Q&A fragment, so they are found through its child
        // fragment manager; the first child of the asked class wins.
        for (Fragment child : answer.getChildFragmentManager().getFragments()) {
            if (feed.isInstance(child)) {
                return child.getView();
            }
        }
        // Fails the test with the feed's name rather than returning null and failing later on a
        // findViewById.
        throw new AssertionError("no page " + feed.getSimpleName());
    }

    private static RecyclerView questions(View page) {
        // Every feed page uses this same id, so the lookup is scoped to the given page's view.
        return page.findViewById(R.id.recommand_recycler);
    }

    /** The recommended feed lists questions; a row opens the question with its place in the feed. */
    @Test
    public void recommendedFeedOpensQuestion() throws Exception {
        MainActivity main = openQa();
        View recommended = page(main, AnswerRecommendFragment.class);
        waitFor(() -> showsText(recommended, FIRST));
        View first = row(questions(recommended), 0);
        assertEquals("陈晓雨", text(first, R.id.item_name));
        assertEquals("356", text(first, R.id.item_browernumber));
        assertEquals("10", text(first, R.id.item_coinnumber));
        // Row 0 shows a coin count of 10 while row 1 hides it as INVISIBLE, which keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, row(questions(recommended), 1).findViewById(R.id.item_coinnumber).getVisibility());

        // Taps item_re of row 1; the Intent carries that question's id "1102" and the row index 1
        // as position.
        row(questions(recommended), 1).findViewById(R.id.item_re).performClick();
        Intent open = nextStarted(main);
        assertEquals(AnswerDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1102", open.getStringExtra("id"));
        assertEquals(1, open.getIntExtra("position", -1));
        // The whole feed list goes along as a serializable extra, so its size, 3, is the number of
        // loaded questions, not one row.
        assertEquals(3, ((List<AnswerRewardBean>) open.getSerializableExtra("list")).size());
    }

    /** The bounty feed holds only questions with a bounty; the mine feed the user's own. */
    @Test
    public void bountyAndMineFeeds() throws Exception {
        MainActivity main = openQa();
        View bounties = page(main, AnswerRewardFragment.class);
        waitFor(() -> showsText(bounties, "关节软骨损伤为什么难以修复？"));
        assertEquals("20", text(row(questions(bounties), 1), R.id.item_coinnumber));
        View mine = page(main, AnswerMyFragment.class);
        // The mine page is found and waited on by itself, as each feed loads its own data.
        waitFor(() -> showsText(mine, "肱骨中段骨折最易损伤哪条神经？"));
        assertEquals("医学生小林", text(row(questions(mine), 0), R.id.item_name));
    }

    /** A row's avatar, @mention and pictures open the user's page and the pictures. */
    @Test
    public void rowOpensAuthorMentionAndPictures() throws Exception {
        MainActivity main = openQa();
        View recommended = page(main, AnswerRecommendFragment.class);
        waitFor(() -> showsText(recommended, FIRST));
        View first = row(questions(recommended), 0);

        first.findViewById(R.id.item_headimg).performClick();
        Intent author = nextStarted(main);
        assertEquals(PersonalInfoActivity.class.getName(), author.getComponent().getClassName());
        // The avatar opens PersonalInfoActivity with type 1 and the author's id as value; the
        // mention below uses type 2 with the name instead.
        assertEquals(1, author.getIntExtra("type", 0));
        assertEquals("10003", author.getStringExtra("value"));

        TextView content = first.findViewById(R.id.item_content);
        assertTrue(content.getText().toString().endsWith("想请教 @张立新医生"));
        ClickableSpan[] mentions = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Calling the first ClickableSpan's onClick does what a tap on the mention would.
        mentions[0].onClick(content);
        Intent mentioned = nextStarted(main);
        assertEquals(2, mentioned.getIntExtra("type", 0));
        assertEquals("张立新医生", mentioned.getStringExtra("value"));

        first.findViewById(R.id.item_img).performClick();
        Intent pictures = nextStarted(main);
        assertEquals(ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("String", pictures.getStringExtra("image_state"));
        // The pictures go to ImagePagerActivity as a JSON array of names, with image_state
        // "String".
        assertEquals("[\"q1101_1.png\"]", pictures.getStringExtra("image_urls"));
    }

    /** The [Q&A] tab's editor button and the mine feed's button start a new question. */
    @Test
    public void editorButtonsStartNewQuestion() throws Exception {
        MainActivity main = openQa();
        main.findViewById(R.id.editorimg).performClick();
        assertEquals(MyQuestionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // reload_button is looked up on the mine page's view, not the activity, as the id belongs
        // to that feed's page.
        page(main, AnswerMyFragment.class).findViewById(R.id.reload_button).performClick();
        assertEquals(MyQuestionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
