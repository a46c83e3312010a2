/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to views found under a root
 * view, and undoes this on unbind. The one-argument constructor uses the activity's window decor
 * view as that root. The other constructor looks up each required view, casts it into the matching
 * field, and routes clicks on the send button and on back to onViewClicked. The two View fields
 * keep the views that carry listeners so unbind can detach them.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View loginButGetverificationnumberView;

  private View backView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the quoted text names
    // the field or method in the error.
    target.loginEdNumber = Utils.findRequiredViewAsType(source, R.id.login_ed_number, "field 'loginEdNumber'", EditText.class);
    target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber' and method 'onViewClicked'");
    target.loginButGetverificationnumber = Utils.castView(view, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber'", Button.class);
    loginButGetverificationnumberView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which
    // dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEdNumber = null;
    target.error_message = null;
    target.loginButGetverificationnumber = null;
    target.left_content = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    loginButGetverificationnumberView.setOnClickListener(null);
    loginButGetverificationnumberView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
