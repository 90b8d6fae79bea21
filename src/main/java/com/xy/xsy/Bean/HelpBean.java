/*
 * Tutorial list reply. The top level has setters, so a reply can also be built or changed in code.
 * Each entry gives the text and icon of one tutorial, and contentId names its detail page.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Tutorial list reply: {code, msg, response: [{title, subTitle, iconUrl, contentId}]}.
 */
public class HelpBean {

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
     * Only title has a setter, so subtitle, icon URL and contentId come only from parsing and are
     * null when the reply leaves them out.
     */
    public static class ResponseBean {
        private String title;
        private String subTitle;
        private String iconUrl;
        private String contentId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getContentId() {
            return contentId;
        }
    }
}
