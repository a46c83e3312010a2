/*
 * Reply listing case categories: a status plus a DataBean whose caseType list holds CaseTypeBean
 * entries with id, name and image. Because of the nesting, getData() and getCaseType() may each
 * return null before any type can be read.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class MainCaseBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CaseTypeBean> caseType;

        public List<CaseTypeBean> getCaseType() {
            return caseType;
        }

        public static class CaseTypeBean {
            private String typeId;
            private String typeName;
            private String typeImage;

            public String getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeImage() {
                return typeImage;
            }
        }
    }
}
