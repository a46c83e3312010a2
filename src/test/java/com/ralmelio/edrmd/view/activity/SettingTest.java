/*
 * Covers the settings hub and the screens it opens, plus update checks, cache clearing, log out
 * and the notification, privacy and account screens. Most tests log in first so the hub's user
 * info and the notification config load from the test server. The update test drives the upgrade
 * library through a system property that offers version 1.1, and clears it in finally so later
 * tests see no upgrade. The notification test builds its activity through a controller so it can
 * run the screen to destroy and then check the save request sent on close.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings hub, log out, notification preferences, privacy switches, account and security. */
public class SettingTest extends AppTest {

    /** The hub shows the version and the binding state from USER_INFO and opens the settings screens. */
    @Test
    public void hubShowsBindingStateAndOpensSettings() throws Exception {
        login();
        MySettingActivity setting = start(MySettingActivity.class);
        // The label is compared with the app's own version name and not a fixed string, so the
        // check holds across builds.
        assertEquals(APKVersionCodeUtils.getVerName(setting), ((TextView) setting.findViewById(R.id.app_version)).getText().toString());
        // userInfo.json: bindWeixin "1", bindQQ and bindSina "0".
        waitFor(() -> imageRes(setting.findViewById(R.id.binding_weixin)) == R.drawable.weixin);
        // Weixin is bound and shows the plain icon, while unbound QQ and Weibo show their "1"
        // drawables.
        assertEquals(R.drawable.qq1, imageRes(setting.findViewById(R.id.binding_qq)));
        assertEquals(R.drawable.weibo1, imageRes(setting.findViewById(R.id.binding_weibo)));

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so both
        // must keep the same order and length.
        int[] rows = {R.id.setting_info, R.id.setting_safe, R.id.setting_privacy, R.id.setting_notification, R.id.binding_layout};
        Class<?>[] screens = {MyInfoActivity.class, SafeActivity.class, PrivacyActivity.class, NotificationActivity.class,
                BindingAccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            // Lets the click's work finish before the started intent is read.
            idle();
            assertEquals(screens[i].getName(), nextStarted(setting).getComponent().getClassName());
        }
    }

    /** Rating opens the app's market page. */
    @Test
    public void scoreOpensMarketPage() {
        MySettingActivity setting = start(MySettingActivity.class);
        setting.findViewById(R.id.setting_score).performClick();
        idle();
        Intent market = nextStarted(setting);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is built from the app's package name.
        assertEquals("market://details?id=com.ralmelio.edrmd", market.getDataString());
    }

