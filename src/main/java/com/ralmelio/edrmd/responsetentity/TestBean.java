package com.ralmelio.edrmd.responsetentity;

import java.util.List;

/**
 * Read-only test record: a result flag, the user's chosen options as integers, and a nested
 * TestDataBean with the question's id, type, sort, title, option texts, correct answers as
 * integers, analysis and keyPoint.
 */
public class TestBean {
    private boolean result;
    /**
     * userOptions here and answers in TestDataBean are both integer lists returned without
     * copying; either may be null when never set.
     */
    private List<Integer> userOptions;
    private TestDataBean testData;

    public boolean isResult() {
        return result;
    }

    public List<Integer> getUserOptions() {
        return userOptions;
    }

    public TestDataBean getTestData() {
        return testData;
    }

    public static class TestDataBean {
        private String testId;
        /**
         * type and sort are primitive ints, so they read 0 rather than null when never set.
         */
        private int type;
        private int sort;
        private String title;
        private List<String> options;
        private List<Integer> answers;
        private String analysis;
        private String keyPoint;

        public String getTestId() {
            return testId;
        }

        public int getType() {
            return type;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getOptions() {
            return options;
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
