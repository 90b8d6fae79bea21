/*
 * City list reply for orders: code, msg, and entries that each pair a city name with its code.
 */
package com.xy.xsy.Bean

data class OrderCityBean(val code: String, val msg: String, val response: List<ResponseBean>) {
    data class ResponseBean(val name: String, val cityCode: String)
}
