package com.ralmelio.edrmd.responsetentity;

import java.util.List;

/**
 * Read-only check outcome: a status string and a nested DataBean with a result flag, the answer
 * integers, analysis and keyPoint text.
 */
public class TestValidateBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    /**
     * Null when never set, so check it before chaining calls such as getData().isResult().
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean result;
        private List<Integer> answers;
        private String analysis;
        private String keyPoint;

        public boolean isResult() {
            return result;
        }

        public List<Integer> getAnswers() {
            return answers;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getKeyPoint() {
            return keyPoint;
        }
    }
}
