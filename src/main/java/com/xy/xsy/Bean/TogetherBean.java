package com.xy.xsy.Bean;

import java.util.ArrayList;

/**
 * The unsettled orders of a merchant that can be merged into one settlement.
 */
public class TogetherBean {

    /**
     * Stays null until the list is set from a reply, so check it before iterating.
     */
    private ArrayList<ResponseBean> response;

    public ArrayList<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One order. order_amt and order_time stay strings as received, and checked starts false for
     * every order.
     */
    public static class ResponseBean {

        private String order_no;
        private String mercNum;
        private String order_amt;
        private String order_time;
        /** Chosen on the screen; not sent by the server. */
        private boolean checked;

        public String getOrder_no() {
            return order_no;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public String getOrder_time() {
            return order_time;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
