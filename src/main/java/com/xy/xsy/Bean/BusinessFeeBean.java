/*
 * Describes a response envelope whose response object carries two lists of fee option rows,
 * optimizationFeeLSelected and optimizationFeeList. The two row types share eight String fields,
 * and OptimizationFeeListBean adds imageFlage. Every value, including the fee and sum fields, is
 * text behind plain getters and setters, so nothing is computed, parsed or compared. The two lists
 * are independent, and no code links an entry in one to an entry in the other.
 */
package com.xy.xsy.Bean;

import java.util.List;

public class BusinessFeeBean {

    /**
     * code and msg are stored as given; nothing ties their values to whether response is null.
     */
    private String code;
    private String msg;
    /**
     * Unlike DingDTO, response here is a single object whose lists hold the rows, not a list
     * itself.
     */
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {
        /**
         * Both lists stay null until their setters are called, so code that iterates them must
         * handle null as well as empty.
         */
        private List<OptimizationFeeLSelectedBean> optimizationFeeLSelected;
        private List<OptimizationFeeListBean> optimizationFeeList;

        /**
         * Returns the stored list rather than a copy, so edits made through it change this object;
         * getOptimizationFeeList below behaves the same.
         */
        public List<OptimizationFeeLSelectedBean> getOptimizationFeeLSelected() {
            return optimizationFeeLSelected;
        }

        public void setOptimizationFeeLSelected(List<OptimizationFeeLSelectedBean> optimizationFeeLSelected) {
            this.optimizationFeeLSelected = optimizationFeeLSelected;
        }

        public List<OptimizationFeeListBean> getOptimizationFeeList() {
            return optimizationFeeList;
        }

        public void setOptimizationFeeList(List<OptimizationFeeListBean> optimizationFeeList) {
            this.optimizationFeeList = optimizationFeeList;
        }

        /**
         * Fee and daily sum values stay Strings, so a value such as 0.60 keeps its trailing zero
         * because it is never converted; any calculation must parse it first.
         */
        public static class OptimizationFeeListBean {

            /**
             * Only this row type has imageFlage; OptimizationFeeLSelectedBean has no equivalent
             * field.
             */
            private String imageFlage;
            private String logoUrl;
            private String realityDayFinishSum;
            private String selectName;
            private String selectNum;
            /**
             * sysDayFinishSum, sysDaySum and realityDayFinishSum are separate Strings; no relation
             * between them, such as one not exceeding another, is checked.
             */
            private String sysDayFinishSum;
            private String sysDaySum;
            /**
             * The credit and debit fees are independent fields that may differ, or be null,
             * separately.
             */
            private String t0CreditCardFee;
            private String t0DebitCardFee;

            public String getImageFlage() {
                return imageFlage;
            }

            public void setImageFlage(String imageFlage) {
                this.imageFlage = imageFlage;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getRealityDayFinishSum() {
                return realityDayFinishSum;
            }

            public void setRealityDayFinishSum(String realityDayFinishSum) {
                this.realityDayFinishSum = realityDayFinishSum;
            }

            public String getSelectName() {
                return selectName;
            }

            public void setSelectName(String selectName) {
                this.selectName = selectName;
            }

            public String getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(String selectNum) {
                this.selectNum = selectNum;
            }

            public String getSysDayFinishSum() {
                return sysDayFinishSum;
            }

            public void setSysDayFinishSum(String sysDayFinishSum) {
                this.sysDayFinishSum = sysDayFinishSum;
            }

            public String getSysDaySum() {
                return sysDaySum;
            }

            public void setSysDaySum(String sysDaySum) {
                this.sysDaySum = sysDaySum;
            }

            public String getT0CreditCardFee() {
                return t0CreditCardFee;
            }

            public void setT0CreditCardFee(String t0CreditCardFee) {
                this.t0CreditCardFee = t0CreditCardFee;
            }

            public String getT0DebitCardFee() {
                return t0DebitCardFee;
            }

            public void setT0DebitCardFee(String t0DebitCardFee) {
                this.t0DebitCardFee = t0DebitCardFee;
            }
        }

        /**
         * Has the same fields as OptimizationFeeListBean except imageFlage, but the two types are
         * unrelated, so moving a row from one list type to the other means copying the fields
         * across one by one.
         */
        public static class OptimizationFeeLSelectedBean {

            /**
             * logoUrl is plain text with no check that it forms a valid address.
             */
            private String logoUrl;
            private String realityDayFinishSum;
            private String selectName;
            private String selectNum;
            private String sysDayFinishSum;
            private String sysDaySum;
            private String t0CreditCardFee;
            private String t0DebitCardFee;

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getRealityDayFinishSum() {
                return realityDayFinishSum;
            }

            public void setRealityDayFinishSum(String realityDayFinishSum) {
                this.realityDayFinishSum = realityDayFinishSum;
            }

            public String getSelectName() {
                return selectName;
            }

            public void setSelectName(String selectName) {
                this.selectName = selectName;
            }

            public String getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(String selectNum) {
                this.selectNum = selectNum;
            }

            public String getSysDayFinishSum() {
                return sysDayFinishSum;
            }

            public void setSysDayFinishSum(String sysDayFinishSum) {
                this.sysDayFinishSum = sysDayFinishSum;
            }

            public String getSysDaySum() {
                return sysDaySum;
            }

            public void setSysDaySum(String sysDaySum) {
                this.sysDaySum = sysDaySum;
            }

            public String getT0CreditCardFee() {
                return t0CreditCardFee;
            }

            public void setT0CreditCardFee(String t0CreditCardFee) {
                this.t0CreditCardFee = t0CreditCardFee;
            }

            public String getT0DebitCardFee() {
                return t0DebitCardFee;
            }

            public void setT0DebitCardFee(String t0DebitCardFee) {
                this.t0DebitCardFee = t0DebitCardFee;
            }
        }
    }
}
