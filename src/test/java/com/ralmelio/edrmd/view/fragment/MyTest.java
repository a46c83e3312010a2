/*
 * Checks the Me tab of MainActivity against the user info the test server returns: the shown VIP
 * state and counts, the profile values stored through SPUtils, and the screen each row opens.
 * meTab logs in, opens the tab and waits until the user's name is shown, so every test reads a
 * filled-in tab.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.AboutUsActivity;
import com.ralmelio.edrmd.view.activity.CommonActivity;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.MainActivity;
import com.ralmelio.edrmd.view.activity.MessageActivity;
import com.ralmelio.edrmd.view.activity.MyInfoActivity;
import com.ralmelio.edrmd.view.activity.MySettingActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.OrderListActivity;
import com.ralmelio.edrmd.view.activity.SuggestionsActivity;
import com.ralmelio.edrmd.view.activity.VoucherActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: profile summary and the screens it opens. */
public class MyTest extends AppTest {

    private MainActivity meTab() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        idle();
        // Waiting on my_name showing the user's name marks the user info as loaded; the other
        // fields are read only after it.
        waitFor(() -> showsText(main.findViewById(R.id.my_name), "医学生小林"));
        return main;
    }

    /** The Me tab shows the user's VIP state, unread messages and coupons from USER_INFO and stores the profile. */
    @Test
    public void showsProfileSummary() throws Exception {
        MainActivity main = meTab();
        // userInfo.json: not a VIP, 3 messages, 2 coupons, profile complete.
        View screen = main.getWindow().getDecorView();
        // For a non-VIP user the tab shows these fixed texts in vip_time and open_vip_bt.
        assertEquals("暂未开通", text(screen, R.id.vip_time));
        assertEquals("立即开通", text(screen, R.id.open_vip_bt));
        assertTrue(showsText(main.findViewById(R.id.message_number), "3"));
        assertTrue(showsText(main.findViewById(R.id.coupons_number), "2"));
        // With a complete profile the see-info arrow is shown and the prompt to complete it is
        // INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.see_user_info_img).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.perfect_user_info_tv).getVisibility());

        // Each profile field is stored as a string under its own key, numbers included, so
        // vipType, noteNum and usergold compare against strings.
        assertEquals("13800000000", SPUtils.get(main, "phone", ""));
        assertEquals("临床医学", SPUtils.get(main, "profession", ""));
        assertEquals("北京协和医学院", SPUtils.get(main, "college", ""));
        assertEquals("1", SPUtils.get(main, "bindWeixin", ""));
        assertEquals("0", SPUtils.get(main, "vipType", ""));
        assertEquals("12", SPUtils.get(main, "noteNum", ""));
        assertEquals("120", SPUtils.get(main, "usergold", ""));
        assertEquals("本科五年制", SPUtils.get(main, "schoolSystem", ""));
        // Only the end of the avatar path is checked, since the part before it depends on the
        // server address.
        assertTrue(SPUtils.get(main, "userHeadimg", "").toString().endsWith("/u10001.png"));
    }

    /** Each row of the Me tab opens its screen (coupons with type=myfragment). */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = meTab();
        // rows and screens are parallel arrays: index i pairs a row id with the activity it must
        // start; vip_info and my_vip both lead to MyVIPActivity and my_bounty to
        // OrderListActivity.
        int[] rows = {R.id.user_info, R.id.vip_info, R.id.my_vip, R.id.coupon_layout, R.id.voucher_layout, R.id.my_bounty,
                R.id.message_layout, R.id.suggestions_layout, R.id.about_us_layout, R.id.my_setting};
        Class<?>[] screens = {MyInfoActivity.class, MyVIPActivity.class, MyVIPActivity.class, CouponActivity.class,
                VoucherActivity.class, OrderListActivity.class, MessageActivity.class, SuggestionsActivity.class,
                AboutUsActivity.class, MySettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // idle() runs the click's pending work before its Intent is read and the next row is
            // tapped.
            idle();
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (rows[i] == R.id.coupon_layout) {
                assertEquals("myfragment", next.getStringExtra("type"));
            }
        }
    }

    /** Learning analysis opens the analysis page for this user and app version. */
    @Test
    public void learningAnalysisOpensUsersPage() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.my_learningneeds).performClick();
        idle();
        Intent next = nextStarted(main);
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // Passing url as the message shows the full address when the suffix check fails; the
        // suffix names userId 10001 and appVersion 1.0.
        assertTrue(url, url.endsWith("/user/analyse?userId=10001&appVersion=1.0"));

        // Starting CommonActivity with the captured Intent checks the other side: its WebView must
        // load that exact url.
        CommonActivity page = start(CommonActivity.class, next);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
