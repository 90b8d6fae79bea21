/*
 * Wrapper for a reply made of a code, a message and a nested ResponseBean holding fee settings: T0
 * fee and minimum fee strings, a profit_radio string, and three string lists for credit-card fee,
 * debit-card fee and debit-card fixed values. The outer and inner classes only have plain
 * accessors, and every value stays a string, so any numeric reading or range checking is left to
 * the caller.
 */
package com.xy.xsy.Bean;

import java.util.List;

public class NewFeeBean {

    private String code;
    private String msg;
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

    /**
     * Static nested class, so instances can be created and filled without an enclosing NewFeeBean.
     */
    public static class ResponseBean {

        /**
         * The fields start with uppercase T0 while the setters take t0Fee and t0MinFee, so the
         * setters can assign without this. because the names differ in case.
         */
        private String T0Fee;
        private String T0MinFee;
        private String profit_radio;
        /**
         * The setters store the list reference they are given; a null list stays null and an empty
         * list is kept as empty.
         */
        private List<String> creditCardFee;
        private List<String> debitCardFee;
        private List<String> debitCardFixed;

        public String getT0Fee() {
            return T0Fee;
        }

        public void setT0Fee(String t0Fee) {
            T0Fee = t0Fee;
        }

        public List<String> getDebitCardFixed() {
            return debitCardFixed;
        }

        public void setDebitCardFixed(List<String> debitCardFixed) {
            this.debitCardFixed = debitCardFixed;
        }

        public List<String> getDebitCardFee() {
            return debitCardFee;
        }

        public void setDebitCardFee(List<String> debitCardFee) {
            this.debitCardFee = debitCardFee;
        }

        public String getT0MinFee() {
            return T0MinFee;
        }

        public void setT0MinFee(String t0MinFee) {
            T0MinFee = t0MinFee;
        }

        public String getProfit_radio() {
            return profit_radio;
        }

        public void setProfit_radio(String profit_radio) {
            this.profit_radio = profit_radio;
        }

        public List<String> getCreditCardFee() {
            return creditCardFee;
        }

        public void setCreditCardFee(List<String> creditCardFee) {
            this.creditCardFee = creditCardFee;
        }

    }
}
