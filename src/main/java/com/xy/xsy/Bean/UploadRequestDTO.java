package com.xy.xsy.Bean;

/**
 * An image sent for recognition (Pmsimage/findImageInfo.action): Base64 data, what to read from
 * it ("bankcard") and the image type.
 */
public class UploadRequestDTO {

    /**
     * The image's bytes as Base64 text. action says what to read (e.g. "bankcard") and ext gives
     * the image type.
     */
    private String base64;
    private String action;
    private String ext;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
