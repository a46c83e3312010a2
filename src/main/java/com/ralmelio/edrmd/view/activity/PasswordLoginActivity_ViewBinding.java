/*
 * Connects a PasswordLoginActivity to its views. The constructor resolves each required id into
 * the activity's fields. For the five clickable views, it attaches debounced listeners that all
 * forward to onViewClicked, which then dispatches on the view id. The clickable views are kept in
 * this object's fields so unbind can remove their listeners. Binding must follow setContentView,
 * as init does before ButterKnife.bind. unbind works once and nulls every activity field it set.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View view2131296901;

  private View view2131297142;

  private View view2131296460;

  private View view2131296649;

  private View view2131296621;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Searches the whole decor view; findRequiredView throws if an id is missing, so a layout
    // mismatch fails at binding rather than at first use.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEdNumber = Utils.findRequiredViewAsType(source, R.id.login_ed_number, "field 'loginEdNumber'", EditText.class);
    // The login button is both a stored field and a click source, so it is found as a View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber' and method 'onViewClicked'");
    target.loginButGetverificationnumber = Utils.castView(view, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber'", Button.class);
    view2131296901 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its posted
    // re-enable runs on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // left_content has no listener; init only sets its text.
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_img, "field 'password_img' and method 'onViewClicked'");
    target.password_img = Utils.castView(view, R.id.password_img, "field 'password_img'", ImageView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_phone_img, "field 'clear_phone_img' and method 'onViewClicked'");
    target.clear_phone_img = Utils.castView(view, R.id.clear_phone_img, "field 'clear_phone_img'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    // back and forgot_password_tv only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'onViewClicked'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A repeated unbind throws rather than clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object lives on.
    target.loginEdNumber = null;
    target.loginButGetverificationnumber = null;
    target.left_content = null;
    target.password_img = null;
    target.clear_phone_img = null;
    target.password_edit = null;

    // Listeners are cleared before the references are dropped, releasing the anonymous classes
    // that hold target.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
