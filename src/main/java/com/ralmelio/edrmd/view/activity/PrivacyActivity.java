/*
 * Shows the privacy settings screen with its two switches, sets its title and closes when the back
 * button is pressed.
 */
package com.ralmelio.edrmd.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacyActivity extends BaseActivity {

    TextView head_title;
    SwitchButton privacyOpenlike;
    SwitchButton privacyOpencomment;

    @Override
    protected void init() {
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call fills head_title and both switches through the matching view binding, so the
        // title can only be set after it.
        ButterKnife.bind(this);
        head_title.setText("隐私");
    }

    public void onViewClicked() {
        finish();
    }


}
