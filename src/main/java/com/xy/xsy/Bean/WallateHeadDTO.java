/*
 * Holds the list of banks for quick binding, each a bank name with its id string, read as parsed
 * since nothing here sets them.
 */
package com.xy.xsy.Bean;

import java.util.List;

/**
 * The banks that quick binding supports (quickbindcard/getQuickBankList.action, decoded
 * responseData).
 */
public class WallateHeadDTO {

    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {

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
