/*
 * Connects MapDetailActivity's title, image and download views and routes clicks on the download
 * and back buttons into OnCLickBt, which switches on the clicked view's id. map_download is stored
 * as a plain View with no cast, and back_iv only gets a listener, with no field. unbind clears the
 * fields and both listeners and refuses a second call.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MapDetailActivity_ViewBinding implements Unbinder {
  private MapDetailActivity target;

  private View backView;

  private View downloadView;

  @UiThread
  public MapDetailActivity_ViewBinding(MapDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDetailActivity_ViewBinding(final MapDetailActivity target, View source) {
    this.target = target;

    View view;
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.map_detail_img = Utils.findRequiredViewAsType(source, R.id.map_detail_img, "field 'map_detail_img'", ImageView.class);
    // The download view is both a field and a click target, so one lookup serves both, and its
    // reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.map_download, "field 'map_download' and method 'OnCLickBt'");
    target.map_download = view;
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnCLickBt'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;
    target.map_detail_img = null;
    target.map_download = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
