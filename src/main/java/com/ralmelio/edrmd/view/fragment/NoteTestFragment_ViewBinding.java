/*
 * Connects NoteTestFragment to its layout: the constructor finds the note_test_recycler view and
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

public class NoteTestFragment_ViewBinding implements Unbinder {
  private NoteTestFragment target;

  @UiThread
  public NoteTestFragment_ViewBinding(NoteTestFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails at bind time.
    target.note_test_recycler = Utils.findRequiredViewAsType(source, R.id.note_test_recycler, "field 'note_test_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_test_recycler = null;
  }
}
