/*
 * Immutable holder for four fee strings, split into credit and debit card values.
 */
package com.xy.xsy.Bean

data class CommonlyList(
    val T0creditCardFee: String,
    val T0debitCardFee: String,
    val T1creditCardFee: String,
    val T1debitCardFee: String
)
