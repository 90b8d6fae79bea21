/*
 * Masks the middle of a string with asterisks and keeps a chosen number of leading and trailing
 * characters, for showing card numbers and names.
 */
package com.xy.xsy.utils;

public class HideNumberUtil {
    public static String hideCardNo(String cardNo) {
        // 卡号
        StringBuilder result = new StringBuilder();
        int length = cardNo.length();
        for (int index = 0; index < length; index++) {
            // Keeps indices 0 to 5 and the last four characters, so a string of ten or fewer
            // characters comes back unchanged.
            if (index < 6 || index >= length - 4) {
                result.append(cardNo.charAt(index));
            } else {
                result.append("*");
            }
        }
        return result.toString();

    }

    public static String hideCardNo(int front, int behind, String cardNo) {
        // 卡号
        StringBuilder result = new StringBuilder();
        int length = cardNo.length();
        for (int index = 0; index < length; index++) {
            // If front plus behind reaches the length, nothing is masked; with front 6 and behind
            // 4, "ABCDEFGHIJKL" becomes "ABCDEF**IJKL".
            if (index < front || index >= length - behind) {
                result.append(cardNo.charAt(index));
            } else {
                result.append("*");
            }
        }
        return result.toString();
    }
}
