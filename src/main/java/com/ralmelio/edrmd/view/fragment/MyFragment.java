/*
 * Builds the personal profile screen and keeps both the screen and a local cache in step with the
 * server. initView disables load-more, starts an automatic refresh and routes every refresh to
 * Refresh; onResume calls Refresh directly, and NetChange starts another automatic refresh.
 * Refresh posts the stored userId and usertoken. When the reply has status 0000, it copies profile
 * fields into SPUtils and redraws the name, avatar, VIP card, info-completion hint and unread
 * badges. onViewClicked maps each tap forwarded by MyFragment_ViewBinding to the activity it
 * opens.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.responsetentity.MyInfoBean;
import com.ralmelio.edrmd.responsetentity.UserBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.drawable.BottomDrawable;
import com.ralmelio.edrmd.utils.drawable.CenterDrawable;
import com.ralmelio.edrmd.utils.drawable.TopDrawable;
import com.ralmelio.edrmd.view.activity.AboutUsActivity;
import com.ralmelio.edrmd.view.activity.CommonActivity;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.MessageActivity;
import com.ralmelio.edrmd.view.activity.MyFollowActivity;
import com.ralmelio.edrmd.view.activity.MyInfoActivity;
import com.ralmelio.edrmd.view.activity.MySettingActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.NoteActivity;
import com.ralmelio.edrmd.view.activity.OrderListActivity;
import com.ralmelio.edrmd.view.activity.SuggestionsActivity;
import com.ralmelio.edrmd.view.activity.VoucherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的
 */
public class MyFragment extends BaseFragment {

