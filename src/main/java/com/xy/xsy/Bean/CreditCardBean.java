/*
 * Read-only holder for the decoded bound-card reply. code and msg carry the status, and response
 * carries the cards. Unlike the region replies, response is a top-level array rather than a
 * response.list object.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * The merchant's bound credit cards (quickbindcard/getQuickBindCardList.action, decoded
 * responseData). cardNum comes Des3-encoded; the app decodes it.
 */
public class CreditCardBean {

    private String code;
    private String msg;
    /**
     * Null when the reply has no response key. An empty array gives an empty list instead.
     */
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One bound card. Each field is kept as the reply's string, so amounts, days and dates are not
     * parsed here, and cardNum still has to be decoded by the caller.
     */
    public static class ResponseBean {

        private String bankName;
        private String cardNum;
        private String cardName;
        private String cardPhone;
        private String transMoney;
        private String bankIcon;
        private String creditDay;
        private String orderDate;
        private String creditCvv;

        public String getBankName() {
            return bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardPhone() {
            return cardPhone;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getCreditDay() {
            return creditDay;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getCreditCvv() {
            return creditCvv;
        }
    }
}
