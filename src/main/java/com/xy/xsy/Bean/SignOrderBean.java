/*
 * Wrapper for a reply made of a code, a message and a nested ResponseBean describing one signed
 * order: merchant system number, seqNo, batNo, posNum, operator, bank number and bank code,
 * transaction amount, send date, transaction type, card number, merchant number and name, and a
 * signature image path. Every value is a String with a plain getter and setter, so amounts and
 * dates travel as text and any formatting, parsing or validation happens in the code that reads
 * them.
 */
package com.xy.xsy.Bean;

public class SignOrderBean {

    private String code;
    private String msg;
    /**
     * response stays null until set; getResponse then returns null, so callers must check it
     * before reading nested fields.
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

    /**
     * Static nested class, so it can be created and filled without an enclosing SignOrderBean
     * instance.
     */
    public static class ResponseBean {

        private String mercSysNo;
        private String seqNo;
        private String batNo;
        private String posNum;
        private String operator;
        private String bnkNum;
        /**
         * transamt is held as a String, so precision and number format are whatever the sender
         * supplied; no rounding or conversion happens here.
         */
        private String transamt;
        private String bnkCd;
        /**
         * senddate is likewise kept as text, with no date parsing or format check.
         */
        private String senddate;
        private String transType;
        /**
         * cardNo is stored and returned exactly as given; this class applies no masking or
         * formatting.
         */
        private String cardNo;
        private String mercNum;
        private String mercName;
        /**
         * signImagePath is a string passed through unchanged; this class does not load, check or
         * resolve it.
         */
        private String signImagePath;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getSignImagePath() {
            return signImagePath;
        }

        public void setSignImagePath(String signImagePath) {
            this.signImagePath = signImagePath;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getBatNo() {
            return batNo;
        }

        public void setBatNo(String batNo) {
            this.batNo = batNo;
        }

        public String getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(String seqNo) {
            this.seqNo = seqNo;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getSenddate() {
            return senddate;
        }

        public void setSenddate(String senddate) {
            this.senddate = senddate;
        }

        public String getBnkCd() {
            return bnkCd;
        }

        public void setBnkCd(String bnkCd) {
            this.bnkCd = bnkCd;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }

        public String getBnkNum() {
            return bnkNum;
        }

        public void setBnkNum(String bnkNum) {
            this.bnkNum = bnkNum;
        }

        public String getMercSysNo() {
            return mercSysNo;
        }

        public void setMercSysNo(String mercSysNo) {
            this.mercSysNo = mercSysNo;
        }
    }
}
