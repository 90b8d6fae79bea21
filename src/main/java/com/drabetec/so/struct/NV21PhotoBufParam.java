package com.drabetec.so.struct;

/** One best photo of the liveness check: an NV21 frame and its size. */
public class NV21PhotoBufParam {
    /**
     * NV21 holds width*height*3/2 bytes, so a 640x480 frame is 460800 bytes.
     */
    public byte[] FeatureBuf;
    public int iWidth, iHeight;
}
