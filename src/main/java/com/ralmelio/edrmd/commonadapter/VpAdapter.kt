/*
 * Serves pager pages from two caller-owned lists by position, and the page count comes from the
 * fragment list alone.
 */
package com.ralmelio.edrmd.commonadapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import java.util.ArrayList

/**
 * VP的适配器，多页滑动的时候可以使用VP
 */
class VpAdapter(fm: FragmentManager, internal var tabfragmentList: ArrayList<Fragment>, internal var tabList: ArrayList<String>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return tabfragmentList[position]
    }

    override fun getCount(): Int {
        return tabfragmentList.size
    }

    /**
     * Titles share the same index, so tabList needs an entry for every fragment or this call
     * throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]
    }
}
