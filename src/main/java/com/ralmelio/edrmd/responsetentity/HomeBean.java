/*
 * A response envelope with a data block, a message and a status. The nested DataBean collects many
 * lists for one screen, each held as a plain field with a getter and setter. Getters hand back the
 * stored list or object itself, so changes through a returned list show in this bean. Some lists
 * share a row type: noteData, testData and videoData all use RecentUpdateListBean, and studyData
 * and userNoteData both use StudyBean. A key that is absent from the payload leaves its field
 * null, so callers should check for null before iterating.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class HomeBean {

    /**
     * data : {"noteData":[{"name":"专业笔记1","image":"图片","guide":"有点难","type":"1","subjectId":"22","browserNum":"100","total":"200"}],"topicData":[{"name":"专题1","image":"图片","guide":"有点难","type":"3","subjectId":"22","browserNum":"100","total":"200"}],"videoData":[{"name":"专业视频1","subjectId":"22","classPeriod":"22","image":"图片","guide":"有点难","isVip":"1","browserNum":"100","total":"200"}],"latestData":[{"name":"最近更新的1","image":"图片","guide":"有点难","type":"1","subjectId":"22","browserNum":"100","total":"200"}]}
     * message : 提交成功
     * status : true
     */

    private DataBean data;
    private String message;
    /**
     * status is kept as a String, not a boolean, so a check against it has to compare text.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Groups the payload's lists and the single userData object; each field is independent and may
     * be null when its key is missing.
     */
    public static class DataBean {
        /**
         * Same row type as testData and videoData, so a single list renderer can display any of
         * the three.
         */
        private List<RecentUpdateListBean> noteData;
        private List<RecentUpdateListBean> testData;
        private List<RecentUpdateListBean> videoData;
        /**
         * latestData uses RecentUpdateBean, a different type from the three lists above it.
         */
        private List<RecentUpdateBean> latestData;
        private List<IconData> iconData;
        /**
         * userData is one object, not a list, unlike every other field in this block.
         */
        private UserBean userData;
        private List<StudyBean> studyData;
        /**
         * Shares StudyBean with studyData.
         */
        private List<StudyBean> userNoteData;
        private List<FreeDataBean> freeData;
        private List<CaseDataBean> caseData;
        private List<CenterAdsDataBean> centerAdsData;
        private List<ActiveDataBean> activeData;
        private List<AdsDataBean> adsData;
        private List<SaleDataBean> saleData;
        /**
         * popup is a list even though its name is singular.
         */
        private List<PopupBean> popup;

        public List<RecentUpdateListBean> getNoteData() {
            return noteData;
        }

        public void setNoteData(List<RecentUpdateListBean> noteData) {
            this.noteData = noteData;
        }

        public List<RecentUpdateListBean> getTestData() {
            return testData;
        }

        public void setTestData(List<RecentUpdateListBean> testData) {
            this.testData = testData;
        }

        public List<RecentUpdateListBean> getVideoData() {
            return videoData;
        }

        public void setVideoData(List<RecentUpdateListBean> videoData) {
            this.videoData = videoData;
        }

        public List<RecentUpdateBean> getLatestData() {
            return latestData;
        }

        public void setLatestData(List<RecentUpdateBean> latestData) {
            this.latestData = latestData;
        }

        public List<IconData> getIconData() {
            return iconData;
        }

        public void setIconData(List<IconData> iconData) {
            this.iconData = iconData;
        }

        public UserBean getUserData() {
            return userData;
        }

        public void setUserData(UserBean userData) {
            this.userData = userData;
        }

        public List<StudyBean> getStudyData() {
            return studyData;
        }

        public void setStudyData(List<StudyBean> studyData) {
            this.studyData = studyData;
        }

        public List<StudyBean> getUserNoteData() {
            return userNoteData;
        }

        public void setUserNoteData(List<StudyBean> userNoteData) {
            this.userNoteData = userNoteData;
        }

        public List<FreeDataBean> getFreeData() {
            return freeData;
        }

        public void setFreeData(List<FreeDataBean> freeData) {
            this.freeData = freeData;
        }

        public List<CaseDataBean> getCaseData() {
            return caseData;
        }

        public void setCaseData(List<CaseDataBean> caseData) {
            this.caseData = caseData;
        }

        public List<CenterAdsDataBean> getCenterAdsData() {
            return centerAdsData;
        }

        public void setCenterAdsData(List<CenterAdsDataBean> centerAdsData) {
            this.centerAdsData = centerAdsData;
        }

        public List<ActiveDataBean> getActiveData() {
            return activeData;
        }

        public void setActiveData(List<ActiveDataBean> activeData) {
            this.activeData = activeData;
        }

        public List<AdsDataBean> getAdsData() {
            return adsData;
        }

        public void setAdsData(List<AdsDataBean> adsData) {
            this.adsData = adsData;
        }

        public List<SaleDataBean> getSaleData() {
            return saleData;
        }

        public void setSaleData(List<SaleDataBean> saleData) {
            this.saleData = saleData;
        }

        public List<PopupBean> getPopup() {
            return popup;
        }

        public void setPopup(List<PopupBean> popup) {
            this.popup = popup;
        }
    }
}
