/*
 * Shows the account binding screen: the user's phone number with its middle digits hidden, and
 * three switches that link or unlink Weibo, WeChat and QQ. A refresh posts to the user info
 * endpoint, fills the switches without firing their listeners, and saves the values through
 * SPUtils. Flipping a switch either starts a Umeng authorization or deletes one, and both paths
 * end in umAuthListener. That listener posts a bind or unbind request and then refreshes, so the
 * switches always end up matching what the server reports. Two buttons open the change-phone and
 * change-password screens, and a PhoneUpdate event also triggers a refresh.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.event.PhoneUpdate;
import com.ralmelio.edrmd.responsetentity.LoginBean;
import com.ralmelio.edrmd.responsetentity.MyInfoBean;
import com.ralmelio.edrmd.responsetentity.UserBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号绑定
 */
public class BindingAccountActivity extends BaseActivity {
    TextView head_title;//主标题
    TextView phone_tv;//手机号
    SmartRefreshLayout mRefresh;//刷新
    SwitchButton sina_switch_bt;//微博
    SwitchButton weixin_switch_bt;//微信
    SwitchButton qq_switch_bt;//QQ
    /**
     * Set in umAuthListener.onComplete and read right after it to choose between the unbind and
     * bind URLs.
     */
    private boolean isauth = false;//是否为解绑
    private String phone;
    /**
     * thridId and thridToken are assigned only on the bind path, while thridType keeps the last
     * platform that onComplete recognised.
     */
    private String thridType, thridId, thridToken;//第三方授权信息

