/*
 * Shows the activity_net_normal layout and closes itself when its back button, wired by the
 * binding class, is tapped.
 */
package com.ralmelio.edrmd.view.activity;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;

@SuppressWarnings("ALL")
public class NetNormalActivity extends BaseActivity {

    @Override
    protected void init() {
        setContentView(R.layout.activity_net_normal);
        ButterKnife.bind(this);
    }

    void onClickbt(){
        finish();
    }

}
