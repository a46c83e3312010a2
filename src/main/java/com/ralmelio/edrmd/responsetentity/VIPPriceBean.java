/*
 * Pairs a list of VIP plan entries with a list of question entries; both lists stay null until
 * they are set.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class VIPPriceBean {
    private List<VIPBean> single;
    private List<QuestionBean> faq;

    public List<VIPBean> getSingle() {
        return single;
    }

    public void setSingle(List<VIPBean> single) {
        this.single = single;
    }

    public List<QuestionBean> getFaq() {
        return faq;
    }

    public void setFaq(List<QuestionBean> faq) {
        this.faq = faq;
    }
}
