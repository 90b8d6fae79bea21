/*
 * Maps a response envelope with a code, a msg and a list of ResponseBean rows. Each row has
 * thirteen independent String fields behind direct getters and setters, holding event, time,
 * status and amount values that are never parsed, derived or checked.
 */
package com.xy.xsy.Bean;

import java.util.List;

public class DingDTO {

    private String code;
    private String msg;
    /**
     * Here response is the list of rows itself, so an empty list and a null list are distinct
     * states a reader must handle.
     */
    private List<ResponseBean> response;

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

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    public static class ResponseBean {

        private String activeTarget;
        private String childEventName;
        /**
         * endCreateTime and startCreateTime are unordered text; nothing checks that the start
         * precedes the end.
         */
        private String endCreateTime;
        private String eventName;
        private String eventRecordNum;
        private String startCreateTime;
        /**
         * thowStatus and standardStatus are free text with no fixed set of values.
         */
        private String thowStatus;
        private String posNum;
        private String standardStatus;
        private String transamt;
        /**
         * eventNum, eventRecordNum and eventName are set independently, so inconsistent writes can
         * leave them describing different events.
         */
        private String eventNum;
        /**
         * money and transamt are both separate text fields; nothing here parses either one or
         * relates it to the other.
         */
        private String money;

        /**
         * These accessors sit above the mercNum field they use, which Java allows, since a field
         * may be declared anywhere in the class body.
         */
        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        /**
         * Declared between methods, yet it is an ordinary instance field that starts as null like
         * the rest.
         */
        private String mercNum;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getThowStatus() {
            return thowStatus;
        }

        public void setThowStatus(String thowStatus) {
            this.thowStatus = thowStatus;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getStandardStatus() {
            return standardStatus;
        }

        public void setStandardStatus(String standardStatus) {
            this.standardStatus = standardStatus;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventRecordNum() {
            return eventRecordNum;
        }

        public void setEventRecordNum(String eventRecordNum) {
            this.eventRecordNum = eventRecordNum;
        }

        public String getActiveTarget() {
            return activeTarget;
        }

        public void setActiveTarget(String activeTarget) {
            this.activeTarget = activeTarget;
        }

        public String getStartCreateTime() {
            return startCreateTime;
        }

        public void setStartCreateTime(String startCreateTime) {
            this.startCreateTime = startCreateTime;
        }

        public String getEndCreateTime() {
            return endCreateTime;
        }

        public void setEndCreateTime(String endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public void setChildEventName(String childEventName) {
            this.childEventName = childEventName;
        }

        public String getEventNum() {
            return eventNum;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }
    }
}
