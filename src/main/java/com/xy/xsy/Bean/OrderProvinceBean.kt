/*
 * Province list reply for orders: code, msg, and entries that each pair a province name with its
 * code.
 */
package com.xy.xsy.Bean

data class OrderProvinceBean(val code: String, val msg: String, val response: List<ResponseBean>) {
    data class ResponseBean(val provinceName: String, val provinceCode: String)
}
