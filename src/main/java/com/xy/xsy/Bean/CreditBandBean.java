package com.xy.xsy.Bean;

/**
 * The credit-card registration of a merchant: {code, msg, data: {status, username, cardNo, mobile,
 * bankName, validity, rejectionMsg}} (username, cardNo and mobile Des3-encoded).
 */
public class CreditBandBean {

    /**
     * The card fields sit under data, not response as in most other replies, and there are no code
     * or msg fields to read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status is the reply's raw text; callers compare it as a string.
         */
        private String status;
        private String username;
        private String cardNo;
        private String mobile;
        private String bankName;
        /**
         * validity is kept as the reply's text; no date parsing is done here.
         */
        private String validity;
        private String rejectionMsg;

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBankName() {
            return bankName;
        }

        public String getValidity() {
            return validity;
        }

        public String getRejectionMsg() {
            return rejectionMsg;
        }
    }
}
