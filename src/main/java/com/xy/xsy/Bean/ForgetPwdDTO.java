/*
 * Carries five Strings, username, mercNum, captcha, mobile and newPassWord, through direct getters
 * and setters, and implements Serializable without declaring a serialVersionUID.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class ForgetPwdDTO implements Serializable {

    private String username;
    private String mercNum;
    private String captcha;
    private String mobile;
    /**
     * Nothing in the class compares captcha against anything or checks the length or content of
     * newPassWord; the object only transports the values.
     */
    private String newPassWord;

    public String getNewPassWord() {
        return newPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
