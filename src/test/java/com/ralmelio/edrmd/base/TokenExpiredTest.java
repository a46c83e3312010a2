/*
 * Logs in, replaces the stored token with "expired", opens the order list and waits for the
 * token-expired alert that its refused request brings up. Confirming the alert must remove the
 * stored userId and start LoginActivity2 from the order screen.
 */
package com.ralmelio.edrmd.base;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.LoginActivity2;
import com.ralmelio.edrmd.view.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A screen whose request is refused for an expired token offers a fresh login. */
public class TokenExpiredTest extends AppTest {

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        // Only the token is replaced after logging in, so the order list asks the server as a
        // logged-in user whose token is refused.
        login();
        SPUtils.put(RuntimeEnvironment.getApplication(), "usertoken", "expired");
        OrderListActivity orders = start(OrderListActivity.class);
        // The dialog shows only after the request's answer arrives, so the test polls instead of
        // checking right after start.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，当前账号Token失效，请重新登录", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posted on the main looper, so the checks below
        // see its effects.
        idle();
        assertFalse(SPUtils.contains(orders, "userId"));
        assertEquals(LoginActivity2.class.getName(), nextStarted(orders).getComponent().getClassName());
    }
}
