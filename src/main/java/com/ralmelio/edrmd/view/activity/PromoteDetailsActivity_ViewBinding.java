/*
 * Binds PromoteDetailsActivity's WebView, offline image, progress bar, title and share button, and
 * routes clicks on the share button and head_finish into onClick. The WebView field is looked up
 * under the news_details_web id. The two number-named view fields keep the click targets so unbind
 * can remove their listeners, and unbind throws on a second call.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class PromoteDetailsActivity_ViewBinding implements Unbinder {
  private PromoteDetailsActivity target;

  private View view2131297282;

  private View view2131296649;

  public PromoteDetailsActivity_ViewBinding(PromoteDetailsActivity target) {
    // Rooting the lookup at the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PromoteDetailsActivity_ViewBinding(final PromoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_details_web, "field 'webView'", WebView.class);
    target.net_normal_img = Utils.findRequiredViewAsType(source, R.id.net_normal_img, "field 'net_normal_img'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // right_img is both a field and a click target, so the one found view is cast for the field
    // and also kept in view2131297282.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'right_img' and method 'onClick'");
    target.right_img = Utils.castView(view, R.id.right_img, "field 'right_img'", ImageView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head_finish only gets a listener; its view is kept in view2131296649 and is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.head_finish, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoteDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.net_normal_img = null;
    target.progressBar = null;
    target.head_title = null;
    target.right_img = null;

    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
