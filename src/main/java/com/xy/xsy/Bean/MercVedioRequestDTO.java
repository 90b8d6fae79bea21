/*
 * Serializable request holder carrying a from value, four string fields whose names end in _base,
 * a merchant number and a video-certification value. Each accessor stores or returns its field
 * unchanged, with no checks between fields.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class MercVedioRequestDTO implements Serializable {
    /**
     * from is an ordinary Java identifier, not a keyword, so the getFrom and setFrom pair follows
     * normal bean naming.
     */
    private String from;
    private String frsfz_base;
    private String face_base;
    private String shot_base;
    private String bat_base;
    private String mercNum;
    private String videoCertification;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * The accessor names keep the field's underscore, so bean introspection derives the property
     * name bat_base from getBat_base; the other _base fields follow the same pattern.
     */
    public String getBat_base() {
        return bat_base;
    }

    public void setBat_base(String bat_base) {
        this.bat_base = bat_base;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getVideoCertification() {
        return videoCertification;
    }

    public void setVideoCertification(String videoCertification) {
        this.videoCertification = videoCertification;
    }
    public String getFrsfz_base() {
        return frsfz_base;
    }

    public void setFrsfz_base(String frsfz_base) {
        this.frsfz_base = frsfz_base;
    }

    public String getFace_base() {
        return face_base;
    }

    public void setFace_base(String face_base) {
        this.face_base = face_base;
    }

    public String getShot_base() {
        return shot_base;
    }

    public void setShot_base(String shot_base) {
        this.shot_base = shot_base;
    }


}
