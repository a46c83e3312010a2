/*
 * Exercises the clinical-case screens: the case-type tabs and the full type list, a single type's
 * list, a case's details with images and comments, and the related-note sheet. Every test starts
 * logged in through the @Before hook. details() opens case 901 with the ACTION extra COMMENT and
 * waits for its comment list to fill, and several tests share it. Requests are checked through
 * SentRequests.record(), and likes are told apart by their type field: 1 for a case, 2 for a
 * comment.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Clinical cases, their comments and related notes. */
public class CaseTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        login();
    }

    private static CaseDetailsActivity details() throws Exception {
        // Case 901 is the same case that the tab list opens in caseTabsListCasesThatOpenDetails.
        CaseDetailsActivity screen = start(CaseDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CaseDetailsActivity.class).putExtra("caseId", "901").putExtra("ACTION", "COMMENT"));
        // Waiting on a commenter's name ensures the comments have loaded before callers read
        // counts or tap likes.
        waitFor(() -> showsText(screen.findViewById(R.id.lv_casedatails_comment), "张立新医生"));
        return screen;
    }

    /** One tab per case type, each listing its cases; a case opens its details. */
    @Test
    public void caseTabsListCasesThatOpenDetails() throws Exception {
        CaseActivity screen = start(CaseActivity.class);
        TabLayout tabs = screen.findViewById(R.id.case_tab);
        // The tabs arrive from a load, hence the wait for all three before reading tab 1's title.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("呼吸内科", tabs.getTabAt(1).getText().toString());
        View pager = screen.findViewById(R.id.case_vp);
        waitFor(() -> showsText(pager, "胸痛3小时的58岁男性"));

        // around finds the case_layout holding the case title, the view whose click starts the
        // details.
        around(pager, "胸痛3小时的58岁男性", R.id.case_layout).performClick();
        Intent details = nextStarted(screen);
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("901", details.getStringExtra("caseId"));
    }

    /** Liking a case from the list sends type 1 and counts the like. */
    @Test
    public void likeCaseInList() throws Exception {
        SentRequests sent = SentRequests.record();
        // typeid "2" with its typename matches the pair that CaseAllClassActivity passes in
        // allCaseTypesOpenOneType.
        CaseSingleActivity screen = start(CaseSingleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CaseSingleActivity.class).putExtra("typeid", "2").putExtra("typename", "呼吸内科"));
        RecyclerView list = screen.findViewById(R.id.casesingle_recyclerview);
        waitFor(() -> rowOrNull(list, "发热咳嗽5天的32岁女性") != null);
        View caseRow = row(list, "发热咳嗽5天的32岁女性");
        assertTrue(showsText(caseRow, "86"));
        caseRow.findViewById(R.id.case_likere).performClick();
        waitForToast("点赞成功");
        // The count rises from 86 to 87 on the same row view, and the request names case 902 with
        // type 1.
        assertTrue(showsText(caseRow, "87"));
        String like = sent.last("case/like");
        assertTrue(like, like.contains("\"type\":\"1\"") && like.contains("\"id\":\"902\""));
    }

    /** "all types" lists every case type; a type opens its own case list. */
    @Test
    public void allCaseTypesOpenOneType() throws Exception {
        CaseActivity cases = start(CaseActivity.class);
        // case_menu only starts the type list; the list screen is then started on its own to be
        // tested.
        cases.findViewById(R.id.case_menu).performClick();
        assertEquals(CaseAllClassActivity.class.getName(), nextStarted(cases).getComponent().getClassName());
        idle();

        CaseAllClassActivity types = start(CaseAllClassActivity.class);
        ListView list = types.findViewById(R.id.caseclass_listview);
        waitFor(() -> showsText(list, "内分泌科"));
        View row = around(list, "呼吸内科", R.id.item_caseclass_type);
        // ListView item clicks need the adapter position, so it is taken from the found row view.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        Intent single = nextStarted(types);
        assertEquals(CaseSingleActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("2", single.getStringExtra("typeid"));
        assertEquals("呼吸内科", single.getStringExtra("typename"));
    }

    /** The case's text, images and comments show; a case image opens the image pager. */
    @Test
    public void caseDetailsShowTextImagesAndComments() throws Exception {
        CaseDetailsActivity screen = details();
        View root = screen.getWindow().getDecorView();
        assertTrue(showsText(screen.findViewById(R.id.casedetails_title), "胸痛3小时的58岁男性"));
        // The header carries the comment count, 3 here, which the comment test expects to become 4
        // after sending.
        assertTrue(showsText(root, "相关评论(3)"));
        assertTrue(showsText(root, "护理上注意绝对卧床、吸氧、持续心电监护，警惕室颤。"));

        ListView images = screen.findViewById(R.id.details_listview);
        assertEquals(2, images.getAdapter().getCount());
        // Clicking image 1 passes the whole list as a serializable ArrayList with image_state
        // "List" and image_index 1, so the pager opens at the second image.
        images.performItemClick(images.getChildAt(1), 1, 1);
        Intent pager = nextStarted(screen);
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("List", pager.getStringExtra("image_state"));
        assertEquals(1, pager.getIntExtra("image_index", -1));
        assertEquals("case901_cag.png", ((ArrayList<?>) pager.getSerializableExtra("image_urls")).get(1));
    }

    /** A sent comment is counted and the comments reload; likes on comments send type 2 and toggle. */
    @Test
    public void commentOnCaseAndLikeComments() throws Exception {
        SentRequests sent = SentRequests.record();
        CaseDetailsActivity screen = details();
        View root = screen.getWindow().getDecorView();
        screen.findViewById(R.id.tv_casecomment_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.comment_edit)).setText("支持急诊PCI");
        // The dialog sends from its comment_send button and is expected to close on success.
        dialog.findViewById(R.id.comment_send).performClick();
        waitFor(() -> showsText(root, "相关评论(4)"));
        assertTrue(ShadowToast.showedToast("发送成功"));
        assertFalse(dialog.isShowing());
        String answer = sent.last("case/answer");
        // The recorded request carries the comment text percent-encoded, so the check matches the
        // encoded form, not the raw text.
        assertTrue(answer, answer.contains("\"caseId\":\"901\"") && answer.contains("%E6%94%AF%E6%8C%81"));
        // The comments reload; a short list says it is complete.
        waitForToast("已经全部加载完成");
        // The reload after sending asks for page 1 again.
        assertTrue(sent.last("case/answerList").contains("\"showPage\":\"1\""));

        View comments = screen.findViewById(R.id.lv_casedatails_comment);
        waitFor(() -> showsText(comments, "张立新医生"));
        // The first tapped comment is not yet liked and has id 9011; the second one is, so its tap
        // cancels the like.
        around(comments, "张立新医生", R.id.rl_casecomment_rl).findViewById(R.id.iv_casecomment_like).performClick();
        waitForToast("点赞成功");
        String like = sent.last("case/like");
        assertTrue(like, like.contains("\"type\":\"2\"") && like.contains("\"id\":\"9011\""));
        idle();
        around(comments, "陈晓雨", R.id.rl_casecomment_rl).findViewById(R.id.iv_casecomment_like).performClick();
        waitForToast("取消点赞");
    }

    /** Related notes of a case; an open chapter is read in WebActivity, a locked one asks for VIP. */
    @Test
    public void relatedNoteChapters() throws Exception {
        CaseDetailsActivity details = details();
        details.findViewById(R.id.details_linkimg).performClick();
        Intent relatedIntent = nextStarted(details);
        assertEquals(RelatedNoteActivity.class.getName(), relatedIntent.getComponent().getClassName());
        assertEquals("901", relatedIntent.getStringExtra("caseId"));
        idle();

        RelatedNoteActivity related = start(RelatedNoteActivity.class, relatedIntent);
        RecyclerView notes = related.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(notes, "系统解剖学笔记") != null);
        // Each note row shows how many of its chapters relate to the case.
        assertTrue(showsText(row(notes, "生理学笔记"), "关联章节3章"));
        row(notes, "系统解剖学笔记").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        waitFor(() -> showsText(sheet, "相关笔记共3章"));
        // The VIP offer shows in this sheet, and the locked chapter below is refused with a toast
        // and no started screen.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buy_vip_tv).getVisibility());

        RecyclerView chapters = dialog.findViewById(R.id.mrecycler);
        row(chapters, "第一节 口腔与咽").performClick();
        assertEquals("开通会员查看全部", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(related));
        idle();

        row(chapters, "第一节 骨学总论").performClick();
        Intent read = nextStarted(related);
        assertEquals(WebActivity.class.getName(), read.getComponent().getClassName());
        // The reading URL carries the note id 3011, the user id and the token; bookId 301 is the
        // note and position is the chapter id.
        assertTrue(read.getStringExtra("url"), read.getStringExtra("url").contains("noteId=3011&userId=10001&token=7f3c9a2e51d84b06"));
        assertEquals("301", read.getStringExtra("bookId"));
        assertEquals("3011", read.getStringExtra("position"));
        // Opening a chapter also dismisses the sheet.
        assertFalse(dialog.isShowing());
    }

    /** The related-notes sheet offers VIP. */
    @Test
    public void relatedNotesOfferVip() throws Exception {
        RelatedNoteActivity related = start(RelatedNoteActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RelatedNoteActivity.class).putExtra("caseId", "901"));
        RecyclerView notes = related.findViewById(R.id.nete_recycler);
        waitFor(() -> rowOrNull(notes, "生理学笔记") != null);
        row(notes, "生理学笔记").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wait covers the sheet's own load before the offer is clicked.
        waitFor(() -> dialog.findViewById(R.id.buy_vip_tv).isShown());
        dialog.findViewById(R.id.buy_vip_tv).performClick();
        assertEquals(MyVIPActivity.class.getName(), nextStarted(related).getComponent().getClassName());
    }
}
