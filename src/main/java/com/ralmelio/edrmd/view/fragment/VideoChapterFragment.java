/*
 * Shows a subject's chapters and their videos as an expandable list, marks which video is playing,
 * and reports the chosen video to a host through the videoCollBack interface. initView reads
 * subjectId, currentVideoId and keyword from the arguments, and initData then builds the adapter
 * and posts one of two requests, chosen by whether keyword is null. Both response handlers walk
 * the chapters to find the video to highlight and store its id and availability in noteVideoId and
 * mIsAvailable. They then load the adapter and call vodeiInfo. Later item clicks update the same
 * fields and call videoPlay, so the host's callback must be set before the first response or
 * click.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.holder.NoteVideoItem;
import com.ralmelio.edrmd.holder.NoteVideoMenuItem;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.NoteVideoBean;
import com.ralmelio.edrmd.responsetentity.VideoMenuBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoChapterFragment extends BaseFragment implements ItemOnClickListener {


    /**
     * Bound by VideoChapterFragment_ViewBinding from R.id.video_menu_recycler; it must be set
     * before initData runs, because initadapter uses it directly.
     */
    RecyclerView video_menu_recycler;

    /**
     * 课程ID
     */
    private String subjectId;
    /**
     * 当前视频ID
     */
    private String currentVideoId;
    /**
     * 搜索关键字
     */
    private String keyword;

    private int logingPage = 1;
    private int showPage = 1;
    private String pageSize = "10";
    private ArrayList<VideoMenuBean> list;
    /**
     * Row index passed to smoothScrollToPosition. The response handlers increment it from its
     * current value while searching, and set it to 0 when no currentVideoId was given.
     */
    private int mPosition = 0;

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no arguments all three fields stay null, so initadapter takes the plain
        // chapter-list request and the first video gets highlighted.
        if (bundle == null) return;
        subjectId = bundle.getString("subjectId");
        currentVideoId = bundle.getString("currentVideoId");
        keyword = bundle.getString("keyword");
    }

    @Override
    protected void initData() {
        initadapter();
    }

    /**
     * Called without a null check from both response handlers and from ItemOnClick.
     */
    private videoCollBack videoCollBack;

    /**
     * vodeiInfo reports the video picked when the list loads, and videoPlay reports one the user
     * tapped; the boolean is the availability flag in both.
     */
    public interface videoCollBack {
        void vodeiInfo(String videoId, boolean IsAvailable);

        void videoPlay(String videoId, boolean IsAvailable);
    }

    public void setVideoCollBack(videoCollBack videoCollBack) {
        this.videoCollBack = videoCollBack;
    }

    private BaseExpandableAdapter mBaseExpandableAdapter;
    private List mCompanylist;

    private void initadapter() {
        //适配器初始化
        mBaseExpandableAdapter = new BaseExpandableAdapter(new ArrayList()) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int) type) {
                    case ITEM_TYPE_COMPANY:
                        return new NoteVideoMenuItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new NoteVideoItem();
                    default:
                        break;
                }
                return null;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof VideoMenuBean) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof NoteVideoBean) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };
        //条目点击回调
        mBaseExpandableAdapter.setItemOnClickListener(this);
        //设置条目布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        video_menu_recycler.setLayoutManager(linearLayoutManager);
        video_menu_recycler.setAdapter(mBaseExpandableAdapter);
        // Any non-null keyword selects the search endpoint; only a null keyword selects the full
        // chapter list.
        if (keyword == null) {
            requestChapter();
        } else {
            requestKeyWordChapter();
        }
    }

    /**
     * 获取课程章节目录
     */
    private void requestChapter() {

        // userId and token come from SPUtils with an empty-string default, so both keys are always
        // present in the request body.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId", ""));
        params.put("token", SPUtils.get(getActivity(), "usertoken", ""));
        params.put("subjectId", subjectId);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://api.course-app.example/App/video/chapter/list").enqueue(new GsonResponseHandler<BaseResposeList<List<VideoMenuBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<VideoMenuBean>> baseRespose) {
                // A null data list returns here, leaving the adapter empty and the host without
                // any vodeiInfo call.
                if (baseRespose.getData() == null) {
                    return;
                }
                List<VideoMenuBean> data = baseRespose.getData();
                if (data != null) {
                    // Each chapter and each video checked before the match adds one to mPosition,
                    // which gives the match's row in the fully expanded list. Example from 0:
                    // chapter A has three videos and no match, so the inner loop adds 3 and the
                    // miss adds 1, giving 4. In chapter B the first video adds 1, and the second
                    // adds 1 and matches, giving 6. That is the row of B's second video, below A's
                    // header, A's three videos, B's header and B's first video.
                    for (int i = 0; i < data.size(); i++) {
                        List<NoteVideoBean> videos = data.get(i).getVideos();
                        boolean ishave = false;
                        if (videos != null) {
                            for (int j = 0; j < videos.size(); j++) {
                                // Without a currentVideoId, the first video of the first chapter
                                // that has any videos is marked playing and reported, and the
                                // scroll below is skipped.
                                if (currentVideoId == null) {
                                    videos.get(j).setIsplay(true);
                                    VideoChapterFragment.this.noteVideoId = videos.get(j).getVideoId();
                                    VideoChapterFragment.this.mIsAvailable = videos.get(j).isAvailable();
                                    VideoChapterFragment.this.mPosition = 0;
                                    ishave = true;
                                    break;
                                } else {
                                    mPosition++;
                                    // Only the video id is compared. The loop stops at the first
                                    // match, so a repeated id later in the list is never marked.
                                    if (videos.get(j).getVideoId() != null && videos.get(j).getVideoId().equals(currentVideoId)) {
                                        videos.get(j).setIsplay(true);
                                        VideoChapterFragment.this.noteVideoId = videos.get(j).getVideoId();
                                        VideoChapterFragment.this.mIsAvailable = videos.get(j).isAvailable();
                                        ishave = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // A hit stops the chapter loop; a miss counts this chapter's header row.
                        if (ishave) {
                            break;
                        } else {
                            mPosition++;
                        }
                    }
                }
                // If no chapter holds the current id, noteVideoId and mIsAvailable keep their
                // previous values (null and true at first), and those are still reported to the
                // host.
                VideoChapterFragment.this.mCompanylist = data;

                mBaseExpandableAdapter.updateData(mCompanylist);
                // Expanding every parent first makes the adapter rows line up with the index
                // counted above, which the scroll relies on.
                mBaseExpandableAdapter.expandAllParents();
                if (currentVideoId != null) {
                    video_menu_recycler.smoothScrollToPosition(mPosition);
                }
                videoCollBack.vodeiInfo(noteVideoId, mIsAvailable);

            }


            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failure only shows a toast; the list stays as it was and the host gets no
                // callback.
                ToastUtils.showToast(error_msg + statusCode);
            }
        });

    }

    /**
     * Shared by both response handlers and ItemOnClick: the id and availability of the last
     * selected video, which are passed to the host callbacks.
     */
    private String noteVideoId = null;
    private boolean mIsAvailable = true;


    /**
     * Follows the same selection, scroll and callback steps as requestChapter, but also posts
     * keyword and calls the search endpoint, so the list holds only the chapters the server
     * returns for that search.
     */
    private void requestKeyWordChapter() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getActivity(), "userId", ""));
        params.put("token", SPUtils.get(getActivity(), "usertoken", ""));
        params.put("subjectId", subjectId);
        params.put("keyword", keyword);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("https://api.course-app.example/App/search/video/detail").enqueue(new GsonResponseHandler<BaseResposeList<List<VideoMenuBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<VideoMenuBean>> baseRespose) {
                if (baseRespose.getData() == null) {
                    return;
                }
                List<VideoMenuBean> data = baseRespose.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        List<NoteVideoBean> videos = data.get(i).getVideos();
                        boolean ishave = false;
                        if (videos != null) {
                            for (int j = 0; j < videos.size(); j++) {
                                if (currentVideoId == null) {
                                    videos.get(j).setIsplay(true);
                                    VideoChapterFragment.this.noteVideoId = videos.get(j).getVideoId();
                                    VideoChapterFragment.this.mIsAvailable = videos.get(j).isAvailable();
                                    VideoChapterFragment.this.mPosition = 0;
                                    ishave = true;
                                    break;
                                } else {
                                    mPosition++;
                                    if (videos.get(j).getVideoId() != null && videos.get(j).getVideoId().equals(currentVideoId)) {
                                        videos.get(j).setIsplay(true);
                                        VideoChapterFragment.this.noteVideoId = videos.get(j).getVideoId();
                                        VideoChapterFragment.this.mIsAvailable = videos.get(j).isAvailable();
                                        ishave = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (ishave) {
                            break;
                        } else {
                            mPosition++;
                        }
                    }
                }
                VideoChapterFragment.this.mCompanylist = data;
                mBaseExpandableAdapter.updateData(mCompanylist);
                mBaseExpandableAdapter.expandAllParents();
                if (currentVideoId != null) {
                    video_menu_recycler.smoothScrollToPosition(mPosition);
                }
                videoCollBack.vodeiInfo(noteVideoId, mIsAvailable);

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg + statusCode);
            }
        });

    }

    /**
     * Adapter view types: 1 for chapter rows and 2 for video rows, matched in getItemViewType and
     * getItemView.
     */
    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_EMPLOYEE = 2;


    /**
     * 条目点击回调
     *
     * @param parentPosition 点击的位置
     * @param viewType       为1时视频可播放
     */
    @Override
    public void ItemOnClick(int parentPosition, int viewType) {

        // Positions at or past the list size are ignored with no callback. The loop acts only on
        // elements that are NoteVideoBean instances: the one at parentPosition is marked playing
        // and every other video element is cleared. If the element at parentPosition is not a
        // NoteVideoBean, noteVideoId keeps its old value.
        if (mCompanylist != null && mCompanylist.size() > parentPosition) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if ((mCompanylist.get(i) instanceof NoteVideoBean)) {
                    if (parentPosition == i) {
                        ((NoteVideoBean) mCompanylist.get(i)).setIsplay(true);
                        noteVideoId = ((NoteVideoBean) mCompanylist.get(i)).getVideoId();
                    } else {
                        ((NoteVideoBean) mCompanylist.get(i)).setIsplay(false);
                    }
                }
            }

            // refreshData redraws the rows so the isplay flags just changed take effect.
            mBaseExpandableAdapter.refreshData(mCompanylist);

            // Availability comes only from viewType: 1 means playable and any other value means
            // not, whatever the bean's own isAvailable says.
            if (viewType == 1) {
                mIsAvailable = true;
            } else {
                mIsAvailable = false;
            }
            videoCollBack.videoPlay(noteVideoId, mIsAvailable);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_video_chapter;
    }
}
