/*
 * Plain holder for the transaction-search reply with getters only, so a JSON mapper fills it
 * through its fields; the upper-case ListBean fields stand as the row keys exactly as the server
 * sends them.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * Reply of the transaction search: {code, msg, response: {count, transamount, list: [rows]}}; a row
 * carries the transaction's order number, amount, bank name, 14-digit send date and result text.
 */
public class TransSearchBean {

    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        /**
         * count is an int, while transamount and every row amount are kept as strings, so any
         * arithmetic on them needs parsing first.
         */
        private int count;
        private String transamount;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public String getTransamount() {
            return transamount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * These field names match the server's keys letter for letter, so renaming one breaks
             * the default field mapping unless the mapper is told the old name.
             */
            private String MERC_SYS_NO;
            private String TRANSAMT;
            private String BNK_NM;
            private String SENDDATE;
            private String SYSERRCODE;

            public String getMERC_SYS_NO() {
                return MERC_SYS_NO;
            }

            public String getTRANSAMT() {
                return TRANSAMT;
            }

            public String getBNK_NM() {
                return BNK_NM;
            }

            public String getSENDDATE() {
                return SENDDATE;
            }

            public String getSYSERRCODE() {
                return SYSERRCODE;
            }
        }
    }
}
