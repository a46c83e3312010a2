/*
 * Connects NoteVideoFragment to its layout: the constructor finds the directory_recycler view and
 * stores it in the fragment's field. unbind clears that field and forgets the fragment, so calling
 * unbind a second time throws an IllegalStateException.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NoteVideoFragment_ViewBinding implements Unbinder {
  private NoteVideoFragment target;

  @UiThread
  public NoteVideoFragment_ViewBinding(NoteVideoFragment target, View source) {
    this.target = target;

    // Same view id as the directory fragment, because both fragments inflate the same layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.directory_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
