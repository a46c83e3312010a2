/*
 * UI tests for the note library, its recently read list, and a note book's header, tabs and
 * contents. Each test signs in first. openNoteBook() starts a note book and waits until its
 * contents show the first section, so later taps don't race the loading. Opening the reader is
 * checked through the intent each screen starts: its url carries the section id and credentials,
 * and its position holds the section id. Going offline, a locked section or an unreachable server
 * instead lead to the no-network screen, the VIP offer or a failure toast.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.NoteVIPPayDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The note library, recently read notes, and a note book's intro and contents. */
public class NoteTest extends AppTest {

    /**
     * Tests compare reader links against this prefix with startsWith, then check the section id
     * and credentials right after it.
     */
    private static final String READ = "https://app.notebook.example/Notebook_App/study/v3.0/read?noteId=";

    private NoteDetailsActivity openNoteBook() throws Exception {
        NoteDetailsActivity book = startNoteBook();
        View contents = book.findViewById(R.id.viewPager);
        // The contents live in the pager, so this waits for the first section's title there before
        // any test taps a section.
        waitFor(() -> showsText(contents, "第一节 骨学总论"));
        return book;
    }

    /** The library lists the stand-in's notes; a row opens its note book. */
    @Test
    public void libraryListsNotesAndOpensNoteBook() throws Exception {
        login();
        NoteActivity notes = start(NoteActivity.class);
        View library = notes.findViewById(R.id.nete_recycler);
        waitFor(() -> showsText(library, "病理学笔记"));
        assertTrue(showsText(library, "9734人学习"));
        tapText(library, "生理学笔记");
        Intent next = nextStarted(notes);
        assertEquals(NoteDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A library row passes only its book id, here "302", to the note book.
        assertEquals("302", next.getStringExtra("note_id"));
    }

    /** A recently read note reopens the reader at its current section; offline it opens the no-network screen. */
    @Test
    public void recentNoteOpensReaderOrOfflineScreen() throws Exception {
        login();
        NoteActivity notes = start(NoteActivity.class);
        View recent = notes.findViewById(R.id.watch_video_rv);
        waitFor(() -> showsText(recent, "生理学笔记"));
        // The no-recent placeholder must be gone once recent notes have loaded.
        assertEquals(View.GONE, notes.findViewById(R.id.no_recent_watch_layout).getVisibility());

        tapText(recent, "生理学笔记");
        Intent reader = nextStarted(notes);
        assertEquals(WebActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra("url"), reader.getStringExtra("url")
                .contains("/study/v3.0/read?noteId=3021&userId=10001&token=7f3c9a2e51d84b06&appVersion="));
        // The reader gets the current section twice: in the url, as noteId=3021, and as the
        // position extra.
        assertEquals("3021", reader.getStringExtra("position"));

        // The same tap after going offline must lead to the no-network screen instead of the
        // reader.
        goOffline();
        tapText(recent, "生理学笔记");
        assertEquals(NetNormalActivity.class.getName(), nextStarted(notes).getComponent().getClassName());
    }

    /** The note book shows its name, readers and guide, tabs for contents, intro, videos and tests; "read" opens the current section. */
    @Test
    public void noteBookShowsIntroAndContentsAndOpensReader() throws Exception {
        login();
        NoteDetailsActivity book = openNoteBook();
        assertEquals("系统解剖学笔记", ((TextView) book.findViewById(R.id.note_name_tv)).getText().toString());
        assertEquals("12860", ((TextView) book.findViewById(R.id.study_number_tv)).getText().toString());
        assertEquals("按系统梳理人体结构，重点标注考点与临床联系",
                ((TextView) book.findViewById(R.id.synopsis_tv)).getText().toString());
        TabLayout tabs = book.findViewById(R.id.tab);
        // The four tabs are expected in this order: contents, intro, videos, tests.
        assertEquals(4, tabs.getTabCount());
        assertEquals("目录", tabs.getTabAt(0).getText().toString());
        assertEquals("简介", tabs.getTabAt(1).getText().toString());
        assertEquals("视频", tabs.getTabAt(2).getText().toString());
        assertEquals("测试", tabs.getTabAt(3).getText().toString());

        ((ViewPager) book.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Switching to pager item 1, the intro, and idling lets its page show before its text is
        // searched.
        idle();
        assertTrue(showsText(book.findViewById(R.id.viewPager), "本笔记依据第九版《系统解剖学》编写，适合本科学习与执业医师备考。"));

        click(book.findViewById(R.id.see_note));
        Intent reader = nextStarted(book);
        assertEquals(WebActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra("url"), reader.getStringExtra("url").startsWith(READ + "3011&userId=10001&token=7f3c9a2e51d84b06"));
        assertEquals("3011", reader.getStringExtra("position"));
    }

    /** An open section of the contents opens the reader; a locked one offers VIP on the spot. */
    @Test
    public void contentsOpenSectionOrOfferVipForLockedOne() throws Exception {
        login();
        NoteDetailsActivity book = openNoteBook();
        View contents = book.findViewById(R.id.viewPager);
        tapText(contents, "第二节 关节学");
        Intent reader = nextStarted(book);
        assertEquals(WebActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra("url"), reader.getStringExtra("url").contains("read?noteId=3012&userId=10001"));
        assertEquals("3012", reader.getStringExtra("position"));
        // A section tapped in the contents also passes its book id as bookId, which the read
        // button's intent is not checked for.
        assertEquals("301", reader.getStringExtra("bookId"));

        tapText(contents, "第一节 口腔与咽");
        assertTrue(shownDialog() instanceof NoteVIPPayDialog);
        // A locked section opens the VIP dialog in place and starts no activity, so nextStarted
        // gives null.
        assertNull(nextStarted(book));
    }

    /** Without a network the reader is not opened; the no-network screen is. */
    @Test
    public void offlineReadOpensNoNetworkScreen() throws Exception {
        login();
        NoteDetailsActivity book = openNoteBook();
        goOffline();
        // Already-loaded contents stay tappable offline, but both the read button and a section
        // tap go to the no-network screen.
        click(book.findViewById(R.id.see_note));
        assertEquals(NetNormalActivity.class.getName(), nextStarted(book).getComponent().getClassName());
        tapText(book.findViewById(R.id.viewPager), "第一节 骨学总论");
        assertEquals(NetNormalActivity.class.getName(), nextStarted(book).getComponent().getClassName());
    }

    /** When the server can't be reached, the note book says the request failed. */
    @Test
    public void unreachableServerShowsFailureMessage() throws Exception {
        login();
        // The server property is pointed at a port expected to refuse connections before the book
        // starts. Its request then fails, the failure toast shows, and no tabs are added.
        System.setProperty("edrmd.server", "http://127.0.0.1:1");
        NoteDetailsActivity book = startNoteBook();
        waitForToast("请求失败,请稍后重试");
        assertEquals(0, ((TabLayout) book.findViewById(R.id.tab)).getTabCount());
    }
}
