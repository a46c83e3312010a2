/*
 * Holds one search result split into three kinds, news, graph and question, each with a total and
 * a list of entries. Nothing here ties a total to the size of its list, and any field left unset
 * stays null.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class SearchBean {
    /**
     * Totals are kept as strings, so a caller that needs a number must parse them and handle null
     * or non-numeric text.
     */
    private String graphTotal;
    private String questionTotal;
    private String newsTotal;
    private List<SearchNewsBean> newsData;
    private List<SearchGraphBean> graphData;
    private List<SearchQuestionBean> questionData;

    public String getGraphTotal() {
        return graphTotal;
    }

    public void setGraphTotal(String graphTotal) {
        this.graphTotal = graphTotal;
    }

    public String getQuestionTotal() {
        return questionTotal;
    }

    public void setQuestionTotal(String questionTotal) {
        this.questionTotal = questionTotal;
    }

    public String getNewsTotal() {
        return newsTotal;
    }

    public void setNewsTotal(String newsTotal) {
        this.newsTotal = newsTotal;
    }

    public List<SearchNewsBean> getNewsData() {
        return newsData;
    }

    public void setNewsData(List<SearchNewsBean> newsData) {
        this.newsData = newsData;
    }

    public List<SearchGraphBean> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<SearchGraphBean> graphData) {
        this.graphData = graphData;
    }

    public List<SearchQuestionBean> getQuestionData() {
        return questionData;
    }

    public void setQuestionData(List<SearchQuestionBean> questionData) {
        this.questionData = questionData;
    }
}
