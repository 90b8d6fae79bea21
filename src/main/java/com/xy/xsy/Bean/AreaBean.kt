/*
 * Area list reply: code, msg, and entries that each hold an area name, an area code and a city
 * code.
 */
package com.xy.xsy.Bean

data class AreaBean(val code: String, val msg: String, val response: List<ResponseBean>) {
    data class ResponseBean(val area: String, val areaCode: String, val citycode: String)
}
