/*
 * Connects MyInfoActivity's view fields to views in its layout and sends taps on nine of those
 * views to the activity's single onViewClicked method. The constructor looks up every id in the
 * source view. Views that take taps get a debouncing listener, and each one is also kept in a
 * private field of this class. unbind later clears the activity's fields, detaches those listeners
 * and marks the binding as used. Because of that mark, unbind can run only once per binding.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind; a null value here is what makes a
     * second unbind call throw.
     */
    private MyInfoActivity target;
    /**
     * Each view field below holds one clickable view, so unbind can still reach it and remove its
     * listener after the activity's own fields are nulled.
     */
    private View view2131297019;
    private View view2131297022;
    private View view2131297026;
    private View view2131297021;
    private View view2131297028;
    private View view2131296649;
    private View view2131297027;
    private View view2131297280;
    private View view2131297024;

    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the window's decor view as the search root, so the whole window is searched; it
        // only finds views once the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description if the id is not found
        // under source, so a missing layout view fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.myinfo_birthday, "field 'myinfoBirthday' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if it is some other
        // type.
        target.myinfoBirthday = Utils.castView(view, R.id.myinfo_birthday, "field 'myinfoBirthday'", RelativeLayout.class);
        view2131297019 = view;
        // The debouncing listener collapses rapid repeated taps into one call; every clickable
        // view forwards to the same onViewClicked, which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myinfo_profession, "field 'myinfoProfession' and method 'onViewClicked'");
        target.myinfoProfession = Utils.castView(view, R.id.myinfo_profession, "field 'myinfoProfession'", RelativeLayout.class);
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myinfo_identity, "field 'myinfoIdentity' and method 'onViewClicked'");
        target.myinfoIdentity = Utils.castView(view, R.id.myinfo_identity, "field 'myinfoIdentity'", RelativeLayout.class);
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; views bound this
        // way only fill fields and get no click listener.
        target.myHeadimg = Utils.findRequiredViewAsType(source, R.id.myinfo_img_head, "field 'myHeadimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myinfo_headimg, "field 'myinfoHeadimg' and method 'onViewClicked'");
        target.myinfoHeadimg = Utils.castView(view, R.id.myinfo_headimg, "field 'myinfoHeadimg'", RelativeLayout.class);
        view2131297021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields from here to my_edt_joinTime are filled for display only. Some are EditText and
        // the rest TextView, and each is checked against the type given.
        target.myNickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'myNickname'", TextView.class);
        target.myEdtNickname = Utils.findRequiredViewAsType(source, R.id.my_edt_nickname, "field 'myEdtNickname'", EditText.class);
        target.myProfession = Utils.findRequiredViewAsType(source, R.id.my_profession, "field 'myProfession'", TextView.class);
        target.myEdtProfession = Utils.findRequiredViewAsType(source, R.id.my_edt_profession, "field 'myEdtProfession'", TextView.class);
        target.mySchool = Utils.findRequiredViewAsType(source, R.id.my_school, "field 'mySchool'", TextView.class);
        target.myEdtSchool = Utils.findRequiredViewAsType(source, R.id.my_edt_school, "field 'myEdtSchool'", EditText.class);
        target.myIdentity = Utils.findRequiredViewAsType(source, R.id.my_identity, "field 'myIdentity'", TextView.class);
        target.myEdtIdentity = Utils.findRequiredViewAsType(source, R.id.my_edt_identity, "field 'myEdtIdentity'", TextView.class);
        target.my_edt_sex = Utils.findRequiredViewAsType(source, R.id.my_edt_sex, "field 'my_edt_sex'", TextView.class);
        target.my_edt_school_system = Utils.findRequiredViewAsType(source, R.id.my_edt_school_system, "field 'my_edt_school_system'", TextView.class);
        target.myBirthday = Utils.findRequiredViewAsType(source, R.id.my_birthday, "field 'myBirthday'", TextView.class);
        target.myEdtBirthday = Utils.findRequiredViewAsType(source, R.id.my_edt_birthday, "field 'myEdtBirthday'", TextView.class);
        target.my_edt_joinTime = Utils.findRequiredViewAsType(source, R.id.my_edt_joinTime, "field 'my_edt_joinTime'", TextView.class);
        // right_content is both stored on the activity and tracked here, since it needs a field
        // and a click handler.
        view = Utils.findRequiredView(source, R.id.right_content, "field 'right_content' and method 'onViewClicked'");
        target.right_content = Utils.castView(view, R.id.right_content, "field 'right_content'", TextView.class);
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        // head_back gets a listener but no activity field, so this class's field is the only
        // reference that unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The school system, sex and join time rows are also click-only; the activity has no
        // fields for these row views themselves.
        view = Utils.findRequiredView(source, R.id.myinfo_school_system, "method 'onViewClicked'");
        view2131297027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myinfo_sex, "method 'onViewClicked'");
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myinfo_joinTime, "method 'onViewClicked'");
        view2131297024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        // Copies target to a local so this.target can be nulled before the field clearing below.
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling first means any later unbind call hits the check above and throws instead of
        // clearing twice.
        this.target = null;

        // Dropping these references lets the views be collected even if the activity object
        // outlives its window.
        target.myinfoBirthday = null;
        target.myinfoProfession = null;
        target.myinfoIdentity = null;
        target.myHeadimg = null;
        target.myinfoHeadimg = null;
        target.myNickname = null;
        target.myEdtNickname = null;
        target.myProfession = null;
        target.myEdtProfession = null;
        target.mySchool = null;
        target.myEdtSchool = null;
        target.myIdentity = null;
        target.myEdtIdentity = null;
        target.my_edt_sex = null;
        target.my_edt_school_system = null;
        target.myBirthday = null;
        target.myEdtBirthday = null;
        target.my_edt_joinTime = null;
        target.right_content = null;
        target.head_title = null;

        // Each listener is an anonymous class that captured target, so it is removed to stop the
        // view from keeping the activity reachable.
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
    }
}
