/*
 * Serializable request holder with three string fields, feeType, agentNum and type, each set and
 * read through plain accessors that keep the value as given, null included.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class LiquidationTypeRequestDTO implements Serializable {
    private String feeType;
    private String agentNum;

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; where a field sits in the source has no effect on how the
     * getter and setter behave.
     */
    private String type;
}
