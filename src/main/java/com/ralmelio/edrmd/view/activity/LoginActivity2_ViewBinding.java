/*
 * Connects LoginActivity2 to its layout: four fields receive their views by id, and eight views
 * forward clicks to the one onViewClicked, which tells them apart by view id. Those eight are the
 * verification-code button, the WEIXIN, QQ and SINA login views, the back view, and the terms,
 * password and privacy texts. Construction must follow setContentView, as in LoginActivity2.init,
 * where ButterKnife.bind runs right after it. unbind clears fields and listeners and throws if
 * repeated.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class LoginActivity2_ViewBinding implements Unbinder {
    private LoginActivity2 target;

    /**
     * Each clickable view is held only so unbind can remove its listener.
     */
    private View view2131296901;
    private View view2131296907;
    private View view2131296905;
    private View view2131296906;
    private View view2131296649;
    private View view2131297619;
    private View view2131297144;
    private View view2131297193;

    public LoginActivity2_ViewBinding(LoginActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
        this.target = target;

        // loginEdNumber and error_message are used by init's text watcher as soon as binding
        // returns, so they must exist in the layout; a missing id throws here.
        target.loginEdNumber = Utils.findRequiredViewAsType(source, R.id.login_ed_number, "field 'loginEdNumber'", EditText.class);
        target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
        View view;
        // The button is both a field, so the watcher can enable or disable it, and a click source;
        // castView throws if the view found is not a Button.
        view = Utils.findRequiredView(source, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber' and method 'onViewClicked'");
        target.loginButGetverificationnumber = Utils.castView(view, R.id.login_but_getverificationnumber, "field 'loginButGetverificationnumber'", Button.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
        // Click-only views get no field on the activity; onViewClicked picks the action from
        // v.getId(), so the listener is the same for every view.
        view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wb, "method 'onViewClicked'");
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // head_back is looked up but not stored in a field; its click reaches the finish branch of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_tv, "method 'onViewClicked'");
        view2131297619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_tv, "method 'onViewClicked'");
        view2131297144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onViewClicked'");
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity2 target = this.target;
        // Throws on a second call because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginEdNumber = null;
        target.error_message = null;
        target.loginButGetverificationnumber = null;
        target.left_content = null;

        // Each listener holds the activity through target, so removing it drops the view's
        // reference to the activity.
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297619.setOnClickListener(null);
        view2131297619 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
    }
}
