/*
 * Runs the search screen: a keyword box, a flow of hot words fetched from the server, and a flow
 * of past keywords. The past keywords are stored as one comma-joined, newest-first string in the
 * "input" SharedPreferences. A typed search, a history tap and a hot-word tap all end in save().
 * save() updates the history, hides the keyboard, swaps the before panel for the after panel, logs
 * an analytics event and rebuilds a four-tab pager of result fragments that each get the keyword.
 * Emptying the box swaps the panels back. The view fields are filled by ButterKnife in init, so
 * none may be used before init has run.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.SearchBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.SearchCaseFragment;
import com.ralmelio.edrmd.view.fragment.SearchFoundFragment;
import com.ralmelio.edrmd.view.fragment.SearchNoteFragment;
import com.ralmelio.edrmd.view.fragment.SearchVideoFragment;
import com.ralmelio.edrmd.view.view.FlowLayout;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索主页。关键字记录用SharedPreferences实现的
 **/
public class SearchActivity extends BaseActivity {

    /**
     * The stored value looks like "b,a,": each keyword is followed by a comma, newest first.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";//搜索历史的关键字
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    /**
     * The view fields are package-visible so SearchActivity_ViewBinding can assign them.
     */
    EditText serach_edit;
    ImageView clear_content_img;
    LinearLayout search_layout;
    RelativeLayout trace_layout;
    FlowLayout mFlowLayout;
    FlowLayout hot_words_flowlayout;
    LinearLayout search_before;
    LinearLayout search_after;
    TextView no_content;
    TabLayout video_tab;
    ViewPager video_vp;
    private LayoutInflater mInflater;
    /**
     * Kept in the same newest-first order as the stored string; save and cleanHistory update both
     * together.
     */
    private List<String> mHistoryKeywords;//历史搜索的关键字
    private SharedPreferences mPref;
    /**
     * Set by save, then passed on by seeAllSearch.
     */
    private String keyword;
    private List<String> tabList;
    /**
     * Rebuilt on every search and read by VpAdapter; its four entries line up with the four titles
     * in tabList.
     */
    private ArrayList<Fragment> tabfragmentList;
    private SearchBean searchBean;

