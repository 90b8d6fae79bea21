/*
 * Same nesting as the province and bank replies, with the list under response.list. No setters
 * exist, and a missing response or list stays null.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * City list reply: {code, msg, response: {list: [{name, cityCode}]}}.
 */
public class CityBean {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * cityCode stays a string, so any leading zeros in the code are kept.
             */
            private String cityCode;

            public String getName() {
                return name;
            }

            public String getCityCode() {
                return cityCode;
            }
        }
    }
}
