/*
 * Covers SMS-code login and third-party login with phone binding. Screens are walked by hand:
 * waitForStart returns the Intent a screen launched for a given activity, and the test starts that
 * activity from it, so each hop's extras can be asserted. The code typed is the server's
 * lastSmsCode for that phone. Success is judged by the values stored through SPUtils, read back
 * with sp(). The third-party identity comes from a system property that the test sets.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Code login, and third-party login with a phone bound the first time. */
public class LoginTest extends AppTest {

    /**
     * Clears the identity after each test. Otherwise the WeChat identity set in one test would
     * still be present for the QQ test, which expects no identity and a cancelled sign-in.
     */
    @After
    public void clearIdentity() {
        System.clearProperty(UMShareAPI.IDENTITY_PROPERTY);
    }

    /** A phone gets an SMS code; the right code logs in, stores the user and opens the main screen. */
    @Test
    public void codeLoginStoresUserAndOpensMain() throws Exception {
        String phone = "13912345678";
        LoginActivity2 login = start(LoginActivity2.class);
        ((EditText) login.findViewById(R.id.login_ed_number)).setText(phone);
        login.findViewById(R.id.login_but_getverificationnumber).performClick();
        Intent toCode = waitForStart(login, CodeActivity.class);
        assertEquals(phone, toCode.getStringExtra("phone"));
        // Plain login passes code_type 1, while the binding flow below passes 2; the 0 default
        // only shows if the extra is missing.
        assertEquals(1, toCode.getIntExtra("code_type", 0));

        CodeActivity code = start(CodeActivity.class, toCode);
        enterCode(code, server.lastSmsCode(phone));
        waitForStart(code, MainActivity.class);
        assertTrue(code.isFinishing());
        // After login, userId, usertoken, vipType and the jpush alias are stored; the same alias,
        // 10001, is also written to a separate preferences file.
        assertEquals("10001", sp("userId"));
        assertEquals("7f3c9a2e51d84b06", sp("usertoken"));
        assertEquals("0", sp("vipType"));
        assertEquals("10001", sp("jpushalias"));
        assertEquals("10001", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
    }

    /** A number that is not a mobile number shows the error text and cannot ask for a code. */
    @Test
    public void nonMobileNumberShowsErrorAndKeepsButtonDisabled() {
        LoginActivity2 login = start(LoginActivity2.class);
        // The button starts disabled. 12345678901 has eleven digits, yet it shows the error and
        // keeps the button disabled. 13912345678 hides the error as INVISIBLE (not GONE) and
        // enables the button.
        View button = login.findViewById(R.id.login_but_getverificationnumber);
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.login_ed_number)).setText("12345678901");
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_message).getVisibility());
        assertFalse(button.isEnabled());

        ((EditText) login.findViewById(R.id.login_ed_number)).setText("13912345678");
        assertEquals(View.INVISIBLE, login.findViewById(R.id.error_message).getVisibility());
        assertTrue(button.isEnabled());
    }

    /** The first WeChat sign-in asks to bind a phone by code; once bound, the next sign-in goes straight in. */
    @Test
    public void thirdPartyLoginBindsPhoneFirstTimeThenLogsInDirectly() throws Exception {
        // The nanoTime suffix makes this identity differ from any earlier run, which is what leads
        // the first sign-in to the binding screen.
        String uid = "wx" + System.nanoTime();
        String phone = "13712345678";
        System.setProperty(UMShareAPI.IDENTITY_PROPERTY, uid + ":微信用户:");
        LoginActivity2 login = start(LoginActivity2.class);
        login.findViewById(R.id.login_wx).performClick();
        Intent toBinding = waitForStart(login, BindingActivity.class);
        assertEquals(uid, toBinding.getStringExtra("thirdId"));
        // thirdType 1 comes from the WeChat button. isUpdate is read with true as the default, so
        // the assertion proves false was really sent.
        assertEquals("1", toBinding.getStringExtra("thirdType"));
        assertFalse(toBinding.getBooleanExtra("isUpdate", true));

        BindingActivity binding = start(BindingActivity.class, toBinding);
        ((EditText) binding.findViewById(R.id.login_ed_number)).setText(phone);
        binding.findViewById(R.id.login_but_getverificationnumber).performClick();
        Intent toCode = waitForStart(binding, CodeActivity.class);
        assertEquals(2, toCode.getIntExtra("code_type", 0));
        assertEquals(uid, toCode.getStringExtra("thirdId"));

        CodeActivity code = start(CodeActivity.class, toCode);
        enterCode(code, server.lastSmsCode(phone));
        waitForStart(code, MainActivity.class);
        assertEquals("10001", sp("userId"));

        // Logged out, the same WeChat account now signs in without binding.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        // After the stored preferences are cleared, the same identity reaches the main screen with
        // no binding step and stores the token again.
        LoginActivity2 again = start(LoginActivity2.class);
        again.findViewById(R.id.login_wx).performClick();
        waitForStart(again, MainActivity.class);
        assertEquals("7f3c9a2e51d84b06", sp("usertoken"));
    }

    /** With no identity the sign-in is cancelled and the login screen stays. */
    @Test
    public void cancelledThirdPartyLoginStaysOnLogin() {
        LoginActivity2 login = start(LoginActivity2.class);
        login.findViewById(R.id.login_qq).performClick();
        idle();
        // nextStarted yields null when nothing was launched; the login screen stays open and no
        // userId is stored.
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.contains(login, "userId"));
    }

    /** Types the code into the code screen's boxes. */
    static void enterCode(CodeActivity code, String digits) {
        // Every EditText child of the code view gets the whole code string rather than one digit
        // per box; other children are skipped.
        ViewGroup boxes = code.findViewById(R.id.verify_code_view);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((TextView) boxes.getChildAt(i)).setText(digits);
            }
        }
    }

    static String sp(String key) {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }
}
