/*
 * Opens the About us screen and checks the version and title it shows. Its user agreement and
 * privacy policy rows must each start CommonActivity with a url extra for its page, and the back
 * arrow must finish the screen.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About us. */
public class AboutUsTest extends AppTest {

    /** The screen shows the app's version and opens the user agreement and the privacy policy. */
    @Test
    public void showsVersionAndOpensAgreements() {
        // No login() is made, so the screen's content is expected to show without a signed-in
        // user.
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("version:1.0", ((TextView) about.findViewById(R.id.aboutus_versionnumber)).getText().toString());
        assertEquals(about.getString(R.string.setting_aboutus), ((TextView) about.findViewById(R.id.head_title)).getText().toString());

        // Each click is followed straight away by nextStarted, so the intents are read in the
        // order they were started.
        about.findViewById(R.id.aboutus_useragreement).performClick();
        Intent agreement = nextStarted(about);
        assertEquals(CommonActivity.class.getName(), agreement.getComponent().getClassName());
        // Only the end of the url is checked, so the test holds whatever address is put in front
        // of the page.
        assertTrue(agreement.getStringExtra("url").endsWith("/yhxy.html"));
        about.findViewById(R.id.aboutus_privacypolicy).performClick();
        Intent privacy = nextStarted(about);
        assertEquals(CommonActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/yhys.html"));

        // The back arrow in the shared header closes the screen.
        about.findViewById(R.id.head_imgback).performClick();
        assertTrue(about.isFinishing());
    }
}
