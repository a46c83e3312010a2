package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Watching a note's videos, from the note book's "视频" tab. */
public class NoteVideoTest extends AppTest {

    /** The user opens the note book's video tab and taps a video: the player screen's intent. */
    private Intent tapNoteVideo() throws Exception {
        login();
        NoteDetailsActivity book = startNoteBook();
        TabLayout tabs = book.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        idle();
        View videos = book.findViewById(R.id.viewPager);
        assertTrue(showsText(videos, "第一章 运动系统"));
        tapText(videos, "骨的分类与构造  12:34");
        return delivered(nextStarted(book));
    }

    /**
     * The intent as the started screen receives it: Android marshals an intent's extras between
     * screens (Robolectric hands over the same objects), so state that isn't parcelled is lost.
     */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(NoteVideoTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** A note video opens the player with the note's whole video list and that video. */
    @Test
    public void noteVideoOpensPlayerWithItsList() throws Exception {
        Intent player = tapNoteVideo();
        assertEquals(NoteVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("30111", player.getStringExtra("noteVideoId"));
        assertEquals(1, player.getIntExtra("position", -1));
        assertTrue(player.getParcelableArrayListExtra("videoList").size() > 0);
    }

    /** The player sets up the video's play info, lists the chapter's videos, and saves the progress when stopped. */
    @Test
    public void playerSetsUpVideoAndSavesProgressOnStop() throws Exception {
        Intent intent = tapNoteVideo();
        SentRequests sent = SentRequests.record();
        ActivityController<NoteVideoActivity> controller = Robolectric.buildActivity(NoteVideoActivity.class, intent).setup();
        NoteVideoActivity player = controller.get();
        View screen = player.findViewById(R.id.nice_video_player);
        waitFor(() -> showsText(screen, "1.1 解剖学绪论"));
        assertEquals(View.GONE, player.findViewById(R.id.error).getVisibility());
        assertTrue(sent.last("study/v3.0/video/playInfo").contains("\"noteVideoId\":\"30111\""));
        assertTrue(showsText(player.findViewById(R.id.video_menu_recycler), "关节的基本结构  15:12"));

        controller.pause().stop();
        waitFor(() -> sent.last("study/v3.0/video/record") != null);
        String saved = sent.last("study/v3.0/video/record");
        assertTrue(saved, saved.contains("\"noteVideoId\":\"30111\"") && saved.contains("\"time\":0"));
    }

    /** Another video in the player's list is asked for and played in its place. */
    @Test
    public void otherVideoInListIsPlayed() throws Exception {
        Intent intent = tapNoteVideo();
        SentRequests sent = SentRequests.record();
        NoteVideoActivity player = start(NoteVideoActivity.class, intent);
        waitFor(() -> sent.last("study/v3.0/video/playInfo") != null);
        tapText(player.findViewById(R.id.video_menu_recycler), "关节的基本结构  15:12");
        waitFor(() -> sent.last("study/v3.0/video/playInfo").contains("\"noteVideoId\":\"30121\""));
    }

    /** Refused play info (signed out) shows the error layer; retry asks again. */
    @Test
    public void refusedPlayInfoShowsErrorAndRetry() throws Exception {
        Intent intent = tapNoteVideo();
        SPUtils.clear(RuntimeEnvironment.getApplication());
        SentRequests sent = SentRequests.record();
        NoteVideoActivity player = start(NoteVideoActivity.class, intent);
        View error = player.findViewById(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        sent.clear();
        click(player.findViewById(R.id.retry));
        waitFor(() -> sent.last("study/v3.0/video/playInfo") != null);
    }
}
