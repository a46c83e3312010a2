/*
 * Attaches MapListHolder to its row: construction finds map_img, map_name, vip_tv and
 * map_item_layout by id, stores the first three in the holder and forwards the layout's taps to
 * onClick; unbind clears all of it and throws if repeated.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Wires MapListHolder's views and the map_item_layout click to the holder.
 */
public class MapListHolder_ViewBinding implements Unbinder {
  private MapListHolder target;

  /**
   * Only the clicked layout is kept here, since unbind needs it to remove the listener.
   */
  private View mapItemLayout;

  public MapListHolder_ViewBinding(final MapListHolder target, View source) {
    this.target = target;

    View view;
    target.map_img = Utils.findRequiredViewAsType(source, R.id.map_img, "field 'map_img'", ImageView.class);
    target.map_name = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'map_name'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_item_layout, "method 'onClick'");
    mapItemLayout = view;
    // Taps that come too soon after an accepted one are dropped before doClick, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_img = null;
    target.map_name = null;
    target.vip_tv = null;

    mapItemLayout.setOnClickListener(null);
    mapItemLayout = null;
  }
}
