/*
 * Serializable holder for a legal representative's ID number, name and phone number, plus a
 * video-certification value, each stored and returned unchanged by plain accessors with no
 * validation.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class MercChantiInfoResponseDTO implements Serializable {
    private String   crpIdNo;//法人身份证号
    private String   corporationName;//法人姓名
    private String   phone;//法人手机号
    /**
     * Kept as a plain string, so whatever value the caller puts here is passed through without
     * parsing or checking.
     */
    private String   videoCertification;//视频认证
    public String getVideoCertification() {
        return videoCertification;
    }
    public void setVideoCertification(String videoCertification) {
        this.videoCertification = videoCertification;
    }
    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }
}
