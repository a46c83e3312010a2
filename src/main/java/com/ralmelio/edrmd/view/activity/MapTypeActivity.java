/*
 * Loads the list of subject categories once at startup and shows one MapListFragment per category
 * in a tabbed ViewPager. Each fragment receives its category's subjectId in its arguments, and
 * each tab title is the category name. The response callback fills tabList and tabfragmentList in
 * the same order. It then attaches VpAdapter, which reads both lists by position. The screen has
 * no refresh gesture, so a failed load leaves the pager empty until the activity is reopened.
 */
package com.ralmelio.edrmd.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.MapTypeBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.MapListFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapTypeActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.video_tab)
    TabLayout video_tab;
    @BindView(R.id.video_vp)
    ViewPager video_vp;
    private BaseRecyclerAdapter map_type_adapter;

    /**
     * tabList and tabfragmentList must have the same length and order, because getPageTitle
     * indexes tabList with the same position that getItem uses for tabfragmentList.
     */
    List<MapTypeBean> tabList;
    ArrayList<Fragment> tabfragmentList;

    @Override
    protected void init() {
        setContentView(R.layout.activity_map_tyoe);
        ButterKnife.bind(this);


        head_title.setText("图谱");

        tabfragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        // This is the only request the screen makes, and the pager gets no adapter until it
        // succeeds.
        refreshData();
    }



    @OnClick({ R.id.back_iv})
    void OnCLickBt(View view) {
        if (view.getId() == R.id.back_iv) {
           finish();
        }
    }

    private void refreshData() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", SPUtils.get(this, "userId", ""));
        param.put("token", SPUtils.get(this, "usertoken", ""));
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/graph/v3.2")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<MapTypeBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<MapTypeBean>> response) {
                        if (statusCode == 200) {
                            // An unsuccessful body or an empty list returns with no message, so no
                            // adapter is set and no tabs appear.
                            if (!response.success()) {
                                return;
                            }
                            if (response.getData()==null||response.getData().size()==0)return;
                            // Replaces the empty starting list. The loop below adds one fragment
                            // per category in the same order, which keeps the two lists aligned by
                            // index.
                            tabList = response.getData();
                            for (MapTypeBean bean:tabList){
                                MapListFragment fragment=new  MapListFragment();
                                Bundle bundle=new Bundle();
                                bundle.putString("subjectId",bean.getSubjectId());
                                fragment.setArguments(bundle);
                                tabfragmentList.add(fragment);
                            }

                            // The adapter is attached only after every fragment exists.
                            // setupWithViewPager then builds one tab per page, titled from
                            // getPageTitle.
                            video_vp.setAdapter(new VpAdapter(getSupportFragmentManager()));
                            // Keeps up to two pages on each side of the current one alive, so
                            // nearby tabs do not reload their lists when the user swipes.
                            video_vp.setOffscreenPageLimit(2);
                            video_vp.setCurrentItem(0);
                            video_tab.setupWithViewPager(video_vp);

                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });

    }

    /**
     * Serves the fragments that were already built instead of creating new ones. The page count is
     * the size of tabfragmentList.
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
            // Uses the same position as getItem, which relies on the two lists staying aligned.
            return tabList.get(position).getName();
        }
    }


}
