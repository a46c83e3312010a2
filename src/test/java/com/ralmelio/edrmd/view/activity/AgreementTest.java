/*
 * Checks that the legal-text links on the login and VIP screens start CommonActivity with the
 * right page address. The address is read from the started intent's "url" extra, or, for the user
 * agreement, from the WebView's last loaded URL after CommonActivity is started with that intent.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user agreement, privacy policy and VIP terms in CommonActivity. */
public class AgreementTest extends AppTest {

    /** The user agreement and privacy links open their pages in CommonActivity. */
    @Test
    public void agreementLinksOpenPages() {
        LoginActivity2 login = start(LoginActivity2.class);
        login.findViewById(R.id.use_tv).performClick();
        Intent agreement = nextStarted(login);
        assertEquals(CommonActivity.class.getName(), agreement.getComponent().getClassName());
        // Starting the page with the captured intent shows that CommonActivity loads the address
        // into its WebView, not only that it receives it.
        CommonActivity page = start(CommonActivity.class, agreement);
        assertEquals("http://app.example/app/yhxy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        idle();
        // The privacy link's intent is checked through its "url" extra alone.
        login.findViewById(R.id.privacy_tv).performClick();
        assertEquals("http://app.example/app/yhys.html", nextStarted(login).getStringExtra("url"));
    }

    /** The VIP screen's terms link opens the VIP terms. */
    @Test
    public void vipTermsOpenFromVipScreen() {
        login();
        MyVIPActivity vip = start(MyVIPActivity.class);
        vip.findViewById(R.id.vip_agreement).performClick();
        Intent terms = nextStarted(vip);
        assertEquals(CommonActivity.class.getName(), terms.getComponent().getClassName());
        // The VIP terms come from a different host than the two login-screen pages.
        assertEquals("http://api.medapp.example/App/terms.html", terms.getStringExtra("url"));
    }
}
