/*
 * One practice-test question in a user's session: mode, total count, availability and personal
 * flags, the stored result, the user's chosen options, and a TestDataBean with the question
 * itself. mode, available, personal and userOptions have setters so the session can update them
 * locally, while total, result and the question data are read-only.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class QuestionBankTestBean {
    private String mode;
    private int total;
    private boolean available;
    private boolean personal;
    private boolean result;
    /**
     * userOptions and TestDataBean.answers are both lists of Integer, so a caller that judges an
     * answer compares the two. setUserOptions stores the list it is given, so later edits to that
     * list show through this object.
     */
    private List<Integer> userOptions;
    private TestDataBean testData;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isPersonal() {
        return personal;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    public boolean isResult() {
        return result;
    }

    public List<Integer> getUserOptions() {
        return userOptions;
    }

    public void setUserOptions(List<Integer> userOptions) {
        this.userOptions = userOptions;
    }

    public TestDataBean getTestData() {
        return testData;
    }

    public static class TestDataBean {
        private String testId;
        /**
         * sort is an int position here, while QuestionCardBean keeps its sort as a String.
         */
        private int sort;
        private String title;
        private String style;
        private List<String> options;
        private List<Integer> answers;
        private String analysis;
        private String keyPoint;

        public String getTestId() {
            return testId;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getStyle() {
            return style;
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
