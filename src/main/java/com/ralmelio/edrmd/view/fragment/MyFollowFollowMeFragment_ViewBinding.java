/*
 * Binds the five view fields of MyFollowFollowMeFragment from the given root view and clears them
 * on unbind. Every id must exist in the layout with the listed type, or the lookup fails. unbind
 * may be called only once: a second call finds target null and throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowFollowMeFragment_ViewBinding implements Unbinder {
  private MyFollowFollowMeFragment target;

  public MyFollowFollowMeFragment_ViewBinding(MyFollowFollowMeFragment target, View source) {
    this.target = target;

    target.reloadHint = Utils.findRequiredViewAsType(source, R.id.reload_hint, "field 'reloadHint'", TextView.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.reload_button, "field 'reloadButton'", Button.class);
    target.reloadPage = Utils.findRequiredViewAsType(source, R.id.reload_page, "field 'reloadPage'", LinearLayout.class);
    target.followRecycler = Utils.findRequiredViewAsType(source, R.id.follow_recycler, "field 'followRecycler'", RecyclerView.class);
    target.followRefresh = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'followRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowFollowMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binder as used, so any later unbind stops at the check above.
    this.target = null;

    target.reloadHint = null;
    target.reloadButton = null;
    target.reloadPage = null;
    target.followRecycler = null;
    target.followRefresh = null;
  }
}
