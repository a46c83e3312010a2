package com.ralmelio.edrmd.responsetentity;

import java.util.List;

/**
 * data is left untyped: CaseDetailsActivity converts each element to
 * CaseDetailsBean.DataBean.AnswerDataBean itself.
 */
public class CaseCommentBean {

    private String status;
    private List<Object> data;

    public String getStatus() {
        return status;
    }

    public List<Object> getData() {
        return data;
    }
}
