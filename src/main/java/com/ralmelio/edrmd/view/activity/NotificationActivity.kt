/*
 * Loads the user's four notification switches from the server when the screen opens and posts
 * their states back when it is destroyed. init sets the layout and wires the back button, then
 * initData sets the title and requests the saved config. The find reply's success branch sets
 * settingsLoaded and flips each switch whose key it recognizes. onDestroy reads that flag, so a
 * failed or unanswered load never sends layout defaults as the user's settings. Both requests
 * carry userId and usertoken read from SPUtils, and each switch travels as 1 or 0.
 */
package com.ralmelio.edrmd.view.activity

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ralmelio.edrmd.MyApplication
import com.ralmelio.edrmd.R
import com.ralmelio.edrmd.base.BaseActivity
import com.ralmelio.edrmd.responsetentity.RewardBean
import com.ralmelio.edrmd.utils.SPUtils
import com.kyleduo.switchbutton.SwitchButton
import com.tsy.sdk.myokhttp.response.GsonResponseHandler
import com.tsy.sdk.myokhttp.response.RawResponseHandler
import com.tsy.sdk.myokhttp.util.ToastUtils

import org.json.JSONObject

/**
 * 我-设置-通知提醒
 */
class NotificationActivity : BaseActivity() {

    /**
     * Set only in the find reply's "0000" branch, so it stays false when the request fails,
     * returns another status, or has not answered before the screen is destroyed.
     */
    private var settingsLoaded = false

    override fun init() {
        setContentView(R.layout.activity_notificationactivity)
        // Both calls look up views, so they must follow setContentView, and the find reply arrives
        // later, after init returns.
        initListener()
        initData()

    }

    /**
     * 按钮监听事件
     */
    fun initListener() {
        val headImgback = findViewById(R.id.head_imgback) as ImageView

        headImgback.setOnClickListener { finish() }
    }

    /**
     * Settings are saved only when the screen closes, and only after they were loaded. The request reads each switch's current
     * state and sends it as 1 or 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!settingsLoaded) return
        // 我-设置-通知提醒(Post)

        MyApplication.myOkHttp.post()
                .url("https://app.host.example/App/user/noticeConfig/edit/")
                .jsonParams(JSONObject()
                        .put("userId", SPUtils.get(this, "userId", ""))
                        .put("token", SPUtils.get(this, "usertoken", ""))
                        .put("questionNotice", if ((findViewById(R.id.notifi_newcomment_button) as SwitchButton).isChecked()) 1 else 0)
                        .put("likeNotice", if ((findViewById(R.id.notifi_like_button) as SwitchButton).isChecked()) 1 else 0)
                        .put("followNotice", if ((findViewById(R.id.notifi_newfans_button) as SwitchButton).isChecked()) 1 else 0)
                        .put("atNotice", if ((findViewById(R.id.notifi_aiteme_button) as SwitchButton).isChecked()) 1 else 0).toString())
                .enqueue(object : GsonResponseHandler<RewardBean>() {
                    // The edit reply is parsed into RewardBean, and only status "0000" shows the
                    // saved toast, while any other status or a null body stays silent.
                    override fun onSuccess(statusCode: Int, response: RewardBean?) {
                        when (response?.status) {
                            "0000" -> ToastUtils.showToast(R.string.savasuccessed)
                            else -> {
                            }
                        }

                    }

                    // Failures show a short message so the user knows the change was not saved.
                    override fun onFailure(statusCode: Int, error_msg: String?) {
                        // applicationContext is used because this reply arrives after the activity
                        // has been destroyed, and a null message falls back to the fixed text.
                        Toast.makeText(applicationContext, error_msg ?: "保存失败", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * 加载通知设置并更新开关状态
     */
    fun initData() {
        val headTitle = findViewById(R.id.head_title) as TextView
        headTitle.text="通知"

        // The body is a JSON string of userId and token, and the reply is handled raw so each
        // field of data can be read by key.
        MyApplication.myOkHttp
                .post()
                .url("https://app.host.example/App/user/noticeConfig/find/")
                .jsonParams(JSONObject()
                        .put("userId", SPUtils.get(this@NotificationActivity, "userId", ""))
                        .put("token", SPUtils.get(this@NotificationActivity, "usertoken", "")).toString()
                )
                .enqueue(object : RawResponseHandler() {
                    override fun onSuccess(statusCode: Int, response: String?) {
                        // This constructor throws a JSONException for a body that is not a JSON
                        // object, and nothing in this handler catches it.
                        val jsonObject = JSONObject(response)
                        // A missing or different status matches no branch, so the switches and
                        // settingsLoaded stay as they were.
                        when (jsonObject.optString("status")) {
                            "0000" -> {
                                // getJSONObject throws if data is absent or not an object, which
                                // happens before settingsLoaded is set, so nothing is saved
                                // afterwards.
                                var dataJsonObject = jsonObject.getJSONObject("data")
                                // The flag is raised before any switch is applied, so onDestroy
                                // saves what the switches show even when a key is missing from
                                // data.
                                settingsLoaded = true
                                val iterator = dataJsonObject.keys()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    // Values are compared with the strings "0" and "1", so a JSON
                                    // number 1 arrives as an Integer, equals neither string, and
                                    // leaves that switch at its layout state.
                                    val nextValue = dataJsonObject.get(next)

                                    // Unknown keys hit the empty else branch, and each of the four
                                    // names drives the switch whose state onDestroy sends back
                                    // under the same name.
                                    when (next) {
                                        "questionNotice" -> {
                                            if (nextValue == "0") {
                                                val button = findViewById(R.id.notifi_newcomment_button) as SwitchButton
                                                button.setChecked(false)
                                            }
                                            if (nextValue == "1") {
                                                val button = findViewById(R.id.notifi_newcomment_button) as SwitchButton
                                                button.setChecked(true)
                                            }
                                        }
                                        "likeNotice" -> {
                                            if (nextValue == "0") {
                                                val button = findViewById(R.id.notifi_like_button) as SwitchButton
                                                button.setChecked(false)
                                            }
                                            if (nextValue == "1") {
                                                val button = findViewById(R.id.notifi_like_button) as SwitchButton
                                                button.setChecked(true)
                                            }
                                        }
                                        "followNotice" -> {
                                            if (nextValue == "0") {
                                                val button = findViewById(R.id.notifi_newfans_button) as SwitchButton
                                                button.setChecked(false)
                                            }
                                            if (nextValue == "1") {
                                                val button = findViewById(R.id.notifi_newfans_button) as SwitchButton
                                                button.setChecked(true)
                                            }
                                        }
                                        "atNotice" -> {
                                            if (nextValue == "0") {
                                                val button = findViewById(R.id.notifi_aiteme_button) as SwitchButton
                                                button.setChecked(false)
                                            }
                                            if (nextValue == "1") {
                                                val button = findViewById(R.id.notifi_aiteme_button) as SwitchButton
                                                button.setChecked(true)
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }

                        }

                    }

                    // On failure the switches keep their layout defaults, and onDestroy does
                    // not post them back as the saved settings.
                    override fun onFailure(statusCode: Int, error_msg: String?) {

                    }
                })
    }
}
