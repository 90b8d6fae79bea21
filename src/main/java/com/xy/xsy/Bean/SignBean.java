/*
 * Double-recording event reply. code and msg give the status, and response is a single object
 * rather than a list. Everything except freezeAmount can also be set in code.
 */
package com.xy.xsy.Bean;

/**
 * Double-recording event reply (decoded responseData): {code, msg, response: {name, eventName, freezeAmount}}.
 */
public class SignBean {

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
     * The name and event name of one event, plus a freeze amount.
     */
    public static class ResponseBean {
        private String name;
        private String eventName;
        private String freezeAmount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Getter only, and kept as the reply's string, so the amount is not parsed and is null
         * when the key is missing.
         */
        public String getFreezeAmount() {
            return freezeAmount;
        }
    }
}
