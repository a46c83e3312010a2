/*
 * Connects NoteIntroduceFragment to its layout: the constructor looks up seven views by id and
 * assigns them to the fragment's fields. The restart_or_pause view also gets a click listener that
 * calls the fragment's onClick. unbind nulls all those fields, removes the listener and forgets
 * the fragment, so the binding can be cleared only once.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class NoteIntroduceFragment_ViewBinding implements Unbinder {
  private NoteIntroduceFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View restartOrPauseView;

  @UiThread
  public NoteIntroduceFragment_ViewBinding(final NoteIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekbar'", SeekBar.class);
    target.music_layout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'music_layout'", LinearLayout.class);
    // Looked up as a plain View first, because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.restart_or_pause, "field 'restart_or_pause' and method 'onClick'");
    target.restart_or_pause = Utils.castView(view, R.id.restart_or_pause, "field 'restart_or_pause'", ImageView.class);
    restartOrPauseView = view;
    // The debouncing listener filters rapid repeated clicks, so one tap cannot fire onClick twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteIntroduceFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.mVideoPlayer = null;
    target.seekbar = null;
    target.music_layout = null;
    target.restart_or_pause = null;
    target.position = null;
    target.duration = null;

    // Removing the listener stops the view from keeping this binding, and through it the fragment,
    // reachable.
    restartOrPauseView.setOnClickListener(null);
    restartOrPauseView = null;
  }
}
