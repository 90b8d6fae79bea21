package com.xy.xsy.Bean

/**
 * Reply of the instalment periods for an amount: {code, msg, response: [{wapDivideNum, wapPayFee}]}.
 */
data class FenqiFeeBean(
    val code: String,
    val msg: String,
    val response: List<Period>
) {
    /**
     * The period count and fee arrive as strings; parse them before use.
     */
    data class Period(val wapDivideNum: String, val wapPayFee: String)
}
