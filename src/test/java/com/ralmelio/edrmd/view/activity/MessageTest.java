/*
 * Checks the conversation list and the messages of one conversation. details() signs in and opens
 * conversation type 2 with its title, waiting for a message's time text so the rows are bound;
 * messages() returns that list. Each of the three messages' links opens a different screen. Row 1
 * is also the message removed by a long press, which the test checks both on screen and in the
 * delete request.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.DeleteDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Private messages and notices. */
public class MessageTest extends AppTest {

    private MessageDetailsActivity details() throws Exception {
        login();
        MessageDetailsActivity details = start(MessageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("type", "2").putExtra("title", "活动消息"));
        waitFor(() -> showsText(details.findViewById(R.id.message_recycler), "2024-05-06 10:00"));
        return details;
    }

    private static RecyclerView messages(MessageDetailsActivity details) {
        return details.findViewById(R.id.message_recycler);
    }

    /** The conversations are listed with their unread count; a tap opens that conversation. */
    @Test
    public void conversationsOpenTheirMessages() throws Exception {
        login();
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_recycler);
        waitFor(() -> showsText(list, "活动消息"));
        assertTrue(showsText(list, "您有一张会员抵用券即将到期"));
        // Row 1 is the conversation with 2 unread. After the tap its count view is hidden as
        // INVISIBLE, and the details screen is sent type 2 and the title.
        View active = row(list, 1);
        assertTrue(showsText(active.findViewById(R.id.message_number), "2"));
        active.performClick();
        idle();
        assertEquals(View.INVISIBLE, active.findViewById(R.id.message_number).getVisibility());
        Intent next = nextStarted(messages);
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("活动消息", next.getStringExtra("title"));

        MessageDetailsActivity details = start(MessageDetailsActivity.class, next);
        // The opened conversation is waited on for a different message time than details() uses.
        // Row 2 then shows the 五一学习季 message.
        waitFor(() -> showsText(details.findViewById(R.id.message_recycler), "2024-05-03 09:30"));
        assertTrue(showsText(details.findViewById(R.id.head_title), "活动消息"));
        assertTrue(showsText(row(messages(details), 2), "五一学习季"));
    }

    /** A message's link acts by its type: 120 VIP, 111 note details, 130 coupons. */
    @Test
    public void linksOpenScreenOfType() throws Exception {
        MessageDetailsActivity details = details();
        row(messages(details), 0).performClick();
        assertEquals(MyVIPActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        row(messages(details), 1).performClick();
        Intent note = nextStarted(details);
        assertEquals(NoteDetailsActivity.class.getName(), note.getComponent().getClassName());
        // The note link passes note_id 301 to the note details screen.
        assertEquals("301", note.getStringExtra("note_id"));
        row(messages(details), 2).performClick();
        assertEquals(CouponActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    /** A long press offers deletion; deleting removes the message and tells the server. */
    @Test
    public void longPressDeletesMessage() throws Exception {
        SentRequests requests = SentRequests.record();
        MessageDetailsActivity details = details();
        // A long press opens a DeleteDialog. Confirming closes it and removes the row at once,
        // leaving two of three. The request is awaited only afterwards and must carry the message
        // id 7002 in an array, with type 2.
        row(messages(details), 1).performLongClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteDialog);
        dialog.findViewById(R.id.delete_sure_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        RecyclerView list = details.findViewById(R.id.message_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(showsText(list, "2024-05-03 09:30"));
        waitFor(() -> requests.last("message/v3.0/delete") != null);
        String delete = requests.last("message/v3.0/delete");
        assertTrue(delete, delete.contains("\"message\":[\"7002\"]") && delete.contains("\"type\":\"2\""));
    }
}
