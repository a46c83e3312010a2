/*
 * A UI test of the news flow, with a sign-in run before each test by the @Before method. It opens
 * the news list, taps an article, and checks the intent sent to PromoteDetailsActivity: a link
 * built on the test server's url() and type "4". It then starts that activity with the same intent
 * and checks that the web view loads the link with credentials appended. Finally it checks that
 * the first share choice wraps an ACTION_SEND in a chooser.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news list, an article, and sharing it. */
public class NewsTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        login();
    }

    /** The news list opens an article, which loads with the user's credentials; share hands its link to the share sheet. */
    @Test
    public void newsArticleOpensAndShares() throws Exception {
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.news_recycler);
        // rowOrNull returns null until that title shows, so waiting on a later row means the list
        // has loaded before another row is clicked.
        waitFor(() -> rowOrNull(list, "备考经验：三个月通过执业医师的复习计划") != null);
        row(list, "国家卫健委发布新版《急性ST段抬高型心肌梗死诊疗指南》").performClick();
        Intent articleIntent = nextStarted(news);
        assertEquals(PromoteDetailsActivity.class.getName(), articleIntent.getComponent().getClassName());
        String url = server.url() + "/page/news.html?id=2";
        assertEquals(url, articleIntent.getStringExtra("news_url"));
        assertEquals("4", articleIntent.getStringExtra("type"));
        idle();

        // Starting with the captured intent gives the article the exact extras the list sent.
        PromoteDetailsActivity article = start(PromoteDetailsActivity.class, articleIntent);
        WebView page = article.findViewById(R.id.news_details_web);
        // Only the prefix up to appVersion= is compared, so the app version's value doesn't
        // matter.
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().startsWith(url + "&userId=10001&token=7f3c9a2e51d84b06&appVersion="));

        article.findViewById(R.id.right_img).performClick();
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", board.getTitle().toString());
        // Item 0 of the share board is expected to send a chooser whose EXTRA_INTENT holds the
        // send intent with the link at the end of its text.
        board.clickOnItem(0);
        Intent chooser = nextStarted(article);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }
}
