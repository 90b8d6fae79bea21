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

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private List<MyAgentListBean> myAgentList;

        public List<MyAgentListBean> getMyAgentList() {
            return myAgentList;
        }

        public void setMyAgentList(List<MyAgentListBean> myAgentList) {
            this.myAgentList = myAgentList;
        }

        public static class MyAgentListBean {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
