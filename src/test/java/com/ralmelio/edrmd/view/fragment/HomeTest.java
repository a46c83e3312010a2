/*
 * Checks the Home tab of MainActivity: each test starts from a logged-in main screen whose
 * fragment tagged "home" has shown its feed, clicks a banner page, icon, card entry, case,
 * promotion image or popup button, and checks the Intent nextStarted returns for its target class
 * and extras. Page URLs are expected under server.url(), so they follow the test server's base
 * address.
 */
package com.ralmelio.edrmd.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.activity.CaseDetailsActivity;
import com.ralmelio.edrmd.view.activity.MainActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.NoteActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab's feed and where each part of it leads. */
public class HomeTest extends AppTest {

    /**
     * Set by openHome before each test; home is the Home fragment's root view.
     */
    private MainActivity main;
    private View home;

    @Before
    public void openHome() throws Exception {
        login();
        main = start(MainActivity.class);
        home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        // Waiting for this section title means every test runs on a loaded feed.
        waitFor(() -> showsText(home, "视频更新"));
    }

    /** The feed shows the latest updates and icons; an entry of a latest card opens its course. */
    @Test
    public void feedShowsLatestAndOpensEntry() {
        assertTrue(showsText(home, "笔记更新"));
        assertTrue(showsText(home, "资讯"));
        // around() picks the item_one_tv entry that goes with this course title; its Intent
        // carries subjectId 501.
        around(home, "系统解剖学精讲", R.id.item_one_tv).performClick();
        Intent next = nextStarted(main);
        assertEquals(VideoChapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("subjectId"));
    }

    /** A banner of type 4 opens VIP; any other type opens its page in PromoteDetailsActivity. */
    @Test
    public void bannerOpensVipOrPromotion() {
        // The banner's first child holds its pages: page 0 is the type-4 banner that opens VIP,
        // page 1 a type-2 one that opens ad.html with id 2.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals(MyVIPActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        pages.getChildAt(1).performClick();
        Intent promote = nextStarted(main);
        assertEquals(PromoteDetailsActivity.class.getName(), promote.getComponent().getClassName());
        assertEquals(server.url() + "/page/ad.html?id=2", promote.getStringExtra("news_url"));
        assertEquals("2", promote.getStringExtra("type"));
    }

    /** The icon's keyword picks the screen: 8 the notes, 7 an H5 page with type "2". */
    @Test
    public void iconKeywordPicksScreen() {
        around(home, "笔记", R.id.icon_layout).performClick();
        assertEquals(NoteActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // idle() lets the first click's work finish before the second icon is clicked.
        idle();
        around(home, "活动", R.id.icon_layout).performClick();
        Intent page = nextStarted(main);
        assertEquals(PromoteDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/page/ad.html?id=7", page.getStringExtra("news_url"));
        assertEquals("2", page.getStringExtra("type"));
    }

    /** A hot case opens its details for commenting; a promotion image opens its page. */
    @Test
    public void caseAndPromotionImageOpenDetails() {
        // row() finds the case list's row holding this title; its Intent carries case id 901 and
        // ACTION "COMMENT".
        View hotCase = row(home.findViewById(R.id.case_recycler), "胸痛3小时的58岁男性");
        assertEquals("胸痛3小时的58岁男性", text(hotCase, R.id.case_title));
        hotCase.performClick();

        Intent caseDetails = nextStarted(main);
        assertEquals(CaseDetailsActivity.class.getName(), caseDetails.getComponent().getClassName());
        assertEquals("901", caseDetails.getStringExtra("caseId"));
        assertEquals("COMMENT", caseDetails.getStringExtra("ACTION"));

        idle();
        // The second promotion image opens news.html, not ad.html, with id 2.
        home.findViewById(R.id.promote_img_two).performClick();
        Intent promote = nextStarted(main);
        assertEquals(PromoteDetailsActivity.class.getName(), promote.getComponent().getClassName());
        assertEquals(server.url() + "/page/news.html?id=2", promote.getStringExtra("news_url"));
    }

    /** A popup of type 2 shows its title and leads to VIP. */
    @Test
    public void popupShowsAndLeadsToVip() {
        // Takes the last dialog shown; the test expects it to be the Home popup, shown while
        // openHome waited.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("会员限时优惠", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        popup.findViewById(R.id.use_bt).performClick();
        assertEquals(MyVIPActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Tapping use_bt both starts MyVIPActivity and closes the popup.
        assertFalse(popup.isShowing());
    }
}
