/*
 * Feeds a view pager with a fixed list of fragments. Each tab's title comes from the case-type
 * entry at the same index.
 */
package com.ralmelio.edrmd.commonadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralmelio.edrmd.responsetentity.MainCaseBean;

import java.util.ArrayList;

public class CaseAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> tabList;
    private ArrayList<MainCaseBean.DataBean.CaseTypeBean> titleList;
    public CaseAdapter(FragmentManager fm) {
        super(fm);
    }

    public CaseAdapter(FragmentManager fm, ArrayList<Fragment> tabList, ArrayList<MainCaseBean.DataBean.CaseTypeBean> titleList) {
        super(fm);
        this.tabList = tabList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return tabList.get(position);
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page count comes from tabList alone, so titleList needs at least as many entries to
        // supply every title.
        return titleList.get(position).getTypeName();
    }
}
