/*
 * Shows a study home screen with a banner, pull-to-refresh and four grid lists. initView sets up
 * the banner, grid layouts and refresh gesture. initData creates one adapter per list and starts a
 * refresh. refreshData posts the stored user id and token and fills the banner and all four lists
 * from the reply. Section buttons routed through onClick re-query a single list with style 2 and
 * replace only that adapter's data. adsData and popupBeanList, both filled by refreshData, are
 * read later by the banner click handler and by showPopup.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.LearmIconHolder;
import com.ralmelio.edrmd.holder.LearmNoteViewHolder;
import com.ralmelio.edrmd.holder.LearmTestViewHolder;
import com.ralmelio.edrmd.holder.StudyViewHolder;
import com.ralmelio.edrmd.responsetentity.AdsDataBean;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.CenterAdsDataBean;
import com.ralmelio.edrmd.responsetentity.HomeBean;
import com.ralmelio.edrmd.responsetentity.IconData;
import com.ralmelio.edrmd.responsetentity.PopupBean;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.utils.DividerItemDecoration;
import com.ralmelio.edrmd.utils.GlideImageLoader;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.SpaceItemDecoration;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.activity.MapTypeActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.NoteActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankActivity;
import com.ralmelio.edrmd.view.activity.SearchActivity;
import com.ralmelio.edrmd.view.activity.VideoListActivity;
import com.ralmelio.edrmd.view.dialog.PopupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.yanyusong.y_divideritemdecoration.Dp2Px;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearmFragment extends BaseFragment {
    SmartRefreshLayout mRefresh;
    RecyclerView icon_recycler, study_recycler, note_recycler, user_note_recycler;
    Banner banner;
    private BaseRecyclerAdapter<IconData> iconAdapter;
    private BaseRecyclerAdapter<RecentUpdateListBean> studyAdapter;
    private BaseRecyclerAdapter<RecentUpdateListBean> noteAdapter;
    private BaseRecyclerAdapter<RecentUpdateListBean> userNoteAdapter;
    /**
     * Payload from the last successful refresh; it is replaced only when the reply has status
     * "0000" and non-null data.
     */
    private HomeBean.DataBean data;
    private List<String> bannerImg;
    /**
     * Queue of popups from the last refresh. showPopup removes the head each time it shows one,
     * and the jump button discards the rest.
     */
    private List<PopupBean> popupBeanList;
    /**
     * Ads from the last refresh; the banner click handler reads this list by page position.
     */
    private List<AdsDataBean> adsData;
    private List<CenterAdsDataBean> centerAdsList;
    private List<String> img;

    @Override
    public int initLayout() {
        return R.layout.fragment_lear;
    }

    @Override
    public void initView() {
// 推广图viewPager点击事件
        banner.setImageLoader(new GlideImageLoader());
        // The guard covers a click before any refresh (null list) or a position past the end. For
        // example, with two ads, position 2 gives 2 <= 2 and returns. Type "4" opens the VIP
        // screen; any other type opens the detail screen, passing the ad's url and type as extras.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (adsData == null||adsData.size()<=position){
                    return;
                }
                // Type is null-checked before equals, so an ad with no type takes the detail
                // branch and carries a null type extra.
                if (adsData.get(position).getType()!=null &&adsData.get(position).getType().equals("4")){
                    startActivity(new Intent(getActivity(),MyVIPActivity.class));
                }else {
                    Intent intent=new Intent(getActivity(), PromoteDetailsActivity.class);
                    intent.putExtra("news_url", adsData.get(position).getUrl());
                    intent.putExtra("type", adsData.get(position).getType());
                    getActivity().startActivity(intent);
                }

            }
        });

        // Videos use two columns, while notes and tests use three. The 31 dp spacing is converted
        // to pixels for the current screen density.
        study_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        study_recycler.addItemDecoration(new DividerItemDecoration(getActivity()));
        note_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        note_recycler.addItemDecoration(new SpaceItemDecoration(Dp2Px.convert(getActivity(), 31F), false, GridLayoutManager.VERTICAL));
        // Load-more is disabled, so pulling down is the only gesture that fires refreshData.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });


        user_note_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        user_note_recycler.addItemDecoration(new SpaceItemDecoration(Dp2Px.convert(getActivity(), 31F), false, GridLayoutManager.VERTICAL));

    }

    /**
     * Each refresh button requests another batch with style 2 and updates one list only, while the
     * "all" buttons open full list screens. The NoteActivity intent is built up front but started
     * only for note_all_layout, with note_type 1. Ids not listed here do nothing.
     */
    void onClick(View view) {
        Intent intent = new Intent(getActivity(), NoteActivity.class);
        switch (view.getId()) {
            case R.id.refresh_video_layout:
                refreshVideoData(2);
                break;
            case R.id.video_all_layout:
                Intent intent1 = new Intent(getActivity(), VideoListActivity.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.refresh_note_layout:
                refreshNoteData(2);
                break;
            case R.id.note_all_layout:
                intent.putExtra("note_type", 1);
                startActivity(intent);
                break;
            case R.id.head_serach:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.refresh_test_layout:
                refreshQuestionData(2);
                break;
            case R.id.test_all_layout:
                Intent intent2 = new Intent(getActivity(), QuestionBankActivity.class);
                getActivity().startActivity(intent2);
                break;
            case R.id.map_all_layout:
                Intent intent3 = new Intent(getActivity(), MapTypeActivity.class);
                getActivity().startActivity(intent3);
                break;
        }
    }

    /**
     * Reloads the whole screen after the base class handles a network change.
     */
    @Override
    protected void NetChange() {
        super.NetChange();
        mRefresh.autoRefresh();
    }


    @Override
    protected void initData() {
        mRefresh.autoRefresh();
        // The icon grid uses five columns. userNoteAdapter reuses the note item layout but binds
        // rows with the test holder, and it is the adapter that receives test data.
        icon_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        iconAdapter = new BaseRecyclerAdapter<>(R.layout.item_home_icon, LearmIconHolder.class);
        icon_recycler.setAdapter(iconAdapter);
        studyAdapter = new BaseRecyclerAdapter<>(R.layout.item_study, StudyViewHolder.class);
        study_recycler.setAdapter(studyAdapter);
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.learm_item_note, LearmNoteViewHolder.class);
        note_recycler.setAdapter(noteAdapter);
        userNoteAdapter = new BaseRecyclerAdapter<>(R.layout.learm_item_note, LearmTestViewHolder.class);
        user_note_recycler.setAdapter(userNoteAdapter);
    }

    /**
     * Shows the first queued popup. Closing it calls showPopup again, so popups appear one after
     * another until the list is empty. For example, with three queued, each close shows the next
     * one. Choosing jump on the first clears the list, so the other two never appear. Nothing
     * happens if the list is null or empty.
     */
    public void showPopup() {
        if (popupBeanList != null && popupBeanList.size() > 0) {
            PopupBean passBean = popupBeanList.get(0);
            PopupDialog dialog = new PopupDialog(getActivity(), passBean, new PopupDialog.OnClickBt() {
                @Override
                public void close() {
                    showPopup();
                }

                @Override
                public void jump() {
                    popupBeanList = null;
                    Intent intent = new Intent(getActivity(), CouponActivity.class);
                    getActivity().startActivity(intent);
                }
            });
            dialog.show();
            // Removal runs right after show and before any button can be pressed, so the recursive
            // call from close sees the next popup at index 0.
            popupBeanList.remove(0);
        }
    }

    /**
     * Posts userId and token from shared preferences as a JSON body, defaulting each to an empty
     * string when absent. The spinner is stopped on both success and failure, so a pull never
     * stays stuck.
     */
    private void refreshData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId",""));
        params.put("token", SPUtils.get(getActivity(), "usertoken",""));
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://app.example/mobile_app/study/v3.0/").enqueue(new GsonResponseHandler<HomeBean>() {
            @Override
            public void onSuccess(int statusCode, HomeBean res) {
                mRefresh.finishRefresh();
                // Only HTTP 200 with status "0000" and non-null data updates the screen. Any other
                // outcome shows a toast and leaves the lists as they were.
                if (statusCode == 200) {
                    if (res.getStatus().equals("0000")) {
                        if (res.getData() != null) {
                            data = res.getData();
                            adsData = data.getAdsData();

                            // img is rebuilt on every refresh. Null ads are skipped, and each
                            // image path is prefixed with the fixed host address before being
                            // handed to the banner.
                            img = new ArrayList<>();
                            if (adsData != null)
                            for (AdsDataBean a : adsData) {
                                if (a != null) {

                                    img.add("http://app.example/"+a.getImage());
                                }
                            }

                            // start is called after setImages so the banner displays the new image
                            // list.
                            banner.setImages(img);
                            banner.start();
                            // Icons and notes keep their previous content when the payload omits
                            // them, whereas video and test data are passed to their adapters
                            // unconditionally.
                            if (data.getIconData() != null)
                                iconAdapter.setData(data.getIconData());
                            studyAdapter.setData(data.getVideoData());
                            if (data.getNoteData() != null) {
                                note_recycler.setBackground(null);
                                noteAdapter.setData(data.getNoteData());
                            }
                            userNoteAdapter.setData(data.getTestData());
                            // popupBeanList is replaced only when the reply has at least one
                            // popup, so a missing or empty list keeps any popups not yet shown.
                            // Nothing in this handler calls showPopup.
                            if (data.getPopup() != null && data.getPopup().size() > 0) {
                                popupBeanList = data.getPopup();
                            }
                        } else {
                            ToastUtils.showToast(res.getMessage());
                        }
                    } else {
                        ToastUtils.showToast(res.getMessage());
                    }
                } else {
                    ToastUtils.showToast(statusCode);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mRefresh.finishRefresh();
                ToastUtils.showToast("请求失败,请稍后重试" + statusCode);
            }
        });
    }

    /**
     * Sends the same user id and token as refreshData, plus the style value, and replaces the
     * video list on success. It checks only res.success, not the HTTP status, and never touches
     * the refresh spinner. An unsuccessful result leaves the list unchanged without any message.
     */
    private void refreshVideoData(int style) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId",""));
        params.put("token", SPUtils.get(getActivity(), "usertoken",""));
        params.put("style", style);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://app.example/mobile_app/study/recommend/video").enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> res) {
                if (res.success()) {
                    studyAdapter.setData(res.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast("请求失败,请稍后重试" + statusCode);
            }
        });
    }


    /**
     * Same request shape as refreshVideoData, but sent to the note endpoint. On success it
     * replaces only the note list, and an unsuccessful result is ignored silently.
     */
    private void refreshNoteData(int style) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId",""));
        params.put("token", SPUtils.get(getActivity(), "usertoken",""));
        params.put("style", style);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://app.example/mobile_app/study/recommend/note").enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> res) {
                if (res.success()) {
                    noteAdapter.setData(res.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast("请求失败,请稍后重试" + statusCode);
            }
        });
    }

    /**
     * Same request shape as refreshVideoData, but sent to the test endpoint. On success it
     * replaces the list held by userNoteAdapter, the one refreshData fills with test data.
     */
    private void refreshQuestionData(int style) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId",""));
        params.put("token", SPUtils.get(getActivity(), "usertoken",""));
        params.put("style", style);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://app.example/mobile_app/study/recommend/test").enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> res) {
                if (res.success()) {
                    userNoteAdapter.setData(res.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast("请求失败,请稍后重试" + statusCode);
            }
        });
    }

}
