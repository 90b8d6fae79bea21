/*
 * Holds the update check's reply; setters exist for code, response and the app's content, flag and
 * url, so those parts can be set or changed after parsing, while versionCode and versionName can
 * only be read.
 */
package com.xy.xsy.Bean;

/**
 * The app store's newest version: {code, response: {app: {versionCode, versionName, content, flag, url}}}.
 */
public class UpdateBean {

    private String code;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public static class AppBean {
            /**
             * versionCode is an int, so it can be compared numerically; versionName is text.
             */
            private int versionCode;
            private String versionName;
            private String content;
            /** "0": the update may be put off. */
            private String flag;
            private String url;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * flag is a string, so compare it with equals against "0"; any other value, null
             * included, does not match that case.
             */
            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
