package com.drabetec.util;

/** Checks of what the user types. */
public class Check {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11.
     */
    private static final String CHECK_DIGITS = "10X98765432";

    public static boolean isNotNullOrEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static boolean IsStringNULL(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A person's name: 2 to 20 Chinese characters, parts joined by "·". */
    public static boolean isPersonName(String name) {
        // The name must not be null. The length limits count the separating dots too.
        return name.length() >= 2 && name.length() <= 20 && name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*");
    }

    /** An 18-character resident ID number whose last character is its check digit. */
    public static boolean isPersonNO(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // Example: a weighted sum of 100 gives 100 % 11 = 1, so the last character must be 0. A
        // lowercase x matches X.
        return CHECK_DIGITS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
