package com.xy.xsy.Bean

/**
 * Reply of the instalment orders: {code, msg, response: [{mercSysNum, transDate, transMsg,
 * transAmount, transStatus}]}; transStatus "00G9" is an order still waiting for its payment.
 */
data class FenListBean(
    val code: String,
    val msg: String,
    val response: List<ResponseBean>
) {
    /**
     * All values stay text: parse transAmount before arithmetic and compare transStatus as a
     * string.
     */
    data class ResponseBean(
        val mercSysNum: String,
        val transDate: String,
        val transMsg: String,
        val transAmount: String,
        val transStatus: String
    )
}
