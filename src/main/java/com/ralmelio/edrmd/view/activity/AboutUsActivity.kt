/*
 * Shows the app version name and the about-us title in the shared header. It then makes the back
 * arrow close the screen and gives two rows that each open CommonActivity with a "url" extra.
 */
package com.ralmelio.edrmd.view.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralmelio.edrmd.R
import com.ralmelio.edrmd.base.BaseActivity
import com.ralmelio.edrmd.utils.APKVersionCodeUtils

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {
    override fun init() {
        setContentView(R.layout.activity_aboutus)
        val aboutusVersionnumber = findViewById(R.id.aboutus_versionnumber) as TextView
        //获取版本名称
        aboutusVersionnumber.text = "version:" + APKVersionCodeUtils.getVerName(this)

        val headTitle = findViewById(R.id.head_title) as TextView
        headTitle.setText(R.string.setting_aboutus)
        // Clicks are wired after setContentView, since every findViewById here needs the inflated
        // layout.
        initClick()
    }

    /**
     * 设置点击事件
     */
    fun initClick() {
        val headImgback = findViewById(R.id.head_imgback) as ImageView
        headImgback.setOnClickListener { finish() }
        val mAboutusUseragreement = findViewById(R.id.aboutus_useragreement) as LinearLayout
        mAboutusUseragreement.setOnClickListener {
            val intent = Intent()
            // The empty Intent plus setClass here and the two-argument constructor at the privacy
            // row build the same explicit intent, and only the url extra differs.
            intent.setClass(this@AboutUsActivity, CommonActivity().javaClass)
            intent.putExtra("url", "http://app.host.example/App/yhxy.html")
            startActivity(intent)
        }

        val mAboutusPrivacypolicy = findViewById(R.id.aboutus_privacypolicy) as LinearLayout
        mAboutusPrivacypolicy.setOnClickListener {
            val intent = Intent(this@AboutUsActivity, CommonActivity().javaClass)
            intent.putExtra("url", "http://app.host.example/App/yhys.html")
            startActivity(intent)
        }
    }
}
