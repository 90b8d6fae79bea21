package com.drabetec.instance;

/** Told when the preview has given the picture that was taken. */
public interface AfterPictureCallBack {
    /**
     * Called from the preview callback, after the preview has stopped.
     */
    void afterTakePicture();
}
