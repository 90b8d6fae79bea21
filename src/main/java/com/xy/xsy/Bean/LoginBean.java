/*
 * Reply to a phone lookup: code and msg give the status, and response lists the merchants found.
 * Every level has setters, so a reply can also be built in code.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Merchants found by phone: {code, msg, response: [{mercName, mercNum}]}.
 */
public class LoginBean {

    private String code;
    private String msg;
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

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One merchant, as a name paired with its number. Both stay strings, so a merchant number
     * keeps its exact digits.
     */
    public static class ResponseBean {
        private String mercName;
        private String mercNum;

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
    }
}
