/*
 * Exercises the search screen end to end: searching from Home, opening each kind of result, and
 * the keyword history kept in the "input" shared preferences under the screen's history key. The
 * history is one comma-terminated string, newest first, which the tests read back after each
 * search. searchFor starts a fresh search screen, types a keyword and waits until the results
 * pager shows a note hit, so later tests begin with loaded results. A login before each test lets
 * the reader link carry the user id and token.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Global search. */
public class SearchTest extends AppTest {

    /**
     * Reusing the activity's own constant keeps the test and the screen on the same preference
     * key.
     */
    private static final String HISTORY = SearchActivity.KEY_SEARCH_HISTORY_KEYWORD;

    @Before
    public void loggedIn() {
        login();
    }

    /**
     * Reads the same preferences file the search screen writes its history to.
     */
    private static SharedPreferences input() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE);
    }

    /**
     * Waiting for a known note title inside the results pager means every caller starts with
     * results loaded, whatever keyword it passes.
     */
    private static SearchActivity searchFor(String keyword) throws Exception {
        SearchActivity search = start(SearchActivity.class);
        ((EditText) search.findViewById(R.id.serach_edit)).setText(keyword);
        search.findViewById(R.id.search_bt).performClick();
        waitFor(() -> showsText(search.findViewById(R.id.video_vp), "生理学笔记"));
        return search;
    }

    /** From Home's search box, a hot word searches; the note hit opens that book's hits. */
    @Test
    public void hotWordSearchesAndNoteHitOpensDetail() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.head_serach).performClick();
        Intent toSearch = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());

        SearchActivity search = start(SearchActivity.class, toSearch);
        View hotWords = search.findViewById(R.id.hot_words_flowlayout);
        waitFor(() -> showsText(hotWords, "糖尿病"));
        findText(hotWords, "心肌梗死").performClick();
        // Clicking a hot word searches at once and records it; the stored entry ends in a comma,
        // the separator every keyword carries.
        assertEquals("心肌梗死,", input().getString(HISTORY, null));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_after).getVisibility());

        View results = search.findViewById(R.id.video_vp);
        waitFor(() -> showsText(results, "生理学笔记"));
        // The note hit is clicked through the note_layout enclosing its title.
        around(results, "生理学笔记", R.id.note_layout).performClick();
        Intent detail = nextStarted(search);
        assertEquals(SearchNoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the keyword, note id and title from the clicked hit.
        assertEquals("心肌梗死", detail.getStringExtra("keyword"));
        assertEquals("302", detail.getStringExtra("noteId"));
        assertEquals("生理学笔记", detail.getStringExtra("title"));
    }

    /** The other result tabs: a course hit opens its chapters with the keyword; news hits and their "more" link. */
    @Test
    public void otherTabsOpenCoursesAndNews() throws Exception {
        SearchActivity search = searchFor("心肌梗死");
        View results = search.findViewById(R.id.video_vp);
        // The news hits load on the same pager, so the test waits for one before clicking
        // anything.
        waitFor(() -> showsText(results, "新版心肌梗死诊疗指南解读"));

        around(results, "内科学临床思维·心肌梗死", R.id.note_layout).performClick();
        Intent course = nextStarted(search);
        assertEquals(VideoChapterActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("503", course.getStringExtra("subjectId"));
        assertEquals("心肌梗死", course.getStringExtra("keyword"));

        // Settles pending work from the previous start before the next row is clicked.
        idle();
        around(results, "新版心肌梗死诊疗指南解读", R.id.case_layout).performClick();
        Intent news = nextStarted(search);
        assertEquals(PromoteDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The news link is built on the test server's base URL with the hit's id as a query
        // parameter.
        assertEquals(server.url() + "/page/news.html?id=2", news.getStringExtra("news_url"));

        idle();
        results.findViewById(R.id.search_news_more).performClick();
        Intent allNews = nextStarted(search);
        assertEquals(SearchNewsAllActivity.class.getName(), allNews.getComponent().getClassName());
        assertEquals("心肌梗死", allNews.getStringExtra("keyword"));
    }

    /** A book's hits: an available one opens the reader, a locked one says why; buying leads to VIP. */
    @Test
    public void noteHitsOpenReaderOrExplainLock() throws Exception {
        SearchNoteDetailActivity detail = start(SearchNoteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNoteDetailActivity.class)
                        .putExtra("keyword", "心肌梗死").putExtra("noteId", "302").putExtra("title", "生理学笔记"));
        ViewGroup hits = detail.findViewById(R.id.mRecycler);
        waitFor(() -> showsText(hits, "第四章 心脏的泵血功能"));
        // The header counts the book's hits: two here, the open chapter and the locked one clicked
        // below.
        assertTrue(showsText(detail.getWindow().getDecorView(), "本书共2个搜索结果"));

        around(hits, "第四章 心脏的泵血功能", R.id.layout).performClick();
        Intent reader = nextStarted(detail);
        assertEquals(WebActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("3011", reader.getStringExtra("position"));
        // The reader URL must carry the hit's note id and the user id and token set up by login.
        assertTrue(reader.getStringExtra("url").contains("noteId=3011&userId=10001&token=7f3c9a2e51d84b06"));

        idle();
        around(hits, "第五章 梗死", R.id.layout).performClick();
        waitForToast("您还没有开通会员或购买此书");
        // A locked hit only shows the toast; null here shows that no screen was started.
        assertEquals(null, nextStarted(detail));

        idle();
        // Buying is offered from the same screen and leads to the VIP screen.
        detail.findViewById(R.id.buy_bt).performClick();
        assertEquals(MyVIPActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /** The history keeps the 18 newest keywords, newest first, also one that is part of an older one, and can be cleared. */

    @Test
    public void historyKeepsEighteenNewestAndClears() throws Exception {
        // Fills the history to exactly 18 entries, 词1 newest and 词18 oldest, in the stored
        // comma-terminated format.
        StringBuilder stored = new StringBuilder();
        for (int i = 1; i <= 18; i++) {
            stored.append("词").append(i).append(',');
        }
        input().edit().putString(HISTORY, stored.toString()).commit();
        SearchActivity search = searchFor("心肌梗死");
        String history = input().getString(HISTORY, "");
        // After one new search the keyword sits at the front and the oldest entry, 词18, is
        // dropped, so the count stays at 18, matching the chips shown.
        assertTrue(history.startsWith("心肌梗死,词1,"));
        assertFalse(history.contains("词18"));
        ViewGroup shown = search.findViewById(R.id.flowlayout);
        assertEquals(18, shown.getChildCount());

        // A second search click follows on the same screen, so the click guards are reset first.
        resetClickGuards();
        ((EditText) search.findViewById(R.id.serach_edit)).setText("心肌");
        search.findViewById(R.id.search_bt).performClick();
        // 心肌 is a prefix of the stored 心肌梗死, yet both stay: one keyword containing another does
        // not count as a duplicate.
        assertTrue(input().getString(HISTORY, "").startsWith("心肌,心肌梗死,词1,"));

        idle();
        search.findViewById(R.id.clear_trace).performClick();
        // Clearing removes the key itself, not only its value, and hides the history section.
        assertFalse(input().contains(HISTORY));
        assertEquals(View.GONE, search.findViewById(R.id.trace_layout).getVisibility());
    }
}
