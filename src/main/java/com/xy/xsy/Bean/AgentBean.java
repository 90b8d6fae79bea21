/*
 * Plain data holder for a reply made of a code, a message, an empty ResponseBean and a list of
 * Response1Bean entries, each carrying three strings. It has only getters and setters, with no
 * checks and no copies, so a null or shared list is returned exactly as it was stored.
 */
package com.xy.xsy.Bean;

import java.util.List;

public class AgentBean {

    private String code;
    private String msg;
    private ResponseBean response;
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

    public List<Response1Bean> getResponse1() {
        return response1;
    }

    public void setResponse1(List<Response1Bean> response1) {
        this.response1 = response1;
    }

    /**
     * Declares no fields or methods, so it carries nothing beyond its own presence.
     */
    public static class ResponseBean {
    }

    /**
     * One entry of response1; all three values are plain strings with no validation.
     */
    public static class Response1Bean {

        private String posBnum;
        private String posNum;
        private String posVendorNamePosModel;

        public String getPosBnum() {
            return posBnum;
        }

        public void setPosBnum(String posBnum) {
            this.posBnum = posBnum;
        }

        public String getPosNum() {
            return posNum;
        }

        public void setPosNum(String posNum) {
            this.posNum = posNum;
        }

        public String getPosVendorNamePosModel() {
            return posVendorNamePosModel;
        }

        public void setPosVendorNamePosModel(String posVendorNamePosModel) {
            this.posVendorNamePosModel = posVendorNamePosModel;
        }
    }
}
