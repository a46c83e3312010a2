package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The AR scan of a note page, and the AR videos it leads to. */
public class ARTest extends AppTest {

    @After
    public void forgetTarget() {
        System.clearProperty("edrmd.ar.target");
    }

    /** A recognised page lists its AR video, 3D model and reading; each opens its own screen. */
    @Test
    public void scanListsRecognisedContentAndOpensEachKind() throws Exception {
        login();
        System.setProperty("edrmd.ar.target", "note301_heart");
        ARActivity scan = start(ARActivity.class);
        View list = scan.findViewById(R.id.ar_recycler);
        waitFor(() -> showsText(list, "科普页面：认识冠心病"));
        assertEquals(View.GONE, scan.findViewById(R.id.ar_tip_tv).getVisibility());

        tapText(list, "AR视频：心脏的位置与外形");
        Intent video = nextStarted(scan);
        assertEquals(ARVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5511", video.getStringExtra("arId"));

        tapText(list, "3D模型：人体全身结构");
        Intent model = nextStarted(scan);
        assertEquals(HumanActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("2uMU", model.getStringExtra("3d_content_id"));

        tapText(list, "科普页面：认识冠心病");
        Intent page = nextStarted(scan);
        assertEquals(PromoteDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("4", page.getStringExtra("type"));
        assertEquals(server.url() + "/page/news.html?id=5", page.getStringExtra("news_url"));
    }

    /** When the camera recognises nothing, the scan says so and asks the server nothing. */
    @Test
    public void scanWithoutTargetSaysNothingRecognised() throws Exception {
        login();
        System.clearProperty("edrmd.ar.target");
        SentRequests sent = SentRequests.record();
        ARActivity scan = start(ARActivity.class);
        assertEquals("未识别到内容", text(scan.getWindow().getDecorView(), R.id.ar_tip_tv));
        assertTrue(sent.routes().stream().noneMatch(route -> route.startsWith("ar/")));
    }

    /** A refused search shows the server's message. */
    @Test
    public void refusedSearchShowsServerMessage() throws Exception {
        System.setProperty("edrmd.ar.target", "note301_heart");
        ARActivity scan = start(ARActivity.class);
        waitFor(() -> "缺少参数: userId".equals(text(scan.getWindow().getDecorView(), R.id.ar_tip_tv)));
    }

    private ARVideoActivity openVideos() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARVideoActivity.class);
        intent.putExtra("arId", "5511");
        ARVideoActivity videos = start(ARVideoActivity.class, intent);
        View list = videos.findViewById(R.id.video_menu_recycler);
        View player = videos.findViewById(R.id.nice_video_player);
        waitFor(() -> showsText(list, "心脏的血液循环") && showsText(player, "心脏的位置与外形"));
        return videos;
    }

    /** The AR videos are listed and the first one is set up to play. */
    @Test
    public void arVideosListedAndFirstOneSetUp() throws Exception {
        ARVideoActivity videos = openVideos();
        assertEquals("心脏的位置与外形", text(videos.getWindow().getDecorView(), R.id.ar_video_name_tv));
        assertEquals("观看3208次", text(videos.getWindow().getDecorView(), R.id.video_look_number_tv));
        assertEquals(View.GONE, videos.findViewById(R.id.ar_video_vip_img).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.error).getVisibility());
        assertTrue(showsText(videos.findViewById(R.id.video_menu_recycler), "观看2764次"));
    }

    /** A locked video opens the VIP offer; Alipay's cancel asks whether to go on paying. */
    @Test
    public void lockedVideoOffersVipAndCancelledPaymentAsksToContinue() throws Exception {
        ARVideoActivity videos = openVideos();
        tapText(videos.findViewById(R.id.video_menu_recycler), "心脏的血液循环");
        cancelVipPayment();
        assertEquals("心脏的位置与外形", text(videos.getWindow().getDecorView(), R.id.ar_video_name_tv));
    }

    /** When a video ends the next one would autoplay; a locked next video shows the locked state instead. */
    @Test
    public void endOfVideoStopsAtLockedNextOne() throws Exception {
        ARVideoActivity videos = openVideos();
        videos.playComplete();
        idle();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.error).getVisibility());
        assertEquals("心脏的位置与外形", text(videos.getWindow().getDecorView(), R.id.ar_video_name_tv));
    }
}
