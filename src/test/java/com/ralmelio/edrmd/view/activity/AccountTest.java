/*
 * Drives the account binding screen, the phone-change chain (BindingActivity, CodeActivity) and
 * the password chain (CodeActivity, PasswordSettingActivity) against the test server. Each later
 * screen is started by hand from the intent that the screen before it started. SentRequests
 * records the JSON bodies that the checks read. The UMShareAPI identity property decides what a
 * switch's authorisation returns. It is cleared before and after each test.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.ralmelio.edrmd.view.activity.LoginTest.enterCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding WeChat / QQ / Weibo, changing the bound phone and changing the password. */
public class AccountTest extends AppTest {

    /**
     * With no identity set, an authorisation ends as cancelled, which
     * cancelledAuthorisationResetsSwitch relies on.
     */
    @Before
    public void noIdentityYet() {
        System.clearProperty(UMShareAPI.IDENTITY_PROPERTY);
    }

    /**
     * Cleared again so that a value set by a test does not leak into the other test classes.
     */
    @After
    public void noIdentity() {
        System.clearProperty(UMShareAPI.IDENTITY_PROPERTY);
    }

    /**
     * The masked phone "138****0000" shows that USER_INFO has loaded, so the switch states read
     * after this are the server's.
     */
    private BindingAccountActivity bindingAccount() throws Exception {
        login();
        BindingAccountActivity account = start(BindingAccountActivity.class);
        waitFor(() -> "138****0000".equals(((TextView) account.findViewById(R.id.phone_tv)).getText().toString()));
        return account;
    }

