/*
 * Holds the same four fee string fields as CommonlyList, in the same order.
 */
package com.xy.xsy.Bean

data class WrntList(
    val T0creditCardFee: String,
    val T0debitCardFee: String,
    val T1creditCardFee: String,
    val T1debitCardFee: String
)
