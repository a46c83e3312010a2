/*
 * Wires VideoChapterFragment's recycler field to the view with id video_menu_recycler under the
 * given root, and clears that field again on unbind.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class VideoChapterFragment_ViewBinding implements Unbinder {
  private VideoChapterFragment target;

  public VideoChapterFragment_ViewBinding(VideoChapterFragment target, View source) {
    this.target = target;

    target.video_menu_recycler = Utils.findRequiredViewAsType(source, R.id.video_menu_recycler, "field 'video_menu_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoChapterFragment target = this.target;
    // A second unbind call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_menu_recycler = null;
  }
}
