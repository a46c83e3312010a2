/*
 * Covers the video area: VideoListActivity's tabbed course lists and recently-watched row, and
 * VideoChapterActivity's chapters, player, synopsis page and VIP lock layer for course 501. The
 * screen-size qualifier gives the lists enough height to lay out the rows that tapText and
 * showsText look for. openCourse logs in, starts recording into the shared sent field and opens
 * the course, waiting until the chapter list shows. Most tests then tap a row and check the
 * play-info request or whether open_vip is visible. One test builds the activity through an
 * ActivityController instead, so it can pause and stop the activity and check the progress
 * request.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Browsing video courses and watching a course's videos (on a phone tall enough for the lists). */
@Config(qualifiers = "w360dp-h740dp")
public class VideoTest extends AppTest {

    /**
     * Assigned anew by openCourse or by the test itself, so each test reads only its own requests.
     */
    private SentRequests sent;

    private VideoChapterActivity openCourse(String currentVideoId, String keyword) throws Exception {
        login();
        sent = SentRequests.record();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoChapterActivity.class);
        intent.putExtra("subjectId", "501");
        // Optional extras are added only when given, so the activity finds them absent rather than
        // set to null.
        if (currentVideoId != null) {
            intent.putExtra("currentVideoId", currentVideoId);
        }
        if (keyword != null) {
            intent.putExtra("keyword", keyword);
        }
        VideoChapterActivity course = start(VideoChapterActivity.class, intent);
        // Row texts join the title and the duration with two spaces. Waiting on the second
        // chapter's row means the list has filled.
        waitFor(() -> showsText(course.findViewById(R.id.video_vp), "1.2 躯干骨  21:20"));
        return course;
    }

    private static boolean playerTitled(VideoChapterActivity course, String title) {
        return showsText(course.findViewById(R.id.nice_video_player), title);
    }

    /** The course list shows its tags as tabs, the courses of each and the recently watched; each opens its course. */
    @Test
    public void courseListShowsTabsCoursesAndRecent() throws Exception {
        login();
        SentRequests requests = SentRequests.record();
        VideoListActivity list = start(VideoListActivity.class);
        TabLayout tabs = list.findViewById(R.id.video_tab);
        // Three tabs, one per course type; the tab at index 1 is checked by its label.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("临床医学", tabs.getTabAt(1).getText().toString());
        View courses = list.findViewById(R.id.video_vp);
        waitFor(() -> showsText(courses, "生理学核心考点"));
        assertTrue(showsText(courses, "15320人加入学习"));
        for (String type : new String[]{"1", "2", "3"}) {
            // Each tab loads its own list, so the test waits for one list request for each of
            // types 1, 2 and 3. The loop variable can be captured because it is effectively final
            // in each pass.
            waitFor(() -> requests.bodies("video/subject/list").stream().anyMatch(body -> body.contains("\"type\":\"" + type + "\"")));
        }

        tapText(courses, "内科学临床思维");
        Intent course = nextStarted(list);
        assertEquals(VideoChapterActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("503", course.getStringExtra("subjectId"));

        View recent = list.findViewById(R.id.watch_video_rv);
        waitFor(() -> showsText(recent, "生理学核心考点"));
        tapText(recent, "生理学核心考点");
        Intent resume = nextStarted(list);
        assertEquals("502", resume.getStringExtra("subjectId"));
        // A recently watched entry opens its course at the video last watched, here video 5022 of
        // subject 502.
        assertEquals("5022", resume.getStringExtra("currentVideoId"));
    }

    /** A course lists its chapters, sets up its first video and shows its synopsis; leaving saves the progress. */
    @Test
    public void courseListsChaptersSetsUpFirstVideoAndSavesProgress() throws Exception {
        login();
        sent = SentRequests.record();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoChapterActivity.class).putExtra("subjectId", "501");
        // Built through a controller so the test can drive pause and stop later on.
        ActivityController<VideoChapterActivity> controller = Robolectric.buildActivity(VideoChapterActivity.class, intent).setup();
        VideoChapterActivity course = controller.get();
        waitFor(() -> playerTitled(course, "1.1 解剖学绪论"));
        assertTrue(showsText(course.findViewById(R.id.video_vp), "1.1 解剖学绪论  10:45"));
        assertEquals(View.GONE, course.findViewById(R.id.open_vip).getVisibility());
        assertTrue(sent.last("video/chapter/list").contains("\"subjectId\":\"501\""));
        // With no currentVideoId, the first video, 5011, is the one whose play info is fetched.
        assertTrue(sent.last("study/v3.0/video/playInfo").contains("\"noteVideoId\":\"5011\""));

        ((ViewPager) course.findViewById(R.id.video_vp)).setCurrentItem(1);
        // The synopsis is the pager's second page, selected just above.
        View synopsis = course.findViewById(R.id.video_vp);
        waitFor(() -> showsText(synopsis, "北京大学医学部"));
        assertTrue(showsText(synopsis, "48课时"));
        assertTrue(showsText(synopsis, "三维模型配合标本讲解，带你建立立体的解剖思维。主讲：北京大学医学部解剖学系副教授。"));

        // Pausing and stopping the activity is what sends the progress record for the video that
        // was set up, 5011.
        controller.pause().stop();
        waitFor(() -> sent.last("study/v3.0/video/record") != null);
        assertTrue(sent.last("study/v3.0/video/record").contains("\"noteVideoId\":\"5011\""));
    }

    /** An open video tapped in the chapters is played. */
    @Test
    public void openVideoTappedIsPlayed() throws Exception {
        VideoChapterActivity course = openCourse(null, null);
        tapText(course.findViewById(R.id.video_vp), "1.2 躯干骨  21:20");
        // Tapping the second row fetches play info for 5012. Since that video is open, the VIP
        // layer stays hidden.
        waitFor(() -> sent.last("study/v3.0/video/playInfo").contains("\"noteVideoId\":\"5012\""));
        assertEquals(View.GONE, course.findViewById(R.id.open_vip).getVisibility());
    }

    /** A locked video shows the VIP layer; its offer's Alipay payment ends cancelled and asks to continue. */
    @Test
    public void lockedVideoShowsVipLayerAndOffer() throws Exception {
        VideoChapterActivity course = openCourse(null, null);
        tapText(course.findViewById(R.id.video_vp), "2.1 关节的构造  18:25");
        // The layer is checked straight after the tap, with no wait.
        assertEquals(View.VISIBLE, course.findViewById(R.id.open_vip).getVisibility());

        click(course.findViewById(R.id.retry_vip));
        cancelVipPayment();
        // After the cancelled payment the layer is still visible, so nothing was unlocked.
        assertEquals(View.VISIBLE, course.findViewById(R.id.open_vip).getVisibility());
    }

    /** Opened at a recently watched video, the course selects it; a locked one shows the VIP layer at once. */
    @Test
    public void recentVideoIsSelectedOnOpening() throws Exception {
        VideoChapterActivity course = openCourse("5022", null);
        // Video 5022 is locked for this course, so the layer appears without any tap.
        waitFor(() -> course.findViewById(R.id.open_vip).getVisibility() == View.VISIBLE);
    }

    /** Opened from a search with a keyword, the chapters come from the search's detail. */
    @Test
    public void keywordOpensSearchedChapters() throws Exception {
        VideoChapterActivity course = openCourse(null, "躯干骨");
        assertTrue(sent.last("search/video/detail").contains("\"keyword\":\"躯干骨\""));
        // With a keyword, the plain chapter list is not requested at all.
        assertNull(sent.last("video/chapter/list"));
    }

    /** The synopsis's VIP banner leads to the VIP screen. */
    @Test
    public void synopsisVipBannerOpensVipScreen() throws Exception {
        VideoChapterActivity course = openCourse(null, null);
        ((ViewPager) course.findViewById(R.id.video_vp)).setCurrentItem(1);
        idle();
        click(course.findViewById(R.id.pay_layout));
        // pay_layout is the synopsis page's banner; its click starts MyVIPActivity.
        assertEquals(MyVIPActivity.class.getName(), nextStarted(course).getComponent().getClassName());
    }
}
