/*
 * Encrypts and decrypts text with Triple-DES in CBC mode with PKCS5 padding. The key and the IV
 * are fixed in the class. encode turns UTF-8 text into NO_WRAP Base64, and decode reverses that.
 * Each call builds a fresh Cipher through cipher(mode).
 */
package com.xy.xsy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES (CBC, PKCS5 padding) over UTF-8 text, carried as Base64 text: the envelope of the
 * app's requestData / responseData and of the fields the server sends encoded.
 */
public class Des3Util {

    private static final String SECRET_KEY = "xsymerchant2019appdes3key";
    private static final String IV = "01234567";
    private static final String ENCODING = "utf-8";

    public static String encode(String plainText) {
        try {
            // PKCS5 pads to whole 8-byte blocks. For example, 5 bytes of text become 8 bytes of
            // ciphertext, or 12 Base64 characters, and 10 bytes become 16, or 24 characters.
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(ENCODING));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a null input or a bad charset, reaches the caller as an
            // unchecked IllegalArgumentException that wraps the cause.
            throw new IllegalArgumentException(e);
        }
    }

    public static String decode(String encryptText) {
        try {
            // Ciphertext that is not Base64, is not a multiple of 8 bytes, or has bad padding
            // fails here and is rethrown as IllegalArgumentException.
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            return new String(data, ENCODING);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key's UTF-8 bytes.
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8));
        // CBC needs an 8-byte IV, the DES block size. The same IV is used for both encryption and
        // decryption.
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("desede").generateSecret(spec),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
