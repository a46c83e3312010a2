/*
 * Shows case categories as tabs over a ViewPager. init binds the views, shows the search icon and
 * calls initData, which posts the user's id and token for the first page of ten cases. On a "0000"
 * status each returned case type becomes a SubFragment and a tab, and only then are the pager, tab
 * strip and page listener wired. Page changes send an analytics event, and the header views open
 * search, open the full category list or close the screen.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.commonadapter.CaseAdapter;
import com.ralmelio.edrmd.responsetentity.MainCaseBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.SubFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    ViewPager case_vp;
    TabLayout case_tab;
    TextView head_title;
    ImageView right_img;
    private CaseAdapter viewpager;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<MainCaseBean.DataBean.CaseTypeBean> tablist;

    @Override
    protected void init() {
        setContentView(R.layout.fragment_case);
        ButterKnife.bind(this);
        head_title.setText("病例");
        // Both lists must exist before the request completes because onSuccess appends to them,
        // and they are paired by index so that tablist[i] titles fragmentList[i].
        fragmentList = new ArrayList<>();
        tablist = new ArrayList<>();
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(R.drawable.blackserach);
        initData();
    }

    /**
     * Reached through the click listeners on the back, search icon and category menu views, and it
     * tells them apart by id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.case_menu:
                startActivity(new Intent(this, CaseAllClassActivity.class));
                break;
        }
    }

    private void initData() {
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("showPage", "1");
        params.put("pageSize", "10");

        MyApplication.myOkHttp.post().url("http://app.casenotes.example/eDrMd_App/case/list/")
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<MainCaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, final MainCaseBean response) {

                        // Any other status leaves the pager without an adapter and shows no
                        // message.
                        if (response.getStatus().equals("0000")) {

                            tablist.addAll(response.getData().getCaseType());
                            // For example, three case types yield three SubFragments, each built
                            // from one type's id and name, in the order the server sent them.
                            for (int i = 0; i < tablist.size(); i++) {
                                fragmentList.add(SubFragment.getInstance(tablist.get(i).getTypeId(), tablist.get(i).getTypeName()));
                            }

                            viewpager = new CaseAdapter(getSupportFragmentManager(), fragmentList, tablist);
                            case_vp.setAdapter(viewpager);
                            // The listener and tab setup come after setAdapter so that the tabs
                            // are built from the adapter's pages.
                            case_vp.addOnPageChangeListener(CaseActivity.this);
                            case_tab.setupWithViewPager(case_vp);

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Toast.makeText(CaseActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires on every page selection, whether from a swipe or a tab tap.
        MobclickAgent.onEvent(CaseActivity.this,"click_cases");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
