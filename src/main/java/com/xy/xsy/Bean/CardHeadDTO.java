/*
 * Only getters exist, so values come in only through a parser that sets fields by name. A reply
 * without response or list leaves them null, so check both before iterating.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Head bank list reply: {code, msg, response: {list: [{bankname, bankid}]}}.
 */
public class CardHeadDTO {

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
            /**
             * Both values are kept as the reply's strings. bankid is not parsed as a number.
             */
            private String bankname;
            private String bankid;

            public String getBankname() {
                return bankname;
            }

            public String getBankid() {
                return bankid;
            }
        }
    }
}
