/*
 * Plain data holder for a related-menu response: a count, a flag named isShowBuy and a list of
 * chapter entries, each read and written through paired accessors with no checks; unset fields
 * stay 0, false or null.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class RelatedMenuBean {
    private int relateNum;
    private boolean isShowBuy;
    private List<RelatedChapterBean> chapterData;

    public int getRelateNum() {
        return relateNum;
    }

    public void setRelateNum(int relateNum) {
        this.relateNum = relateNum;
    }

    public boolean isShowBuy() {
        return isShowBuy;
    }

    public void setShowBuy(boolean showBuy) {
        isShowBuy = showBuy;
    }

    public List<RelatedChapterBean> getChapterData() {
        return chapterData;
    }

    public void setChapterData(List<RelatedChapterBean> chapterData) {
        this.chapterData = chapterData;
    }
}
