package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.PayDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a single note (the payment never completes here). */
public class BuyNoteTest extends AppTest {

    private BuyNoteActivity shop;
    private SentRequests sent;

    /** The user opens the note shop and taps a note: its order opens in the pay sheet. */
    private PayDialog orderNote() throws Exception {
        login();
        sent = SentRequests.record();
        shop = start(BuyNoteActivity.class);
        View list = shop.findViewById(R.id.nete_recycler);
        waitFor(() -> showsText(list, "系统解剖学笔记"));
        tapText(list, "系统解剖学笔记");
        waitFor(() -> shownDialog() instanceof PayDialog);
        return (PayDialog) shownDialog();
    }

    /** The shop lists the notes for sale; a note's order (type 2) shows its prices and coupon. */
    @Test
    public void noteOrderShowsPricesAndCoupon() throws Exception {
        PayDialog pay = orderNote();
        assertEquals("购买笔记", ((TextView) shop.findViewById(R.id.head_title)).getText().toString());
        String order = sent.last("wallet/v3.0/order/generate");
        assertTrue(order, order.contains("\"type\":\"2\"") && order.contains("\"priceId\":\"301\""));
        View sheet = pay.getWindow().getDecorView();
        assertEquals("年度会员", text(sheet, R.id.pay_title_tv));
        assertEquals("360", text(sheet, R.id.original_tv));
        assertEquals("148", text(sheet, R.id.current_tv));
        assertEquals("会员抵用券 减20元", text(sheet, R.id.coupon_tv));
        assertEquals("确认付款148", text(sheet, R.id.pay_bt));
    }

    /** Alipay answers "cancelled": the app says the payment was cancelled and keeps the order open. */
    @Test
    public void cancelledAlipayIsReported() throws Exception {
        PayDialog pay = orderNote();
        click(pay.findViewById(R.id.zfb_pay));
        click(pay.findViewById(R.id.pay_bt));
        waitForToast("取消支付");
        assertSame(pay, shownDialog());
        assertNull(sent.last("wallet/v3.0/order/find"));
    }

    /** WeChat pay can't be started here: the app reports a payment error. */
    @Test
    public void wechatPayThatCannotStartReportsError() throws Exception {
        PayDialog pay = orderNote();
        click(pay.findViewById(R.id.pay_bt));
        waitForToast("支付错误");
        assertTrue(pay.isShowing());
    }

    /** A coupon picked in the coupon list (result 1020) orders the note again with it. */
    @Test
    public void pickedCouponOrdersAgainWithIt() throws Exception {
        PayDialog pay = orderNote();
        click(pay.findViewById(R.id.coupons_layout));
        ShadowActivity.IntentForResult coupons = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), coupons.intent.getComponent().getClassName());
        shadowOf(shop).receiveResult(coupons.intent, 1020, new Intent().putExtra("id", "601"));
        waitFor(() -> sent.last("wallet/v3.0/order/generate").contains("\"couponsUserId\":\"601\""));
        String order = sent.last("wallet/v3.0/order/generate");
        assertTrue(order, order.contains("\"orderCouponsType\":\"3\"") && order.contains("\"priceId\":\"301\""));
    }

    /** Closing the pay sheet drops the order. */
    @Test
    public void closingPaySheetDropsOrder() throws Exception {
        PayDialog pay = orderNote();
        click(pay.findViewById(R.id.cancel_img));
        assertFalse(pay.isShowing());
    }
}
