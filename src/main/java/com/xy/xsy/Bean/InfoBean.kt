/*
 * Pairs a code and msg string with a Response and an untyped response1 list.
 */
package com.xy.xsy.Bean

data class InfoBean(
    val code: String,
    val msg: String,
    val response: Response,
    val response1: List<Any>
)
