package com.drabetec.so.struct;

/** The engine's version and its description text (GB2312 bytes). */
public class OFVersionParam {
    public int iVersion1, iVersion2, iVersion3, iVersion4;
    /**
     * GB2312 bytes. Decoding them as UTF-8 garbles the Chinese text.
     */
    public byte[] strDescription;
}
