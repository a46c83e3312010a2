/*
 * Ties CollectionChapterViewHolder to its item view for the life of one binding: construction
 * fills chapter_name, chapter_number, chapter_total and more_img and registers the tap handler,
 * unbind clears them and detaches the handler, and the holder's methods can use those fields only
 * in between.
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
 * Binds CollectionChapterViewHolder's four fields and routes clicks on chapter_layout to onClick.
 */
public class CollectionChapterViewHolder_ViewBinding implements Unbinder {
  private CollectionChapterViewHolder target;

  private View chapterLayout;

  public CollectionChapterViewHolder_ViewBinding(final CollectionChapterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that quotes the given description, e.g. field
    // 'chapter_name', if the id is missing from the layout or the view has another type.
    target.chapter_name = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapter_name'", TextView.class);
    target.chapter_number = Utils.findRequiredViewAsType(source, R.id.chapter_number, "field 'chapter_number'", TextView.class);
    target.chapter_total = Utils.findRequiredViewAsType(source, R.id.chapter_total, "field 'chapter_total'", TextView.class);
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.chapter_layout, "method 'onClick'");
    chapterLayout = view;
    // The debouncing listener drops taps that follow an accepted one too quickly, so a chapter
    // opens once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionChapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.chapter_name = null;
    target.chapter_number = null;
    target.chapter_total = null;
    target.more_img = null;

    chapterLayout.setOnClickListener(null);
    chapterLayout = null;
  }
}
