package com.ralmelio.edrmd;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.server.BackendServer;
import com.ralmelio.edrmd.utils.ClickUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.LabelActivity;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.ralmelio.edrmd.view.dialog.SweetRemindDialog;
import com.ralmelio.edrmd.view.dialog.VIPPayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on a free local port and the app's
 * edrmd.server setting points at it; helpers wait for the app's network callbacks and find views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("edrmd.server", server.url());
        // The user accepts the permissions that the intro asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        resetClickGuards();
    }

    /**
     * Lets the requests that the test's screens still have in flight finish and their answers run
     * here, not in a later test (whose toasts, dialogs and screens they would touch).
     */
    @After
    public void finishRequests() throws Exception {
        Dispatcher dispatcher = MyApplication.myOkHttp.getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Lets the next click through, as on a device where the user taps a moment later. The click
     * guards live in static fields that outlast a test: ButterKnife's debouncer is re-enabled by a
     * main-looper message that Robolectric drops when a test ends right after a click; ClickUtils
     * refuses a tap within 1 s and LabelActivity a "done" within 3 s (real time) of the last one,
     * even one made by an earlier test.
     */
    protected static void resetClickGuards() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (Class<?> guard : new Class<?>[]{ClickUtils.class, LabelActivity.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the stand-in's default user as the login screens do. */
    protected static void login() {
        loginAs("10001");
    }

    /** Logs in as this user (the stand-in only checks that a user id and a token are sent). */
    protected static void loginAs(String userId) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "userId", userId);
        SPUtils.put(RuntimeEnvironment.getApplication(), "usertoken", "7f3c9a2e51d84b06");
    }

    /** Takes the device offline. */
    protected static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Note book 301, as a row of the note library opens it. */
    protected static NoteDetailsActivity startNoteBook() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteDetailsActivity.class);
        intent.putExtra("note_id", "301");
        return start(NoteDetailsActivity.class, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Waits for the main looper to receive a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the activity starts another, checks that it is the target screen and returns its intent. */
    protected static Intent waitForStart(Activity from, Class<?> target) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown TextView under root holding exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a shown TextView under the view holds exactly this text. */
    protected static boolean showsText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    protected static int imageRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The row of the list (its direct child) that shows this text, or null. */
    protected static View rowOrNull(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of the list (its direct child) that shows this text; fails when none does. */
    protected static View row(ViewGroup list, String text) {
        View row = rowOrNull(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** The row of the list at this adapter position. */
    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id around the shown text under root (the row or tile the user taps). */
    protected static View around(View root, String text, int id) {
        View view = findText(root, text);
        assertNotNull("no shown text " + text, view);
        while (view.getId() != id) {
            assertTrue("no view with the id around " + text, view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text as the user does: the nearest clickable view around it (its list row) gets the click. */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no shown text " + text, view);
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            assertTrue("nothing clickable around " + text, parent instanceof View);
            view = (View) parent;
        }
        click(view);
    }

    /** The dialog shown last, if it is still showing; else null. */
    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The content of the dialog shown last; fails when none is showing. */
    protected static View dialogView() {
        Dialog dialog = shownDialog();
        assertNotNull("no dialog is showing", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** In the VIP offer that is showing, the user pays its first order with Alipay and cancels; the app asks to continue. */
    protected static void cancelVipPayment() throws Exception {
        VIPPayDialog offer = (VIPPayDialog) shownDialog();
        TextView pay = offer.findViewById(R.id.pay_bt);
        waitFor(() -> "确认付款148".equals(pay.getText().toString()));
        click(offer.findViewById(R.id.zfb_pay));
        click(pay);
        waitFor(() -> shownDialog() instanceof SweetRemindDialog);
    }

    /** Drags the list up past its end, as the user does to load more. */
    protected static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 800, 0));
    }
}
