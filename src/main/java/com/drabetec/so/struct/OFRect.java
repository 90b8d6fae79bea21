package com.drabetec.so.struct;

/** A face box in image coordinates, as the engine reports it. */
public class OFRect {
    /**
     * The width is iRight - iLeft, which is how the liveness flow measures it.
     */
    public int iLeft, iTop, iRight, iBottom;
}
