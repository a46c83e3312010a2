/*
 * Shows the authentication layout in init. It adds nothing to BaseActivity's behaviour.
 */
package com.ralmelio.edrmd.view.activity;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {

    @Override
    protected void init() {
        setContentView(R.layout.activity_authentication);
    }
}
