/*
 * Wraps one list of GroupMemberBean entries; getList returns the stored list itself.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class CountriesCode {
    private List<GroupMemberBean> list;

    public List<GroupMemberBean> getList() {
        return list;
    }

    public void setList(List<GroupMemberBean> list) {
        this.list = list;
    }
}
