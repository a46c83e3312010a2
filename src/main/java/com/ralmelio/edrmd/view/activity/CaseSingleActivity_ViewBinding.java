/*
 * Binds CaseSingleActivity's seven view fields by resource id in the constructor and nulls them in
 * unbind(); it attaches no click listeners, since the activity sets its own in init().
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseSingleActivity_ViewBinding implements Unbinder {
  private CaseSingleActivity target;

  public CaseSingleActivity_ViewBinding(CaseSingleActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseSingleActivity_ViewBinding(CaseSingleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the message.
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSerach = Utils.findRequiredViewAsType(source, R.id.header_serach, "field 'headerSerach'", ImageView.class);
    target.headerSignature = Utils.findRequiredViewAsType(source, R.id.header_signature, "field 'headerSignature'", TextView.class);
    target.mynoteHead = Utils.findRequiredViewAsType(source, R.id.mynote_head, "field 'mynoteHead'", LinearLayout.class);
    target.casesingleRefresh = Utils.findRequiredViewAsType(source, R.id.casesingle_refresh, "field 'casesingleRefresh'", SmartRefreshLayout.class);
    target.casesingleRecyclerview = Utils.findRequiredViewAsType(source, R.id.casesingle_recyclerview, "field 'casesingleRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseSingleActivity target = this.target;
    // unbind() works once: it clears the target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that touches them after
    // unbind() dereferences null.
    target.headerBack = null;
    target.headerTitle = null;
    target.headerSerach = null;
    target.headerSignature = null;
    target.mynoteHead = null;
    target.casesingleRefresh = null;
    target.casesingleRecyclerview = null;
  }
}