    /**
     * Returns a six-digit code that never equals the given one. For example "482913" gives
     * "000000", and "000000" gives "111111".
     */
    private static String wrongCode(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** The switches show the bindings from USER_INFO; turning QQ on authorises and binds it. */
    @Test
    public void switchOnBindsThirdAccount() throws Exception {
        // Recording starts before the screen opens, so its requests go through the recording
        // client.
        SentRequests requests = SentRequests.record();
        BindingAccountActivity account = bindingAccount();
        SwitchButton qq = account.findViewById(R.id.qq_switch_bt);
        assertTrue(((SwitchButton) account.findViewById(R.id.weixin_switch_bt)).isChecked());
        assertFalse(qq.isChecked());
        assertFalse(((SwitchButton) account.findViewById(R.id.sina_switch_bt)).isChecked());

        // The part before the first colon is what the bind body must carry as thirdId.
        System.setProperty(UMShareAPI.IDENTITY_PROPERTY, "qq-777:小林:");
        qq.performClick();
        waitFor(() -> requests.last("user/v3.0/third/bind") != null);
        String bind = requests.last("user/v3.0/third/bind");
        // QQ is sent as thirdType "2", while the unbind test below sends WeChat as "1".
        assertTrue(bind, bind.contains("\"thirdId\":\"qq-777\"") && bind.contains("\"thirdType\":\"2\"")
                && bind.contains("\"token\":\"7f3c9a2e51d84b06\""));
        // Then the switches are read again from USER_INFO (the stand-in keeps no binding).
        waitFor(() -> !qq.isChecked());
    }

    /** Turning WeChat off drops the authorisation and unbinds it. */
    @Test
    public void switchOffUnbindsThirdAccount() throws Exception {
        SentRequests requests = SentRequests.record();
        BindingAccountActivity account = bindingAccount();
        account.findViewById(R.id.weixin_switch_bt).performClick();
        waitFor(() -> requests.last("user/v3.0/third/unbind") != null);
        String unbind = requests.last("user/v3.0/third/unbind");
        // The unbind body names only the account type and carries no thirdId.
        assertTrue(unbind, unbind.contains("\"thirdType\":\"1\"") && !unbind.contains("thirdId"));
    }

    /** A cancelled authorisation sets the switch back to the server's state. */
    @Test
    public void cancelledAuthorisationResetsSwitch() throws Exception {
        BindingAccountActivity account = bindingAccount();
        SwitchButton sina = account.findViewById(R.id.sina_switch_bt);
        // The switch turns on at once, and the cancelled authorisation turns it back off later,
        // hence the wait.
        sina.performClick();
        assertTrue(sina.isChecked());
        waitFor(() -> !sina.isChecked());
    }

    /** A refused binding shows the status. */
    @Test
    public void refusedBindingShowsStatus() throws Exception {
        // No login() is made, and the bind for identity "wb-1" is answered with status 1001, which
        // the toast shows after its text.
        BindingAccountActivity account = start(BindingAccountActivity.class);
        System.setProperty(UMShareAPI.IDENTITY_PROPERTY, "wb-1");
        account.findViewById(R.id.sina_switch_bt).performClick();
        waitForToast("请稍后重试1001");
    }

    /** A new phone gets a code; the right code changes the phone and refreshes the binding screen. */
    @Test
    public void changePhoneWithCode() throws Exception {
        SentRequests requests = SentRequests.record();
        BindingAccountActivity account = bindingAccount();
        account.findViewById(R.id.update_phone_bt).performClick();
        idle();
        Intent next = nextStarted(account);
        assertEquals(BindingActivity.class.getName(), next.getComponent().getClassName());
        // The isUpdate extra set to true makes BindingActivity change the bound phone.
        assertTrue(next.getBooleanExtra("isUpdate", false));

        BindingActivity binding = start(BindingActivity.class, next);
        View send = binding.findViewById(R.id.login_but_getverificationnumber);
        // The send button stays disabled until a phone number has been typed.
        assertFalse(send.isEnabled());
        ((EditText) binding.findViewById(R.id.login_ed_number)).setText("13900000000");
        assertTrue(send.isEnabled());
        send.performClick();
        // BindingActivity finishes once the code is sent and starts CodeActivity with code_type 3
        // and the phone.
        waitFor(binding::isFinishing);
        Intent codeIntent = nextStarted(binding);
        assertEquals(CodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        assertEquals(3, codeIntent.getIntExtra("code_type", 0));
        assertEquals("13900000000", codeIntent.getStringExtra("phone"));

        CodeActivity code = start(CodeActivity.class, codeIntent);
        TextView phone = account.findViewById(R.id.phone_tv);
        // Blanking the label lets the later wait prove that the screen was refilled after the
        // change.
        phone.setText("");
        // lastSmsCode gives the code the test server issued for that phone.
        enterCode(code, server.lastSmsCode("13900000000"));
        waitFor(code::isFinishing);
        assertTrue(requests.last("user/v3.0/bind/phone").contains("\"value\":\"13900000000\""));
        // The PhoneUpdate event makes the binding screen read USER_INFO again.
        waitFor(() -> "138****0000".equals(phone.getText().toString()));
    }

    /** A wrong phone number is flagged; a wrong code keeps the code screen open with the server's message. */
    @Test
    public void wrongPhoneAndWrongCode() throws Exception {
        login();
        BindingActivity binding = start(BindingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindingActivity.class).putExtra("isUpdate", true));
        ((EditText) binding.findViewById(R.id.login_ed_number)).setText("12345678901");
        // The number is flagged as soon as it is typed, before any request is sent.
        assertEquals(View.VISIBLE, binding.findViewById(R.id.error_message).getVisibility());

        ((EditText) binding.findViewById(R.id.login_ed_number)).setText("13900000001");
        binding.findViewById(R.id.login_but_getverificationnumber).performClick();
        waitFor(binding::isFinishing);
        CodeActivity code = start(CodeActivity.class, nextStarted(binding));
        enterCode(code, wrongCode(server.lastSmsCode("13900000001")));
        waitForToast("验证码错误1003");
        // A wrong code leaves CodeActivity open so that the user can try again.
        assertFalse(code.isFinishing());
    }

    /** After the 60 s wait the code is resent; the right code leads to setting the new password. */
    @Test
    public void changePasswordAfterResendingCode() throws Exception {
        SentRequests requests = SentRequests.record();
        BindingAccountActivity account = bindingAccount();
        account.findViewById(R.id.update_password).performClick();
        idle();
        Intent next = nextStarted(account);
        assertEquals(CodeActivity.class.getName(), next.getComponent().getClassName());
        // Changing the password uses code_type 4 and the account's unmasked phone.
        assertEquals(4, next.getIntExtra("code_type", 0));
        assertEquals("13800000000", next.getStringExtra("phone"));

        CodeActivity code = start(CodeActivity.class, next);
        TextView resend = code.findViewById(R.id.loginButGetverificationnumber);
        // The resend button stays unclickable during the 60 s countdown. Idling the main looper
        // for 61 s moves the clock past it.
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isClickable());
        assertEquals("重新发送验证码", resend.getText().toString());
        resend.performClick();
        // A new code existing and the button being locked again together show that the resend went
        // out and restarted the countdown.
        waitFor(() -> server.lastSmsCode("13800000000") != null && !resend.isClickable());
        String sms = server.lastSmsCode("13800000000");
        enterCode(code, sms);
        waitFor(code::isFinishing);
        Intent passwordIntent = nextStarted(code);
        assertEquals(PasswordSettingActivity.class.getName(), passwordIntent.getComponent().getClassName());
        assertEquals(4, passwordIntent.getIntExtra("code_type", 0));
        // The verified code travels on to the password screen in its intent.
        assertEquals(sms, passwordIntent.getStringExtra("code"));

        PasswordSettingActivity password = start(PasswordSettingActivity.class, passwordIntent);
        TextView phone = account.findViewById(R.id.phone_tv);
        phone.setText("");
        EditText edit = password.findViewById(R.id.password_edit);
        View ok = password.findViewById(R.id.login_but_getverificationnumber);
        // The confirm button needs six characters: "12345" keeps it disabled, and "123456" enables
        // it.
        assertFalse(ok.isEnabled());
        edit.setText("12345");
        assertFalse(ok.isEnabled());
        // The stand-in's account keeps the default password for the other tests.
        edit.setText("123456");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitFor(password::isFinishing);
        assertTrue(requests.last("password/change/update").contains("\"password\":\"123456\""));
        // The phone label is filled again after the password change, which proves the binding
        // screen reloaded.
        waitFor(() -> "138****0000".equals(phone.getText().toString()));
    }
}
