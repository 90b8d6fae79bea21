/*
 * Read-only holder for the province list, nested as response.list like the city reply. Values
 * arrive only by field name, and missing levels stay null.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Province list reply: {code, msg, response: {list: [{provinceName, provinceCode}]}}.
 */
public class ProvinceBean {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Check for null before walking the list, since a reply without list leaves it unset.
     */
    public static class ResponseBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String provinceName;
            private String provinceCode;

            public String getProvinceName() {
                return provinceName;
            }

            public String getProvinceCode() {
                return provinceCode;
            }
        }
    }
}
