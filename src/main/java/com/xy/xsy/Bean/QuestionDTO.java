/*
 * Nests the FAQ asset two levels deep: each data group holds its own question and answer pairs. No
 * setters exist, and a missing list stays null.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * The FAQ asset question.json: {dataList: [{myAgentList: [{question, answer}]}]}, one group a
 * title of QuestionActivity.
 */
public class QuestionDTO {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One group, listed under one title. Its pairs sit in myAgentList, in the order they appear in
     * the asset.
     */
    public static class DataListBean {
        private List<MyAgentListBean> myAgentList;

        public List<MyAgentListBean> getMyAgentList() {
            return myAgentList;
        }

        public static class MyAgentListBean {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
