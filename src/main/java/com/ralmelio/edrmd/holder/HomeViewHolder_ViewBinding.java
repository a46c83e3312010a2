/*
 * Connects a HomeViewHolder to its inflated layout. It looks up each view by id, stores it in the
 * holder's fields, and gives clickable views a debounced listener that forwards to onClick. It
 * keeps its own references to those clickable views so unbind can detach the listeners. It must be
 * constructed before the holder's setData touches its views, and unbind may run only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class HomeViewHolder_ViewBinding implements Unbinder {
  private HomeViewHolder target;

  /**
   * The viewNNN fields keep only the views that received listeners, so unbind can clear exactly
   * those.
   */
  private View view2131624222;

  private View view2131624260;

  private View view2131624245;

  private View view2131624246;

  private View view2131624247;

  public HomeViewHolder_ViewBinding(final HomeViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout mismatches fail at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // "See all" is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.see_all_tv, "field 'see_all_tv' and method 'onClick'");
    target.see_all_tv = Utils.castView(view, R.id.see_all_tv, "field 'see_all_tv'", TextView.class);
    view2131624222 = view;
    // A debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_one_tv, "field 'item_one_tv' and method 'onClick'");
    target.item_one_tv = Utils.castView(view, R.id.item_one_tv, "field 'item_one_tv'", TextView.class);
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_two_tv, "field 'item_two_tv' and method 'onClick'");
    target.item_two_tv = Utils.castView(view, R.id.item_two_tv, "field 'item_two_tv'", TextView.class);
    view2131624246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_third_tv, "field 'item_third_tv' and method 'onClick'");
    target.item_third_tv = Utils.castView(view, R.id.item_third_tv, "field 'item_third_tv'", TextView.class);
    view2131624247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_top_layout = Utils.findRequiredViewAsType(source, R.id.item_top_layout, "field 'item_top_layout'", LinearLayout.class);
    target.item_botton_layout = Utils.findRequiredViewAsType(source, R.id.item_botton_layout, "field 'item_botton_layout'", LinearLayout.class);
    // This layout is only a click target and gets no holder field; onClick treats it like "see
    // all".
    view = Utils.findRequiredView(source, R.id.free_item_layout, "method 'onClick'");
    view2131624260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up again from the same three ids; the array order must match the detail indexes
    // setData and onClick use.
    target.textViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.item_one_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_two_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_third_tv, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    HomeViewHolder target = this.target;
    // A second unbind fails loudly rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the detached views alive.
    target.title_tv = null;
    target.subTitle = null;
    target.see_all_tv = null;
    target.item_one_tv = null;
    target.item_two_tv = null;
    target.item_third_tv = null;
    target.item_top_layout = null;
    target.item_botton_layout = null;
    target.textViews = null;

    // Listeners are removed so the views no longer call back into the holder.
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624246.setOnClickListener(null);
    view2131624246 = null;
    view2131624247.setOnClickListener(null);
    view2131624247 = null;
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
  }
}
