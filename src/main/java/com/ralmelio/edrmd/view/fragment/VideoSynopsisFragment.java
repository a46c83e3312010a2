/*
 * Loads a video subject's detail for the subjectId argument and shows its name, college, class
 * period, study count and guide in text views. initData posts the request once. The response fills
 * the views only if the fragment still has a view and the server reports success. Taps on paly_tv
 * go to the host through videoSynopsisCollBack.vodeiPlay, and taps on pay_layout open
 * MyVIPActivity.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.VideoSynopsisBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoSynopsisFragment extends BaseFragment {

    TextView video_title_tv;
    TextView video_school_tv;
    TextView people_number_tv;
    TextView time_number_tv;
    TextView synopsis_tv;
    LinearLayout pay_layout;
    TextView paly_tv;


    private String subjectId = null;

    private videoSynopsisCollBack videoSynopsisCollBack;

    /**
     * vodeiPlay is invoked from OnClickBt with no null check when paly_tv is tapped, so the host
     * must set this callback first.
     */
    public interface videoSynopsisCollBack {
        void firstStudy();

        void vodeiPlay();
    }

    public void setVideoSynopsisCollBack(videoSynopsisCollBack videoSynopsisCollBack) {
        this.videoSynopsisCollBack = videoSynopsisCollBack;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments subjectId stays null, and it is still posted as the subjectId
        // parameter.
        if (bundle == null) return;
        subjectId = bundle.getString("subjectId");
    }

    @Override
    protected void initData() {
        initInternet();
    }

    /**
     * Dispatches by view id; clicks from any other view do nothing.
     */
    void OnClickBt(View view) {
        switch (view.getId()) {
            case R.id.paly_tv:
                videoSynopsisCollBack.vodeiPlay();
                break;
            case R.id.pay_layout:
                startActivity(new Intent(getActivity(), MyVIPActivity.class));
                break;
        }
    }

    /**
     * 获取视频课程详情
     */
    private void initInternet() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        params.put("subjectId", subjectId);
        MyApplication.myOkHttp.post().url("https://api.course-app.example/App/video/subject/detail").jsonParams(GsonUtil.mapToJson(params)).enqueue(new GsonResponseHandler<BaseRespose<VideoSynopsisBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<VideoSynopsisBean> response) {
                if (getView() == null) {
                    return;
                }
                // An unsuccessful response leaves the text views unchanged; on success, getData is
                // expected to be non-null.
                if (!response.success()) {
                    return;
                }
                video_title_tv.setText(response.getData().getName());
                video_school_tv.setText(response.getData().getCollegeName());
                time_number_tv.setText(response.getData().getClassPeriod());
                //学习人数
                people_number_tv.setText(response.getData().getStudyNum());

                synopsis_tv.setText(response.getData().getGuide());

                String vipType = (String) SPUtils.get(getContext(), "vipType", "");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failure shows the message with the status code appended, and the views are not
                // touched.
                ToastUtils.showToast(error_msg + statusCode);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_video_synopsis;
    }
}
