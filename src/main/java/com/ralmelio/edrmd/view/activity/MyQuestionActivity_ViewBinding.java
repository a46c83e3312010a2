/*
 * Connects MyQuestionActivity's header, title, counter, content and button fields to views under a
 * source view. It also routes taps on five of them to the activity's onViewClicked. Each clickable
 * view is kept in a private field so that unbind can null the activity's fields and remove those
 * listeners afterward. unbind works once; a second call throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.shuyu.textutillib.RichEditText;

public class MyQuestionActivity_ViewBinding implements Unbinder {

    private MyQuestionActivity target;
    private View view2131296649;
    private View view2131297280;
    private View view2131297043;
    private View view2131297049;
    private View view2131297044;

    /**
     * Binds against the window's decor view, so it must be used after setContentView, as init does
     * before calling bind.
     */
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids fail right here: findRequiredView throws with this description rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // The header's right_content view is stored as headNext; its tap is the next case in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_content, "field 'headNext' and method 'onViewClicked'");
        target.headNext = Utils.castView(view, R.id.right_content, "field 'headNext'", TextView.class);
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myquestionQuestitle = Utils.findRequiredViewAsType(source, R.id.myquestion_questitle, "field 'myquestionQuestitle'", EditText.class);
        target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
        // line1 is kept as a plain View, so no type check is applied to it.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // The content view is checked against RichEditText, the type the activity's mention
        // handling relies on.
        target.myquestionContent = Utils.findRequiredViewAsType(source, R.id.myquestion_content, "field 'myquestionContent'", RichEditText.class);
        // The @, select and bounty buttons each get a debouncing listener that forwards to the one
        // onViewClicked, which branches on the view's id.
        view = Utils.findRequiredView(source, R.id.myquestion_aite, "field 'myquestionAite' and method 'onViewClicked'");
        target.myquestionAite = Utils.castView(view, R.id.myquestion_aite, "field 'myquestionAite'", ImageView.class);
        view2131297043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myquestion_select, "field 'myquestionSelect' and method 'onViewClicked'");
        target.myquestionSelect = Utils.castView(view, R.id.myquestion_select, "field 'myquestionSelect'", ImageView.class);
        view2131297049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myquestion_bounty, "field 'myquestionBounty' and method 'onViewClicked'");
        target.myquestionBounty = Utils.castView(view, R.id.myquestion_bounty, "field 'myquestionBounty'", ImageView.class);
        view2131297044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        MyQuestionActivity target = this.target;
        // A null target means unbind already ran, so this check makes a second call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.headNext = null;
        target.myquestionQuestitle = null;
        target.limit = null;
        target.line1 = null;
        target.myquestionContent = null;
        target.myquestionAite = null;
        target.myquestionSelect = null;
        target.myquestionBounty = null;

        // Each listener captured target, so removing it stops the views from keeping the activity
        // reachable.
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
    }
}
