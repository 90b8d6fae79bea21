/*
 * MCC list reply: code, msg, and entries that each pair an MCC name with its code.
 */
package com.xy.xsy.Bean

data class MccBean(val code: String, val msg: String, val response: List<ResponseBean>) {
    data class ResponseBean(val mccName: String, val mccCode: String)
}
