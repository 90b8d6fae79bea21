/*
 * Serializable holder that a recognition fills through setters. Only recStatus, num and imgPath
 * have getters. The other card fields leave the object only through doJson, which writes them into
 * a flat JSON record with the elapsed time added.
 */
package com.fenvatia.cc.bank.card.vo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One bank-card recognition: its status (OcrManager.RECOGN_*), the card's fields and the saved image.
 */
public class BankCardInfo implements Serializable {

    private int recStatus;
    private String num;
    private String imgPath;
    private int[] numRect;
    private int[] charInfo;
    private byte[] binInfo;
    private String cardType;
    private String cardName;
    private String bankName;
    private String validDate;
    private String holderName;
    private String nameCode;

    public int getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(int recStatus) {
        this.recStatus = recStatus;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The arrays here and in setCharInfo and setBinInfo are kept as passed, without a copy, so
     * later changes to the caller's array show up in this object.
     */
    public void setNumRect(int[] numRect) {
        this.numRect = numRect;
    }

    public void setCharInfo(int[] charInfo) {
        this.charInfo = charInfo;
    }

    public void setBinInfo(byte[] binInfo) {
        this.binInfo = binInfo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    /** The record of one recognition with the time it took, as the batch test writes it. */
    public String doJson(BankCardInfo info, long elapsedTime) throws JSONException {
        // Reads the fields of the info argument, not of this object. org.json drops a key whose
        // value is null, so an unset field is missing from the record rather than written as null.
        JSONObject json = new JSONObject();
        json.put("Num", info.num);
        json.put("Cardtype", info.cardType);
        json.put("Cardname", info.cardName);
        json.put("Bankname", info.bankName);
        json.put("Validdate", info.validDate);
        json.put("Holdername", info.holderName);
        json.put("name_code", info.nameCode);
        // Written as a JSON number, e.g. 1234 gives "time":1234.
        json.put("time", elapsedTime);
        return json.toString();
    }
}
