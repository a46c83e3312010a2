/*
 * Shows one note book's details: a header with name, study count, synopsis and cover image, plus a
 * tab pager whose pages depend on which sections the server returns. init reads the book id from
 * the NOTE_ID extra and builds the lists and listeners in initData. refreshData then fetches the
 * detail, and its callback fills the header and appends matching titles and fragments before
 * handing both lists to the adapter. The click handler opens the web reader from noteData, which
 * only that callback sets, so clicks before the response arrives do nothing. Activity results are
 * forwarded to the directory fragment, and back presses go to BackHandlerHelper first.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BackHandlerHelper;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.commonadapter.NoteDetailsAdapter;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.CatalogDataBean;
import com.ralmelio.edrmd.responsetentity.NoteDetailsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.NetworkUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.NoteDirectoryFragment;
import com.ralmelio.edrmd.view.fragment.NoteIntroduceFragment;
import com.ralmelio.edrmd.view.fragment.NoteTestFragment;
import com.ralmelio.edrmd.view.fragment.NoteVideoFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the book id. Its value is sent as bookId and copied onto the returned
     * noteData.
     */
    public static final String NOTE_ID = "note_id";

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.note_details_img)
    ImageView note_details_img;
    @BindView(R.id.layout_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctb)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.synopsis_tv)
    TextView synopsis_tv;
    @BindView(R.id.note_name_tv)
    TextView note_name_tv;
    @BindView(R.id.study_number_tv)
    TextView study_number_tv;
    @BindView(R.id.see_all_synopsis)
    TextView see_all_synopsis;
    @BindView(R.id.see_note)
    TextView see_note;

    private NoteDetailsAdapter adapter;
    /**
     * fragmentList and tablist are filled in step, so the title at each index belongs to the
     * fragment at the same index.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> tablist;
    private NoteTestFragment testFragment;
    private NoteDirectoryFragment directoryFragment;
    private NoteIntroduceFragment introduceFragment;

    private List<CatalogDataBean> catalogList;
    /**
     * Null until a successful detail response with a body arrives.
     */
    private NoteDetailsBean noteData;

    private String note_id;
    private NoteVideoFragment videoFragment;

    /**
     * Null until the first offset callback. The listener compares against it so the toolbar color
     * changes only on entering or leaving the collapsed range.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void init() {
        setContentView(R.layout.activity_note_details);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        note_id = getIntent().getStringExtra(NOTE_ID);
        // Any non-null type extra hides see_note, whatever its value. title_layout still opens the
        // reader.
        if (getIntent().getStringExtra("type") != null) {
            see_note.setVisibility(View.GONE);
        }

        initData();
        refreshData();

    }

    private void initData() {
        // Created once here, and refreshData only appends to them, so initData must run before the
        // request callback.
        tablist = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // The navigation icon and a click on the toolbar itself, handled in onClick, both close
        // the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toolbar turns white once the app bar is fully collapsed and transparent again when it leaves that state
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // With a total scroll range of 240, offset 0 records EXPANDED, and -240
                        // turns the toolbar white and records COLLAPSED. An offset of -120 records
                        // INTERNEDIATE and restores transparency only if the previous state was
                        // COLLAPSED.
                        if (verticalOffset == 0) {
                            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                                state = CollapsingToolbarLayoutState.EXPANDED;
                            }
                        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                                toolbar.setBackgroundColor(Color.WHITE);
                                state = CollapsingToolbarLayoutState.COLLAPSED;
                            }
                        } else {
                            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                                if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                                }
                                state = CollapsingToolbarLayoutState.INTERNEDIATE;
                            }
                        }
                    }
                }

        );
    }

    @OnClick({R.id.toolbar, R.id.see_all_synopsis, R.id.see_note, R.id.title_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.see_all_synopsis:
                // A maximum of 6 lines or fewer counts as collapsed, so the first tap lifts it to
                // 1000 lines and relabels the button, and the next tap returns it to 6. The text
                // view's own max line count is the only state this toggle keeps.
                if (synopsis_tv.getMaxLines() <= 6) {
                    synopsis_tv.setMaxLines(1000);
                    see_all_synopsis.setText("收起");
                } else {
                    synopsis_tv.setMaxLines(6);
                    see_all_synopsis.setText("查看全部");
                }
                break;
            case R.id.title_layout:
            case R.id.see_note:
                // The connectivity check comes first, so offline taps open NetNormalActivity even
                // before noteData has loaded. Online taps made before the detail response arrives
                // are ignored.
                if (NetworkUtil.isNetworkConnected(this)) {
                    if (noteData == null) {
                        break;
                    }

                    Intent intent = new Intent(this, WebActivity.class);
                    // The reader address carries the current note id, the stored userId and
                    // usertoken, and the app version name as query parameters. The same current
                    // note id is also passed as the position extra.
                    intent.putExtra("url", "https://app.notebook.example/Notebook_App/study/v3.0/read?noteId=" + noteData.getCurrentNoteId() + "&userId=" + SPUtils.get(this, "userId", "") + "&token=" + SPUtils.get(this, "usertoken", "") + "&appVersion=" + APKVersionCodeUtils.getVerName(this));
                    intent.putExtra("position", noteData.getCurrentNoteId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, NetNormalActivity.class));
                }
                break;
        }
    }

    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        // bookId comes from the NOTE_ID extra read in init.
        map.put("bookId", note_id);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.notebook.example/Notebook_App/note/book/detail")
                .enqueue(new GsonResponseHandler<BaseRespose<NoteDetailsBean>>() {
                    @Override
                    public void onSuccess(int i, BaseRespose<NoteDetailsBean> noteDetailsBeanBaseRespose) {
                        // Only HTTP 200 is handled, so other statuses give no feedback. A 200
                        // whose body is not successful toasts the status code.
                        if (i == 200) {
                            if (noteDetailsBeanBaseRespose.success()) {
                                noteData = noteDetailsBeanBaseRespose.getData();
                                if (noteData == null)
                                    return;
                                // The book id is copied onto noteData before it is serialized into
                                // the directory fragment's arguments, so that fragment receives
                                // it.
                                noteData.setBookId(note_id);
                                note_name_tv.setText(noteData.getName());
                                study_number_tv.setText(noteData.getBrowserNum());
                                synopsis_tv.setText(noteData.getGuide());
                                GlideImgManager.glideLoader(noteData.getImage(), note_details_img);
                                // Tabs are added in a fixed order: directory, introduction, video,
                                // test. Catalog and guide data need only be non-null, while the
                                // video and test lists must also be non-empty. Example: catalog
                                // present, guide null, two videos and an empty test list give two
                                // pages, directory then video.
                                if (noteData.getCatalogData() != null) {
                                    tablist.add("目录");
                                    directoryFragment = new NoteDirectoryFragment();
                                    Bundle bundle = new Bundle();
                                    // The directory page receives the whole detail object, while
                                    // each other page receives only its own section.
                                    bundle.putSerializable("noteData", noteData);
                                    directoryFragment.setArguments(bundle);
                                    fragmentList.add(directoryFragment);
                                }
                                if (noteData.getGuideData() != null) {
                                    tablist.add("简介");
                                    introduceFragment = new NoteIntroduceFragment();
                                    Bundle guideBundle = new Bundle();
                                    guideBundle.putSerializable("GuideData", noteData.getGuideData());
                                    introduceFragment.setArguments(guideBundle);
                                    fragmentList.add(introduceFragment);
                                }
                                if (noteData.getVideoData() != null && noteData.getVideoData().size() > 0) {
                                    tablist.add("视频");
                                    videoFragment = new NoteVideoFragment();
                                    Bundle videoBundle = new Bundle();
                                    // putParcelableArrayList takes an ArrayList of Parcelable
                                    // items, so getVideoData and getTestData must return that
                                    // type.
                                    videoBundle.putParcelableArrayList("videoList", noteData.getVideoData());
                                    videoFragment.setArguments(videoBundle);
                                    fragmentList.add(videoFragment);
                                }
                                if (noteData.getTestData() != null && noteData.getTestData().size() > 0) {
                                    tablist.add("测试");
                                    testFragment = new NoteTestFragment();
                                    Bundle testBundle = new Bundle();
                                    testBundle.putParcelableArrayList("TestData", noteData.getTestData());
                                    testFragment.setArguments(testBundle);
                                    fragmentList.add(testFragment);
                                }
                                // The adapter is set even when none of the tabs has data, which
                                // leaves the pager with no pages.
                                adapter = new NoteDetailsAdapter(getSupportFragmentManager(), fragmentList, tablist);
                                viewPager.setAdapter(adapter);
                                // setupWithViewPager builds the tabs from the adapter, so tab
                                // titles follow whatever the adapter reports for each page.
                                tab.setupWithViewPager(viewPager);
                            } else {
                                ToastUtils.showToast(i);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // The failure toast shows a fixed message without the status code or error
                        // text.
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // This callback runs only for configuration changes the activity declares it handles
        // itself. Landscape turns fullscreen on and portrait turns it off.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // directoryFragment exists only after a successful response that carried catalog data, so
        // results arriving before that are not forwarded.
        if (directoryFragment != null) {
            directoryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the back press first, and the default back behavior runs only
        // when it reports the press unhandled.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    /**
     * Last known app bar range, written only by the offset listener in initData.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
