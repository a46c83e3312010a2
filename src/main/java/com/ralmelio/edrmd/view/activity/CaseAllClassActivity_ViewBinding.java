/*
 * Binds the ListView of CaseAllClassActivity from a root view and clears that reference on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class CaseAllClassActivity_ViewBinding implements Unbinder {
  private CaseAllClassActivity target;

  public CaseAllClassActivity_ViewBinding(CaseAllClassActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseAllClassActivity_ViewBinding(CaseAllClassActivity target, View source) {
    this.target = target;

    target.caseclassListview = Utils.findRequiredViewAsType(source, R.id.caseclass_listview, "field 'caseclassListview'", ListView.class);
  }

  @Override
  public void unbind() {
    CaseAllClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseclassListview = null;
  }
}
