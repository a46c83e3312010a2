/*
 * Butter Knife binding for VIPViewHolder. The constructor finds each bound id inside the row view
 * and stores the typed view in the holder's field. unbind later clears those fields so the holder
 * no longer refers to the views.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class VIPViewHolder_ViewBinding implements Unbinder {
  private VIPViewHolder target;

  public VIPViewHolder_ViewBinding(VIPViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.vip_type = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vip_type'", TextView.class);
    target.vip_money = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vip_money'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.item_select = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'item_select'", RelativeLayout.class);
    target.recommend_layout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", RelativeLayout.class);
    target.recommend_tv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommend_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPViewHolder target = this.target;
    // The target is cleared just below, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_type = null;
    target.vip_money = null;
    target.money = null;
    target.item_select = null;
    target.recommend_layout = null;
    target.recommend_tv = null;
  }
}
