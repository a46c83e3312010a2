package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A promotion, ad or H5 page in PromoteDetailsActivity. */
public class PromoteDetailsTest extends AppTest {

    private static PromoteDetailsActivity open(String url, String type) {
        return start(PromoteDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromoteDetailsActivity.class)
                .putExtra("news_url", url).putExtra("type", type));
    }

    private static String loaded(PromoteDetailsActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.news_details_web)).getLastLoadedUrl();
    }

    /** Type "2" loads the URL as given. */
    @Test
    public void rawUrlLoadsAsGiven() {
        login();
        String url = server.url() + "/page/ad.html?id=7";
        assertEquals(url, loaded(open(url, "2")));
    }

    /** Any other type gets the user, token and app version appended. */
    @Test
    public void otherTypesGetUserAppended() {
        login();
        String url = server.url() + "/page/ad.html?id=3";
        assertEquals(url + "&userId=10001&token=7f3c9a2e51d84b06&appVersion=1", loaded(open(url, "3")));
    }

    /** Links to WeChat or Alipay leave the page for the app that handles them. */
    @Test
    public void payLinksOpenOtherApp() {
        PromoteDetailsActivity page = open(server.url() + "/page/ad.html?id=7", "2");
        WebView web = page.findViewById(R.id.news_details_web);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent next = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", next.getDataString());
    }

    /** Offline, the page is not loaded and the no-network image shows instead. */
    @Test
    public void offlineShowsNoNetworkImage() {
        goOffline();
        PromoteDetailsActivity page = open(server.url() + "/page/ad.html?id=7", "2");
        assertEquals(View.VISIBLE, page.findViewById(R.id.net_normal_img).getVisibility());
        assertEquals(null, loaded(page));
    }
}
