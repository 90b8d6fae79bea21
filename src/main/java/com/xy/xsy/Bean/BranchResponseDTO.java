/*
 * Holds one bank branch record as six String fields, each with a plain getter and setter that
 * store and return the value unchanged; the class is Serializable, and toString renders only
 * alliedBankCode and name.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

/**
 * All six fields begin null; no field is derived from another, so alliedBankCode and localBankCode
 * must each be set separately.
 */
public class BranchResponseDTO implements Serializable {
    private String bankCode;
    private String bankOrgCode;
    private String city;
    private String localBankCode;
    private String alliedBankCode;
    private String name;


    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankOrgCode() {
        return bankOrgCode;
    }

    public void setBankOrgCode(String bankOrgCode) {
        this.bankOrgCode = bankOrgCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocalBankCode() {
        return localBankCode;
    }

    public void setLocalBankCode(String localBankCode) {
        this.localBankCode = localBankCode;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public void setAlliedBankCode(String alliedBankCode) {
        this.alliedBankCode = alliedBankCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * bankCode, bankOrgCode, city and localBankCode are left out of the text; a null field prints
     * as null, so an unset name gives name='null'.
     */
    @Override
    public String toString() {
        return "BranchResponseDTO{" +
                "alliedBankCode='" + alliedBankCode + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
