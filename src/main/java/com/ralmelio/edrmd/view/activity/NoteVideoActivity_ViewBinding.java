/*
 * Wires NoteVideoActivity's views and click handlers. The constructor looks up each bound view
 * under a root view and stores it in the activity's field, and unbind reverses that. The guide
 * overlay and the retry button both route taps to onClickBt, and their views are kept in fields so
 * unbind can detach the listeners.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class NoteVideoActivity_ViewBinding implements Unbinder {
    private NoteVideoActivity target;

    private View view2131296641;

    private View view2131297271;

    @UiThread
    public NoteVideoActivity_ViewBinding(NoteVideoActivity target) {
        // Uses the window's decor view as root, so the layout must already be set, as init does
        // with setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteVideoActivity_ViewBinding(final NoteVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type; the quoted text
        // names the field in that error message.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
        target.video_menu_recycler = Utils.findRequiredViewAsType(source, R.id.video_menu_recycler, "field 'video_menu_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guide_layout' and method 'onClickBt'");
        target.guide_layout = view;
        view2131296641 = view;
        // Taps pass through a debouncing listener before reaching onClickBt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.retry, "method 'onClickBt'");
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoteVideoActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
        target.video_menu_recycler = null;
        target.guide_layout = null;
        target.error = null;

        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
    }
}
