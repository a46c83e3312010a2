/*
 * Binds NoteVIPPayDialog's question_recycler field to the view with that id, found by default in
 * the dialog window's decor view. unbind clears the field and throws IllegalStateException if it
 * is called a second time.
 */
package com.ralmelio.edrmd.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NoteVIPPayDialog_ViewBinding implements Unbinder {
  private NoteVIPPayDialog target;

  @UiThread
  public NoteVIPPayDialog_ViewBinding(NoteVIPPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteVIPPayDialog_ViewBinding(NoteVIPPayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not a RecyclerView.
    target.question_recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'question_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteVIPPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_recycler = null;
  }
}
