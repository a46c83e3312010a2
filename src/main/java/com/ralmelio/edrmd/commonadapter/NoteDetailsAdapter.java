/*
 * Supplies a ViewPager with fragments and tab titles taken from two lists indexed in parallel:
 * page i shows element i of tabList under element i of titleList.
 */
package com.ralmelio.edrmd.commonadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NoteDetailsAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> tabList ;

    private ArrayList<String> titleList ;

    public NoteDetailsAdapter(FragmentManager fm, ArrayList<Fragment> tabList_, ArrayList<String> titleList_) {
        super(fm);
        this.tabList = tabList_;
        this.titleList = titleList_;
    }

    public NoteDetailsAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int i) {
        return tabList.get(i);
    }

    /**
     * The page count comes from tabList alone, so titleList needs at least as many entries for
     * getPageTitle to succeed.
     */
    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titleList.get(position);
    }
}
