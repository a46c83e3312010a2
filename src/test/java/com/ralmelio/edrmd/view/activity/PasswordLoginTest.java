/*
 * Covers password sign-in: reaching it from the SMS login screen, a good login, a refused login,
 * the button's input checks, and the three-screen reset chain. A good login writes userId,
 * usertoken and vipType to shared preferences and starts the main screen. Screens are chained by
 * waiting for the intent each one starts, then starting the next screen from that intent, so each
 * step reads the extras the previous one set. The sp and enterCode helpers are shared with
 * LoginTest.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;

import org.junit.Test;

import static com.ralmelio.edrmd.view.activity.LoginTest.enterCode;
import static com.ralmelio.edrmd.view.activity.LoginTest.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Password login and resetting a forgotten password. */
public class PasswordLoginTest extends AppTest {

    /** The login screen leads to password login; the right password stores the user and opens the main screen. */
    @Test
    public void passwordLoginStoresUserAndOpensMain() throws Exception {
        LoginActivity2 login = start(LoginActivity2.class);
        login.findViewById(R.id.password_tv).performClick();
        // The password screen is started from the intent the login screen fired, so it gets
        // whatever extras that intent carries.
        PasswordLoginActivity screen = start(PasswordLoginActivity.class, waitForStart(login, PasswordLoginActivity.class));
        fill(screen, "13800000000", "123456");
        // This button keeps the verification-number id, but on this screen it submits the phone
        // and password.
        screen.findViewById(R.id.login_but_getverificationnumber).performClick();
        waitForStart(screen, MainActivity.class);
        assertEquals("10001", sp("userId"));
        assertEquals("7f3c9a2e51d84b06", sp("usertoken"));
        assertEquals("0", sp("vipType"));
    }

    /** A wrong password shows the server's message and nobody is logged in. */
    @Test
    public void wrongPasswordShowsMessage() throws Exception {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        fill(screen, "13800000000", "654321");
        screen.findViewById(R.id.login_but_getverificationnumber).performClick();
        waitForToast("手机号或密码错误");
        // An empty userId in preferences shows the failed attempt stored no user, and the screen
        // stays open for another try.
        assertEquals("", sp("userId"));
        assertFalse(screen.isFinishing());
    }

    /** Login stays disabled until both the phone and the password are well formed. */
    @Test
    public void loginNeedsMobileNumberAndPassword() {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        View button = screen.findViewById(R.id.login_but_getverificationnumber);
        // The first pair fails on the number, since 12345678901 is refused though it has 11
        // digits. The second fails on a 5-character password. Only the last pair enables the
        // button.
        fill(screen, "12345678901", "123456");
        assertFalse(button.isEnabled());
        fill(screen, "13800000000", "12345");
        assertFalse(button.isEnabled());
        fill(screen, "13800000000", "123456");
        assertTrue(button.isEnabled());
    }

    /** Forgotten password: phone, SMS code, new password; each screen closes when its step succeeds. */
    @Test
    public void forgottenPasswordIsResetWithCode() throws Exception {
        String phone = "13800000000";
        PasswordLoginActivity passwordLogin = start(PasswordLoginActivity.class);
        passwordLogin.findViewById(R.id.forgot_password_tv).performClick();
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, waitForStart(passwordLogin, ForgetPasswordActivity.class));
        ((EditText) forget.findViewById(R.id.login_ed_number)).setText(phone);
        forget.findViewById(R.id.login_but_getverificationnumber).performClick();
        Intent toCode = waitForStart(forget, CodeActivity.class);
        // code_type 5 marks the flow as a password reset and must reach the setting screen, which
        // is checked again below.
        assertEquals(5, toCode.getIntExtra("code_type", 0));
        // The phone screen finishes as soon as it hands over to the code screen.
        assertTrue(forget.isFinishing());

        CodeActivity code = start(CodeActivity.class, toCode);
        // The code is read from the server's record of SMS sent to this phone, so the test types
        // the code a user would receive.
        String sms = server.lastSmsCode(phone);
        enterCode(code, sms);
        Intent toSetting = waitForStart(code, PasswordSettingActivity.class);
        assertEquals(5, toSetting.getIntExtra("code_type", 0));
        // The setting screen gets the code and the phone from the code screen instead of asking
        // for them again.
        assertEquals(sms, toSetting.getStringExtra("code"));
        assertEquals(phone, toSetting.getStringExtra("phone"));

        PasswordSettingActivity setting = start(PasswordSettingActivity.class, toSetting);
        // The same password again, so the stand-in's account stays as the other tests expect.
        ((EditText) setting.findViewById(R.id.password_edit)).setText("123456");
        setting.findViewById(R.id.login_but_getverificationnumber).performClick();
        // For the last step, the screen finishing is the only sign of success that is checked.
        waitFor(setting::isFinishing);
    }

    /**
     * Both fields are overwritten on each call, so every case in the validation test starts from
     * exactly the given pair.
     */
    private static void fill(PasswordLoginActivity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.login_ed_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
    }
}
