/*
 * Hosts three tabs (recommendations, people the user follows, and followers), each a fragment in a
 * ViewPager linked to a TabLayout. initView fills the title list and the fragment list in matching
 * order, so position n gives the nth title and the nth fragment. The back button closes the
 * activity.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.view.fragment.MyFollowFollowMeFragment;
import com.ralmelio.edrmd.view.fragment.MyFollowMyFollowFragment;
import com.ralmelio.edrmd.view.fragment.MyFollowRecommendFragment;

import java.util.ArrayList;

public class MyFollowActivity extends BaseActivity {


    @BindView(R.id.myfollow_tab)
    TabLayout myfollowTab;
    @BindView(R.id.myfollow_vp)
    ViewPager myfollowVp;

    /**
     * Tab titles; each index must line up with the same index in tabfragmentList.
     */
    private ArrayList<String> tabList = new ArrayList<>();
    private ArrayList<Fragment> tabfragmentList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the fragment list once the activity is destroyed; the adapter reads
        // this list, so no page may be requested after this point.
        tabfragmentList.clear();
        tabfragmentList = null;
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_myfollow);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tabList.add(getString(R.string.myrecommend));
        tabList.add(getString(R.string.myfollow));
        tabList.add(getString(R.string.myfans));
        tabfragmentList.add(new MyFollowRecommendFragment());
        tabfragmentList.add(new MyFollowMyFollowFragment());
        tabfragmentList.add(new MyFollowFollowMeFragment());
        VpAdapter vpAdapter = new VpAdapter(getSupportFragmentManager());
        myfollowVp.setAdapter(vpAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        myfollowTab.setupWithViewPager(myfollowVp);
    }

    private class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView rather than creating a new one, so each tab
            // position always gets the same fragment object.
            return tabfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabfragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
