/*
 * Tutorial detail reply. Each entry in response carries one image URL, and the list order is the
 * page order.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Tutorial detail reply: {code, msg, response: [{imgUrl}]}, one image a page.
 */
public class HelpDetailBean {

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

    public static class ResponseBean {
        /**
         * Read-only, so a missing imgUrl stays null and the page has no image to load.
         */
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
