/*
 * Holds a merchant number with old and new password strings in plain fields, read and written
 * through accessors that apply no checks or transformation.
 */
package com.xy.xsy.Bean;

public class PassWorldDTO {
    private String mercNum;
    private String oPassWord;
    private String nPassWord;

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    /**
     * Accessor names keep the lowercase o and n prefixes, giving getoPassWord and setnPassWord
     * rather than capitalised forms.
     */
    public String getoPassWord() {
        return oPassWord;
    }

    public void setoPassWord(String oPassWord) {
        this.oPassWord = oPassWord;
    }

    public String getnPassWord() {
        return nPassWord;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }
}
