/*
 * Checks the coupon list and voucher-code redemption. myCoupons() signs in and opens the list in
 * its myfragment mode, waiting for a coupon title so rows are bound; use() taps a row's buy
 * button. The action depends on the row. Row 1 (couponsUserId 602) is redeemed at once by a
 * request. Row 0 (601) opens the VIP purchase screen carrying the coupon, whose order request then
 * names it. Requests are inspected through SentRequests, recorded before the action so the last
 * matching body belongs to it.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons and redeeming a voucher (CDK) code. */
public class CouponTest extends AppTest {

    private CouponActivity myCoupons() throws Exception {
        login();
        CouponActivity coupons = start(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("type", "myfragment"));
        waitFor(() -> showsText(coupons.findViewById(R.id.recycler), "会员抵用券"));
        return coupons;
    }

    /**
     * Taps the use button of the row at position; positions 0 and 1 lead to the two different
     * paths tested below.
     */
    private static void use(CouponActivity coupons, int position) {
        RecyclerView list = coupons.findViewById(R.id.recycler);
        row(list, position).findViewById(R.id.buy_bt).performClick();
    }

    /** The list shows the coupons; a VIP coupon (type 14) is redeemed at once. */
    @Test
    public void vipCouponIsRedeemed() throws Exception {
        SentRequests requests = SentRequests.record();
        CouponActivity coupons = myCoupons();
        RecyclerView list = coupons.findViewById(R.id.recycler);
        assertTrue(showsText(list, "7天体验会员"));
        // The 已失效 label is listed too, so the list includes coupons in that state alongside usable
        // ones.
        assertTrue(showsText(list, "已失效"));
        use(coupons, 1);
        waitForToast("使用成功");
        // The redeem request body must name the coupon of row 1, couponsUserId 602.
        assertTrue(requests.last("wallet/v3.0/user/vipCoupons/use").contains("\"couponsUserId\":\"602\""));
    }

    /** Another coupon opens the VIP purchase with it, which orders with that coupon. */
    @Test
    public void otherCouponOpensVipWithIt() throws Exception {
        CouponActivity coupons = myCoupons();
        use(coupons, 0);
        Intent next = nextStarted(coupons);
        assertEquals(MyVIPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("couponID"));

        // Recording starts again here so only the purchase screen's requests count. The order must
        // carry orderCouponsType 3 together with couponsUserId 601 from the couponID extra.
        SentRequests requests = SentRequests.record();
        start(MyVIPActivity.class, next);
        waitFor(() -> requests.last("wallet/v3.0/order/generate") != null);
        String order = requests.last("wallet/v3.0/order/generate");
        assertTrue(order, order.contains("\"orderCouponsType\":\"3\"") && order.contains("\"couponsUserId\":\"601\""));
    }

    /** A voucher code is redeemed with the server's message and the field is cleared. */
    @Test
    public void voucherCodeIsRedeemed() throws Exception {
        login();
        SentRequests requests = SentRequests.record();
        VoucherActivity voucher = start(VoucherActivity.class);
        EditText code = voucher.findViewById(R.id.voucher_et);
        // The code is typed with spaces around it, and the request must carry it trimmed as
        // CDK-2024. After success the field is emptied and the button is enabled again.
        code.setText(" CDK-2024 ");
        voucher.findViewById(R.id.voucher_bt).performClick();
        waitForToast("兑换成功，20元会员抵用券已放入您的账户");
        assertEquals("", code.getText().toString());
        assertTrue(voucher.findViewById(R.id.voucher_bt).isEnabled());
        assertTrue(requests.last("wallet/v3.0/cdkey/use").contains("\"cdkey\":\"CDK-2024\""));
    }

    /** No code asks for one; a refused code shows the server's message and keeps it. */
    @Test
    public void voucherNeedsCodeAndShowsRefusal() throws Exception {
        // No sign-in here. With an empty field, the button gives the prompt toast. A filled code
        // then gets the refusal text back as a toast, keeps the code in the field and re-enables
        // the button.
        VoucherActivity voucher = start(VoucherActivity.class);
        voucher.findViewById(R.id.voucher_bt).performClick();
        idle();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        // Not signed in: the stand-in refuses the request.
        ((EditText) voucher.findViewById(R.id.voucher_et)).setText("CDK-2024");
        voucher.findViewById(R.id.voucher_bt).performClick();
        waitForToast("缺少参数: userId");
        assertEquals("CDK-2024", ((EditText) voucher.findViewById(R.id.voucher_et)).getText().toString());
        assertTrue(voucher.findViewById(R.id.voucher_bt).isEnabled());
    }
}
