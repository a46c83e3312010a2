/*
 * Read-only holder of a type, title, subtitle, two colour strings and a list of nested DetailBean
 * entries, each with a data id and a name; nothing in the class assigns any field.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class RecentUpdateBean {
    private String type;
    private String title;
    private String subTitle;
    private String headColor;
    private String subColor;
    private List<DetailBean> detail;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getHeadColor() {
        return headColor;
    }

    public String getSubColor() {
        return subColor;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by a caller reach this bean; it is
     * null when never set.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String dataId;
        private String name;

        public String getDataId() {
            return dataId;
        }

        public String getName() {
            return name;
        }
    }
}