    /** A newer version (edrmd.upgrade) is offered on Home's load and badged in Settings; without one a manual check says the app is up to date. */
    @Test
    public void updateCheckOffersNewerVersion() throws Exception {
        login();
        // Set before MainActivity starts so the check run on Home's load finds the newer version.
        System.setProperty(Beta.UPGRADE_PROPERTY, "2:1.1");
        try {
            start(MainActivity.class);
            waitFor(() -> {
                // The upgrade intent is looked for on the application's queue of started
                // activities, not on MainActivity's.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && UpgradeActivity.class.getName().equals(next.getComponent().getClassName());
            });
            // Robolectric does not launch started intents, so the upgrade screen is started here;
            // its dialog names the offered version.
            start(UpgradeActivity.class);
            assertEquals("新版本 1.1 已发布", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            MySettingActivity setting = start(MySettingActivity.class);
            assertEquals(View.VISIBLE, setting.findViewById(R.id.new_version).getVisibility());
            // Cleared before the manual check so that check finds nothing newer; finally still
            // clears it if an earlier assertion fails.
            System.clearProperty(Beta.UPGRADE_PROPERTY);
            setting.findViewById(R.id.setting_update).performClick();
            waitForToast("已是最新版本");
        } finally {
            System.clearProperty(Beta.UPGRADE_PROPERTY);
        }
    }

    /** Clearing the cache empties Glide's disk cache and shows the new size a second later. */
    @Test
    public void clearCacheEmptiesGlideDiskCache() throws Exception {
        // Glide is a singleton: one made by an earlier test would clear that test's cache folder.
        Glide.tearDown();
        // Writes a 2048-byte file into Glide's photo cache folder, which the hub reports as 2.0KB.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cached.0"))) {
            out.write(new byte[2048]);
        }
        MySettingActivity setting = start(MySettingActivity.class);
        TextView size = setting.findViewById(R.id.setting_clearsize);
        assertEquals("2.0KB", size.getText().toString());

        setting.findViewById(R.id.setting_clearcache).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clear_determine).performClick();
        // The confirm button closes the dialog at once, while the file's removal is waited for
        // separately.
        assertFalse(dialog.isShowing());
        waitFor(() -> !new File(cache, "cached.0").exists());
        // The toast and size label update one second after clearing, so the main looper's clock is
        // advanced by that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(setting.getString(R.string.clearsuccess), ShadowToast.getTextOfLatestToast());
        // With the only cached file gone, the label reads 0.0B.
        assertEquals("0.0B", size.getText().toString());
    }

    /** Confirmed log out clears SP, stops push and opens login; all screens finish. */
    @Test
    public void logoutClearsUserAndOpensLogin() throws Exception {
        login();
        // Sets a push alias for the logged-in user id so stopping push is checked from a
        // registered state.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 200, "10001");
        MySettingActivity setting = start(MySettingActivity.class);
        setting.findViewById(R.id.my_logout).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button confirms log out; the next test covers the negative one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Log out finishes the screen asynchronously, so the test waits for that before reading
        // the next intent.
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity2.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertEquals(setting.getString(R.string.logoutsuccess), ShadowToast.getTextOfLatestToast());
        // Both the user id and token keys are removed, not just emptied.
        assertFalse(SPUtils.contains(setting, "userId"));
        assertFalse(SPUtils.contains(setting, "usertoken"));
        assertTrue(JPushInterface.isPushStopped(setting));
    }

    /** Cancelling the confirmation keeps the user signed in. */
    @Test
    public void cancelledLogoutKeepsUser() {
        login();
        MySettingActivity setting = start(MySettingActivity.class);
        setting.findViewById(R.id.my_logout).performClick();
        idle();
        // The negative button cancels and only shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
        // The user id stored by login is still present.
        assertEquals("10001", SPUtils.get(setting, "userId", ""));
    }

    /** The switches show the stored preferences; closing the screen saves the changed ones. */
    @Test
    public void notificationSwitchesLoadAndSaveOnClose() throws Exception {
        login();
        // Recording starts before the screen is built so the save request on close is captured.
        SentRequests requests = SentRequests.record();
        // A controller lets the test run pause, stop and destroy itself after the back click.
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity notification = controller.get();
        SwitchButton fans = notification.findViewById(R.id.notifi_newfans_button);
        SwitchButton like = notification.findViewById(R.id.notifi_like_button);
        // find.json: followNotice "0", the others "1".
        waitFor(like::isChecked);
        // Switches fill in only after the config loads, so waiting on like covers the other three.
        assertFalse(fans.isChecked());
        assertTrue(((SwitchButton) notification.findViewById(R.id.notifi_newcomment_button)).isChecked());
        assertTrue(((SwitchButton) notification.findViewById(R.id.notifi_aiteme_button)).isChecked());

        // Flips like from its loaded 1 to 0; the other switches keep their loaded states.
        like.performClick();
        notification.findViewById(R.id.head_imgback).performClick();
        assertTrue(notification.isFinishing());
        // The lifecycle is run to destroy so the save on close takes place before the toast and
        // request are checked.
        controller.pause().stop().destroy();
        waitForToast(notification.getString(R.string.savasuccessed));
        String saved = requests.last("user/noticeConfig/edit");
        // The body must carry all four flags: likeNotice now 0, followNotice still 0 as loaded,
        // the other two 1; the body is the failure message.
        assertTrue(saved, saved.contains("\"questionNotice\":1") && saved.contains("\"likeNotice\":0")
                && saved.contains("\"followNotice\":0") && saved.contains("\"atNotice\":1"));
    }

    /** The privacy screen's two switches toggle and back closes it. */
    @Test
    public void privacySwitchesToggle() {
        PrivacyActivity privacy = start(PrivacyActivity.class);
        assertEquals("隐私", ((TextView) privacy.findViewById(R.id.head_title)).getText().toString());
        SwitchButton like = privacy.findViewById(R.id.privacy_openlike);
        SwitchButton comment = privacy.findViewById(R.id.privacy_opencomment);
        // Starting states are read instead of assumed, so the test holds whatever the stored
        // defaults are.
        boolean likeBefore = like.isChecked();
        boolean commentBefore = comment.isChecked();
        like.performClick();
        comment.performClick();
        assertEquals(!likeBefore, like.isChecked());
        assertEquals(!commentBefore, comment.isChecked());
        privacy.findViewById(R.id.head_back).performClick();
        idle();
        assertTrue(privacy.isFinishing());
    }

    /** Account and security shows the stored phone and opens the authentication placeholder. */
    @Test
    public void safeShowsPhoneAndOpensAuthentication() {
        // Stored before the screen starts so the value is in place when the screen shows it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        SafeActivity safe = start(SafeActivity.class);
        assertEquals("13800000000", ((TextView) safe.findViewById(R.id.safe_phone_txt)).getText().toString());
        safe.findViewById(R.id.safe_phonemore).performClick();
        Intent next = nextStarted(safe);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The authentication screen is started from the intent it was given and must stay open.
        assertFalse(start(AuthenticationActivity.class, next).isFinishing());
    }
}
