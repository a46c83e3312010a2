package com.ralmelio.edrmd.view.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.ralmelio.edrmd.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unlocking locked note sections by buying VIP on the spot (the payment never completes here). */
public class NoteVIPPayDialogTest extends AppTest {

    private NoteDetailsActivity book;

    /** The user taps a locked section in a note book's contents; the VIP offer opens with its first order priced. */
    private NoteVIPPayDialog openOffer() throws Exception {
        login();
        book = startNoteBook();
        View contents = book.findViewById(R.id.viewPager);
        waitFor(() -> showsText(contents, "第一节 口腔与咽"));
        tapText(contents, "第一节 口腔与咽");
        NoteVIPPayDialog offer = (NoteVIPPayDialog) shownDialog();
        assertNotNull(offer);
        TextView pay = offer.findViewById(R.id.pay_bt);
        waitFor(() -> "确认付款148".equals(pay.getText().toString()));
        return offer;
    }

    /** The offer lists the plans and FAQ, orders the picked plan as a VIP order. */
    @Test
    public void offerListsPlansAndOrdersThePickedOne() throws Exception {
        SentRequests sent = SentRequests.record();
        NoteVIPPayDialog offer = openOffer();
        View sheet = offer.getWindow().getDecorView();
        assertTrue(showsText(sheet, "包月会员"));
        assertTrue(showsText(sheet, "168"));
        assertTrue(showsText(sheet, "会员可以使用哪些内容？"));
        assertTrue(showsText(sheet, "会员抵用券 减20元"));
        assertTrue(sent.last("wallet/v3.0/order/generate").contains("\"priceId\":\"41\""));

        tapText(sheet, "包年会员");
        waitFor(() -> sent.last("wallet/v3.0/order/generate").contains("\"priceId\":\"43\""));
        assertTrue(sent.last("wallet/v3.0/order/generate").contains("\"type\":3"));
    }

    /** Alipay answers "cancelled": the app asks whether to go on paying, and nothing is unlocked. */
    @Test
    public void cancelledAlipayAsksToContinueAndUnlocksNothing() throws Exception {
        NoteVIPPayDialog offer = openOffer();
        click(offer.findViewById(R.id.zfb_pay));
        click(offer.findViewById(R.id.pay_bt));
        waitFor(() -> shownDialog() instanceof SweetRemindDialog);
        View remind = dialogView();
        assertTrue(showsText(remind, "支付尚未完成，是否继续支付？"));
        assertTrue(offer.isShowing());

        click(remind.findViewById(R.id.use_bt));
        offer.dismiss();
        idle();
        tapText(book.findViewById(R.id.viewPager), "第一节 口腔与咽");
        assertTrue("the section is still locked", shownDialog() instanceof NoteVIPPayDialog);
    }

    /** WeChat pay can't be started (no WeChat here): the app reports a payment error. */
    @Test
    public void wechatPayThatCannotStartReportsError() throws Exception {
        NoteVIPPayDialog offer = openOffer();
        click(offer.findViewById(R.id.pay_bt));
        waitForToast("支付错误");
        assertSame(offer, shownDialog());
    }

    /** The coupon row opens the coupon list for a result; the picked coupon makes a new order with it. */
    @Test
    public void pickedCouponOrdersWithIt() throws Exception {
        SentRequests sent = SentRequests.record();
        NoteVIPPayDialog offer = openOffer();
        click(offer.findViewById(R.id.coupons_layout));
        ShadowActivity.IntentForResult coupons = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), coupons.intent.getComponent().getClassName());
        assertEquals("ConfirmOrderActivity", coupons.intent.getStringExtra("type"));
        assertEquals(1010, coupons.requestCode);

        shadowOf(book).receiveResult(coupons.intent, 1020, new Intent().putExtra("id", "601"));
        waitFor(() -> sent.last("wallet/v3.0/order/generate").contains("\"couponsUserId\":\"601\""));
        assertTrue(sent.last("wallet/v3.0/order/generate").contains("\"orderCouponsType\":\"3\""));
    }
}
