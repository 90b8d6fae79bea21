package com.fenvatia.cc.bank.card.controler;

import java.nio.charset.StandardCharsets;

/**
 * Strings to the zero-terminated byte forms the native engine reads.
 */
public class StringManager {

    /** UTF-16 (little-endian) characters and a terminating zero character. */
    public static byte[] convertToUnicode(String s) {
        // Two bytes per character plus two zero bytes, so "AB" gives 6 bytes.
        return (s + '\0').getBytes(StandardCharsets.UTF_16LE);
    }

    /** ASCII bytes and a terminating zero byte. */
    public static byte[] convertUnicodeToAscii(String s) {
        // Characters outside ASCII become '?', so "é1" gives '?', '1', 0.
        return (s + '\0').getBytes(StandardCharsets.US_ASCII);
    }
}
