/*
 * Tests MyVIPActivity's purchase screen and the coupon screen it opens. vip() logs in, starts the
 * activity and waits until the pay button shows the first plan's price and the status reads as
 * non-member, which signals that the plans and the first order have loaded. Each test then changes
 * one thing (the plan, the payment channel or the coupon) and checks the order and payment
 * requests recorded by SentRequests. Alipay is expected to come back cancelled, and WeChat to fail
 * because its app is absent.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.dialog.SweetRemindDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for VIP: plans, order, coupon and the payment that never succeeds here. */
public class VipTest extends AppTest {

    /** Opens MyVIPActivity and waits for the order of the first plan. */
    private MyVIPActivity vip(Intent intent) throws Exception {
        login();
        MyVIPActivity vip = start(MyVIPActivity.class, intent);
        View root = vip.getWindow().getDecorView();
        // Both texts are tested in one wait, so the screen counts as ready only once the price and
        // the user's status have both arrived.
        waitFor(() -> "立即支付148元".equals(text(root, R.id.open_vip)) && "非会员用户".equals(text(root, R.id.vip_status)));
        return vip;
    }

    private MyVIPActivity vip() throws Exception {
        return vip(new Intent(RuntimeEnvironment.getApplication(), MyVIPActivity.class));
    }

    /** Plans and FAQ are listed; choosing a plan makes its order (type 3, no coupon). */
    @Test
    public void plansAndOrderOfChosenPlan() throws Exception {
        SentRequests requests = SentRequests.record();
        MyVIPActivity vip = vip();
        View root = vip.getWindow().getDecorView();
        RecyclerView plans = vip.findViewById(R.id.vip_price_recycler);
        assertTrue(showsText(plans, "包年会员"));
        assertTrue(showsText(plans, "原价360元"));
        assertTrue(showsText(vip.findViewById(R.id.question_recycler), "会员可以使用哪些内容？"));
        assertEquals("医学生小林", text(root, R.id.vip_name_tv));
        assertEquals("会员抵用券 减20元", text(root, R.id.coupon_tv));
        String order = requests.last("wallet/v3.0/order/generate");
        // The first order is sent on load for plan 41, as type 3 with coupon type 2. The body
        // doubles as the failure message.
        assertTrue(order, order.contains("\"priceId\":\"41\"") && order.contains("\"type\":\"3\"")
                && order.contains("\"orderCouponsType\":\"2\""));

        // Choosing the row at index 2 remakes the order for plan 43 and moves the selection mark
        // away from row 0.
        row(plans, 2).performClick();
        waitFor(() -> requests.last("wallet/v3.0/order/generate").contains("\"priceId\":\"43\""));
        assertTrue(row(plans, 2).findViewById(R.id.item_select).isSelected());
        assertFalse(row(plans, 0).findViewById(R.id.item_select).isSelected());
    }

    /** Alipay answers "cancelled" (6001): the retry reminder shows, no order is confirmed; retrying pays again. */
    @Test
    public void cancelledAlipayOffersRetry() throws Exception {
        SentRequests requests = SentRequests.record();
        MyVIPActivity vip = vip();
        // Alipay is the channel chosen when the screen opens.
        assertTrue(((RadioButton) vip.findViewById(R.id.zfb_pay)).isChecked());
        vip.findViewById(R.id.open_vip).performClick();
        waitFor(() -> shownDialog() instanceof SweetRemindDialog);
        assertEquals(1, requests.count("wallet/v3.0/alipay/create"));
        // A cancelled payment leads to the reminder rather than an order lookup, so no find
        // request has been sent.
        assertEquals(0, requests.count("wallet/v3.0/order/find"));

        // close_bt on the reminder acts as the retry: it makes a second Alipay create request, and
        // the reminder comes back.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_bt).performClick();
        waitFor(() -> requests.count("wallet/v3.0/alipay/create") == 2 && shownDialog() instanceof SweetRemindDialog);
        assertEquals(0, requests.count("wallet/v3.0/order/find"));
    }

    /** WeChat pay can't be sent without the WeChat app: the app reports a payment error. */
    @Test
    public void wechatWithoutAppReportsError() throws Exception {
        SentRequests requests = SentRequests.record();
        MyVIPActivity vip = vip();
        ((RadioButton) vip.findViewById(R.id.wx_pay)).setChecked(true);
        vip.findViewById(R.id.open_vip).performClick();
        waitForToast("支付错误");
        // The WeChat create request is sent once and the Alipay one not at all, so the error comes
        // after the order request.
        assertEquals(1, requests.count("wallet/v3.0/weixin/create"));
        assertEquals(0, requests.count("wallet/v3.0/alipay/create"));
        assertFalse(shownDialog() instanceof SweetRemindDialog);
    }

    /** A coupon chosen on the coupon screen is returned (1020) and the order is made again with it. */
    @Test
    public void chosenCouponRemakesOrder() throws Exception {
        SentRequests requests = SentRequests.record();
        MyVIPActivity vip = vip();
        vip.findViewById(R.id.coupons_layout).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(vip).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The test keeps the started intent so it can both open the coupon screen with it and
        // answer vip with it later.
        assertEquals("ConfirmOrderActivity", pick.intent.getStringExtra("type"));

        // Robolectric does not launch the next activity by itself, so the coupon screen is started
        // from the recorded intent.
        CouponActivity coupons = start(CouponActivity.class, pick.intent);
        RecyclerView list = coupons.findViewById(R.id.recycler);
        waitFor(() -> showsText(list, "笔记满减券"));
        // The expired one is refused, the usable one is ticked.
        row(list, 2).findViewById(R.id.buy_bt).performClick();
        // Row 2 is the expired coupon, and its button only shows a toast.
        assertEquals("优惠券已经失效", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.buy_bt).performClick();
        idle();
        // coupon_slelte_img marks the ticked coupon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.coupon_slelte_img).getVisibility());
        coupons.findViewById(R.id.head_imgback).performClick();
        assertTrue(coupons.isFinishing());
        // Going back finishes the coupon screen with 1020 and puts the chosen coupon's id, 601, in
        // the data.
        assertEquals(1020, shadowOf(coupons).getResultCode());
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals("601", result.getStringExtra("id"));

        // Feeding that result to vip under the original intent is how the chosen coupon reaches
        // the order.
        shadowOf(vip).receiveResult(pick.intent, 1020, result);
        waitFor(() -> requests.count("wallet/v3.0/order/generate") == 2);
        String order = requests.last("wallet/v3.0/order/generate");
        // The remade order switches the coupon type from 2 to 3 and names coupon 601.
        assertTrue(order, order.contains("\"orderCouponsType\":\"3\"") && order.contains("\"couponsUserId\":\"601\""));
    }
}
