package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.NoteVIPPayDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a note chapter in WebActivity, its keyword look-up, its images and 3D model, its AR entry. */
public class NoteReadTest extends AppTest {

    private static final String READ = "https://app.notes.example/notes_app/study/v3.0/read?noteId=";

    /** The intent the note book opens the reader with, at one section. */
    private static Intent readerIntent(String noteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "https://app.notebook.example/Notebook_App/study/v3.0/read?noteId=" + noteId
                + "&userId=10001&token=7f3c9a2e51d84b06&appVersion=1.0");
        intent.putExtra("position", noteId);
        return intent;
    }

    /** Opens the reader as the note book does, at one section, and waits for its catalog. */
    private WebActivity openReader(String noteId) throws Exception {
        WebActivity reader = start(WebActivity.class, readerIntent(noteId));
        waitFor(() -> "系统解剖学笔记".equals(((TextView) reader.findViewById(R.id.note_title)).getText().toString()));
        return reader;
    }

    private static ShadowWebView web(WebActivity reader) {
        return shadowOf((WebView) reader.findViewById(R.id.webView));
    }

    /** The page's bridge object, as the page's script calls it ("android"). */
    private static WebActivity.AndroidtoJs bridge(WebActivity reader) {
        return (WebActivity.AndroidtoJs) web(reader).getJavascriptInterface("android");
    }

    /** Lets the drawer's slide run to its end: it moves a step on each frame drawn (computeScroll). */
    private static void settle(View view) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    /** The reader loads the chapter page, shows the note and its catalog; a catalog entry loads that section. */
    @Test
    public void readerLoadsChapterAndCatalogSection() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        assertTrue(web(reader).getLastLoadedUrl().contains("read?noteId=3011&userId=10001"));
        assertEquals("12860人学习", ((TextView) reader.findViewById(R.id.note_study_number_tv)).getText().toString());

        click(reader.findViewById(R.id.catalog_menu));
        DrawerLayout drawer = reader.findViewById(R.id.drawerLayout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        View catalog = reader.findViewById(R.id.catalog_recycler);
        waitFor(() -> showsText(catalog, "第三节 肌学"));
        tapText(catalog, "第三节 肌学");
        assertTrue(web(reader).getLastLoadedUrl(), web(reader).getLastLoadedUrl().startsWith(READ + "3013&userId=10001&token=7f3c9a2e51d84b06"));
    }

    /** Pulling up loads the next section; at a locked section the VIP offer opens instead. */
    @Test
    public void pullUpLoadsNextSectionThenOffersVipAtLockedOne() throws Exception {
        login();
        WebActivity reader = openReader("3012");
        View layout = reader.findViewById(R.id.web_smartrefresh);
        pullUp(layout);
        idle();
        String next = web(reader).getLastLoadedUrl();
        assertTrue(next, next.startsWith(READ + "3013&userId=10001"));
        assertNull(shownDialog());

        web(reader).getWebViewClient().onPageFinished((WebView) reader.findViewById(R.id.webView), next);
        idle();
        String injected = web(reader).getLastLoadedUrl();
        assertEquals("javascript:function imgClick(imgData){android.imgClick(imgData)}", injected);
        pullUp(layout);
        idle();
        assertTrue(shownDialog() instanceof NoteVIPPayDialog);
        assertEquals("the locked section is not loaded", injected, web(reader).getLastLoadedUrl());
    }

    /** The note's picture leads back to its note book, whose own "read" button is then hidden. */
    @Test
    public void noteImageOpensNoteBook() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        click(reader.findViewById(R.id.note_details_img));
        Intent book = nextStarted(reader);
        assertEquals(NoteDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("301", book.getStringExtra("note_id"));
        assertEquals(View.GONE, start(NoteDetailsActivity.class, book).findViewById(R.id.see_note).getVisibility());
    }

    /** Before the note's catalog has come, its picture leads nowhere. */
    @Test
    public void noteImageWithoutCatalogStaysInReader() throws Exception {
        login();
        try (FixedReply reply = new FixedReply("<html>502 Bad Gateway</html>")) {
            WebActivity reader = start(WebActivity.class, readerIntent("3011"));
            click(reader.findViewById(R.id.note_details_img));
            assertNull(nextStarted(reader));
        }
    }

    /** The header's back icon first leaves a full-screen video and keeps the reader open. */
    @Test
    public void headerBackLeavesFullScreenVideo() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        boolean[] hidden = new boolean[1];
        web(reader).getWebChromeClient().onShowCustomView(new View(reader), () -> hidden[0] = true);
        View video = reader.findViewById(R.id.video_frame_layout);
        assertEquals(View.VISIBLE, video.getVisibility());
        click(reader.findViewById(R.id.headImgback));
        assertTrue(hidden[0]);
        assertEquals(View.GONE, video.getVisibility());
        assertFalse(reader.isFinishing());
    }

    /** A keyword tapped in the page shows its definition and related questions; a question opens its answers. */
    @Test
    public void keywordShowsDefinitionAndRelatedQuestions() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        bridge(reader).getKeyword("{\"keywordId\":\"71\"}");
        idle();
        View dialog = dialogView();
        TextView definition = dialog.findViewById(R.id.keyword_text);
        TextView third = dialog.findViewById(R.id.keyword_questionthree);
        waitFor(() -> definition.getText().toString().startsWith("骨膜：被覆于骨表面") && third.getText().length() > 0);
        assertEquals("关节软骨损伤为什么难以修复？", third.getText().toString());
        assertEquals("356 浏览  3 评论", ((TextView) dialog.findViewById(R.id.keyword_commentone)).getText().toString());

        click(dialog.findViewById(R.id.keyword_relquestion));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.keyword_layout).getVisibility());
        click(dialog.findViewById(R.id.keyword_questionone));
        Intent answer = nextStarted(reader);
        assertEquals(AnswerDetailsActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("1101", answer.getStringExtra("id"));
    }

    private static void choose(String text) {
        ListView choices = dialogView().findViewById(R.id.select_list);
        View row = findText(choices, text);
        int position = choices.getPositionForView(row);
        choices.performItemClick(row, position, choices.getItemIdAtPosition(position));
        idle();
    }

    /** A tapped picture offers the picture viewer and, when it has one, the 3D model. */
    @Test
    public void pictureOpensImagesOrThe3dModel() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        String picture = "{\"index\":\"1\",\"clickType\":\"1\",\"3d_content_id\":\"2uMU\","
                + "\"imageArr\":[\"http://img.example/a.png\",\"http://img.example/b.png\"]}";
        bridge(reader).imgClick(picture);
        idle();
        assertTrue(showsText(dialogView(), "查看3D模型"));
        choose("查看图片");
        Intent images = nextStarted(reader);
        assertEquals(ImagePagerActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("WebActivity", images.getStringExtra("image_state"));
        assertEquals(1, images.getIntExtra("image_index", -1));
        assertEquals(new ArrayList<>(Arrays.asList("http://img.example/a.png", "http://img.example/b.png")),
                images.getStringArrayListExtra("image_urls"));
        assertNull(shownDialog());

        bridge(reader).imgClick(picture);
        idle();
        choose("查看3D模型");
        Intent model = nextStarted(reader);
        assertEquals(HumanActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("2uMU", model.getStringExtra("3d_content_id"));
    }

    /** A picture without a 3D model, tapped as the page's script thread reports it, offers the picture viewer only. */
    @Test
    public void pictureWithout3dModelOffersImagesOnly() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        WebActivity.AndroidtoJs page = bridge(reader);
        Thread script = new Thread(() -> page.imgClick("{\"index\":\"0\",\"clickType\":\"1\",\"3d_content_id\":\"\",\"imageArr\":[\"http://img.example/a.png\"]}"));
        script.start();
        script.join();
        idle();
        ListView choices = dialogView().findViewById(R.id.select_list);
        assertEquals(1, choices.getAdapter().getCount());
        assertEquals("查看图片", choices.getAdapter().getItem(0));
    }

    /** The camera button opens the AR scan. */
    @Test
    public void cameraOpensArScan() throws Exception {
        login();
        WebActivity reader = openReader("3011");
        click(reader.findViewById(R.id.camera_ar));
        assertEquals(ARActivity.class.getName(), nextStarted(reader).getComponent().getClassName());
    }
}
