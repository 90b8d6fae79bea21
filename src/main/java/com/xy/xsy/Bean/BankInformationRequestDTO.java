/*
 * Serializable request holder pairing a bank card number with an action string, both plain fields
 * with getters and setters and no validation.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class BankInformationRequestDTO implements Serializable {
    private String bankcardno;
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
