/*
 * Resource pool reply: code, msg, and merchants, each with a name, number and city name.
 */
package com.xy.xsy.Bean

data class PoolBean(val code: String, val msg: String, val response: List<ResponseBean>) {
    data class ResponseBean(val businessName: String, val businessNum: String, val cityName: String)
}
