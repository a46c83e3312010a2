/*
 * Wires a SearchNoteDetailActivity to its layout through ButterKnife. The two-argument constructor
 * finds each required view under a source view and assigns it to a field on the activity. It also
 * attaches debounced click listeners to three views, and all three forward to the same onClick,
 * which must tell them apart by the view passed in. unbind reverses this by nulling the fields and
 * detaching those listeners.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNoteDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and uses that null to detect a second call.
     */
    private SearchNoteDetailActivity target;

    /**
     * Each of these view fields is kept only so unbind can remove the click listener from the view
     * it was attached to.
     */
    private View view2131296377;

    private View view2131297518;

    private View view2131296649;

    public SearchNoteDetailActivity_ViewBinding(SearchNoteDetailActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchNoteDetailActivity_ViewBinding(final SearchNoteDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text only names the field in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.search_note_detail_img = Utils.findRequiredViewAsType(source, R.id.search_note_detail_img, "field 'search_note_detail_img'", ImageView.class);
        target.search_note_detail_title = Utils.findRequiredViewAsType(source, R.id.search_note_detail_title, "field 'search_note_detail_title'", TextView.class);
        target.search_note_detail_price = Utils.findRequiredViewAsType(source, R.id.search_note_detail_price, "field 'search_note_detail_price'", TextView.class);
        target.search_note_detail_total = Utils.findRequiredViewAsType(source, R.id.search_note_detail_total, "field 'search_note_detail_total'", TextView.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        // One lookup serves both the buy_bt field and its click handler, so the same view is cast
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.buy_bt, "field 'buy_bt' and method 'onClick'");
        target.buy_bt = Utils.castView(view, R.id.buy_bt, "field 'buy_bt'", Button.class);
        view2131296377 = view;
        // The debouncing listener ignores a click that arrives while another debounced click is
        // still pending, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
        view2131297518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is looked up by a raw numeric id, not an R.id constant, and gets no field on
        // the activity, only the listener.
        view = Utils.findRequiredView(source, 2131296649, "method 'onClick'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchNoteDetailActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first one cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.search_note_detail_img = null;
        target.search_note_detail_title = null;
        target.search_note_detail_price = null;
        target.search_note_detail_total = null;
        target.head_title = null;
        target.buy_bt = null;
        target.vip_tv = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
