/*
 * Looks up NewsHolder's title and image views and sets a debounced listener on news_item_layout
 * that calls onClick. unbind undoes all of this and may run only once.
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
 * Wires NewsHolder's title, its image and the row click.
 */
public class NewsHolder_ViewBinding implements Unbinder {
  private NewsHolder target;

  /**
   * This is kept only so unbind can take the listener off the row view. The holder has no field
   * for it.
   */
  private View newsItemLayout;

  public NewsHolder_ViewBinding(final NewsHolder target, View source) {
    this.target = target;

    View view;
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", ImageView.class);
    // The description string names the member being bound and appears in the exception thrown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.news_item_layout, "method 'onClick'");
    newsItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_title = null;
    target.news_img = null;

    newsItemLayout.setOnClickListener(null);
    newsItemLayout = null;
  }
}
