/*
 * Connects a LearmFragment to its inflated layout. The constructor finds six views by id and
 * stores them in the fragment's fields. It then finds eight clickable layouts and sends every
 * click to the fragment's single onClick method through a debouncing listener. Each clickable view
 * is also kept in a field of this binder so that unbind can later remove its listener. unbind
 * reverses all of this and may run only once; a second call throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LearmFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LearmFragment target;

  /**
   * Each of these view fields holds one clickable layout found in the constructor. It is kept only
   * so unbind can clear that view's click listener and drop the reference.
   */
  private View view2131297071;

  private View view2131297254;

  private View view2131297253;

  private View view2131297252;

  private View view2131296655;

  private View view2131297630;

  private View view2131297485;

  private View view2131296929;

  /**
   * source is the root view to search. findRequiredView and findRequiredViewAsType fail if an id
   * is missing or the view has the wrong type, so the layout must contain every id used here.
   */
  public LearmFragment_ViewBinding(final LearmFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is stored in its own field.
    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.study_recycler = Utils.findRequiredViewAsType(source, R.id.study_recycler, "field 'study_recycler'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.icon_recycler = Utils.findRequiredViewAsType(source, R.id.icon_recycler, "field 'icon_recycler'", RecyclerView.class);
    target.note_recycler = Utils.findRequiredViewAsType(source, R.id.note_recycler, "field 'note_recycler'", RecyclerView.class);
    target.user_note_recycler = Utils.findRequiredViewAsType(source, R.id.user_note_recycler, "field 'user_note_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.note_all_layout, "method 'onClick'");
    view2131297071 = view;
    // All eight listeners call the same target.onClick, so the fragment must tell the clicked
    // views apart by the view passed in. The debouncing base class drops clicks that arrive in
    // quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_video_layout, "method 'onClick'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_test_layout, "method 'onClick'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_note_layout, "method 'onClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_serach, "method 'onClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_all_layout, "method 'onClick'");
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_all_layout, "method 'onClick'");
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_all_layout, "method 'onClick'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the fragment's fields can still be
    // cleared below.
    LearmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.study_recycler = null;
    target.banner = null;
    target.icon_recycler = null;
    target.note_recycler = null;
    target.user_note_recycler = null;

    // Removing each listener releases the anonymous listener, which holds the fragment, from the
    // view.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
