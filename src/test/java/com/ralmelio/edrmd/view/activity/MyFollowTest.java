/*
 * UI tests for the follow-management screen and its recommended, following and fans pages. Each
 * test signs in with login() before starting an activity. page() finds a tab's fragment among
 * those the activity's fragment manager holds, and users() picks that page's user list. Since the
 * lists fill after the screen starts, each test waits for a known name to show before it asserts.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.fragment.MyFollowFollowMeFragment;
import com.ralmelio.edrmd.view.fragment.MyFollowMyFollowFragment;
import com.ralmelio.edrmd.view.fragment.MyFollowRecommendFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;


import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Managing follows (MyFollowActivity, from [Me] my_follow): recommended users, follows and fans. */
public class MyFollowTest extends AppTest {

    /**
     * Returns the root view of the first attached fragment that is an instance of the tab class,
     * so a subclass would match too. A tab with no attached fragment fails the test with an
     * AssertionError naming it, rather than returning null.
     */
    private static View page(MyFollowActivity follows, Class<? extends Fragment> tab) {
        for (Fragment fragment : follows.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    /**
     * All three tabs use the follow_recycler id, so one helper serves every page.
     */
    private static RecyclerView users(View page) {
        return page.findViewById(R.id.follow_recycler);
    }

    /** The [Me] tab's my_follow opens the screen. */
    @Test
    public void meTabOpensFollows() {
        login();
        MainActivity main = start(MainActivity.class);
        // Idling after switching to the Me tab lets its page show before my_follow is clicked.
        main.findViewById(R.id.tab_my).performClick();
        idle();
        main.findViewById(R.id.my_follow).performClick();
        idle();
        assertEquals(MyFollowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Following a recommended user and taking it back; the row keeps its state when bound again. */
    @Test
    public void followsRecommendedUserAndUnfollows() throws Exception {
        login();
        MyFollowActivity follows = start(MyFollowActivity.class);
        View recommended = page(follows, MyFollowRecommendFragment.class);
        waitFor(() -> showsText(recommended, "陈晓雨"));
        // Row 1 is the second row: it holds the user the wait above looked for, and its button
        // starts as not followed.
        View row = row(users(recommended), 1);
        assertEquals("陈晓雨", text(row, R.id.follow_name));
        TextView button = row.findViewById(R.id.follow_follow);
        assertEquals("关注", button.getText().toString());

        button.performClick();
        waitForToast("关注成功1");
        assertEquals("已关注", button.getText().toString());
        // Rebinding position 1 checks that the follow state lives in the list data and not only in
        // the button text. The button is looked up again because the rebound row may use another
        // view.
        users(recommended).getAdapter().notifyItemChanged(1);
        idle();
        button = row(users(recommended), 1).findViewById(R.id.follow_follow);
        assertEquals("a rebound row keeps the follow", "已关注", button.getText().toString());
        button.performClick();
        waitForToast("取消关注成功1");
        assertEquals("关注", button.getText().toString());
    }

    /** The following and fans tabs list their users with their level and follow state; an empty next page keeps the fans. */
    @Test
    public void followingAndFansTabs() throws Exception {
        login();
        MyFollowActivity follows = start(MyFollowActivity.class);
        View following = page(follows, MyFollowMyFollowFragment.class);
        waitFor(() -> showsText(following, "张立新医生"));
        assertEquals("已关注", text(row(users(following), 1), R.id.follow_follow));
        assertEquals(string(R.string.reptiles), text(row(users(following), 0), R.id.follow_level));

        ((ViewPager) follows.findViewById(R.id.myfollow_vp)).setCurrentItem(2);
        // Pager item 2 is the fans page; idling lets its fragment be created before page() looks
        // it up.
        idle();
        View fans = page(follows, MyFollowFollowMeFragment.class);
        waitFor(() -> showsText(fans, "陈晓雨"));
        assertEquals("关注", text(row(users(fans), 0), R.id.follow_follow));
        assertEquals("已关注", text(row(users(fans), 1), R.id.follow_follow));

        SmartRefreshLayout refresh = fans.findViewById(R.id.follow_refresh);
        // A pull-up starts loading at once, so the state is Loading right after it. The wait ends
        // when loading stops, and a count still of 2 shows the empty page added nothing.
        pullUp(refresh);
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor(() -> refresh.getState() != RefreshState.Loading);
        assertEquals("an empty next page keeps the fans", 2, users(fans).getAdapter().getItemCount());
    }

    /** With nobody followed, the following tab says there is no data. */
    @Test
    public void noFollowsShowsNoData() throws Exception {
        login();
        // The fixed reply has a success status but no user list. Try-with-resources closes it when
        // the block ends, even after a failed assertion.
        try (FixedReply reply = new FixedReply("{\"status\":\"0000\",\"message\":\"成功\"}")) {
            MyFollowActivity follows = start(MyFollowActivity.class);
            View following = page(follows, MyFollowMyFollowFragment.class);
            // reload_page turning visible is the empty-state signal; its hint must then read the
            // no-data string.
            waitFor(() -> following.findViewById(R.id.reload_page).getVisibility() == View.VISIBLE);
            assertEquals(follows.getString(R.string.nodata), text(following, R.id.reload_hint));
        }
    }
}