    @Override
    protected void init() {
        setContentView(R.layout.activity_binding_account);
        ButterKnife.bind(this);
        head_title.setText("账号绑定");
        // An unchecked switch deletes the Sina authorization and a checked one logs an analytics
        // event and fetches platform info. Both calls report back to the shared umAuthListener.
        sina_switch_bt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置新浪授权
                if (!isChecked) {//解绑或绑定
                    UMShareAPI.get(BindingAccountActivity.this).deleteOauth(BindingAccountActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                } else {
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_sina");
                    UMShareAPI.get(BindingAccountActivity.this).getPlatformInfo(BindingAccountActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                }
            }
        });
        // Same pattern for WeChat, logging binding_wechat before the platform info request.
        weixin_switch_bt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置微信授权
                if (!isChecked) {//解绑或绑定
                    UMShareAPI.get(BindingAccountActivity.this).deleteOauth(BindingAccountActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_wechat");
                    UMShareAPI.get(BindingAccountActivity.this).getPlatformInfo(BindingAccountActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
            }
        });
        // Same pattern for QQ, logging binding_qq.
        qq_switch_bt.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置qq授权
                if (!isChecked) {//解绑或绑定
                    UMShareAPI.get(BindingAccountActivity.this).deleteOauth(BindingAccountActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_qq");
                    UMShareAPI.get(BindingAccountActivity.this).getPlatformInfo(BindingAccountActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                }
            }
        });
        // The share config is applied to the UMShareAPI instance for this activity before any
        // switch can start an authorization.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // Starts the first user info load as soon as the screen opens.
        mRefresh.autoRefresh();//刷新
        mRefresh.setEnableLoadMore(false);//不需要加载更多
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh();

            }
        });
    }


    //刷新
    private void Refresh() {
        // The only JSONException source is the put calls. If one fails, no request is sent.
        try {
            MyOkHttp myOkHttp = MyApplication.myOkHttp;
            myOkHttp.post()
                    .url("https://app.example/mobile_app/user/v3.0/userInfo/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("client", "android").toString())
                    .enqueue(new GsonResponseHandler<MyInfoBean>() {
                        @Override
                        public void onSuccess(int statusCode, MyInfoBean bean) {
                            // Only status "0000" with non-null data updates the screen. Any other
                            // status falls through, but finishRefresh below still stops the
                            // spinner.
                            switch (bean.getStatus()) {
                                case "0000":
                                    if (bean.getData() == null) {
                                        break;
                                    }
                                    UserBean user = bean.getData();

                                    // Each value is applied only when the server sends it, so a
                                    // null field leaves its view and its stored SPUtils value
                                    // unchanged. The phone field also feeds the change-password
                                    // intent.
                                    if (user.getPhone()!=null){
                                        phone=user.getPhone();
                                        SPUtils.put(BindingAccountActivity.this, "phone", String.valueOf(bean.getData().getPhone()));
                                        phone_tv.setText(maskNumber(user.getPhone()));
                                    }
                                    if (user.getBindWeixin()!=null){
                                        // "1" means bound, and any other non-null value unchecks
                                        // the switch. setCheckedNoEvent changes the state without
                                        // running the listeners set in init, so a refresh never
                                        // starts an authorization or an unbind.
                                        if (user.getBindWeixin().equals("1")){
                                            weixin_switch_bt.setCheckedNoEvent(true);
                                        }else {
                                            weixin_switch_bt.setCheckedNoEvent(false);
                                        }
                                        SPUtils.put(BindingAccountActivity.this, "bindWeixin", String.valueOf(user.getBindWeixin()));
                                    }
                                    if (user.getBindSina()!=null){
                                        if (user.getBindSina().equals("1")){
                                            sina_switch_bt.setCheckedNoEvent(true);
                                        }else {
                                            sina_switch_bt.setCheckedNoEvent(false);
                                        }
                                        SPUtils.put(BindingAccountActivity.this, "bindSina", String.valueOf(user.getBindSina()));
                                    }
                                    if (user.getBindQQ()!=null){
                                        if (user.getBindQQ().equals("1")){
                                            qq_switch_bt.setCheckedNoEvent(true);
                                        }else {
                                            qq_switch_bt.setCheckedNoEvent(false);
                                        }
                                        SPUtils.put(BindingAccountActivity.this, "bindQQ", String.valueOf(user.getBindQQ()));
                                    }
                                    break;
                            }
                            // Runs for every successful response, whatever the status, so the
                            // pull-to-refresh spinner stops.
                            mRefresh.finishRefresh();
                        }
                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            ToastUtils.showToast(error_msg);
                            mRefresh.finishRefresh();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取到的手机账户隐藏中间4位
     */
    private String maskNumber(String phoneNumber) {
        // Masks positions 3 to 6 only when the number is longer than 8 characters. For example,
        // "13812345678" becomes "138" + "****" + "5678". Null, or 8 characters or fewer, is
        // returned as is.
        if (phoneNumber != null && phoneNumber.length() > 8) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        } else {
            return phoneNumber;
        }
    }

    //第三方授权回掉监听
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the platform name to the server's type code: WEIXIN is "1", QQ is "2" and SINA
            // is "3". Each match also logs a success event.
            if (platform != null && platform.toString() != null) {//判断是哪一个第三方
                if (platform.toString().equals("WEIXIN")) {
                    thridType = "1";//微信
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_wechat_success");
                } else if (platform.toString().equals("QQ")) {
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_qq_success");
                    thridType = "2";//QQ
                } else if (platform.toString().equals("SINA")) {
                    MobclickAgent.onEvent(BindingAccountActivity.this, "binding_sina_success");
                    thridType = "3";//新浪
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // A non-null data map is handled as a bind and sends uid and accessToken. A
                    // null map is handled as an unbind, which sends no third-party id or token.
                    if (data != null) {
                        //绑定
                        isauth = false;
                        thridId = data.get("uid");//获取id
                        thridToken = data.get("accessToken");//获取Token
                        jsonObject.put("thirdId", thridId);
                        jsonObject.put("thirdToken", thridToken);
                    } else {
                        //解绑
                        isauth = true;
                    }
                    // Fields sent for both bind and unbind: the stored userId and token, plus
                    // device id, model, brand, OS release and app version name.
                    jsonObject.put("thirdType", thridType);//第三方的类型
                    jsonObject.put("userId", SPUtils.get(BindingAccountActivity.this, "userId", ""));
                    jsonObject.put("token", SPUtils.get(BindingAccountActivity.this, "usertoken", ""));
                    jsonObject.put("client", "android");
                    jsonObject.put("deviceId", Settings.Secure.getString(BindingAccountActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));//设备ID
                    jsonObject.put("deviceName", android.os.Build.MODEL);//型号
                    jsonObject.put("deviceModel", android.os.Build.BRAND);//品牌
                    jsonObject.put("systemVersion", android.os.Build.VERSION.RELEASE);//系统版本
                    jsonObject.put("version", APKVersionCodeUtils.getVerName(BindingAccountActivity.this));//应用版本
                    jsonObject.put("location", "获取不到位置");//位置
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyOkHttp myOkHttp = MyApplication.myOkHttp;
                // isauth, set just above, picks the unbind endpoint when true and the bind
                // endpoint otherwise.
                myOkHttp.post()
                        .url((isauth ? "https://app.example/mobile_app/user/v3.0/third/unbind/" : "https://app.example/mobile_app/user/v3.0/third/bind/"))
                        .jsonParams(jsonObject.toString())
                        .enqueue(new GsonResponseHandler<LoginBean>() {
                            @Override
                            public void onSuccess(int statusCode, LoginBean bean) {
                                // Both the HTTP code and the body status must succeed. Any other
                                // result shows a retry toast with the failing code, and the switch
                                // stays where the user left it.
                                if (statusCode == 200) {
                                    switch (bean.getStatus()) {
                                        case "0000":
                                            // mRefresh is set to null by the view binding's
                                            // unbind, so this check avoids a crash if the response
                                            // arrives after the screen's views are cleared. The
                                            // refresh reloads the switch states from the server.
                                            if (mRefresh!=null){
                                                mRefresh.autoRefresh();
                                            }
                                            break;
                                        default:
                                            ToastUtils.showToast("请稍后重试" + bean.getStatus());
                                            break;
                                    }
                                } else {
                                    ToastUtils.showToast("请稍后重试" + statusCode);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showToast(error_msg);
                            }
                        });
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The switch has already flipped in the UI, so reloading from the server puts it back
            // to the real binding state.
            if (mRefresh!=null){
                mRefresh.autoRefresh();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization also reloads, which resets the switch the user flipped.
            if (mRefresh!=null){
                mRefresh.autoRefresh();
            }
        }
    };

    /**
     * The view binding sends clicks from the back button, both update buttons and all three
     * switches here. The switches have no case, so their clicks do nothing here and their
     * checked-change listeners do the work.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_back://返回
                finish();
                break;
            case R.id.update_phone_bt://更换手机号
                intent=new Intent(this, BindingActivity.class);
                // isUpdate true makes BindingActivity run in change-phone mode.
                intent.putExtra("isUpdate",true);
                startActivity(intent);
                break;
            case R.id.update_password://变更密码
                intent = new Intent(this, CodeActivity.class);
                // phone is null until a refresh has returned a phone number. code_type 4 selects
                // the password-change flow in CodeActivity.
                intent.putExtra("phone",phone);
                intent.putExtra("code_type", 4);
                startActivity(intent);
                break;
        }

    }

    //将授权结果交给友盟处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng authorizations come back through the activity result, so without this forwarding
        // umAuthListener would not be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //接受通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PhoneUpdate messageEvent) {
        // Runs on the main thread because it drives the refresh layout. Reloading shows the new
        // phone number after it has been changed.
        mRefresh.autoRefresh();//刷新
    }


}
