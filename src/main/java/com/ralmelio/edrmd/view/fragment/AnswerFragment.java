/*
 * Hosts a three-tab pager of question lists under a header with a search icon and an editor icon.
 * initData builds the page fragments and their titles into two parallel lists, then hands them to
 * VpAdapter, which reads both lists by position, so they must keep the same order and length. The
 * TabLayout takes its tabs and titles from that adapter through setupWithViewPager. initListener
 * wires each header icon to open another screen.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.responsetentity.BannerBean;
import com.ralmelio.edrmd.view.activity.MyQuestionActivity;
import com.ralmelio.edrmd.view.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AnswerFragment extends BaseFragment {

    @BindView(R.id.head_serach)
    ImageView headSerach;
    @BindView(R.id.answer_tab)
    TabLayout answerTab;
    @BindView(R.id.answer_viewpager)
    ViewPager answerViewpager;
    @BindView(R.id.editorimg)
    ImageView headEditorimg;
    /**
     * Pages served by VpAdapter; the page at index i must match the title at index i of tabList.
     */
    ArrayList<Fragment> tabfragmentList;
    ArrayList<BannerBean> imgList;
    ArrayList<String> tabList;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        tabfragmentList = new ArrayList<>();
        imgList = new ArrayList<>();
        tabList = new ArrayList<>();
        // Order here sets the tab order: position 0 is the recommend page, which setCurrentItem(0)
        // shows first.
        tabfragmentList.add(new AnswerRecommendFragment());
        tabfragmentList.add(new AnswerRewardFragment());
        tabfragmentList.add(new AnswerMyFragment());
        tabList.add(getString(R.string.recommend));
        tabList.add(getString(R.string.reward));
        tabList.add(getString(R.string.my));
        // The child fragment manager is used because the pages live inside this fragment.
        answerViewpager.setAdapter(new VpAdapter(getChildFragmentManager()));
        // A limit of 2 keeps both neighbours of the current page, so with three pages all of them
        // stay created while switching tabs.
        answerViewpager.setOffscreenPageLimit(2);
        answerViewpager.setCurrentItem(0);
        // Must run after setAdapter, since setupWithViewPager builds the tabs from the adapter's
        // count and page titles.
        answerTab.setupWithViewPager(answerViewpager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        headEditorimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before opening the question editor screen.
                MobclickAgent.onEvent(getActivity(), "editor_question");
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
            }
        });
        headSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getActivity(), SearchActivity.class);
                startActivity(search);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    public void initView() {

    }


    /**
     * Serves the prebuilt pages instead of creating them; getCount follows tabfragmentList, so a
     * page added there without a title in tabList makes getPageTitle throw
     * IndexOutOfBoundsException.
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
            return tabList.get(position);
        }
    }

}
