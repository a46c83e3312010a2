/*
 * Connects a PasswordSettingActivity to its views. It stores the password field, title text,
 * visibility toggle and submit button in the activity's fields. Clicks on the toggle, the submit
 * button and the back view are routed through debounced listeners to onViewClicked. Those three
 * views are held here until unbind detaches their listeners and nulls the activity fields. unbind
 * may run only once.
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

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  private View view2131297142;

  private View view2131296901;

  private View view2131296649;

  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // The decor view is the search root, and construction throws if any required id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    // The toggle is needed both as a field and as a click source, so one lookup serves both and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.password_img, "field 'password_img' and method 'onViewClicked'");
    target.password_img = Utils.castView(view, R.id.password_img, "field 'password_img'", ImageView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name matches the id, so the button is found once, cast for the field, and kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.login_but_getverificationnumber, "field 'login_but_getverificationnumber' and method 'onViewClicked'");
    target.login_but_getverificationnumber = Utils.castView(view, R.id.login_but_getverificationnumber, "field 'login_but_getverificationnumber'", Button.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view has no activity field; only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_edit = null;
    target.left_content = null;
    target.password_img = null;
    target.login_but_getverificationnumber = null;

    // Removing each listener frees the anonymous class holding target before the view reference is
    // dropped.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
