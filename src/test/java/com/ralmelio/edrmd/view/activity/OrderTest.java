/*
 * Drives the order screens against the server's replies. The list fills, and a tapped row starts
 * the details screen with the order number. An empty next page keeps the rows, and the filter
 * dialog asks for the list again with another type. Without a user the server's refusal text
 * reaches a toast. Each test but the last calls login first; the last runs signed out on purpose.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.SentRequests;
import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders: the list, its filter and an order's details. */
public class OrderTest extends AppTest {

    /** The orders are listed; a tap opens the order's details, which show the trade. */
    @Test
    public void listOpensOrderDetails() throws Exception {
        login();
        OrderListActivity orders = start(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.nete_recycler);
        waitFor(() -> showsText(list, "年度会员"));
        assertTrue(showsText(list, "168.00"));
        assertTrue(showsText(list, "支付失败"));
        // Once rows have arrived, the empty cover is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, orders.findViewById(R.id.empty_layout).getVisibility());

        // Row 0 is the order whose number E202405060001 the details screen later shows again.
        row(list, 0).performClick();
        idle();
        Intent next = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E202405060001", next.getStringExtra("order_number"));

        // The captured intent is started for real, so the details screen does its own load. Its
        // status reads 待支付 while the list row showed 支付失败, so the two screens are checked
        // separately.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, next);
        View root = details.getWindow().getDecorView();
        // The remaining assertions run only after the order number has been bound, so they read
        // filled fields.
        waitFor(() -> "E202405060001".equals(text(root, R.id.order_number_tv)));
        assertEquals("年度会员", text(root, R.id.title));
        assertEquals("168.00", text(root, R.id.money));
        assertEquals("支付宝", text(root, R.id.pay_type_tv));
        assertEquals("待支付", text(root, R.id.status_tv));
        assertEquals("2024-05-06 20:15:32", text(root, R.id.time_tv));
    }

    /** An empty next page keeps the orders and no "no orders" cover. */
    @Test
    public void emptyNextPageKeepsOrders() throws Exception {
        login();
        OrderListActivity orders = start(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.nete_recycler);
        waitFor(() -> showsText(list, "年度会员"));
        SmartRefreshLayout refresh = orders.findViewById(R.id.mRefresh);
        pullUp(refresh);
        // Right after the pull the layout must already be Loading; the next wait lets the page
        // request finish.
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor(() -> refresh.getState() != RefreshState.Loading);
        // An empty second page must neither show the cover nor clear the rows from the first page.
        assertEquals(View.INVISIBLE, orders.findViewById(R.id.empty_layout).getVisibility());
        assertTrue(showsText(list, "年度会员"));
    }

    /** The filter asks for the chosen kind of orders (closed = type 4). */
    @Test
    public void filterAsksForChosenOrders() throws Exception {
        login();
        SentRequests requests = SentRequests.record();
        OrderListActivity orders = start(OrderListActivity.class);
        waitFor(() -> requests.last("wallet/order/list") != null);
        // The first request carries type 1, the list's starting filter.
        assertTrue(requests.last("wallet/order/list").contains("\"type\":1"));

        orders.findViewById(R.id.right_img).performClick();
        idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        // close_tv hides the dialog and, as the count of 2 below shows, leads to a second list
        // request with type 4.
        filter.findViewById(R.id.close_tv).performClick();
        assertFalse(filter.isShowing());
        waitFor(() -> requests.count("wallet/order/list") == 2);
        assertTrue(requests.last("wallet/order/list").contains("\"type\":4"));
    }

    /** A refused list shows the server's message. */
    @Test
    public void refusedListShowsMessage() throws Exception {
        // There is no login here, so the request lacks userId and the refusal's message is shown
        // as a toast.
        start(OrderListActivity.class);
        waitForToast("缺少参数: userId");
    }
}
