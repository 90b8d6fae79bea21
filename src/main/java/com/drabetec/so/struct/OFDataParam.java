package com.drabetec.so.struct;

/** The liveness DATA package the engine assembles for the server. */
public class OFDataParam {
    public byte[] DataBuf;
}