    @Override
    protected void init() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        // cleanHistory opens the same "input" file.
        mPref = SearchActivity.this.getSharedPreferences("input", Context.MODE_PRIVATE);
        //触摸搜索区域时键盘消失
        search_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With nothing focused there is no window token to hide the keyboard from, so the
                // touch is not consumed.
                if (getCurrentFocus() == null)
                    return false;
                InputMethodManager manager = (InputMethodManager) SearchActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The touch counts as consumed only when the hide request returns true.
                return manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
        });
        // setOnScrollChangeListener exists only from API 23, so older devices keep the keyboard
        // open while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //结果区域滑动时键盘消失
            search_after.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolls of 10 pixels or less are ignored: 100 to 105 keeps the keyboard, 100
                    // to 120 hides it.
                    if (Math.abs(scrollY - oldScrollY) > 10) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(serach_edit.getWindowToken(), 0); // 隐藏键盘
                        }
                    }
                }
            });
        }
        //添加点击搜索动作
        serach_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; an empty box shows a toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(serach_edit.getText().toString())) {
                        save();
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.nonull));
                    }
                }
                // Returning true for every action stops the editor's default handling of any
                // action.
                return true;
            }
        });
        serach_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text changes nothing here; results appear only through save.
                if (s != null && s.length() > 0) {
                } else {
                    // Clearing the box by any route, including the clear button, switches back to
                    // the pre-search panel.
                    search_after.setVisibility(View.INVISIBLE);
                    search_before.setVisibility(View.VISIBLE);
                    no_content.setVisibility(View.GONE);
                }
            }
        });
        // Hot words load asynchronously; initHotWords fills them in when the reply arrives.
        refreshHotWordsData();
        mHistoryKeywords = new ArrayList<>();
        String history = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = new ArrayList<String>();
            // The split drops trailing empty strings, so "b,a," becomes ["b","a"]. A keyword
            // containing a comma comes back as two entries.
            String strList[] = history.split(",");
            for (String str : strList) {
                list.add(str);
            }
            mHistoryKeywords = list;
            // Only called when stored history exists; otherwise trace_layout keeps the visibility
            // the layout gives it.
            initTrace();
        }
        // The titles follow the order in which requestSearch adds fragments: notes, videos, cases,
        // found.
        tabList=new ArrayList<>();
        tabList.add("学科笔记 ");
        tabList.add("精品慕课");
        tabList.add("临床病例");
        tabList.add("发现");

    }

    /**
     * Receives clicks from the five views wired in SearchActivity_ViewBinding and dispatches on
     * the view id.
     */
    void onSerachOnClick(View v) {
        switch (v.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.clear_content_img://清除搜索输入框的字符
                if (serach_edit != null) {
                    serach_edit.setText("");
                }
                break;
            case R.id.refresh_hot_words://刷新热搜词
                refreshHotWordsData();
                break;
            case R.id.clear_trace://删除搜索痕迹
                cleanHistory();
                break;
            case R.id.search_bt://开始搜索
                save();
                break;
        }
    }

    //隐藏系统提供的键盘
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //查看全部搜索结果
    private void seeAllSearch(Class<?> activity) {
        // The keyword goes under the extra "keyword", the key SearchMapAllActivity reads.
        Intent intent = new Intent(this, activity);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }



    //  刷新搜索历史
    private void initTrace() {
        if (mHistoryKeywords != null && mHistoryKeywords.size() > 0) {
            trace_layout.setVisibility(View.VISIBLE);
        } else {
            trace_layout.setVisibility(View.GONE);
        }

        // This loop only appends labels, so callers must empty mFlowLayout first, as save does.
        for (int i = 0; i < mHistoryKeywords.size(); i++) {
            TextView view = (TextView) mInflater.inflate(
                    R.layout.search_label_tv, mFlowLayout, false);
            view.setText(mHistoryKeywords.get(i));
            // Captured per label so each click searches its own text.
            final String word = view.getText().toString();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serach_edit.setText(word);
                    serach_edit.setSelection(word.length());
                    // The word is already in history, so save only re-runs the search and leaves
                    // the order unchanged.
                    save();
                }
            });
            mFlowLayout.addView(view);
        }
    }


    //初始化 热搜词
    private void initHotWords(List<String> arrays) {
        if (hot_words_flowlayout != null) {
            // Clearing first makes a refresh replace the hot words rather than append to them.
            hot_words_flowlayout.removeAllViews();
        }
        for (int i = 0; i < arrays.size(); i++) {
            TextView view = (TextView) mInflater.inflate(
                    R.layout.search_label_tv, hot_words_flowlayout, false);
            view.setText(arrays.get(i));
            final String word = view.getText().toString();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serach_edit.setText(word);
                    save();
                }
            });
            hot_words_flowlayout.addView(view);
        }
    }

    //开始搜索获取数据以及搜索历史的更新保存
    public void save() {
        // Every search path puts its word into the box first, so the keyword is always read from
        // here.
        keyword = serach_edit.getText().toString();
        // The stored string is edited directly and kept in step with the list by hand.
        String history = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(keyword)) {
            //最多只记录18个关键字,并且不能有重复的
            if (!mHistoryKeywords.contains(keyword)) {
                if (mHistoryKeywords.size() >= 18) {
                    // At 18 entries the oldest is cut from the stored string at its last "word,"
                    // occurrence. For example, with "r,…,b,a," the string is cut just before the
                    // final "a,".
                    int indexOf = history.lastIndexOf(mHistoryKeywords.get(mHistoryKeywords.size() - 1) + ",");
                    // The oldest entry is removed from both the string and the list only when that
                    // match is found after index 0.
                    if (indexOf > 0) {
                        history = history.substring(0, indexOf);
                        mHistoryKeywords.remove(mHistoryKeywords.size() - 1);
                    }
                }
                SharedPreferences.Editor edit = mPref.edit();
                // Prepending keeps the string newest-first, matching add(0, keyword) below.
                edit.putString(KEY_SEARCH_HISTORY_KEYWORD, keyword + "," + history);
                // commit writes synchronously before the UI is rebuilt.
                edit.commit();
                mHistoryKeywords.add(0, keyword);
                // The history flow is emptied because initTrace only appends.
                mFlowLayout.removeAllViews();
                initTrace();
            }
            hideKeyboard(serach_edit);
            search_after.setVisibility(View.VISIBLE);
            search_before.setVisibility(View.INVISIBLE);
            no_content.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "search");
            // Builds a fresh set of tabs for this keyword.
            requestSearch(keyword);
        }
    }

    //清楚搜索历史
    public void cleanHistory() {
        // The same "input" preferences file is opened again before the key is removed.
        mPref = this.getSharedPreferences("input", Context.MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        // The in-memory list is cleared as well, so the next save starts from an empty history.
        mHistoryKeywords.clear();
        mFlowLayout.removeAllViews();
        trace_layout.setVisibility(View.GONE);
        Toast.makeText(SearchActivity.this, "清楚搜索历史成功", Toast.LENGTH_LONG).show();
    }

    private void refreshHotWordsData() {
        Map<String, Object> datas = new HashMap<>();
        // Credentials default to "" when SPUtils has none stored.
        datas.put("userId", SPUtils.get(SearchActivity.this, "userId", ""));
        datas.put("token", SPUtils.get(SearchActivity.this, "usertoken", ""));
        // Asks for the first page of 18 hot words.
        datas.put("pageSize", "18");
        datas.put("showPage", "1");
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(datas))
                .url("https://app.service.example/App/search/v3.0/hotSearchKey")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<String>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<String>> response) {
                        // A non-200 status shows the code; a 200 reply whose success() is false is
                        // ignored silently.
                        if (statusCode == 200) {
                            if (response.success()) {
                                initHotWords(response.getData());
                            }
                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

    private void requestSearch(String keyword) {
        // Each search gets new fragment instances, all sharing one Bundle that carries the
        // keyword.
        tabfragmentList=new ArrayList<>();
        Bundle bundle=new Bundle();
        bundle.putString("keyword",keyword);
        SearchNoteFragment noteFragment=new SearchNoteFragment();
        noteFragment.setArguments(bundle);
        tabfragmentList.add(noteFragment);
        SearchVideoFragment videoFragment=new SearchVideoFragment();
        videoFragment.setArguments(bundle);
        tabfragmentList.add(videoFragment);
        SearchCaseFragment caseFragment=new SearchCaseFragment();
        caseFragment.setArguments(bundle);
        tabfragmentList.add(caseFragment);
        SearchFoundFragment  searchFoundFragment=new SearchFoundFragment();
        searchFoundFragment.setArguments(bundle);
        tabfragmentList.add(searchFoundFragment);


        // A new adapter on each search makes the pager show the new fragments.
        video_vp.setAdapter(new VpAdapter(getSupportFragmentManager()));
        // A limit of 3 on either side keeps all four pages alive at once.
        video_vp.setOffscreenPageLimit(3);
        video_vp.setCurrentItem(0);
        // Tab labels come from VpAdapter.getPageTitle.
        video_tab.setupWithViewPager(video_vp);
    }

    /**
     * Reads the outer lists directly, so tabfragmentList must be filled before this adapter is
     * attached.
     */
    private class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabfragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabList and tabfragmentList both hold four items, so one position indexes both.
            return tabList.get(position);
        }

    }
}
