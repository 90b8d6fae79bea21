/*
 * Notice list reply. code and msg give the status, and response lists the notices, each with a
 * title, content and creation date. All except creationdate can be set in code.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Notice list reply: {code, msg, response: [{title, content, creationdate}]}.
 */
public class MessageBean {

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
        private String title;
        private String content;
        /**
         * Typed Object, so whatever JSON form the date arrives in is kept as parsed. Check its
         * type before using it, since it may not be a String.
         */
        private Object creationdate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getCreationdate() {
            return creationdate;
        }
    }
}
