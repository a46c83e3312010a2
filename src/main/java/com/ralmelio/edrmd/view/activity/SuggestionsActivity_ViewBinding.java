/*
 * Looks up each of SuggestionsActivity's bound views by id under a root view and assigns it to the
 * matching field. It also attaches click listeners to the submit text and the back image that call
 * the activity's onViewClicked, and unbind undoes all of this. The required-view helpers throw
 * when an id is missing or a view has the wrong type, rather than leaving a field null.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.CustomGridView;

public class SuggestionsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
     */
    private SuggestionsActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131297280;
    private View view2131296649;

    @UiThread
    public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
        this.target = target;

        View view;
        target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'etSuggestContent'", EditText.class);
        target.rvSuggestSelectimg = Utils.findRequiredViewAsType(source, R.id.rv_suggest_selectimg, "field 'rvSuggestSelectimg'", RecyclerView.class);
        target.rlSuggestType = Utils.findRequiredViewAsType(source, R.id.rl_suggest_type, "field 'rlSuggestType'", RelativeLayout.class);
        target.vSuggestLine = Utils.findRequiredView(source, R.id.v_suggest_line, "field 'vSuggestLine'");
        target.gvSuggestType = Utils.findRequiredViewAsType(source, R.id.gv_suggest_type, "field 'gvSuggestType'", CustomGridView.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.right_content, "field 'right_content' and method 'onViewClicked'");
        target.right_content = Utils.castView(view, R.id.right_content, "field 'right_content'", TextView.class);
        view2131297280 = view;
        // The debouncing listener ignores further clicks on bound views until the main thread runs
        // the reset it posts, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'onViewClicked'");
        target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestionsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSuggestContent = null;
        target.rvSuggestSelectimg = null;
        target.rlSuggestType = null;
        target.vSuggestLine = null;
        target.gvSuggestType = null;
        target.right_content = null;
        target.head_imgback = null;
        target.head_title = null;

        // Dropping the listeners stops the views from keeping the activity reachable through these
        // callbacks.
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