    /**
     * These views are assigned by MyFragment_ViewBinding when the layout is bound and set back to
     * null by its unbind, so they are only usable in between.
     */
    @BindView(R.id.my_headimg)
    ImageView myHeadimg;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.vip_img)
    ImageView vip_img;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.message_number)
    TextView message_number;
    @BindView(R.id.coupons_number)
    TextView coupons_number;
    @BindView(R.id.vip_log)
    ImageView vip_log;
    @BindView(R.id.open_vip_bt)
    TextView open_vip_bt;
    @BindView(R.id.my_vip)
    FrameLayout my_vip;
    @BindView(R.id.see_user_info_img)
    ImageView see_user_info_img;
    @BindView(R.id.perfect_user_info_tv)
    TextView perfect_user_info_tv;
    TopDrawable topDrawable;
    BottomDrawable bottomDrawable;
    CenterDrawable centerDrawable;
    /**
     * Holds the data object of the last reply that had status 0000.
     */
    private UserBean userBean;

    /**
     * Left empty: the data for this screen is loaded through Refresh, started from initView,
     * onResume and NetChange.
     */
    @Override
    protected void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is offered; Refresh loads a single profile object, so there is
        // nothing to page.
        mRefresh.setEnableLoadMore(false);
        mRefresh.autoRefresh();//自动刷新
        // Every refresh, whether pulled by the user or started by autoRefresh, ends in Refresh,
        // which calls finishRefresh when the reply or the failure arrives.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh();
            }
        });

    }


    /**
     * Only forwards to the superclass, so showing the fragment again after it was hidden does not
     * reload the profile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, such as returning from an activity opened by onViewClicked, so
        // changes made there appear; this direct call does not show the refresh header.
        Refresh();
    }

    /**
     * The ids here must match the views given listeners in MyFragment_ViewBinding; each tap is
     * matched by view id to exactly one activity.
     */
    @OnClick({R.id.user_info,R.id.my_vip,R.id.vip_info,R.id.my_setting, R.id.my_follow, R.id.my_bounty, R.id.my_learningneeds, R.id.coupon_layout, R.id.voucher_layout, R.id.message_layout, R.id.suggestions_layout, R.id.about_us_layout,R.id.recent_study})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.user_info:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            // vip_info and my_vip behave the same: both log the my_buy_vip analytics event through
            // MobclickAgent and open MyVIPActivity.
            case R.id.vip_info:
                MobclickAgent.onEvent(getActivity(),"my_buy_vip");
                startActivity(new Intent(getActivity(), MyVIPActivity.class));
                break;
            case R.id.my_vip:
                MobclickAgent.onEvent(getActivity(),"my_buy_vip");
                startActivity(new Intent(getActivity(), MyVIPActivity.class));
                break;
            case R.id.my_setting:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.my_follow:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.my_bounty:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.my_learningneeds:
                // The page address carries the stored userId and the app version name as query
                // parameters; with userId 42 and version 1.0 it ends in
                // analyse?userId=42&appVersion=1.0.
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("url","http://app.example/Demo_App/user/analyse?userId=" + SPUtils.get(getActivity(), "userId", "")+
                        "&appVersion=" + APKVersionCodeUtils.getVerName(getActivity())));
                break;
            // The braces give this case's intent its own scope, so the recent_study case below can
            // declare another variable named intent in the same switch.
            case R.id.coupon_layout: {
                Intent intent = new Intent(getActivity(), CouponActivity.class);
                intent.putExtra("type", "myfragment");
                startActivity(intent);
            }
            break;
            case R.id.voucher_layout:
                startActivity(new Intent(getActivity(), VoucherActivity.class));
                break;
            case R.id.message_layout:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.suggestions_layout:
                startActivity(new Intent(getActivity(), SuggestionsActivity.class));
                break;
            case R.id.about_us_layout:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

            case R.id.recent_study://我的笔记
                Intent intent = new Intent(getActivity(), NoteActivity.class);
                intent.putExtra("note_type",2);
                startActivity(intent);
                break;
        }
    }

    /**
     * After the superclass handles a network change, the screen starts an automatic refresh, which
     * reaches Refresh through the listener set in initView.
     */
    @Override
    protected void NetChange() {
        super.NetChange();
        mRefresh.autoRefresh();//自动刷新
    }

    /**
     * Sends userId and token read from SPUtils, with an empty string when nothing is stored, plus
     * client android, and parses the reply into MyInfoBean. Every reply that reaches onSuccess
     * while the view still exists ends the refresh header, and so does every failure.
     */
    private void Refresh() {
        try {
            MyApplication.myOkHttp.post()
                    .url("https://app.example/Demo_App/user/v3.0/userInfo/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(getActivity(),"userId",""))
                            .put("token", SPUtils.get(getActivity(),"usertoken",""))
                            .put("client","android")
                            .toString())
                    .enqueue(new GsonResponseHandler<MyInfoBean>() {
                        @Override
                        public void onSuccess(int statusCode, MyInfoBean bean) {
                            // The view may be gone by the time the reply arrives, for example
                            // after the user left the screen; returning here avoids touching views
                            // that no longer exist.
                            if(getView()==null){
                                return;
                            }
                            // Only status 0000 changes anything; any other status skips straight
                            // to finishRefresh and leaves the screen and the cache as they were.
                            switch (bean.getStatus()) {
                                case "0000":
                                    userBean = bean.getData();
                                    // Nullable fields are cached only when present, so a reply
                                    // that omits one keeps the value stored by an earlier refresh
                                    // instead of erasing it.
                                    if (bean.getData().getBirthday() != null) {
                                        SPUtils.put(getActivity(),"birthday",String.valueOf(bean.getData().getBirthday()));
                                    }

                                    if (bean.getData().getCollege() != null) {
                                        SPUtils.put(getActivity(),"college",String.valueOf(bean.getData().getCollege()));
                                    }

                                    if (bean.getData().getMajor() != null) {
                                        SPUtils.put(getActivity(),"profession",String.valueOf(bean.getData().getMajor()));
                                    }

                                    if (bean.getData().getPhone() != null) {
                                        SPUtils.put(getActivity(),"phone",String.valueOf(bean.getData().getPhone()));
                                    }

                                    if (bean.getData().getIdentity() != null) {
                                        SPUtils.put(getActivity(),"identity",String.valueOf(bean.getData().getIdentity()));
                                    }

                                    // These counts are stored without a null check, so each
                                    // successful reply overwrites them.
                                    SPUtils.put(getActivity(),"noteNum",String.valueOf(bean.getData().getNoteNum()));
                                    SPUtils.put(getActivity(),"signNum",String.valueOf(bean.getData().getSignNum()));

                                    if (bean.getData().getHeadImage() != null) {
                                        SPUtils.put(getActivity(),"headImage",String.valueOf(bean.getData().getHeadImage()));
                                    }
                                    SPUtils.put(getActivity(),"usergold",String.valueOf(bean.getData().getGolds()));

                                    if (bean.getData().getBindQQ() != null) {
                                        SPUtils.put(getActivity(),"bindQQ",String.valueOf(bean.getData().getBindQQ()));
                                    }
                                    if (bean.getData().getBindSina() != null) {
                                        SPUtils.put(getActivity(),"bindSina",String.valueOf(bean.getData().getBindSina()));
                                    }
                                    if (bean.getData().getBindWeixin() != null) {
                                        SPUtils.put(getActivity(),"bindWeixin",String.valueOf(bean.getData().getBindWeixin()));
                                    }
                                    if (bean.getData().getVipType() != null) {
                                        SPUtils.put(getActivity(),"vipType",String.valueOf(bean.getData().getVipType()));
                                    }
                                    if (bean.getData().getUserName() != null) {
                                        SPUtils.put(getActivity(),"userName",String.valueOf(bean.getData().getUserName()));
                                    }
                                    if (bean.getData().getGender() != null) {
                                        SPUtils.put(getActivity(),"gender",String.valueOf(bean.getData().getGender()));
                                    }

                                    if (bean.getData().getJoinTime() != null) {
                                        SPUtils.put(getActivity(),"joinTime",String.valueOf(bean.getData().getJoinTime()));
                                    }

                                    if(bean.getData().getSchoolSystem()!=null){
                                        SPUtils.put(getActivity(),"schoolSystem",String.valueOf(bean.getData().getSchoolSystem()));
                                    }

                                    myName.setText(bean.getData().getUserName());
                                    // The literal comes first, so a null vipType falls into the
                                    // non-VIP branch instead of throwing. Active VIPs get the
                                    // highlighted card, orange #ffab00 text showing the end time
                                    // followed by 到期, and a renew label.
                                    if ("1".equals(bean.getData().getVipType())) {
                                        my_vip.setBackgroundResource(R.drawable.wd_bg);
                                        vip_img.setImageResource(R.drawable.vip_activation);
                                        vip_time.setTextColor(Color.parseColor("#ffab00"));
                                        vip_time.setText(bean.getData().getVipEndTime() + "到期");
                                        vip_log.setImageResource(R.drawable.huiyuan);
                                        open_vip_bt.setText("立即续费");
                                    } else {
                                        // Any other vipType shows gray icons, #999999 text reading
                                        // 暂未开通 and the open-VIP label, and makes sure the card is
                                        // visible.
                                        my_vip.setVisibility(View.VISIBLE);
                                        vip_img.setImageResource(R.drawable.vip_inactive);
                                        vip_time.setTextColor(Color.parseColor("#999999"));
                                        vip_log.setImageResource(R.drawable.huiyuan_gray);
                                        open_vip_bt.setText("立即开通");
                                        vip_time.setText("暂未开通");
                                    }
                                    // Exactly one of the two markers shows: the see-info icon when
                                    // the profile is complete, otherwise the prompt to complete
                                    // it. INVISIBLE keeps the hidden one's space, so the row does
                                    // not shift.
                                    if(bean.getData().isFinishInfo()){
                                        see_user_info_img.setVisibility(View.VISIBLE);
                                        perfect_user_info_tv.setVisibility(View.INVISIBLE);
                                    }else{
                                        see_user_info_img.setVisibility(View.INVISIBLE);
                                        perfect_user_info_tv.setVisibility(View.VISIBLE);
                                    }
                                    if (bean.getData().getHeadImage() != null) {
                                        GlideImgManager.glideHeadePportrait("http://app.example/upload/userHead/images/" + bean.getData().getHeadImage(), myHeadimg);
                                        SPUtils.put(getActivity(),"userHeadimg","http://app.example/upload/userHead/images/" + bean.getData().getHeadImage());
                                    }

                                    // Badges hide for zero or negative counts, and a count of 3
                                    // shows 3. Appending an empty string hands setText text rather
                                    // than a number it could read as a resource id.
                                    if (bean.getData().getMessageNum() <= 0) {
                                        message_number.setVisibility(View.INVISIBLE);
                                    } else {
                                        message_number.setVisibility(View.VISIBLE);
                                        message_number.setText(bean.getData().getMessageNum() + "");
                                    }

                                    if (bean.getData().getCouponsNum() <= 0) {
                                        coupons_number.setVisibility(View.INVISIBLE);
                                    } else {
                                        coupons_number.setVisibility(View.VISIBLE);
                                        coupons_number.setText(bean.getData().getCouponsNum() + "");
                                    }
                                    break;
                            }

                            // Runs for every parsed reply that reaches this point, whatever its
                            // status, so the header started by a pull or by autoRefresh stops.
                            mRefresh.finishRefresh();
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // On a failed request the user sees a toast, and the screen keeps what
                            // it showed before.
                            ToastUtils.showToast("请求失败,请稍后重试");
                            mRefresh.finishRefresh();
                        }
                    });

        } catch (JSONException e) {
            // If building the body throws, no request is sent and the error is only printed.
            e.printStackTrace();
        }
    }

}
