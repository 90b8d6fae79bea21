/*
 * Holds three pay strings as read-only properties, with generated equality and copy.
 */
package com.xy.xsy.Bean

data class MovePayList(
    val wx_pay: String,
    val yun_pay: String,
    val zfb_pay: String
)
