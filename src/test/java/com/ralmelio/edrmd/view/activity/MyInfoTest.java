/*
 * UI tests for the personal-info screen: picking an identity and saving the profile, refusing a
 * blank nickname, and setting the avatar from an album picture. myInfo() signs in and stores a
 * nickname and college with SPUtils before starting the screen. The screen therefore opens showing
 * them, and the save request carries the college back unchanged. Dialogs and picked results are
 * reached through Robolectric's shadows, and the album result is fed back with receiveResult.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the personal info and the avatar. */
public class MyInfoTest extends AppTest {

    /**
     * The values must be stored before start, since the nickname field is expected to show the
     * stored name as soon as the screen opens.
     */
    private MyInfoActivity myInfo() {
        login();
        SPUtils.put(RuntimeEnvironment.getApplication(), "userName", "医学生小林");
        SPUtils.put(RuntimeEnvironment.getApplication(), "college", "北京协和医学院");
        return start(MyInfoActivity.class);
    }

    /**
     * Depth-first search in child order. The view itself is returned if it is a NumberPicker;
     * otherwise each child of a ViewGroup is searched and the first hit wins. A leaf that is not a
     * picker, or a group with none inside, gives null.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker picker = firstPicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    /** A picked identity is shown and stored; saving sends the profile and closes the screen. */
    @Test
    public void pickIdentityAndSave() throws Exception {
        // Recording starts before the screen does, so the save request can later be read with
        // last() for its path.
        SentRequests requests = SentRequests.record();
        MyInfoActivity info = myInfo();
        assertEquals("医学生小林", ((EditText) info.findViewById(R.id.my_edt_nickname)).getText().toString());

        info.findViewById(R.id.myinfo_identity).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picker value 2 is the choice these assertions expect to read "医生". The positive button
        // then commits it both to the field and to the stored "identity".
        firstPicker(shadowOf(picker).getView()).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("医生", ((TextView) info.findViewById(R.id.my_edt_identity)).getText().toString());
        assertEquals("医生", SPUtils.get(info, "identity", ""));

        ((EditText) info.findViewById(R.id.my_edt_nickname)).setText("小林医生");
        info.findViewById(R.id.right_content).performClick();
        // Saving is expected to close the screen, so the test waits for isFinishing before reading
        // the sent body.
        waitFor(info::isFinishing);
        String saved = requests.last("user/saveBaseInfo");
        // The whole body is the failure message, so a mismatch shows what was sent; username,
        // identity and college are each checked as JSON fragments.
        assertTrue(saved, saved.contains("\"username\":\"小林医生\"") && saved.contains("\"identity\":\"医生\"")
                && saved.contains("\"college\":\"北京协和医学院\""));
    }

    /** An empty nickname is not saved. */
    @Test
    public void emptyNicknameIsRefused() {
        MyInfoActivity info = myInfo();
        ((EditText) info.findViewById(R.id.my_edt_nickname)).setText(" ");
        info.findViewById(R.id.right_content).performClick();
        idle();
        assertEquals(info.getString(R.string.limit), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    /** A picture picked from the album is uploaded as the avatar and stored. */
    @Test
    public void albumPictureBecomesAvatar() throws Exception {
        MyInfoActivity info = myInfo();
        info.findViewById(R.id.myinfo_headimg).performClick();
        idle();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        // Item 1 of the avatar choice list is the album, as the GET_CONTENT intent asserted below
        // shows.
        shadowOf(choices).performItemClick(1);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The decoded bytes are written to a real file in the cache dir, so the file URI handed
        // back below points at readable content.
        File png = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM4//gFSYhhVMOohuGrAQD1xZof3W2zIQAAAABJRU5ErkJggg=="));
        }
        // Passing the captured intent lets Robolectric match the result to the request the screen
        // made.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForToast(info.getString(R.string.uploadsuccess));
        String stored = SPUtils.get(info, "headImage", "").toString();
        // The stored value is a file name, not the picked path. It must end in .jpg and name a
        // file in the cache dir's picture folder.
        assertTrue(stored, stored.endsWith(".jpg") && new File(new File(info.getCacheDir(), "picture"), stored).isFile());
    }
}
