package com.xy.xsy.Bean

/**
 * Reply of the instalment bank list: {code, msg, response: [{wap_bank_name, wap_bank_code}]}.
 */
data class FenqiHeadBean(
    val code: String,
    val msg: String,
    val response: List<Bank>
) {
    /**
     * Snake-case names mirror the reply's keys, so renaming them breaks the mapping.
     */
    data class Bank(val wap_bank_name: String, val wap_bank_code: String)
}
