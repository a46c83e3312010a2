/*
 * Connects CodeActivity to its layout. Each field is looked up in source and cast to its type, and
 * the resend button and back view get debounced click listeners that call onViewClicked. The
 * one-argument constructor uses the activity's window decor view as source. unbind() reverses all
 * of this, clearing the fields and the listeners, and throws if called a second time.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.VerifyCodeView;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  /**
   * These fields hold the back view and the resend button so that unbind() can remove their
   * listeners.
   */
  private View view2131296649;

  private View view2131296900;

  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, since the resend button is bound
    // both ways; the message names them for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.loginButGetverificationnumber, "field 'loginButGetverificationnumber' and method 'onViewClicked'");
    target.loginButGetverificationnumber = Utils.castView(view, R.id.loginButGetverificationnumber, "field 'loginButGetverificationnumber'", TextView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    // The back view is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButGetverificationnumber = null;
    target.verifyCodeView = null;
    target.prompt = null;
    target.left_content = null;

    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
