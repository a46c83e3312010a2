package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The first-launch intro leads to login; a stored user goes straight to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsIntroThenLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        assertNull(nextStarted(splash));
        splash.findViewById(R.id.splash_layout).performClick();
        assertEquals(LoginActivity2.class.getName(), nextStarted(splash).getComponent().getClassName());

        // The intro is shown once: the next launch goes on to login by itself.
        SplashActivity again = start(SplashActivity.class);
        waitFor(() -> {
            Intent next = nextStarted(again);
            return next != null && next.getComponent().getClassName().equals(LoginActivity2.class.getName());
        });
    }

    @Test
    public void storedUserOpensMainScreen() {
        login();
        LoginActivity2 loginScreen = start(LoginActivity2.class);
        assertEquals(MainActivity.class.getName(), nextStarted(loginScreen).getComponent().getClassName());
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_container).getVisibility());
    }
}
