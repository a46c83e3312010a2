/*
 * Binds a SearchMapHolder to its row: the image, name and VIP views are looked up by id, and
 * clicks on the note layout go to onClick along with the clicked view. unbind drops the view
 * references and the listener again.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchMapHolder_ViewBinding implements Unbinder {
  private SearchMapHolder target;

  private View noteLayout;

  public SearchMapHolder_ViewBinding(final SearchMapHolder target, View source) {
    this.target = target;

    View view;
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_name = Utils.findRequiredViewAsType(source, R.id.note_name, "field 'note_name'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The clicked view p0 is passed on because the holder's onClick chooses its action by checking
    // that view's id.
    view = Utils.findRequiredView(source, R.id.note_layout, "method 'onClick'");
    noteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMapHolder target = this.target;
    // A second call finds target already null and throws rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_name = null;
    target.vip_tv = null;

    noteLayout.setOnClickListener(null);
    noteLayout = null;
  }
}
