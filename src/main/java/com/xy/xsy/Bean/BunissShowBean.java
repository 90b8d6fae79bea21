/*
 * Maps a response envelope holding a code and msg String, a ResponseBean object, a plain String
 * response2, and a list response1 of Response1Bean rows, all through direct getters and setters.
 * ResponseBean declares no fields, so all record content sits in the response1 rows, each holding
 * eleven String fields that are never parsed or checked.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * No field is derived from another, so code and msg are never set from the contents of response or
 * response1.
 */
public class BunissShowBean {

    private String code;
    private String msg;
    private ResponseBean response;
    /**
     * response2 is a String while response is an object; the two are stored independently, and
     * either may be null.
     */
    private String response2;
    private List<Response1Bean> response1;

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

    public String getResponse2() {
        return response2;
    }

    public void setResponse2(String response2) {
        this.response2 = response2;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this object; it returns null until setResponse1 runs.
     */
    public List<Response1Bean> getResponse1() {
        return response1;
    }

    public void setResponse1(List<Response1Bean> response1) {
        this.response1 = response1;
    }

    /**
     * Has no members, so every instance is interchangeable and holds nothing to read back.
     */
    public static class ResponseBean {
    }

    public static class Response1Bean {

        private String activeName;
        private String activeTarget;
        private String agentnum;
        private String endCreateTime;
        private String frozenStatus;
        private String mercName;
        private String mercNum;
        private String settleStatus;
        /**
         * startCreateTime and endCreateTime are separate Strings; nothing checks that the start
         * comes before the end.
         */
        private String startCreateTime;
        /**
         * The amount is text, so it must be parsed before any arithmetic, and it keeps whatever
         * formatting the sender used.
         */
        private String transamt;
        /**
         * Declared last although its accessors come first; the order of members in a Java class
         * body has no effect on behaviour.
         */
        private String thowStatus;

        public String getThowStatus() {
            return thowStatus;
        }

        public void setThowStatus(String thowStatus) {
            this.thowStatus = thowStatus;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getActiveTarget() {
            return activeTarget;
        }

        public void setActiveTarget(String activeTarget) {
            this.activeTarget = activeTarget;
        }

        public String getAgentnum() {
            return agentnum;
        }

        public void setAgentnum(String agentnum) {
            this.agentnum = agentnum;
        }

        public String getEndCreateTime() {
            return endCreateTime;
        }

        public void setEndCreateTime(String endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public String getFrozenStatus() {
            return frozenStatus;
        }

        public void setFrozenStatus(String frozenStatus) {
            this.frozenStatus = frozenStatus;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getStartCreateTime() {
            return startCreateTime;
        }

        public void setStartCreateTime(String startCreateTime) {
            this.startCreateTime = startCreateTime;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }
    }
}
