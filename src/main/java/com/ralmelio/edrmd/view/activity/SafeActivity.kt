/*
 * Shows the phone number saved under "phone" in SPUtils and makes the phone row open
 * AuthenticationActivity.
 */
package com.ralmelio.edrmd.view.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import com.ralmelio.edrmd.R
import com.ralmelio.edrmd.base.BaseActivity
import com.ralmelio.edrmd.utils.SPUtils

/**
 * 账户与安全
 */
class SafeActivity : BaseActivity() {
    override fun init() {
        // Read before the layout is set, and toString turns the stored value into text, so a
        // missing entry shows the empty default.
        val phoneTxt = SPUtils.get(this, "phone", "").toString()
        setContentView(R.layout.activity_safe)
        val safePhoneTxt = findViewById(R.id.safe_phone_txt) as TextView
        safePhoneTxt.setText(phoneTxt)
        initView()
    }

    fun initView(){
        val phoneMore = findViewById(R.id.safe_phonemore) as LinearLayout
        phoneMore.setOnClickListener {
            val intent = Intent()
                    .setClass(this, AuthenticationActivity().javaClass)
            startActivity(intent)
        }
    }
}
